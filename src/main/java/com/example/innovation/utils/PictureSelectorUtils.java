package com.example.innovation.utils;

import android.content.Context;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;

/**
 * Opens the picture picker for images (each with a compressed copy), from the camera or from the
 * gallery; the caller starts it with forResult or forResultActivity and reads the pictures with
 * PictureSelector.obtainSelectorList.
 */
public class PictureSelectorUtils {

    /**
     * Returns the model without starting it, so the caller can add options before forResult.
     */
    public static PictureSelectionModel openCamera(Context context) {
        return PictureSelector.create(context).openCamera();
    }

    public static PictureSelectionModel openAlbum(Context context) {
        return PictureSelector.create(context).openGallery();
    }
}
