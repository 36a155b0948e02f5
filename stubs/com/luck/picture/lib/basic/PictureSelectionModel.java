// Stand-in for PictureSelector's PictureSelectionModel (io.github.lucksiege), written from this app's
// calls: how many pictures a pick may bring, and the start of the picker for a result.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PictureSelectionModel {
    private final Context context;
    private final boolean camera;
    private int maxSelectNum = 9;

    PictureSelectionModel(Context context, boolean camera) {
        this.context = context;
        this.camera = camera;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Opens the picker; the caller's onActivityResult gets the request code and the pictures. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(context, PictureSelectorSupporterActivity.class)
                .putExtra(PictureSelectorSupporterActivity.EXTRA_CAMERA, camera)
                .putExtra(PictureSelectorSupporterActivity.EXTRA_MAX, maxSelectNum);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public void forResultActivity(int requestCode) {
        forResult(requestCode);
    }
}
