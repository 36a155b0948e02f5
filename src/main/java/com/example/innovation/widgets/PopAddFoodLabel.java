package com.example.innovation.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.utils.ToastUtil;

/**
 * Asks for the name of a new dish label as soon as it is made; sure hands the name to the
 * ItemClickListener and closes, an empty name keeps it open.
 */
public class PopAddFoodLabel {
    private ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(String name);
    }

    public PopAddFoodLabel(Activity activity) {
        // Shows itself at once. Set the listener right after construction; with none, a name
        // entered is dropped.
        Dialog dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setContentView(R.layout.dialog_dish_input);
        ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText("添加标签");
        EditText input = dialog.findViewById(R.id.et_dialog_input);
        input.setHint("请输入标签名称");
        dialog.findViewById(R.id.btn_neg).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_pos).setOnClickListener(v -> {
            // The name is trimmed, so spaces alone count as empty and keep the dialog open.
            String name = input.getText().toString().trim();
            if (name.isEmpty()) {
                ToastUtil.showToast(activity, "请输入标签名称");
                return;
            }
            // The dialog closes before the name is handed on.
            dialog.dismiss();
            if (listener != null) {
                listener.onItemClick(name);
            }
        });
        dialog.show();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
