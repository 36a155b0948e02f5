/*
 * Watches each OkHttp response for an expired-token code and retries the request once with fresh
 * credentials. Only requests without an "nb_token" header are examined. The body is parsed as
 * CommonModel, and when its code is 40001 and the request carried a "token" header, reLogin stores
 * a new token and userId in shared preferences. The request is then rebuilt with those headers and
 * sent again. Any other reply is handed on with its body rewrapped, and a synchronized block
 * compared against the stored token keeps concurrent expired requests from all logging in again.
 */
package com.example.innovation.network;

import android.text.TextUtils;

import com.example.innovation.MyApplication;
import com.example.innovation.bean.base.CommonModel;
import com.example.innovation.bean.base.TokenBaseModel;
import com.example.innovation.utils.MD5;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TokenInterceptor implements Interceptor {


    private static final String TAG = "TokenInterceptor";
    //token过期
    private static final int TOKEN_OUT = 40001;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String responseStr = null;
        CommonModel getBaseModel = null;
        try {


            Headers headers = request.headers();
            String nbToken = headers.get("nb_token");
            //如果不带 nbtoken 才判断token过期
            if (TextUtils.isEmpty(nbToken)) {
                //取出body
                ResponseBody body = response.newBuilder().build().body();
                MediaType mediaType = body.contentType();
                // string() consumes the body stream, so every path below that returns this
                // response must attach a fresh body built from responseStr.
                responseStr = body.string();
                // 解析json对象
                Gson gson = new Gson();
                // An empty body makes Gson return null; the getCode call then throws into the
                // catch, which rewraps the body.
                getBaseModel = gson.fromJson(responseStr, CommonModel.class);
                //如果是token过期的去重新获取token


                if (getBaseModel.getCode() == TOKEN_OUT && !TextUtils.isEmpty(headers.get("token"))) {
                    String curToken = headers.get("token");
                    // Several requests may fail with the same expired token at once. The first
                    // thread in finds its token still equal to the stored one and logs in again;
                    // later ones see the stored token already replaced and go straight to retrying
                    // with it.
                    synchronized (this) {
                        String newSession = SharedPrefUtils.getString(MyApplication.getInstance(), "token", "");
                        if (!TextUtils.isEmpty(curToken) && curToken.equals(newSession)) {
                            // The boolean result is not used; if reLogin throws, the catch below
                            // hands back the original 40001 response instead of retrying.
                            reLogin();
                        }
                    }

                    //重新组织请求
                    Request.Builder builder = request.newBuilder();
                    String userID = SharedPrefUtils.getString(MyApplication.getInstance(), "userId", "");
                    String token = SharedPrefUtils.getString(MyApplication.getInstance(), "token", "");
                    // Headers are replaced only when a stored value exists; otherwise the old ones
                    // go out unchanged.
                    if (!TextUtils.isEmpty(userID)) {
                        builder.removeHeader("userId");
                        builder.addHeader("userId", userID);
                    }
                    if (!TextUtils.isEmpty(token)) {
                        builder.removeHeader("token");
                        builder.addHeader("token", token);
                    }


                    Request newRequest = builder.build();
                    // The retried response is returned as is, without a second expiry check, so a
                    // token refresh happens at most once per call.
                    return chain.proceed(newRequest);
                } else {
                    //body已被读取，重新包装后返回
                    ResponseBody newBody = ResponseBody.create(mediaType, responseStr);
                    return response.newBuilder().body(newBody).build();
                }
            }
        } catch (Exception e) {

            // A body read already (an answer that isn't the JSON envelope) is handed on rebuilt.
            return responseStr == null ? response : response.newBuilder().body(ResponseBody.create(response.body().contentType(), responseStr)).build();
        }

        return response;
    }

    /**
     * Posts a synchronous login request and stores the returned token and userId under "token" and
     * "userId". Returns true only for code 10000 with a user object; a missing token or userId
     * field leaves its stored value unchanged.
     */
    private boolean reLogin() throws Exception {
        {
            Map<String, String> params = new HashMap<>();
            String timeStamp = String.valueOf(System.currentTimeMillis());//时间戳
            String appSecret = "YOUR_LOGIN_APP_SECRET";//AppSecret
            String appId = "YOUR_LOGIN_APP_ID";//AppID
            params.put("appId", appId);
            params.put("timestamp", timeStamp);
            String tokenStr = "appId=" + appId + "&timestamp=" + timeStamp + "&" + "appSecret=" + appSecret;
            try {
                params.put("accessToken", MD5.getMD5(tokenStr));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The base address comes from the "wfwUrl" preference; if it is unset, the URL is only
            // the path.
            String url = SharedPrefUtils.getString(MyApplication.getInstance(), "wfwUrl", "") + "zsabasedata/systemUser/login/getToken";
            // execute() blocks the interceptor's thread for up to 50 seconds each for connect and
            // read.
            String responseStr = OkHttpUtils.post().
                    url(url).params(params).build()
                    .connTimeOut(50000).readTimeOut(50000)
                    .execute().body().string();

            TokenBaseModel baseModel = new Gson().fromJson(responseStr, TokenBaseModel.class);
            if (baseModel != null && baseModel.getData() != null && baseModel.getCode() == 10000 && baseModel.getData().getUser() != null) {
                if (baseModel.getData().getUser().getToken() != null) {
                    SharedPrefUtils.setString(MyApplication.getInstance(), "token", baseModel.getData().getUser().getToken());

                }
                if (baseModel.getData().getUser().getUserId() != null) {
                    SharedPrefUtils.setString(MyApplication.getInstance(), "userId", baseModel.getData().getUser().getUserId());
                }
                return true;

            }

        }
        return false;
    }
}
