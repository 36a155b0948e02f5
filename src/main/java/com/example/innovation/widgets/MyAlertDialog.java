package com.example.innovation.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.innovation.R;

/**
 * A dialog with a title and one input line: ok hands the text to the listener, which closes the
 * dialog when it is done with it; cancel tells the listener and closes it.
 */
public class MyAlertDialog {
    private final Context context;
    private final MyOnListener listener;
    private Dialog dialog;
    private TextView txtTitle;
    private EditText txtMsg;

    public interface MyOnListener {
        void ok(String content);

        void cancle();
    }

    public MyAlertDialog(Context context, MyOnListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Must be called before show, dismiss or the getters, since they use what is made here.
     */
    public MyAlertDialog builder() {
        View view = View.inflate(context, R.layout.view_my_alert_dialog, null);
        txtTitle = view.findViewById(R.id.txt_title);
        txtMsg = view.findViewById(R.id.txt_msg);
        // Ok doesn't close the dialog. The listener calls dismiss when it is done.
        view.findViewById(R.id.btn_pos).setOnClickListener(v -> listener.ok(txtMsg.getText().toString()));
        view.findViewById(R.id.btn_neg).setOnClickListener(v -> {
            // The listener hears of the cancel before the dialog closes.
            listener.cancle();
            dialog.dismiss();
        });
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    /**
     * Lets the caller set the title text and the input's hint or text.
     */
    public TextView getTxt_title() {
        return txtTitle;
    }

    public EditText getTxt_msg() {
        return txtMsg;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
