// Stand-in for PictureSelector (io.github.lucksiege): the served v3.11.1 lacks the
// PictureSelectionModel.forResultActivity(int) this app calls. Written from this app's calls: it opens
// the system camera or gallery (PictureSelectorSupporterActivity) and hands back the picked files
// with their compressed copies.
package com.luck.picture.lib.basic;

import android.content.Context;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public final class PictureSelector {
    /** The result extras holding the paths of the picked files and of their compressed copies. */
    static final String EXTRA_PATHS = "com.luck.picture.lib.paths";
    static final String EXTRA_COMPRESSED = "com.luck.picture.lib.compressed";

    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public PictureSelectionModel openGallery() {
        return new PictureSelectionModel(context, false);
    }

    public PictureSelectionModel openCamera() {
        return new PictureSelectionModel(context, true);
    }

    /** The pictures of a picker result, in the order they were picked. */
    public static ArrayList<LocalMedia> obtainSelectorList(Intent data) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        // A null intent throws here; PictureSelector's own obtainSelectorList gives an empty list.
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_PATHS);
        ArrayList<String> compressed = data.getStringArrayListExtra(EXTRA_COMPRESSED);
        for (int i = 0; paths != null && i < paths.size(); i++) {
            list.add(new LocalMedia(paths.get(i), compressed.get(i)));
        }
        return list;
    }
}
