/*
 * Wraps the app's HTTP traffic: signed form or JSON POSTs to the portal back end,
 * header-authenticated POSTs to the cloud and campus APIs, and multipart image uploads, all
 * through OkHttpUtils with results delivered to caller-supplied callbacks. Most portal calls pass
 * through extractedMap, which mutates the caller's parameter map by adding user and organisation
 * fields, a timestamp and an MD5 `_token`. Shared preferences supply the session state every
 * request reads: token, id, jydId, userOrId, node and the stored base URLs. getUpLoadPicUrl
 * rewrites the static upload endpoints in HttpUrl that the upload methods read later, so it must
 * finish before those uploads to affect them.
 */
package com.example.innovation.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.innovation.activity.AuthorizeCodeActivity;
import com.example.innovation.bean.base.Common;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.interfaces.F1;
import com.example.innovation.utils.GetLocationUtil;
import com.example.innovation.utils.ImageCompressUtil;
import com.example.innovation.utils.MD5;
import com.example.innovation.utils.ParseUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.TokenSortUtil;
import com.example.innovation.utils.UploadUtils;
import com.example.innovation.utils.Util;
import com.example.innovation.utils.WaterMarkUtil;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;
import com.tuya.smart.mmkv.MMKV;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class NetWorkUtil {
    /**
     * JSON content type reused by loadDataPostBody; loadPostWfwJson parses its own equal value
     * instead of reading this field.
     */
    private static MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Asks the connectivity service, through the application context, for every known network and
     * returns true at the first one in the CONNECTED state. It returns false when the service is
     * null, the array is empty or nothing is connected.
     */
    public static boolean netAvailable(Activity activity) {
        // 得到连接管理器对象
        ConnectivityManager conn =
                (ConnectivityManager) activity.getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn != null) {
            NetworkInfo[] networkInfo = conn.getAllNetworkInfo();
            if (networkInfo.length > 0) {
                for (NetworkInfo anInfo : networkInfo) {
                    if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Form-encoded POST with the session token header and 50-second connect and read timeouts. The
     * caller's map is signed in place by extractedMap before the request is built, so the same map
     * must not be reused expecting its original contents.
     */
    public static void loadDataPost(Context activity, String url, Map<String, String> params, MyStringCallback myStringCallback) {
        extractedMap(activity, params);
        // The authorize code is added after extractedMap took its snapshot of key names, so it is
        // sent but never part of the `_token` hash. If nothing is stored it is sent as an empty
        // string.
        if (url.contains("https://www.portal-host.example/zsacom/app/")) {
            String authorizeCode = MMKV.defaultMMKV().getString(AuthorizeCodeActivity.KV_AUTHORIZE_CODE, "");
            params.put("authorizeCode", authorizeCode);
        }

        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .addHeader("token", SharedPrefUtils.getString(activity, "token", ""))
                .build()
                .connTimeOut(50 * 1000)
                .readTimeOut(50 * 1000)
                .execute(myStringCallback);

    }


    /**
     * Same signed form POST as loadDataPost, but it never adds the authorize code, whatever the
     * URL.
     */
    public static void loadDataPostNoAuth(Context activity, String url, Map<String, String> params, MyStringCallback myStringCallback) {
        extractedMap(activity, params);
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .addHeader("token", SharedPrefUtils.getString(activity, "token", ""))
                .build()
                .connTimeOut(50 * 1000)
                .readTimeOut(50 * 1000)
                .execute(myStringCallback);

    }

    /**
     * Signed POST whose parameters, including the fields extractedMap added and any authorize
     * code, are serialised by Gson into a single JSON object body instead of form fields.
     */
    public static void loadDataPostBody(Context activity, String url, Map<String, String> params, boolean isSha, MyStringCallback myStringCallback) {
        extractedMap(activity, params);
        if (url.contains("https://www.portal-host.example/zsacom/app/")) {
            String authorizeCode = MMKV.defaultMMKV().getString(AuthorizeCodeActivity.KV_AUTHORIZE_CODE, "");
            params.put("authorizeCode", authorizeCode);
        }
        String json = new Gson().toJson(params);
        PostStringBuilder requestBuilder = OkHttpUtils
                .postString()
                .url(url)
                .content(json)
                .mediaType(JSON)
                .addHeader("token", SharedPrefUtils.getString(activity, "token", ""));
        // With isSha, two extra headers go out: internalTime is the current epoch milliseconds as
        // text, and internalSign is the MD5 of that same text with a fixed suffix appended. The
        // receiver can therefore recompute the sign only from the time header it is sent with.
        if (isSha) {
            String s = System.currentTimeMillis() + "";
            String sign = MD5.getMD5(s + "INTERNAL_SIGN_SALT_PLACEHOLDER");
            requestBuilder.addHeader("internalTime", s);
            requestBuilder.addHeader("internalSign", sign);
        }
        requestBuilder.build()
                .connTimeOut(50 * 1000)
                .readTimeOut(50 * 1000)
                .execute(myStringCallback);
    }

    /**
     * Overload with no error callback; note that params comes before url here, unlike the other
     * overload.
     */
    public static <T> void loadDataPostModel(Activity activity, Map<String, String> params, String url, Class<T> tClass, F1<T> ok) {
        loadDataPostModelPrivate(activity, url, params, tClass, ok, null);
    }

    public static <T> void loadDataPostModel(Activity activity, String url, Map<String, String> params, Class<T> tClass, F1<T> ok, F1<String> err) {
        loadDataPostModelPrivate(activity, url, params, tClass, ok, err);
    }

    /**
     * Signs and posts the map, then parses the reply into Common<T> and branches on its code. It
     * returns early with a toast, sending nothing, when ok, tClass or activity is null; err may be
     * null.
     */
    private static <T> void loadDataPostModelPrivate(Activity activity, String url, Map<String, String> params, Class<T> tClass, F1<T> ok, F1<String> err) {
        if (ok == null || tClass == null || activity == null) {
            ToastUtil.showToast(activity, "请求参数错误");
            return;
        }
        extractedMap(activity, params);
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .addHeader("token", SharedPrefUtils.getString(activity, "token", ""))
                .build()
                .connTimeOut(50 * 1000)
                .readTimeOut(50 * 1000)
                .execute(new MyStringCallback2(activity, new DealCallBacks2() {
                    @Override
                    public void onSuccess(String aString) {
                        // The whole response string is parsed here; the payload typed by tClass
                        // comes back through getData.
                        Common<T> commonBeanList = ParseUtil.fromJsonModel(aString, tClass);
                        // Codes 40001, 40002 and 20001 each broadcast the "LoginOut" action with
                        // type "0", "1" and "2" and call neither callback. Only 10000 reaches ok.
                        // Any other code shows the server message and, when present, passes it to
                        // err.
                        switch (commonBeanList.getCode()) {
                            case 40001:
                                Intent mIntentLoginOut = new Intent("LoginOut");
                                mIntentLoginOut.putExtra("type", "0");
                                activity.sendBroadcast(mIntentLoginOut);
                                break;
                            case 40002:
                                Intent mIntentLoginOut2 = new Intent("LoginOut");
                                mIntentLoginOut2.putExtra("type", "1");
                                activity.sendBroadcast(mIntentLoginOut2);
                                break;
                            case 20001:
                                Intent loginOut3 = new Intent("LoginOut");
                                loginOut3.putExtra("type", "2");
                                activity.sendBroadcast(loginOut3);
                                break;
                            case 10000:
                                ok.fun(commonBeanList.getData());
                                break;
                            default:
                                ToastUtil.showToast(activity, commonBeanList.getMessage());
                                if (err != null) {
                                    err.fun(commonBeanList.getMessage());
                                }
                                break;
                        }
                    }

                    // The failure text is forwarded and toasted only when err is non-null, so
                    // callers of the first overload get no feedback from this branch.
                    @Override
                    public void onFailure(String e, int total, String errOrMessage, int code) {
                        if (err != null) {
                            err.fun(errOrMessage);
                            ToastUtil.showToast(activity, errOrMessage);
                        }
                    }
                }));
    }

    /**
     * Shared signing step for portal requests. It adds node, shifted ids, the selected
     * organisation, the raw user id and the current time to params, then hashes the key names,
     * time and session token into `_token`.
     */
    private static void extractedMap(Context context, Map<String, String> params) {
        String node = SharedPrefUtils.getString(context, "node", "");
        // node is only sent when a non-empty value is stored.
        if (!Util.isEmpty(node)) {
            params.put("node", SharedPrefUtils.getString(context, "node", ""));
        }
        // Both user fields are the stored id plus 5000, and logOrganizationId is jydId plus 5000;
        // for example, id "42" gives "5042". If either value fails to parse, the catch redoes all
        // three with parseLongOrDefault, so a bad value becomes -1 and is sent as "4999", while a
        // good one keeps its normal result.
        try {
            String logUserId = SharedPrefUtils.getString(context, "id", "-1");
            long aLong = Long.valueOf(logUserId);

            params.put("logUserId", String.valueOf(aLong + 5000));
            params.put("appUserId", String.valueOf(aLong + 5000));
            String jydId = SharedPrefUtils.getString(context, "jydId", "-1");
            long aLong1 = Long.valueOf(jydId);
            params.put("logOrganizationId", String.valueOf(aLong1 + 5000));
        } catch (Exception e) {
            String logUserId = SharedPrefUtils.getString(context, "id", "-1");
            long aLong = parseLongOrDefault(logUserId, -1);
            params.put("logUserId", String.valueOf(aLong + 5000));
            params.put("appUserId", String.valueOf(aLong + 5000));
            String jydId = SharedPrefUtils.getString(context, "jydId", "-1");
            long aLong1 = parseLongOrDefault(jydId, -1);
            params.put("logOrganizationId", String.valueOf(aLong1 + 5000));
            e.printStackTrace();
        }
        // Key names are captured here, after node and the three id fields but before
        // `_userorganizationid`, `_sysuserid` and `_datetime` are added. Those three, plus
        // `_ishtml5`, are therefore left out of the signed list, and every captured name is
        // lowercased before sorting.
        String[] arrStr = new String[params.size()];
        String[] keys = params.keySet().toArray(arrStr);
        List<String> newkeys = new ArrayList<>();
        for (String key : keys) {
            if (!"_ishtml5".equals(key)) {
                newkeys.add(key.toLowerCase());
            }
        }

        //_userorganizationid当前选学校id
        String userOrId = SharedPrefUtils.getString(context, "userOrId", "");
        //_sysuserid当前用户id
        String id = "";
        // `_sysuserid` carries the stored id as text, without the 5000 offset. The getInt fallback
        // runs only if the string read itself throws.
        try {
            String id1 = SharedPrefUtils.getString(context, "id", "-1");
            id = id + id1;
        } catch (Exception e) {
            int id2 = SharedPrefUtils.getInt(context, "id", -1);
            id = id + id2;
            e.printStackTrace();
        }

        //_datetime当前时间 毫秒。
        String dateTime = String.valueOf(System.currentTimeMillis());

        //放入Map
        params.put("_userorganizationid", userOrId);
        params.put("_sysuserid", id);
        params.put("_datetime", dateTime);

        //_token: 排序后的参数名 | 当前时间（毫秒） | token，取md5
        String sortStr = TokenSortUtil.sortStr(newkeys);
        // The hashed string is whatever TokenSortUtil.sortStr returns for the lowercased names,
        // then "|", the same millisecond time sent as `_datetime`, then "|" and the stored session
        // token. The server must see an identical time value to reproduce it.
        String tokenStr = sortStr + "|" + dateTime
                + "|" + SharedPrefUtils.getString(context, "token", "");

        // If hashing throws, `_token` is simply absent and the request still goes out.
        try {
            String mD5Str = MD5.getMD5(tokenStr);
            params.put("_token", mD5Str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the default for any text Long.parseLong rejects, which includes null and an empty
     * string.
     */
    private static long parseLongOrDefault(String value, long defaultValue) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Unsigned form POST: no token header, no extra fields and no shared-preference reads, with
     * the same 50-second timeouts.
     */
    public static void loadPublicUrl(Context activity, String url, Map<String, String> params, MyStringCallback myStringCallback) {
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .build()
                .connTimeOut(50 * 1000)
                .readTimeOut(50 * 1000)
                .execute(myStringCallback);
    }

    /**
     * Inline copy of the signing steps from extractedMap followed by a token-header POST. It
     * differs in never adding node and in having no parse fallback, so it expects the stored id
     * and jydId to be numeric.
     */
    public static void loadVersion(Context activity, String url, Map<String, String> params, MyStringCallback myStringCallback) {
        String logUserId = SharedPrefUtils.getString(activity, "id", "-1");
        long aLong = Long.valueOf(logUserId);

        params.put("logUserId", String.valueOf(aLong + 5000));
        params.put("appUserId", String.valueOf(aLong + 5000));
        String jydId = SharedPrefUtils.getString(activity, "jydId", "-1");
        long aLong1 = Long.valueOf(jydId);
        params.put("logOrganizationId", String.valueOf(aLong1 + 5000));
        String[] arrStr = new String[params.size()];
        String[] keys = params.keySet().toArray(arrStr);
        List<String> newkeys = new ArrayList<>();
        for (String key : keys) {
            if (!"_ishtml5".equals(key)) {
                newkeys.add(key.toLowerCase());
            }
        }

        //_userorganizationid当前选学校id
        String userOrId = SharedPrefUtils.getString(activity, "userOrId", "");
        //_sysuserid当前用户id
        String id = "";
        // Unlike extractedMap, there is no getInt fallback for the id here.
        String id1 = SharedPrefUtils.getString(activity, "id", "-1");
        id = id + id1;
        //_datetime当前时间 毫秒。
        String dateTime = String.valueOf(System.currentTimeMillis());

        //放入Map
        params.put("_userorganizationid", userOrId);
        params.put("_sysuserid", id);
        params.put("_datetime", dateTime);

        //_token: 排序后的参数名 | 当前时间（毫秒） | token，取md5
        String sortStr = TokenSortUtil.sortStr(newkeys);
        String tokenStr = sortStr + "|" + dateTime
                + "|" + SharedPrefUtils.getString(activity, "token", "");

        try {
            String mD5Str = MD5.getMD5(tokenStr);
            params.put("_token", mD5Str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .addHeader("token", SharedPrefUtils.getString(activity, "token", ""))
                .build()
                .connTimeOut(50 * 1000)
                .readTimeOut(50 * 1000)
                .execute(myStringCallback);

    }


    /**
     * Plain GET with query parameters taken unchanged; it adds no signing or headers and sets no
     * timeouts here. It is an instance method, unlike most of this class.
     */
    public void loadDataGet(String url, Map<String, String> params, MyStringCallback myStringCallback) {

        OkHttpUtils
                .get()
                .url(url)
                .params(params)
                .build()
                .execute(myStringCallback);
    }

    /**
     * Group uploads take the local-watermark path with empty title, text, address and names. All
     * others upload the original file to UPLOAD_FILE with isMark "0".
     */
    public static void uploadPic(Context context, String path, final LoadingDialog progressDialog, final DoWhenUpImgOver mdoWhenUpImgOver, boolean isGroup, String groupType) {
        if (isGroup) {
            uploadMarkFile(context, path, "", progressDialog, mdoWhenUpImgOver, true, groupType, "", "", "", "");
        } else {
            uploadPicNew(context, path, progressDialog, mdoWhenUpImgOver, false, groupType);
        }
    }

    /**
     * Requests a location first, and the upload runs only inside that callback, so nothing is sent
     * until a location result arrives. The error text is not used; a missing location just yields
     * an empty address.
     */
    public static void uploadPicCapture(Context context, String path, String title, final LoadingDialog progressDialog, final DoWhenUpImgOver mdoWhenUpImgOver, boolean isGroup, String groupType, String text) {
        new GetLocationUtil(context, (aMapLocation, errorText) -> {
            String adName = "";
            // The address is district, then street and street number appended with no separators.
            // When the district is null, the whole address stays empty even if a street is known.
            if (aMapLocation != null && aMapLocation.getDistrict() != null) {
                adName = adName + aMapLocation.getDistrict();
                if (aMapLocation.getStreet() != null) {
                    adName = adName + aMapLocation.getStreet();
                }
                if (aMapLocation.getStreetNum() != null) {
                    adName = adName + aMapLocation.getStreetNum();
                }
            }
            String userName = "";
            String orgName = "";
            // User and organisation names are sent only when a groupType is given; otherwise both
            // stay empty.
            if (!TextUtils.isEmpty(groupType)) {
                userName = SharedPrefUtils.getString(context, "username", "");
                orgName = SharedPrefUtils.getString(context, "name", "");
            }
            uploadMarkFile(context, path, title, progressDialog, mdoWhenUpImgOver, isGroup, groupType, text, adName, userName, orgName);
        });

    }

    /**
     * For group uploads the watermark is drawn locally into a new file, and isMark stays "0" so
     * the server does not mark it again. Non-group uploads send the original path. It posts to
     * UPLOAD_FILE_NEW together with the descriptive fields.
     */
    private static void uploadMarkFile(Context context, String path, String title, LoadingDialog progressDialog,
                                       DoWhenUpImgOver mdoWhenUpImgOver,
                                       boolean isGroup, String groupType, String text, String adName, String userName, String orgName) {
        File file = null;
        // 水印在本地添加，服务端不再加水印
        String isMark = "0";
        if (isGroup) {
            // If watermarking fails, the dialog is cancelled and the method returns without
            // uploading or calling mdoWhenUpImgOver.
            try {
                file = WaterMarkUtil.addMark(context, path, title, text, adName, userName, orgName);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, "图片处理失败！", Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
                return;
            }
        } else {
            file = new File(path);
        }
        // Each upload carries a timestamp and a token derived from it by UploadUtils. The part
        // name is built from the current time to the millisecond and always ends in ".png",
        // whatever the file's real format.
        String timestamp = UploadUtils.getTimeStamp(new Date());
        String token = UploadUtils.getToken(timestamp);
        String simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA).format(new Date());
        String fileName = "IMG_" + simpleDateFormat + ".png";
        //上传文件
        OkHttpUtils.post()
                .addFile("file", fileName, file)
                .url(HttpUrl.UPLOAD_FILE_NEW)
                .addParams("timestamp", timestamp)
                .addParams("token", token)
                .addParams("icon", title)
                .addParams("userName", userName)
                .addParams("orgName", orgName)
                .addParams("scene", text)
                .addParams("phone", "")
                .addParams("isMark", isMark)
                .addParams("detailAddress", adName)
                .addParams("groupType", groupType)

                .build()
                .execute(new StringCallback() {
                    // On a transport error the dialog is cancelled here. On success the raw
                    // response goes to mdoWhenUpImgOver and the dialog is left open, so that
                    // callback is responsible for dismissing it.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        Toast.makeText(context, "网络连接错误！", Toast.LENGTH_SHORT).show();
                        progressDialog.cancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mdoWhenUpImgOver.toDo(response);
                    }
                });
    }

    /**
     * Uploads the file at the given path to UPLOAD_FILE without local marking. isMark "1" asks the
     * server to add the watermark when isGroup is true; uploadPic always passes false.
     */
    private static void uploadPicNew(Context context, String path, final LoadingDialog progressDialog, final DoWhenUpImgOver mdoWhenUpImgOver, boolean isGroup, String groupType) {
        File file = new File(path);
        String timestamp = UploadUtils.getTimeStamp(new Date());

        String token = UploadUtils.getToken(timestamp);
        String simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA).format(new Date());
        String fileName = "IMG_" + simpleDateFormat + ".png";
        String isMark = "0";
        if (isGroup) {
            //需要添加水印
            isMark = "1";
        }
        //上传文件
        OkHttpUtils.post()
                .addFile("file", fileName, file)
                .url(HttpUrl.UPLOAD_FILE)
                .addParams("timestamp", timestamp)
                .addParams("token", token)
                .addParams("isMark", isMark)
                .addParams("groupType", groupType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        Toast.makeText(context, "网络连接错误！", Toast.LENGTH_SHORT).show();
                        progressDialog.cancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mdoWhenUpImgOver.toDo(response);
                    }
                });
    }

    /**
     * Multipart upload of a face image to the stored wfwUrl plus a fixed relative path. If wfwUrl
     * is empty, only the relative path is used. It sends organisation, person and device ids as
     * form fields and authenticates with the userId and token headers rather than an upload token.
     */
    public static void upLoadAiFace(Context context, String path, String deviceId, String personId, final LoadingDialog progressDialog, final DoWhenUpImgOver mdoWhenUpImgOver) {
        File file = new File(path);
        String fileName = null;
        String simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA).format(new Date());
        fileName = "IMG_" + simpleDateFormat + ".png";
        //上传文件
        String userId = SharedPrefUtils.getString(context, "userId", "");
        String token = SharedPrefUtils.getString(context, "token", "");
        OkHttpUtils.post()
                .addFile("file", fileName, file)
                .url(SharedPrefUtils.getString(context, "wfwUrl", "") + "zsaai/ai/person/image/add")
                .addParams("organizationId", String.valueOf(SharedPrefUtils.getString(context, "jydId", "-1")))
                .addParams("userOrganizationId", personId)
                .addParams("aiDeviceId", deviceId)
                .addParams("createUserId", String.valueOf(SharedPrefUtils.getString(context, "id", "-1")))
                .addHeader("userId", userId)
                .addHeader("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        Toast.makeText(context, "网络连接错误！", Toast.LENGTH_SHORT).show();
                        progressDialog.cancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mdoWhenUpImgOver.toDo(response);
                    }
                });
    }

    /**
     * Public overload that takes an already-built File; it behaves like the path variant,
     * including the isMark rule and the dialog handling.
     */
    public static void uploadPicNew(Context context, File file, final LoadingDialog progressDialog, final DoWhenUpImgOver mdoWhenUpImgOver, boolean isGroup, String groupType) {
        String timestamp = UploadUtils.getTimeStamp(new Date());
        String token = UploadUtils.getToken(timestamp);
        String simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA).format(new Date());
        String fileName = "IMG_" + simpleDateFormat + ".png";
        String isMark = "0";
        if (isGroup) {
            //需要添加水印
            isMark = "1";
        }
        //上传文件
        OkHttpUtils.post()
                .addFile("file", fileName, file)
                .url(HttpUrl.UPLOAD_FILE)
                .addParams("timestamp", timestamp)
                .addParams("token", token)
                .addParams("isMark", isMark)
                .addParams("groupType", groupType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        Toast.makeText(context, "网络连接错误！", Toast.LENGTH_SHORT).show();
                        progressDialog.cancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mdoWhenUpImgOver.toDo(response);
                    }
                });
    }

    /**
     * Receives the raw server response from a successful upload; no parsing is done before this
     * call.
     */
    public interface DoWhenUpImgOver {
        void toDo(String url);
    }

    /**
     * Compresses the image with bounds 480 and 800 and uploads the result to the portal's upload
     * path with organisation and selected-organisation fields. The response goes straight to
     * myStringCallback with no dialog handling.
     */
    public static void uploadPicWithCompress(Context context, String path, final MyStringCallback myStringCallback) {
        File file = ImageCompressUtil.compressImage(path, 480, 800);
        String timestamp = UploadUtils.getTimeStamp(new Date());
        String token = UploadUtils.getToken(timestamp);
        String fileName = file.getName();
        // The new name keeps the compressed file's own extension: for example, "a.jpg" becomes
        // "IMG_<time>.jpg". This assumes the returned name contains a dot.
        String suffix = fileName.substring(fileName.lastIndexOf("."));
        String simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA).format(new Date());
        fileName = "IMG_" + simpleDateFormat + suffix;
        //上传文件
        OkHttpUtils.post()
                .addFile("file", fileName, file)
                .url("https://www.portal-host.example/zsacom/app/filesUp/aiUpload")
                .addParams("timestamp", timestamp)
                .addParams("token", token)
                .addParams("organizationId", String.valueOf(SharedPrefUtils.getString(context, "jydId", "-1")))
                .addParams("userOrganizationId", SharedPrefUtils.getString(context, "userOrId", ""))
                .build()
                .execute(myStringCallback);
    }

    /**
     * @param filesUrlMap 图片文件和其相应的key
     */
    public void uploadingFile(String loadUrl, Map<String, File> filesUrlMap, MyStringCallback myStringCallback) {
        OkHttpUtils.post()
                .url(loadUrl)
                .files("imgs", filesUrlMap)
                .build()
                .execute(myStringCallback);
    }

    /**
     * Form POST to the cloud API, authenticated by the userId and token headers rather than
     * extractedMap signing. Absolute URLs are used as given. A relative one is appended directly
     * to the stored wfwUrl, or to the default base when that is empty, so a stored base must end
     * with "/": "x/list" with base "B/" becomes "B/x/list".
     */
    public static void loadPostWfw(Context activity, String url, Map<String, String> params, MyStringCallback myStringCallback) {
        String userId = SharedPrefUtils.getString(activity, "userId", "");
        String token = SharedPrefUtils.getString(activity, "token", "");
        String wfwUrl = SharedPrefUtils.getString(activity, "wfwUrl", "https://api.cloud-host.example/pro-api/");
        // Any "https" URL also starts with "http", so the first test alone decides whether the URL
        // is treated as absolute.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            if (Util.isEmpty(wfwUrl)) {
                url = "https://api.cloud-host.example/pro-api/" + url;
            } else {
                url = wfwUrl + url;
            }
        }
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .addHeader("userId", userId)
                .addHeader("token", token)
                .build()
                .connTimeOut(50 * 1000)
                .readTimeOut(50 * 1000)
                .execute(myStringCallback);
    }

    /**
     * JSON-body twin of loadPostWfw: the same URL resolution and headers, with the map serialised
     * by Gson and no signing fields added.
     */
    public static void loadPostWfwJson(Context activity, String url, Map<String, String> params, MyStringCallback myStringCallback) {
        String userId = SharedPrefUtils.getString(activity, "userId", "");
        String token = SharedPrefUtils.getString(activity, "token", "");
        String wfwUrl = SharedPrefUtils.getString(activity, "wfwUrl", "https://api.cloud-host.example/pro-api/");
        if (!url.startsWith("http") && !url.startsWith("https")) {
            if (Util.isEmpty(wfwUrl)) {
                url = "https://api.cloud-host.example/pro-api/" + url;
            } else {
                url = wfwUrl + url;
            }
        }
        OkHttpUtils
                .postString()
                .url(url)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("userId", userId)
                .addHeader("token", token)
                .build()
                .connTimeOut(50 * 1000)
                .readTimeOut(50 * 1000)
                .execute(myStringCallback);
    }

    /**
     * POST to the campus API. The nb_token header carries the stored user id and the token header
     * the separate campus token. Relative URLs use campusUrl, which defaults to empty, so without
     * a stored value the fixed campus base is used.
     */
    public static void loadPostCampus(Context activity, String url, Map<String, String> params, MyStringCallback myStringCallback) {
        String nb_token = String.valueOf(SharedPrefUtils.getString(activity, "id", "-1"));
        String token = SharedPrefUtils.getString(activity, "tokenCampus", "");
        String wfwUrl = SharedPrefUtils.getString(activity, "campusUrl", "");
        if (!url.startsWith("http") && !url.startsWith("https")) {
            if (Util.isEmpty(wfwUrl)) {
                url = "https://api.cloud-host.example/pro-school-api/" + url;
            } else {
                url = wfwUrl + url;
            }
        }
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .addHeader("nb_token", nb_token)
                .addHeader("token", token)
                .build()
                .connTimeOut(50 * 1000)
                .readTimeOut(50 * 1000)
                .execute(myStringCallback);
    }

    /**
     * Fetches the upload base for the current node and charge area through the signed model
     * request, then points both static upload endpoints at it. Failures are silent because err is
     * null, and an empty result leaves the previous endpoints unchanged.
     */
    public static void getUpLoadPicUrl(Activity context) {
        String node = SharedPrefUtils.getString(context, "node", "");
        Map<String, String> params2 = new HashMap<>();
        params2.put("node", node);
        params2.put("platformType", "1");
        params2.put("chargeAreaCode", SharedPrefUtils.getString(context, "chargeAreaCode", ""));
        loadDataPostModelPrivate(context, "https://api.cloud-host.example/pro-asian-api/file-upload/file/getUrl", params2, String.class, baseUrl -> {
            if (TextUtils.isEmpty(baseUrl)) {
                return;
            }
            // A returned base "B" sets both endpoints to "B/file/uploadImage/v1", so afterwards
            // uploadMarkFile and uploadPicNew post to the same URL.
            String url = baseUrl + "/file/uploadImage/v1";
            HttpUrl.UPLOAD_FILE_NEW = url;
            HttpUrl.UPLOAD_FILE = url;
        }, null);
    }

}
