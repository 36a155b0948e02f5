package com.example.innovation.widgets.X5WebView;

/**
 * The object a page's scripts call the app through (added with addJavascriptInterface); the
 * methods the page calls are the @JavascriptInterface ones of the implementation.
 */
public interface WebViewJavaScriptFunction {

    /**
     * Receives whatever tag string the page's script passes.
     */
    void onJsFunctionCalled(String tag);
}
