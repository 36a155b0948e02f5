package com.example.innovation.widgets;

/**
 * The camera-or-album sheet of the school photo grid; the same sheet as PhotoDialogs.
 */
public class SchoolPhotoDialogs extends PhotoDialogs {

    public SchoolPhotoDialogs(PhotoCallback callback) {
        super(callback);
    }

    /**
     * Extends PhotoDialogs' callback, so it can be passed to the parent's constructor.
     */
    public interface PhotoCallback extends PhotoDialogs.PhotoCallback {
    }
}
