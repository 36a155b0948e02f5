// Stand-in for the Umeng share SDK (not served), written from this app's calls: the thumbnail of
// a share, a picture address or an image resource (platform apps here receive text only).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
