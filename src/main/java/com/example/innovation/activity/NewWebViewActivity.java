package com.example.innovation.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.innovation.R;

/**
 * A web page: loads the "url" extra, titled by "title_text" or else by the page's own title;
 * "isHidTitle" (or "isHideTopBar") hides the title bar. Back goes back in the page's history first.
 */
public class NewWebViewActivity extends BaseActivity {
    protected WebView webView;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of opening an outside
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title is used only when no "title_text" was passed. The extra is read
                // again on every page.
                if (TextUtils.isEmpty(getIntent().getStringExtra("title_text"))) {
                    tvTitle.setText(title);
                }
            }
        });
    }

    @Override
    public void initData() {
        // May set null text. The page's own title fills it in later when no title is given.
        tvTitle.setText(getIntent().getStringExtra("title_text"));
        // Either flag hides the whole bar.
        if (getIntent().getBooleanExtra("isHidTitle", false) || getIntent().getBooleanExtra("isHideTopBar", false)) {
            findViewById(R.id.rltitle).setVisibility(View.GONE);
        }
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and closes the screen only when the history is
        // empty.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
