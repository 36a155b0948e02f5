/*
 * A builder-style alert dialog with an optional title, message, left and right buttons, and a
 * close icon. Title and message start hidden. The setters store text and set flags, and setLayout
 * reads those flags at show time to decide what to reveal. When neither a title nor a message was
 * set, a default title is shown instead. Every button runs its listener first and then dismisses
 * the dialog. builder() must come before any setter, because it creates the dialog and finds the
 * views.
 */
package com.example.innovation.widgets;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.innovation.R;

public class FoodChainAlertDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    private ImageView btn_neg;
    private Button btn_left, btn_right;
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showLeftButton = false;
    private DisplayMetrics dm;

    public FoodChainAlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(    context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        dm = new DisplayMetrics();
        display.getMetrics(dm);
    }

    public FoodChainAlertDialog builder() {
        // 获取Dialog布局
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog_foodchain,(ViewGroup) dialog.getWindow().getDecorView(),false);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        // Hidden here and revealed later by setLayout only if a setter marked it.
        txt_title.setVisibility(View.GONE);
        txt_msg = view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_left = view.findViewById(R.id.btn_left);
        btn_right = view.findViewById(R.id.btn_right);

        // 定义Dialog布局和参数
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (dm.widthPixels * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    /**
     * Marks the title for display. An empty string is replaced by a placeholder text, while a null
     * value is passed to setText unchanged.
     */
    public FoodChainAlertDialog setTitle(String title) {
        showTitle = true;
        if ("".equals(title)) {
            txt_title.setText("标题");
        } else {
            txt_title.setText(title);
        }
        return this;
    }

    /**
     * Same as setTitle, but also applies a text appearance through the older context-taking
     * overload.
     */
    public FoodChainAlertDialog setTitle(String text, int textAppearanceId) {
        showTitle = true;
        if ("".equals(text)) {
            txt_title.setText("标题");
        } else {
            txt_title.setText(text);
        }
        txt_title.setTextAppearance(context, textAppearanceId);
        return this;
    }

    public FoodChainAlertDialog setMsg(String msg) {
        showMsg = true;
        if ("".equals(msg)) {
            txt_msg.setText("内容");
        } else {
            txt_msg.setText(msg);
        }
        return this;
    }

    /**
     * Visibility is set apart from the click handling, so a hidden button still gets its label and
     * listener.
     */
    public FoodChainAlertDialog setLeftButton(boolean isShow, String text, final View.OnClickListener listener) {
        btn_left.setVisibility(isShow ? View.VISIBLE : View.GONE);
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

    public FoodChainAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            btn_right.setText("确定");
        } else {
            btn_right.setText(text);
        }
        btn_right.setOnClickListener(new View.OnClickListener() {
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
     * Controls whether the back key can close the dialog.
     */
    public FoodChainAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public FoodChainAlertDialog setCloseable(boolean closeable) {
        if (closeable) {
            btn_neg.setVisibility(View.VISIBLE);
        } else {
            btn_neg.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Attaches the click action to the close icon. Whether the icon is visible depends only on
     * setCloseable.
     */
    public FoodChainAlertDialog setNegativeButton(final View.OnClickListener listener) {
        btn_neg.setOnClickListener(new View.OnClickListener() {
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
     * Only ever makes views visible, so calling show() again never hides a title or message.
     */
    private void setLayout() {
        // 在show的时候再根据有无标题或内容进行调整
        if (!showTitle && !showMsg) {
            txt_title.setText("提示");
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showMsg) {
            txt_msg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the layout flags before showing; without builder() the dialog is null and nothing
     * appears.
     */
    public void show() {
        setLayout();
        if(dialog!=null&&context!=null&&dialog.getWindow()!=null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if(dialog!=null&&dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
