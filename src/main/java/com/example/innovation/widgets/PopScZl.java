package com.example.innovation.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.utils.ToastUtil;

/**
 * Asks, as soon as it is made, how much of the named main ingredient a dish uses; sure hands the
 * amount to the ItemClickListener and closes, an empty amount keeps it open.
 */
public class PopScZl {
    private ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(String str);
    }

    public PopScZl(Activity activity, String materialName) {
        // Shows itself at once, with the ingredient name as title. Set the listener right after
        // construction.
        Dialog dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setContentView(R.layout.dialog_dish_input);
        ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(materialName);
        EditText input = dialog.findViewById(R.id.et_dialog_input);
        input.setHint("请输入用量");
        // Digits and a decimal point only. The amount is still passed on as text.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        dialog.findViewById(R.id.btn_neg).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_pos).setOnClickListener(v -> {
            // The amount is trimmed, so blank input keeps the dialog open.
            String amount = input.getText().toString().trim();
            if (amount.isEmpty()) {
                ToastUtil.showToast(activity, "请输入用量");
                return;
            }
            // Closes before the amount is handed on.
            dialog.dismiss();
            if (listener != null) {
                listener.onItemClick(amount);
            }
        });
        dialog.show();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
