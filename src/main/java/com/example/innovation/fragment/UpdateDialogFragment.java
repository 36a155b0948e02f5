package com.example.innovation.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Tells of a new version (arguments "versionName", "versionContent", "isforceupdate") and hands
 * the choice to the hosting activity, an OnClickListener: "立即更新" confirms, "以后再说"
 * cancels. The host decides whether the dialog closes, so a forced update ("1") can keep it open;
 * nor can a forced update be dismissed with the back key.
 */
public class UpdateDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Only "1" forces the update; a missing flag leaves the dialog cancelable.
        setCancelable(!"1".equals(args.getString("isforceupdate")));
        return new AlertDialog.Builder(getActivity())
                .setTitle("发现新版本 " + args.getString("versionName"))
                .setMessage(args.getString("versionContent"))
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The host activity must implement OnClickListener, or the cast throws.
        OnClickListener listener = (OnClickListener) getActivity();
        AlertDialog dialog = (AlertDialog) getDialog();
        // The buttons exist only after super.onStart has shown the dialog. These view listeners
        // replace the default one that closes it, so the host must dismiss.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> listener.onConfirm(this));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> listener.onCancel(this));
    }

    public interface OnClickListener {
        void onConfirm(DialogFragment dialog);

        void onCancel(DialogFragment dialog);
    }
}
