/*
 * Builds a dialog asking for an account name and a password. On confirm it posts them, together
 * with the stored organization id, to a password-update endpoint, then hands the posted map to a
 * MapCallback and closes. Calls must go in order: constructor, builder(), then the setters, then
 * show(). builder() creates the Dialog and finds the views that every setter uses. The display
 * metrics read in the constructor set the dialog width to 85% of the screen.
 */
package com.example.innovation.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.activity.MapCallback;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;

import java.util.HashMap;
import java.util.Map;

public class FoodChainAccountDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private EditText et_account,et_password;
    private Button btn_left, btn_right;
    private DisplayMetrics dm;

    public FoodChainAccountDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(    context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        dm = new DisplayMetrics();
        display.getMetrics(dm);
    }

    /**
     * Must run before any setter, because it assigns the dialog and all view fields.
     */
    public FoodChainAccountDialog builder() {
        // 获取Dialog布局
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // Inflating against the decor view with attach set to false resolves the layout params
        // without adding the view twice; setContentView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_account_foodchain,(ViewGroup) dialog.getWindow().getDecorView(),false);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        et_account = view.findViewById(R.id.et_account);
        et_password = view.findViewById(R.id.et_password);
        btn_left = view.findViewById(R.id.btn_left);
        btn_right = view.findViewById(R.id.btn_right);

        // 定义Dialog布局和参数
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (dm.widthPixels * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    /**
     * Only non-empty values overwrite a field; null or empty leaves the field as the layout
     * defines it.
     */
    public FoodChainAccountDialog setInitData(String account,String password) {
        if (!TextUtils.isEmpty(account)) {
            et_account.setText(account);
        }
        if (!TextUtils.isEmpty(password)) {
            et_password.setText(password);
        }
        return this;
    }

    /**
     * An empty label falls back to a default text. The listener runs first, then the dialog
     * closes; a null listener just closes it.
     */
    public FoodChainAccountDialog setLeftButton(String text, final View.OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            btn_left.setText("取消");
        } else {
            btn_left.setText(text);
        }
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Checks the trimmed inputs in order and stops at the first empty one with a toast, leaving
     * the dialog open.
     */
    public FoodChainAccountDialog setRightButton(String text, final MapCallback listener) {
        if (TextUtils.isEmpty(text)) {
            btn_right.setText("确定");
        } else {
            btn_right.setText(text);
        }
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String accountStr = et_account.getText().toString().trim();
                if (Util.isEmpty(accountStr)){
                    ToastUtil.showToast(dialog.getContext(),"请输入账号");
                    return;
                }
                String passwordStr = et_password.getText().toString().trim();
                if (Util.isEmpty(passwordStr)){
                    ToastUtil.showToast(dialog.getContext(),"请输入密码");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // "-1" is sent when no organization id is stored.
                map.put("organizationId", String.valueOf(SharedPrefUtils.getString(context, "jydId", "-1")));
                map.put("loginName", accountStr);
                map.put("password", passwordStr);
                // The endpoint path is appended directly, so the stored base URL must end with a
                // slash.
                String baseUrl = SharedPrefUtils.getString(context, "wfwUrl", "https://api.example/pro-api/");
                // The context is cast to Activity, so this dialog must be built with an Activity
                // context.
                NetWorkUtil.loadPostWfw(context, baseUrl + "zsaledger/third/zsl/updateAdminPassword", map, new MyStringCallback((Activity)context, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int errCode, String errMsg, int totalSize) {
                        // The map holds the same three entries that were posted.
                        if (listener != null) {
                            listener.completed(map);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(String result, int errCode, String errMsg, int totalSize) {
                        if (errMsg != null && errMsg.length() > 0) {
                            ToastUtil.showToast(context, errMsg);
                        }
                    }
                }));
            }
        });
        return this;
    }

    /**
     * Does nothing if builder() was never called.
     */
    public void show() {
        setLayout();
        if(dialog!=null&&context!=null&&dialog.getWindow()!=null) {
            dialog.show();
        }
    }

    /**
     * Does nothing when the dialog is missing or already hidden.
     */
    public void dismiss() {
        if(dialog!=null&&dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void setLayout() {

    }
}
