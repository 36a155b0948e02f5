package com.example.innovation.utils;

import android.content.Context;
import android.content.res.Resources;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {
    /**
     * One timer for every caller of isFastClick, so a click on one button blocks another within
     * the second.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when the user's permission codes, stored under the key at login, hold the code.
     */
    public static boolean checkAuthority(Context context, String key, String code) {
        String codes = SharedPrefUtils.getString(context, key, "");
        // Only a quoted code matches, so "12" is not found in ["123"].
        return codes != null && code != null && codes.contains("\"" + code + "\"");
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getStyleNyr() {
        // A new SimpleDateFormat on each call, because that class is not safe to share across
        // threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * True when the first yyyy-MM-dd date lies before the second.
     */
    public static boolean compare(String first, String second) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Equal dates give false. Parsing is lenient, so month 13 rolls into the next year.
        return format.parse(first).before(format.parse(second));
    }

    /**
     * Milliseconds of the date in the text, or 0 when it does not fit the pattern.
     */
    public static long getStringToDate(String date, String pattern) {
        try {
            // Uses the phone's time zone. Only a ParseException gives 0; a null date still throws.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * True on a second click within a second of the last one.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // A fast click doesn't reset the timer: clicks at 0, 600 and 1100 ms give false, true,
        // false.
        boolean fast = now - lastClickTime < MIN_CLICK_DELAY_TIME;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    /**
     * Letters and digits only.
     */
    public static boolean myNormalStr(String str) {
        // Empty text fails, since + needs at least one character. Only ASCII letters pass.
        return str != null && str.matches("[A-Za-z0-9]+");
    }

    public static int dpToPx(int dp) {
        // Adding 0.5 rounds to nearest: 10 dp at density 2.75 is 27.5, which gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, int sp) {
        // scaledDensity follows the user's font size setting, unlike density.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static String getDiskCachePath(Context context) {
        return context.getCacheDir().getPath();
    }
}
