package com.example.innovation.widgets;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.example.innovation.R;

/**
 * The spinner with a line of text that screens show while a request runs.
 */
public class LoadingDialog extends Dialog {
    private final TextView tvMessage;

    public LoadingDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        setContentView(R.layout.dialog_loading);
        // A touch outside doesn't close it. The back key still can.
        setCanceledOnTouchOutside(false);
        tvMessage = findViewById(R.id.tv_loading_msg);
    }

    /**
     * Sets the line of text under the spinner.
     */
    public void setMessage(String message) {
        tvMessage.setText(message);
    }
}
