package com.example.innovation.utils.helper;

import android.content.Context;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Starts the X5 browser core the app's web pages run in; where it can't load, the pages use the
 * system WebView.
 */
public class TbsHelper {

    public static void init(Context context) {
        // The application context, because the core loads in the background beyond any one screen.
        QbSdk.initX5Environment(context.getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                // false means the pages run in the system WebView.
                Log.i("TbsHelper", "X5 core loaded: " + isX5);
            }
        });
    }
}
