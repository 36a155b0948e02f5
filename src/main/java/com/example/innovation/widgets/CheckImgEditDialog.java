package com.example.innovation.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.innovation.R;

/**
 * The captcha dialog: the code picture (codeIv), a line for the code read from it, and sure and
 * cancel buttons, each of which closes the dialog and tells the EditDialogTodo.
 */
public class CheckImgEditDialog extends Dialog {
    /**
     * Public, so callers can set a new picture while the dialog is open.
     */
    public ImageView codeIv;

    public interface EditDialogTodo {
        void sure(String content);

        void cancle();
    }

    public CheckImgEditDialog(Context context, Bitmap code, EditDialogTodo todo) {
        // Content is set in the constructor, so the views exist as soon as it returns.
        super(context, R.style.AlertDialogStyle);
        setContentView(R.layout.dialog_check_img_edit);
        codeIv = findViewById(R.id.iv_code);
        codeIv.setImageBitmap(code);
        EditText input = findViewById(R.id.et_code);
        findViewById(R.id.btn_pos).setOnClickListener(v -> {
            // Dismissed before the callback, so the callback can open another dialog.
            dismiss();
            // The code is trimmed and may be empty. No check is made here.
            todo.sure(input.getText().toString().trim());
        });
        findViewById(R.id.btn_neg).setOnClickListener(v -> {
            dismiss();
            todo.cancle();
        });
    }
}
