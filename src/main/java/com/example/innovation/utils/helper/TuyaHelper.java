package com.example.innovation.utils.helper;

import android.app.Application;
import android.content.Context;

import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * Starts the Tuya IoT cloud SDK, through which the app reaches its smart switches and sensors.
 */
public class TuyaHelper {

    public static void init(Context context) {
        // The cast holds because a running app's application context is its Application.
        TuyaHomeSdk.init((Application) context.getApplicationContext());
    }
}
