package com.example.innovation.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.innovation.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Shrinks a picture to fit a size before it is uploaded.
 */
public class ImageCompressUtil {

    /**
     * Decodes the picture, halving it until it fits maxWidth x maxHeight, and writes it as a JPEG
     * into the app's cache dir.
     */
    public static File compressImage(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads only the size; no pixels are loaded.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Powers of two, because the decoder rounds inSampleSize down to one. 4000x3000 into
        // 1280x1280: 2 gives 2000x1500 and 4 gives 1000x750, so 4.
        while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A timestamped name keeps files from overwriting each other; nothing here deletes them.
        File file = new File(MyApplication.getInstance().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Frees the pixel memory at once; the bitmap can't be used afterwards.
        bitmap.recycle();
        return file;
    }
}
