package com.example.innovation.utils;

import android.content.Context;

/**
 * Photo helper of a screen, made with the screen's context; the screens only keep one.
 */
public class PhotoUtils {

    /**
     * The context is not kept; the constructor does nothing.
     */
    public PhotoUtils(Context context) {
    }
}
