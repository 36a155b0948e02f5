/*
 * Hosts a web page in a JavaScript-bridge WebView and answers the page's requests with native
 * screens, user data and access tokens. start() passes the page address in the intent. onCreate
 * shows a loading dialog, then initView configures the view, registers the named bridge handlers
 * and loads the page; the chrome client dismisses the dialog when progress reaches 100. A file
 * input on the page opens PhotoDialog4WebView, and the camera or album result comes back through
 * onActivityResult to the stored mFilePathCallback. Token requests are served from a JSON list
 * cached in shared preferences under "tokenArray", or fetched and merged into it.
 */
package com.example.innovation.food;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.innovation.R;
import com.example.innovation.activity.EmployeeManagementActivity;
import com.example.innovation.activity.FoodAndRawPRActivity;
import com.example.innovation.activity.LoginActivity;
import com.example.innovation.activity.SelfCheckActivity;
import com.example.innovation.activity.sun.AddHzsglActivity;
import com.example.innovation.bean.GradingInspectionBean;
import com.example.innovation.bean.H5TokenBean;
import com.example.innovation.bean.LoginUserBean;
import com.example.innovation.bean.NewTokenBean;
import com.example.innovation.bean.base.Common;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.MD5;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.PhotoDialog4WebView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.smallbuer.jsbridge.core.BridgeHandler;
import com.smallbuer.jsbridge.core.BridgeWebView;
import com.smallbuer.jsbridge.core.CallBackFunction;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements PhotoCallback so the photo dialog opened from onShowFileChooser reports the camera,
 * album or cancel choice back to this activity.
 */
