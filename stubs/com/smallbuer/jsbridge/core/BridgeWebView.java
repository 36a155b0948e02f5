// Stand-in for com.smallbuer:jsbridge (not served), written from this app's calls: a WebView whose
// page calls native handlers by name and gets their answers, and whose handlers the app can call.
// The page calls jsBridgeNative.send(name, data, callbackId); an answer comes back as
// WebViewJavascriptBridge.onCallBack(callbackId, data), and the app's calls as
// WebViewJavascriptBridge.handle(name, data), both on the page's own WebViewJavascriptBridge object.
package com.smallbuer.jsbridge.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), "jsBridgeNative");
    }

    public void addHandlerLocal(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** Calls the page's handler of that name; its answer, if any, goes to the function. */
    public void callHandler(String name, String data, CallBackFunction function) {
        evaluateJavascript("window.WebViewJavascriptBridge && WebViewJavascriptBridge.handle("
                + JSONObject.quote(name) + "," + JSONObject.quote(data) + ")", value -> {
            if (function != null) {
                function.onCallBack(value);
            }
        });
    }

    /** What the page sees as jsBridgeNative. */
    public class JsInterface {

        @JavascriptInterface
        public void send(String name, String data, String callbackId) {
            main.post(() -> {
                BridgeHandler handler = handlers.get(name);
                if (handler != null) {
                    handler.handler(getContext(), data, answer -> evaluateJavascript(
                            "WebViewJavascriptBridge.onCallBack(" + JSONObject.quote(callbackId) + ","
                                    + JSONObject.quote(answer) + ")", null));
                }
            });
        }
    }
}
