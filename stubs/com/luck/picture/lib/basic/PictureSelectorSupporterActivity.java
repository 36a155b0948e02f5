// Stand-in for PictureSelector's picker screen (io.github.lucksiege), written from this app's calls:
// it starts the system camera or gallery, copies what comes back into the app's cache, makes a
// compressed JPEG of each picture (the app reads compressed paths), and returns both paths to the
// screen that opened it.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PictureSelectorSupporterActivity extends Activity {
    static final String EXTRA_CAMERA = "com.luck.picture.lib.camera";
    static final String EXTRA_MAX = "com.luck.picture.lib.max";

    private final ArrayList<String> paths = new ArrayList<>();
    private final ArrayList<String> compressed = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            // Without EXTRA_OUTPUT the camera hands back only a small thumbnail, where
            // PictureSelector saves the full photo.
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX, 1) > 1);
        }
        startActivityForResult(pick, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == RESULT_OK && data != null) {
                if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    // The camera hands back its picture as a bitmap.
                    File file = newFile("");
                    try (OutputStream out = new FileOutputStream(file)) {
                        ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                    add(file);
                } else if (data.getClipData() != null) {
                    ClipData clip = data.getClipData();
                    int max = getIntent().getIntExtra(EXTRA_MAX, 1);
                    for (int i = 0; i < clip.getItemCount() && paths.size() < max; i++) {
                        add(copy(clip.getItemAt(i).getUri()));
                    }
                } else if (data.getData() != null) {
                    add(copy(data.getData()));
                }
            }
        } catch (IOException e) {
            paths.clear();
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PictureSelector.EXTRA_PATHS, paths)
                    .putStringArrayListExtra(PictureSelector.EXTRA_COMPRESSED, compressed));
        }
        finish();
    }

    private File newFile(String suffix) {
        File dir = new File(getCacheDir(), "picture_selector");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.nanoTime() + suffix + ".jpg");
    }

    private File copy(Uri uri) throws IOException {
        File file = newFile("");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /** Keeps the picture and a JPEG of it at quality 80 (none when the file is not a picture). */
    private void add(File file) throws IOException {
        paths.add(file.getPath());
        // Every picture gets a compressed copy; PictureSelector makes one only when a compress
        // engine is set.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        File small = newFile("_compressed");
        if (bitmap != null) {
            try (OutputStream out = new FileOutputStream(small)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        }
        compressed.add(bitmap != null ? small.getPath() : null);
    }
}
