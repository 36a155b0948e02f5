package com.example.innovation.widgets.X5WebView;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view on the X5 browser core (the system WebView where X5 can't load).
 */
public class X5WebView extends WebView {

    /**
     * Code and layout constructors only. It adds nothing to the X5 WebView.
     */
    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
