// Stand-in for PictureSelector's PictureConfig (io.github.lucksiege), written from this app's calls:
// the request codes the app starts the picker with.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code of a pick from the gallery. */
    public static final int CHOOSE_REQUEST = 188;
    /** Request code of a photo taken with the camera. */
    public static final int REQUEST_CAMERA = 909;

    private PictureConfig() {
    }
}
