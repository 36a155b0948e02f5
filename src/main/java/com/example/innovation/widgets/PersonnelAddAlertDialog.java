/*
 * Shows a modal dialog with name and phone fields, confirm, cancel and close controls, sized to
 * three quarters of the screen width. The constructor only captures screen metrics. builder()
 * inflates the layout and finds the views that setName, setTitle and show use, so it has to run
 * first. Confirm passes the trimmed field values to MyOnListener.ok.
 */
package com.example.innovation.widgets;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.innovation.R;

public class PersonnelAddAlertDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private Button btn_neg,btn_pos;
    private EditText etName,etPhoneNum;
    private ImageView ivClose;
    /**
     * Screen size captured in the constructor and used by builder for the dialog width.
     */
    private DisplayMetrics dm;
    private TextView tvTitle;

    private MyOnListener myOnListener;

    public PersonnelAddAlertDialog(Context context,MyOnListener onListener) {
        this.context = context;
        this.myOnListener = onListener;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
    }

    /**
     * Inflates against the decor view without attaching, so the root's layout attributes are
     * resolved; the width is 0.75 of the screen width, e.g. 1080 px gives 810. Returns this for
     * chaining, as in builder().show().
     */
    public PersonnelAddAlertDialog builder() {
        // 获取Dialog布局
        dialog = new Dialog(context, R.style.AlertDialogStyle);

        View view = LayoutInflater.from(context).inflate(R.layout.view_personnel_add_alertdialog,
                (ViewGroup) dialog.getWindow().getDecorView(), false);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        etName = (EditText) view.findViewById(R.id.et_name);
        etPhoneNum=(EditText) view.findViewById(R.id.et_phone_num);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        tvTitle = (TextView) view.findViewById(R.id.txt_title);

        // 定义Dialog布局和参数
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (dm.widthPixels * 0.75),
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Close and cancel only dismiss; the listener is not told.
        ivClose.setOnClickListener(v -> dismiss());

        btn_neg.setOnClickListener(v -> dismiss());

        // Confirm passes the trimmed name and phone to ok but leaves the dialog open, so
        // dismissing is up to the listener.
        btn_pos.setOnClickListener(v -> {
            myOnListener.ok(etName.getText().toString().trim(),etPhoneNum.getText().toString().trim());
        });
        return this;
    }

    /**
     * Needs builder() first, because the fields are null before it runs.
     */
    public void setName(String personName,String phone){
        etName.setText(personName);
        etPhoneNum.setText(phone);
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }

    /**
     * 显示
     */
    public void show() {
        // Does nothing when builder() has not run or the window is missing.
        if (dialog != null && context != null && dialog.getWindow() != null) {
            dialog.show();
        }
    }

    /**
     * 消失
     */
    public void dismiss() {
        // Does nothing when the dialog is not built or already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 回调
     *
     */
    public interface MyOnListener {
        void cancle();
        void ok(String name,String phone);
    }
}