public class H5JsWebViewActivity extends AppCompatActivity  implements PhotoDialog4WebView.PhotoCallback {
    public static final String URL = "url";
    /**
     * onCreate reads this extra, but start() never puts it, so bean is null when the activity is
     * opened through start().
     */
    private static final String BEAN = "bean";
    private String url = "";
    private BridgeWebView webView;
    private ImageButton back;
    private TextView tvTitle;
    private LoginUserBean bean;
    private LoadingDialog progressDialog;
    /**
     * Holds the WebView's pending file-chooser request between onShowFileChooser and the photo
     * result; every path that answers it also sets it back to null.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    /**
     * A null context returns quietly without starting anything; a null url is still passed on and
     * later handed to loadUrl.
     */
    public static void start(Context context, String url) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, H5JsWebViewActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The header keeps its empty text unless Util.checkChinese accepts the page title, so
            // other titles are never shown.
            if (Util.checkChinese(title)) {
                tvTitle.setText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // Progress callbacks arrive only after onCreate has created and shown the dialog, so
            // progressDialog is set by the time this runs.
            if (newProgress == 100) {
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the app will answer filePathCallback itself; the
            // answer arrives later from onCancel or onActivityResult.
            mFilePathCallback = filePathCallback;
            new PhotoDialog4WebView(H5JsWebViewActivity.this, true, true).showDialog(H5JsWebViewActivity.this);
            return true;
        }


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_js_web_view);
        // The dialog is built before initView because the chrome client registered there dismisses
        // it, and it is shown after the page load has been started.
        progressDialog = ShowDialog(R.string.please_wait);
        Window window = getWindow();
        window.addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.title_color));
        url = getIntent().getStringExtra(URL);
        bean = (LoginUserBean) getIntent().getSerializableExtra(BEAN);

        initView();
        progressDialog.show();
    }

    private void initView() {
        webView = findViewById(R.id.bridgeWebView);
        back = findViewById(R.id.ib_back);
        tvTitle = findViewById(R.id.tv_title);
        back.setOnClickListener(view -> back());


        tvTitle.setText("");
        //混合模式
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The app identifier is appended straight after the default user agent with no separator,
        // so a page can look for it in the agent string.
        StringBuilder sb2 = new StringBuilder(webView.getSettings().getUserAgentString());
        sb2.append("com.example.innovation v2.9.9-prod");
        webView.getSettings().setUserAgentString(sb2.toString());
        webView.addHandlerLocal("skipToSupplyManage", new BridgeHandler() {
            @Override
            public void handler(Context context, String params, CallBackFunction function) {
                try {
                    // Any exception from starting this screen is caught and printed, so the page
                    // gets no callback and no error either way.
                    AddHzsglActivity.start(H5JsWebViewActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        webView.addHandlerLocal("skipToPersonInfo", new BridgeHandler() {
            @Override
            public void handler(Context context, String params, CallBackFunction function) {
                startActivity(new Intent(H5JsWebViewActivity.this, EmployeeManagementActivity.class));
            }
        });

        webView.addHandlerLocal("skipToFoodInfo", new BridgeHandler() {
            @Override
            public void handler(Context context, String params, CallBackFunction function) {
                startActivity(new Intent(H5JsWebViewActivity.this, FoodAndRawPRActivity.class));
            }
        });

        webView.addHandlerLocal("skipToComCheck", new BridgeHandler() {
            @Override
            public void handler(Context context, String params, CallBackFunction function) {
                startActivity(new Intent(H5JsWebViewActivity.this, SelfCheckActivity.class));
            }
        });

        webView.addHandlerLocal("closeWebView", new BridgeHandler() {
            @Override
            public void handler(Context context, String params, CallBackFunction function) {
                finish();
            }
        });

        webView.addHandlerLocal("getUserInfo", new BridgeHandler() {
            @Override
            public void handler(Context context, String params, CallBackFunction function) {
                // This local bean is a GradingInspectionBean and shadows the LoginUserBean field
                // of the same name.
                GradingInspectionBean bean = new GradingInspectionBean();
                bean.organizationId = SharedPrefUtils.getString(H5JsWebViewActivity.this, "organizationId", "");
                // When no "id" is stored the page receives "-1" as the user id; missing
                // organization, name, type and token values become empty strings.
                bean.userId =  String.valueOf(SharedPrefUtils.getString(H5JsWebViewActivity.this, "id", "-1"));
                bean.userName = SharedPrefUtils.getString(H5JsWebViewActivity.this, "username", "");
                bean.enterpriseType = SharedPrefUtils.getString(H5JsWebViewActivity.this, "enterpriseType", "");
                bean.proToken = SharedPrefUtils.getString(H5JsWebViewActivity.this, "token", "");

                Common<GradingInspectionBean> c = new Common<>();
                // The page gets the same envelope shape as the token handlers: code 10000 with the
                // data serialized by Gson.
                c.setCode(10000);
                c.setMessage("操作成功");
                c.setData(bean);
                function.onCallBack(new Gson().toJson(c));
            }
        });

        webView.addHandlerLocal("signOut", new BridgeHandler() {
            @Override
            public void handler(Context context, String params, CallBackFunction function) {
                LoginActivity.restart(H5JsWebViewActivity.this);
            }
        });

        // The getToken handler is registered with the others before loadUrl, so it exists before
        // the page's scripts run.
        getToken();

        webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(url);
    }

    private void back() {
        if (webView.canGoBack()){
            // A page that puts needObserveCanGoBack=1 in its URL handles back itself through its
            // "handleNavBack" handler; otherwise WebView history is used, and with no history the
            // activity finishes.
            if (webView.getUrl().contains("needObserveCanGoBack=1")){
                webView.callHandler("handleNavBack","",null);
            }else {
                webView.goBack();
            }
        }else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is routed to back(); the method returns false for every key code.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return false;
    }


    @Override
    public void onCamera() {
        // Request code 909 marks a camera result in onActivityResult.
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this);
        // Up to five images can be picked; request code 188 marks an album result.
        model.setMaxSelectNum(5);
        model.forResult(188);
    }


    @Override
    public void onCancel() {
        // Answering null ends the chooser request with no files, so the WebView can accept a later
        // file input.
        if(mFilePathCallback !=null){
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
    }

    /**
     * 创建等待提示
     */
    public LoadingDialog ShowDialog(int id) {
        return DialogUtils.createLoadingDialog(this, getString(id));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera (909) and album (188) codes with result data are turned into files; any
        // other code or a null intent answers the pending chooser with null.
        if ((requestCode == 909
                || requestCode == 188)
                && data != null) {
            List<LocalMedia> images = PictureSelector.obtainSelectorList(data);
            if (images != null && images.size() > 0) {
                List<Uri> uris = new ArrayList<>();
                for (LocalMedia media : images) {
                    // A compressed image is sent from its compressed path, otherwise the original
                    // path is used; each path is wrapped as a file Uri.
                    if (media.isCompressed()) {
                        File file = new File(media.getCompressPath());
                        uris.add(Uri.fromFile(file));
                    } else {
                        File file = new File(media.getPath());
                        uris.add(Uri.fromFile(file));
                    }
                }
                // All selected files are delivered in one array, in the order the selector
                // returned them.
                mFilePathCallback.onReceiveValue(uris.toArray(new Uri[uris.size()]));
                mFilePathCallback = null;
            } else if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
        } else {
            if(mFilePathCallback !=null){
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
        }

    }

    private void getToken(){
         webView.addHandlerLocal("getToken", new BridgeHandler() {
            @Override
            public void handler(Context context, String params, CallBackFunction function) {

                // Empty params produce no reply, so the page's callback is never invoked.
                if (!Util.isEmpty(params)){
                    Gson gson = new Gson();
                    H5TokenBean h5TokenBean = gson.fromJson(params,H5TokenBean.class);
                    // With useCache set, the stored "tokenArray" JSON is returned as is; only when
                    // nothing is stored is the server asked, with systemCode "0".
                    if(h5TokenBean.isUseCache()){ //缓存  //缓存数据为空  从服务器获取
                        String value = SharedPrefUtils.getString(context,"tokenArray","");
                        if(!("").equals(value)){
                            List<NewTokenBean> token = gson.fromJson(value,new TypeToken<List<NewTokenBean>>(){}.getType());
                            Common<List<NewTokenBean>> commonList = new Common<>();
                            commonList.setCode(10000);
                            commonList.setData(token);
                            function.onCallBack(new Gson().toJson(commonList));
                        }else {
                            getTokenByAPPID(context,"0",function);
                        }
                    }else {

                        List<String> types = h5TokenBean.getTokenTypes();

                        // The requested token types are joined with commas: ["a","b"] builds
                        // "a,b," and the trailing comma is cut to give "a,b"; an empty list stays
                        // "".
                        String str = "";
                        for (String s:types
                             ) {
                            str = str + s + ",";
                        }
                        if(!("").equals(str)){
                            str = str.substring(0,str.length()-1);
                        }

                        getTokenByAPPID(context,str,function);
                    }
                }
            }
        });
    }

    /**
     * Requests tokens for the given comma-separated system codes, merges them into the cached
     * "tokenArray" list and answers the page with the merged list.
     */
    public void getTokenByAPPID(Context context, String systemCodes, CallBackFunction function) {
        String APPID = "YOUR_APP_ID";
        // The timestamp is the current epoch time in milliseconds, sent both as a parameter and
        // inside the signed string.
        String time_17 = "" + System.currentTimeMillis();
        String appSecrity = "YOUR_APP_SECRET";
        String urlD = "appId=" + APPID + "&timestamp=" + time_17 + "&appSecret=" + appSecrity;
        // accessToken is the MD5 of the query string "appId=…&timestamp=…&appSecret=…"; the secret
        // itself is not among the posted parameters.
        String mdApp = MD5.getMD5(urlD);
        String oId = "-1";
        String inspectorId = "-1";

        Map<String, String> params = new HashMap<>();
        params.put("appId", APPID);
        params.put("timestamp", time_17);
        params.put("systemCode", systemCodes);
        params.put("accessToken", mdApp);
        // Organization and user ids come from shared preferences ("jydId" and "id"), each falling
        // back to "-1".
        params.put("organizationId", SharedPrefUtils.getString(context, "jydId", oId));//组织id
        params.put("userId", SharedPrefUtils.getString(context, "id", inspectorId));//用户id
        NetWorkUtil.loadDataPost(context, "https://auth.example/authentication/getTokenByAppId", params,
                new MyStringCallback((Activity) context, new DealCallBacks() {
                    @Override
                    public void onSuccess(String code, int length, String tip, int page) {

                        // An empty response body leaves the cache untouched and sends nothing back
                        // to the page.
                        if (!Util.isEmpty(code)) {
                            String value = SharedPrefUtils.getString(context, "tokenArray", "");
                            Gson gson = new Gson();
                            List<NewTokenBean> list1 = gson.fromJson(value, new TypeToken<List<NewTokenBean>>() {
                            }.getType());
                            if(list1==null){
                                list1 = new ArrayList<>();
                            }
                            // Cached tokens are indexed by token name; when two cached entries
                            // share a name, the later one is kept in the map.
                            Map<String,NewTokenBean> stringNewTokenBeanMap = new HashMap<>();
                            for (NewTokenBean bean : list1
                                 ) {
                                if(bean !=null){
                                    stringNewTokenBeanMap.put(bean.getTokenName(),bean);
                                }
                            }
                            List<NewTokenBean> list2 = gson.fromJson(code, new TypeToken<List<NewTokenBean>>() {
                            }.getType());
                            NewTokenBean oldbean ;
                            for (NewTokenBean bean : list2
                                 ) {
                                if(bean ==null){
                                    continue;
                                }
                                // A returned token replaces the cached one of the same name by
                                // removing it and appending the new one, so cached [A, B] with
                                // returned [A', C] becomes [B, A', C].
                                if(stringNewTokenBeanMap.containsKey(bean.getTokenName())){
                                    oldbean = stringNewTokenBeanMap.get(bean.getTokenName());
                                    list1.remove(oldbean);
                                    list1.add(bean);
                                }else {
                                    list1.add(bean);
                                }
                            }
                            // The merged list is written back to "tokenArray" before replying, so
                            // a later useCache request sees these tokens.
                            code = new Gson().toJson(list1);
                            SharedPrefUtils.setString(context,"tokenArray",code);

                            // The reply carries the whole merged list, not only the tokens
                            // returned by this request, wrapped with code 10000.
                            List<NewTokenBean> lisJsons = gson.fromJson(code, new TypeToken<List<NewTokenBean>>() {
                            }.getType());
                            Common<List<NewTokenBean>> commonList1 = new Common<>();
                            commonList1.setCode(10000);
                            commonList1.setData(lisJsons);
                            String common = new Gson().toJson(commonList1);
                            function.onCallBack(common);
                        }
                    }

                    @Override
                    public void onFailure(String respondString, int code, String tip, int page) {
                            // On failure the reason is shown as a toast and the page's callback is
                            // never invoked.
                            Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
