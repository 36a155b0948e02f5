/*
 * Builds a modal form that collects a licence number, user name, phone, ID card number and
 * password. The licence is pre-filled from shared preferences, and the password is derived from
 * the last eight characters of the ID card number. Callers must call builder() first, because it
 * creates the Dialog and looks up the views that setPositiveButton and show depend on. On a
 * confirming click the fields are checked in order and packed with the stored organisation id into
 * a string map. That map goes to the MapCallback, and then the dialog closes.
 */
package com.example.innovation.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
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
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.utils.ValidatorUtil;

import java.util.HashMap;
import java.util.Map;

public class FoodChainEntryDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private EditText et_license,et_name,et_phone,et_card,et_password;
    private Button btn_right;

    /**
     * Captured once in the constructor; builder only uses widthPixels to size the dialog
     * background.
     */
    private DisplayMetrics dm;

    public FoodChainEntryDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
    }

    public FoodChainEntryDialog builder() {
        // 获取Dialog布局
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // Inflated with the decor view as parent but attachToRoot false, so the root gets layout
        // params without being added yet; setContentView adds it afterwards.
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_entry_foodchain, (ViewGroup) dialog.getWindow().getDecorView(), false);
        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        et_license = (EditText) view.findViewById(R.id.et_license);
        et_name = (EditText) view.findViewById(R.id.et_name);
        et_phone = (EditText) view.findViewById(R.id.et_phone);
        et_card = (EditText) view.findViewById(R.id.et_card);
        et_password = (EditText) view.findViewById(R.id.et_password);
        btn_right = (Button) view.findViewById(R.id.btn_right);
        // The licence field starts with the stored "permitnumberno" value, passing "-1" as the
        // fallback argument.
        String permitnumberno = String.valueOf(SharedPrefUtils.getString(context, "permitnumberno", "-1"));
        et_license.setText(permitnumberno);
        //身份证号变化时，取后8位作为密码
        et_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String card = editable.toString();
                // This test holds for every value, since an empty string has length 0, which is
                // below 8. So the password is always cleared first; for example, after the seventh
                // typed character it stays blank.
                if (!TextUtils.isEmpty(card) || card.length() < 8) {
                    et_password.setText("");
                }
                if (!TextUtils.isEmpty(card) && card.length() >= 8) {
                    // For an 18-character ID ending in "12345678", substring(10, 18) yields
                    // "12345678". The field is rewritten on every ID edit, replacing anything
                    // typed into the password box.
                    et_password.setText(card.substring(card.length() - 8, card.length()));
                }
            }
        });
        // 定义Dialog布局和参数
        dialog.setContentView(view);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (dm.widthPixels * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * Needs builder() to have run, otherwise btn_right is null. Null or empty text falls back to
     * "确定".
     */
    public FoodChainEntryDialog setPositiveButton(String text, final MapCallback listener) {
        if (TextUtils.isEmpty(text)) {
            btn_right.setText("确定");
        } else {
            btn_right.setText(text);
        }
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked top to bottom. The first failure shows a toast and returns,
                // leaving the dialog open with its input intact.
                String permitnumberno = et_license.getText().toString().trim();
                if(Util.isEmpty(permitnumberno)){
                    ToastUtil.showToast(dialog.getContext(), "请输入许可证号");
                    return;
                }
                String name = et_name.getText().toString().trim();
                if(Util.isEmpty(name)){
                    ToastUtil.showToast(dialog.getContext(), "请输入用户名");
                    return;
                }
                String phone = et_phone.getText().toString().trim();
                if(Util.isEmpty(phone) || !ValidatorUtil.isPhone(phone)){
                    ToastUtil.showToast(dialog.getContext(), "请输入正确的手机号");
                    return;
                }
                String idcard = et_card.getText().toString().trim();
                if(Util.isEmpty(idcard)|| !ValidatorUtil.isIdCard(idcard)){
                    ToastUtil.showToast(dialog.getContext(), "请输入正确的身份证号");
                    return;
                }
                // Refills the password from the ID's last eight characters only when the user has
                // emptied the password box after the watcher filled it.
                if (!TextUtils.isEmpty(idcard) && idcard.length() >= 8 && Util.isEmpty(et_password.getText().toString().trim())) {
                    et_password.setText(idcard.substring(idcard.length() - 8, idcard.length()));
                }
                String password = et_password.getText().toString().trim();
                if(Util.isEmpty(password)){
                    ToastUtil.showToast(dialog.getContext(), "请输入密码");
                    return;
                }
                // organizationId is read from the "jydId" preference with "-1" as the fallback
                // argument; the other values are the trimmed field texts.
                Map<String, String> map = new HashMap<>();
                map.put("organizationId", String.valueOf(SharedPrefUtils.getString(context, "jydId", "-1")));
                map.put("permitnumberno", permitnumberno);
                map.put("userName", name);
                map.put("phone", phone);
                map.put("icard", idcard);
                map.put("password", password);
                if(listener != null) {
                    listener.completed(map);
                }
                // Reached only after every check passes, and runs even when no listener was given.
                dismiss();
            }
        });
        return this;
    }

    private void setLayout() {

    }

    public void show() {
        setLayout();
        // Does nothing if builder() was never called, because dialog is still null.
        if (dialog != null && context != null && dialog.getWindow() != null) {
            dialog.show();
        }
    }

    /**
     * Does nothing before builder() or when the dialog is already hidden.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


}
