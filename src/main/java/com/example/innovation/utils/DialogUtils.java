package com.example.innovation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.widgets.AlertDialog;
import com.example.innovation.widgets.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's common dialogs: loading, confirm/cancel, and setting the operating status of days.
 */
public class DialogUtils {

    public interface DialogOnClickSureOrCancle {
        void sure();

        void cancle();
    }

    /**
     * Told the status ("1" open, "0" closed) the days were set to.
     */
    public interface OnCalendarSetListener {
        void onSet(String operateStatus);
    }

    public static LoadingDialog createLoadingDialog(Context context, String msg) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(msg);
        return dialog;
    }

    public static void showAlertDialog(Activity activity, String title, String msg, DialogOnClickSureOrCancle listener) {
        // The buttons default to 确定 (OK) and 取消 (Cancel).
        showAlertDialog(activity, title, msg, "确定", "取消", listener);
    }

    public static void showAlertDialog(Activity activity, String title, String msg, String sure, String cancle,
                                       DialogOnClickSureOrCancle listener) {
        // listener must not be null, because each button calls it without a check.
        new AlertDialog(activity).builder().setTitle(title).setMsg(msg)
                .setPositiveButton(sure, v -> listener.sure())
                .setNegativeButton(cancle, v -> listener.cancle())
                .show();
    }

    public static void showPromptDialog(Context context, String title, String msg, String positive, String negative,
                                        DialogInterface.OnClickListener onPositive, DialogInterface.OnClickListener onNegative) {
        // A null listener makes that button simply close the dialog.
        new android.app.AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(positive, onPositive)
                .setNegativeButton(negative, onNegative)
                .show();
    }

    /**
     * Asks whether the days (comma-separated y-m-d) are open or closed, and stores the answer for
     * the user's organisation on the server; the listener hears of it once it is stored.
     */
    public static void showCalendarDialog(Activity activity, String days, OnCalendarSetListener listener) {
        // An array, so the lambdas can change it. Index 0 (营业, open) is preselected, so OK without
        // a choice means open.
        int[] chosen = {0};
        new android.app.AlertDialog.Builder(activity).setTitle("设置营业状态")
                .setSingleChoiceItems(new String[]{"营业", "停业"}, 0, (dialog, which) -> chosen[0] = which)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Choice 0 maps to "1" and choice 1 to "0": the server's flag is 1 for open.
                    String status = chosen[0] == 0 ? "1" : "0";
                    Map<String, String> params = new HashMap<>();
                    // Sends "-1" when no organisation is stored; the request still goes out.
                    params.put("organizationId", SharedPrefUtils.getString(activity, "jydId", "-1"));
                    params.put("time", days);
                    params.put("operateStatus", status);
                    // The saved base and SET_CALENDAR_DATA are joined with no separator added.
                    String url = SharedPrefUtils.getString(activity, "wfwUrl", "https://cloud.app.example/pro-api/")
                            + HttpUrl.SET_CALENDAR_DATA;
                    NetWorkUtil.loadDataPost(activity, url, params, new MyStringCallback(activity, new DealCallBacks() {
                        @Override
                        public void onSuccess(String response, int total, String msg, int code) {
                            // The listener hears only of a stored status. A failure, or no answer
                            // at all, shows a toast and leaves the listener uncalled.
                            listener.onSet(status);
                        }

                        @Override
                        public void onFailure(String response, int total, String msg, int code) {
                            ToastUtil.showToast(activity, msg);
                        }
                    }));
                })
                .show();
    }
}
