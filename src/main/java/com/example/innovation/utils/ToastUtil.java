package com.example.innovation.utils;

import android.content.Context;
import android.widget.Toast;

import com.example.innovation.MyApplication;

/**
 * Short toasts. The context may be an activity or the application.
 */
public class ToastUtil {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * resId is a string resource.
     */
    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * For callers without a context at hand: shows through the application.
     */
    public static void showMessage(String msg) {
        showToast(MyApplication.getInstance(), msg);
    }

    /**
     * duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void showToastMessageString(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
