/*
 * Turns server JSON replies into callback calls and handles session-related result codes.
 * dealResponse reads code, msg, data and total. It passes success (code 10000) and ordinary
 * failures to a DealCallBacks, and for codes 40001, 40002 and 20001 it instead broadcasts a
 * "LoginOut" intent whose "type" extra tells them apart. For code 40010 it hands the reply's data
 * to getTokenByAPPID, which posts a signed request and merges the returned tokens into the
 * "tokenArray" JSON list in shared preferences. dealResponseNoItems is a shorter variant that
 * requires code and msg and never passes data on.
 */
package com.example.innovation.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.bean.NewTokenBean;
import com.example.innovation.utils.MD5;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseUtil {


    /**
     * 处理结果 有数据项
     */
    public static void dealResponse(Context c, String response, DealCallBacks b) {
        // context 检测
        if (c == null) {
            return;
        }
        // Like a null Context, an Activity that is finishing ends the call silently: neither
        // onSuccess nor onFailure runs.
        if ((c instanceof Activity) && (((Activity) c).isFinishing())) {
            return;
        }
        if (b != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Each field is optional here: a missing code stays 0 and so falls to onFailure, a
                // missing msg stays "", and a missing total stays 0.
                int code = 0;
                String msg = "";
                String dataString = null;
                int total = 0;
                if (jsonObject.has("code")) {
                    code = jsonObject.getInt("code");
                }
                if (jsonObject.has("msg")) {
                    msg = jsonObject.getString("msg");
                }
                // Data is taken as text whatever its JSON type, so an object or array reaches the
                // callback as its JSON string; a JSON null stays Java null here and is turned into
                // "" before any callback.
                if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                    dataString = jsonObject.getString("data");
                }
                if (jsonObject.has("total")) {
                    total = jsonObject.getInt("total");
                }
                // Worked case: {"code":10000,"data":null} gives onSuccess("", 0, "", 10000).
                if (code == 10000) {
                    if (dataString != null) {
                        b.onSuccess(dataString, total, msg, code);
                    } else {
                        b.onSuccess("", total, msg, code);
                    }
                } else if (code == 40001) {
                    Intent intent = new Intent("LoginOut");
                    intent.putExtra("type", "0");
                    c.sendBroadcast(intent);
                } else if (code == 40002) {
                    Intent intent = new Intent("LoginOut");
                    intent.putExtra("type", "1");
                    c.sendBroadcast(intent);
                } else if (code == 20001) {
                    Intent intent = new Intent("LoginOut");
                    intent.putExtra("type", "2");
                    c.sendBroadcast(intent);
                } else if (code == 40010) {
                    // The data text is sent on as the systemCode parameter of the token request.
                    if (!TextUtils.isEmpty(dataString)) {
                        getTokenByAPPID(c, dataString);
                    } else {
                        //返回数据为空的情况下，退出登录
                        Intent intent = new Intent("LoginOut");
                        intent.putExtra("type", "3");
                        c.sendBroadcast(intent);
                        // Clearing tokenArray drops every stored token, so the next
                        // getTokenByAPPID merge starts from an empty list.
                        SharedPrefUtils.setString(c, "tokenArray", "");
                    }

                } else {
                    if (dataString == null) {
                        dataString = "";
                    }
                    b.onFailure(dataString, total, msg, code);
                }
            } catch (JSONException e) {
                // Malformed JSON reports failure with the exception text as data, total 0 and code
                // 0.
                b.onFailure(e.toString(), 0, c.getString(R.string.http_failure), 0);
            }
        }
    }

    /**
     * 处理结果 没有数据项但对于失败时记录下原因
     */
    public static void dealResponseNoItems(Context c, String response, DealCallBacks b) {
        // context 检测
        if (c == null) {
            return;
        }
        if ((c instanceof Activity) && (((Activity) c).isFinishing())) {
            return;
        }
        if (b != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Unlike dealResponse, code and msg are required here; if either is missing,
                // getInt or getString throws and the catch reports failure with code 0.
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                if (code == 10000) {
                    // No session codes are handled here: anything other than 10000, 40001
                    // included, goes to onFailure.
                    b.onSuccess("", 0, msg, code);
                } else {
                    b.onFailure("", 0, msg, code);
                }
            } catch (JSONException e) {
                b.onFailure("", 0, c.getString(R.string.http_failure), 0);
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据APPID重新获取token
     */
    public static void getTokenByAPPID(Context context, String systemCode) {
        String timeStamp = System.currentTimeMillis() + "";
        // The signature is the MD5 of "appId=…&timestamp=…&appSecret=…". It uses the same
        // timestamp that is sent, so both values must come from this single reading.
        String tokenStr = MD5.getMD5("appId=YOUR_APP_ID&timestamp=" + timeStamp + "&" + "appSecret=" + "YOUR_APP_SECRET");
        String url = "https://www.app.example/zsacom/authentication/getTokenByAppId";
        Map<String, String> params = new HashMap<>();
        params.put("appId", "YOUR_APP_ID");
        params.put("timestamp", timeStamp);
        params.put("systemCode", systemCode);
        params.put("accessToken", tokenStr);
        // Missing preferences send "-1" for organizationId and userId rather than leaving them
        // out.
        params.put("organizationId", SharedPrefUtils.getString(context, "jydId", "-1"));
        params.put("userId", SharedPrefUtils.getString(context, "id", "-1"));
        // The context must be an Activity because it is cast for MyStringCallback; any other
        // Context throws ClassCastException here.
        NetWorkUtil.loadDataPost(context, url, params, new MyStringCallback((Activity) context, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                // An empty data reply leaves tokenArray unchanged.
                if (!Util.isEmpty(response)) {
                    //请求成功后，把对应的请求过来的数据做一个更新操作
                    String tokenArray = SharedPrefUtils.getString(context, "tokenArray", "");
                    // Gson returns null for an empty stored string, hence the fallback to a new
                    // list.
                    List<NewTokenBean> tokens = new Gson().fromJson(tokenArray, new TypeToken<List<NewTokenBean>>() {
                    }.getType());
                    if (tokens == null) {
                        tokens = new ArrayList<>();
                    }
                    // Index of the stored tokens by tokenName; if two stored entries share a name,
                    // the later one wins in the map.
                    Map<String, NewTokenBean> tokenMap = new HashMap<>();
                    for (NewTokenBean bean : tokens) {
                        if (bean == null) {
                            continue;
                        }
                        tokenMap.put(bean.getTokenName(), bean);
                    }
                    List<NewTokenBean> newToken = new Gson().fromJson(response, new TypeToken<List<NewTokenBean>>() {
                    }.getType());
                    for (NewTokenBean bean : newToken) {
                        if (bean == null) {
                            continue;
                        }
                        //重复的删除
                        if (tokenMap.containsKey(bean.getTokenName())) {
                            tokens.remove(tokenMap.get(bean.getTokenName()));
                            tokens.add(bean);
                        } else {
                            //没有的保存
                            tokens.add(bean);
                        }
                    }
                    String jsonList = new Gson().toJson(tokens);
                    SharedPrefUtils.setString(context, "tokenArray", jsonList);
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                // A failed token request is shown to the user as a short toast of the server
                // message, and the stored list is not touched.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
