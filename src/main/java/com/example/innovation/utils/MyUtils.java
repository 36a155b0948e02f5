package com.example.innovation.utils;

import android.app.Activity;

/**
 * Screen size helpers.
 */
public class MyUtils {

    /** dp to pixels for the activity's screen density. */
    public static int dip2px(int dp, Activity activity) {
        // Rounds to nearest: 3 dp at density 1.5 is 4.5, which gives 5.
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
