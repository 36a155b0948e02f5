package com.example.innovation.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * A yes/no question (argument "message") whose answer goes to the hosting activity, an
 * OnClickListener, with the argument "dialogId": "取消" is the left button, "确定" the right.
 */
public class PromptDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments must be set before showing, and a missing "dialogId" reads as 0. The host
        // activity must implement OnClickListener, or the cast throws.
        int dialogId = getArguments().getInt("dialogId");
        OnClickListener listener = (OnClickListener) getActivity();
        // Either button also closes the dialog after its callback.
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("message"))
                .setNegativeButton("取消", (dialog, which) -> listener.onLeftBtnClick(this, dialogId))
                .setPositiveButton("确定", (dialog, which) -> listener.onRightBtnClick(this, dialogId))
                .create();
    }

    public interface OnClickListener {
        void onLeftBtnClick(DialogFragment dialog, int dialogId);

        void onRightBtnClick(DialogFragment dialog, int dialogId);
    }
}
