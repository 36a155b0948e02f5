package com.example.innovation.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.example.innovation.R;

/**
 * The bottom sheet that asks where a picture comes from: the camera or the album.
 */
public class PhotoDialogs {
    private final PhotoCallback mCallback;

    public PhotoDialogs(PhotoCallback callback) {
        this.mCallback = callback;
    }

    public void showDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.BottomDialog)
                .setView(R.layout.dialog_photo)
                .create();
        // The layout's views exist only once the dialog is shown, so the window and buttons are
        // set up after show.
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Sits at the bottom across the full width.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.findViewById(R.id.tv_camera).setOnClickListener(v -> {
            dialog.dismiss();
            // The sheet closes before the callback runs.
            mCallback.onCamera();
        });
        dialog.findViewById(R.id.tv_album).setOnClickListener(v -> {
            dialog.dismiss();
            mCallback.onAlbum();
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    public interface PhotoCallback {
        void onCamera();

        void onAlbum();
    }
}
