package com.example.innovation.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import com.example.innovation.R;

/**
 * Shows a picture of rules (the image given) in a dialog with a close button.
 */
public class RulesDialog extends Dialog {

    /**
     * imageRes is the drawable shown. The close icon and the back key close the dialog.
     */
    public RulesDialog(Activity activity, int imageRes) {
        super(activity, R.style.AlertDialogStyle);
        setContentView(R.layout.dialog_rules);
        ((ImageView) findViewById(R.id.iv_rules)).setImageResource(imageRes);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}
