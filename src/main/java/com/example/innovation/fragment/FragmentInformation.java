/*
 * Shows a web page inside the fragment and lets that page ask the app to share content to the
 * WEIXIN platforms. onCreateView inflates the layout; initView then finds the web view and builds
 * the page address from two stored preference values. initWebView configures the view, registers a
 * script bridge named Android and loads the address. When page script calls shareWX with a JSON
 * string, the bridge parses it into a ShareMo and hands it to share on the UI thread. share opens
 * a share board, and the results come back to shareListener, which shows them as toasts.
 */
package com.example.innovation.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.example.innovation.MyApplication;
import com.example.innovation.R;
import com.example.innovation.bean.ShareMo;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.X5WebView.WebViewJavaScriptFunction;
import com.example.innovation.widgets.X5WebView.X5WebView;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentInformation extends MyBaseFragment {
    /**
     * Root view returned from onCreateView; initView reads the web view from it, so it must be set
     * first.
     */
    private View fragmentView;
    private X5WebView webView;
    /**
     * Page address assembled by initView and loaded once by initWebView.
     */
    private String url;

    public FragmentInformation() {
        // Required empty public constructor
    }

    /**
     * The bundle is stored as the fragment's arguments, which the framework keeps when it
     * recreates the fragment.
     */
    public static FragmentInformation newInstance(Bundle bundle) {
        FragmentInformation fragment = new FragmentInformation();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        fragmentView=inflater.inflate(R.layout.fragment_fragment_information, null);
        // initView must run first, because initWebView dereferences webView and loads url, and
        // both are set there.
        initView();
        initWebView();
        return fragmentView;
    }

    private void initWebView() {
        /***X5 SDK在加载页面的时候默认是加载图片的  如果不想让sdk加载图片的话 主要有以下两点处理**/
        webView.getSettings().setBlockNetworkImage(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        /***设置支持js*/
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setCacheMode(2);
        //是否需要用户手势 去触发媒体元素，也就是说允许js自动播放视频
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webView.getSettings().setDomStorageEnabled(true);
            // This overrides the earlier true, because the last call to a setting wins, so network
            // images do load.
            webView.getSettings().setBlockNetworkImage(false);
            webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Removes three bridge names so page script cannot reach objects registered under them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setSavePassword(false);  //不记录用户名密码
        // Exposed to page script under the name Android; of its methods, only shareWX does any
        // work.
        webView.addJavascriptInterface(new WebViewJavaScriptFunction() {

            @Override
            public void onJsFunctionCalled(String tag) {

            }

            @JavascriptInterface
            public void actionGoBack() {

            }

            // A call to share needs a JSON object matching ShareMo; the bridge method runs off the
            // UI thread, so the share is posted to it.
            @JavascriptInterface
            public void shareWX(String json) {
                // Gson throws on malformed JSON, so such a call ends here on the bridge thread and
                // nothing is posted.
                ShareMo shareMo = new Gson().fromJson(json, ShareMo.class);
                webView.post(() -> share(shareMo));

            }

            @JavascriptInterface
            public void actionFromJsWithParam(final String bool) {
            }
        }, "Android");
        webView.requestFocus();

        webView.loadUrl(url);

        // Loading has already started when this client is set. Each override either defers to the
        // base class or, as onPageStarted does, does nothing, so the client adds no behaviour of
        // its own.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }
    private void initView() {
        webView = fragmentView.findViewById(R.id.webView);
        // Example: with jydId stored as 12 and node stored as 3, the query carries regionId=12 and
        // ends with node=3. With neither value stored, regionId is -1 and node is empty.
        url="https://www.portal.example/statusweb/h5/hyzx/#/home?allotType=2&regionId="+SharedPrefUtils.getString(getActivity(),"jydId","-1")+"&BASEURL=https://www.portal.example/htmlApi/app/&node="+
                SharedPrefUtils.getString(getActivity(),"node","");
    }

    /**
     * Checks the install first and only shows a toast if WEIXIN is missing. Otherwise the board
     * lists WEIXIN and WEIXIN_CIRCLE, and nothing is sent until the user picks one. shareListener
     * is set by a field initializer, so it is ready here even though it is declared below.
     */
    private void share(ShareMo shareMo) {
        if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            ToastUtil.showToast(getActivity(),"请安装最新版微信!");
        } else {
            UMImage image = new UMImage(getActivity(), shareMo.imgUrl);//网络图片
            // link must already carry a query string, because the parameters are appended with a
            // leading &. For link p?a=1, id 7 and isShara true, the shared address becomes
            // p?a=1&id=7&isShare=true&appType=QiYe.
            UMWeb web = new UMWeb(shareMo.link+"&id="+shareMo.id+"&isShare="+shareMo.isShara+"&appType=QiYe");//连接地址
            web.setTitle(shareMo.title);//标题
            web.setThumb(image); //缩略图
            web.setDescription(shareMo.desc);//描述
            new ShareAction(getActivity())
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            // Both cases send the same web item through a new ShareAction for the
                            // chosen platform; any other platform matches no case, so nothing is
                            // shared.
                            switch (share_media) {
                                case WEIXIN:
                                    new ShareAction(getActivity()).setPlatform(share_media).setCallback(shareListener).withMedia(web).share();
                                    break;
                                case WEIXIN_CIRCLE:
                                    new ShareAction(getActivity()).setPlatform(share_media).setCallback(shareListener).withMedia(web).share();
                                    break;
                            }
                        }
                    }).open();
        }
    }

    /**
     * Each callback shows a toast through the application, as the fragment may have been detached
     * before the result comes back.
     */
    private UMShareListener shareListener = new UMShareListener() {
        // Nothing happens when a share begins; only the three outcome callbacks show a toast.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(MyApplication.getInstance(), "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, final Throwable throwable) {
            // If the throwable has no message, string concatenation makes the toast text end in
            // null.
            Toast.makeText(MyApplication.getInstance(), "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(MyApplication.getInstance(), "已取消", Toast.LENGTH_LONG).show();
        }
    };
}
