package com.example.innovation.food;

import android.app.Activity;
import android.content.Intent;

import com.example.innovation.activity.NewWebViewActivity;

/**
 * An H5 page of the platform, opened with its URL (see NewWebViewActivity).
 */
public class H5WebViewActivit extends NewWebViewActivity {

    /**
     * The page address travels in the "url" extra.
     */
    public static void start(Activity activity, String url) {
        activity.startActivity(new Intent(activity, H5WebViewActivit.class).putExtra("url", url));
    }

    /**
     * The result comes back to the caller's onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, String url, int requestCode) {
        activity.startActivityForResult(new Intent(activity, H5WebViewActivit.class).putExtra("url", url), requestCode);
    }
}
