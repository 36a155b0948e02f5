package com.example.innovation.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CheckPhoneCountDownTimerUtil;
import com.example.innovation.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The second step of a login that needs one: a code is sent to the account's phone (shown
 * masked), and the code typed in goes to the listener, which logs in again with it. While a code
 * is on its way the button counts down a minute.
 */
public class CheckPhoneDialog {
    private final Activity activity;
    /**
     * This same text is shown in the dialog and sent as the phone to GET_PHONE_CODE.
     */
    private final String phoneAll;
    private final DialogTodo todo;

    public interface DialogTodo {
        void sure(String phoneCode);

        void cancle();
    }

    public CheckPhoneDialog(Activity activity, String phoneAll, DialogTodo todo) {
        this.activity = activity;
        this.phoneAll = phoneAll;
        this.todo = todo;
    }

    public void show() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_check_phone, null);
        ((TextView) view.findViewById(R.id.tv_check_phone)).setText(phoneAll);
        EditText code = view.findViewById(R.id.et_check_code);
        TextView getCode = view.findViewById(R.id.tv_get_code);
        // Every tap sends a new request, and each success starts another countdown on the same
        // view.
        getCode.setOnClickListener(v -> sendCode(getCode));
        // Not cancelable, so back and outside taps don't close it, and only the buttons end it.
        // The positive listener is null here and set after show(); otherwise the button would
        // always dismiss.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("安全验证")
                .setView(view)
                .setCancelable(false)
                .setNegativeButton("取消", (d, which) -> todo.cancle())
                .setPositiveButton("确定", null)
                .show();
        // The dialog stays open while the code is empty.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = code.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtil.showToast(activity, "请输入验证码");
                return;
            }
            // Dismissed before the callback, so the listener can show another dialog.
            dialog.dismiss();
            todo.sure(text);
        });
    }

    private void sendCode(TextView getCode) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneAll);
        NetWorkUtil.loadDataPost(activity, HttpUrl.GET_PHONE_CODE, params, new MyStringCallback(activity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                ToastUtil.showToast(activity, "验证码已发送");
                // 60 * 1000 ms in all, ticking every 1000 ms, so 60 ticks.
                new CheckPhoneCountDownTimerUtil(getCode, 60 * 1000, 1000).start();
            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {
                // msg is whatever the failure callback supplies.
                ToastUtil.showToast(activity, msg);
            }
        }));
    }
}
