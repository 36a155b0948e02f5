package com.example.innovation.utils.outletutils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Builders for the app's dialogs.
 */
public class UIFactory {

    /**
     * The AndroidX builder, so the dialog follows the activity's AppCompat theme.
     */
    public static AlertDialog.Builder buildAlertDialog(Activity activity) {
        return new AlertDialog.Builder(activity);
    }
}
