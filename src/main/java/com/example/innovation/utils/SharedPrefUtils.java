package com.example.innovation.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and login state, all in one preferences file.
 */
public class SharedPrefUtils {
    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        // MODE_PRIVATE keeps the file to this app. The system caches it, so repeated lookups are
        // cheap.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply writes to disk in the background, and a read right after already sees the new
        // value.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBooelan(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        // A key stored with another type throws ClassCastException.
        return sp(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void clear(Context context) {
        // Removes every key, settings and login state alike, such as wfwUrl and jydId.
        sp(context).edit().clear().apply();
    }
}
