package com.example.innovation.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws a watermark of text lines onto a copy of a photo.
 */
public class WaterMarkUtil {

    /**
     * Writes a copy of the picture at path into the cache dir, with the non-empty lines title,
     * text, adName, userName and orgName drawn at its bottom left.
     */
    public static File addMark(Context context, String path, String title, String text, String adName,
                               String userName, String orgName) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Canvas needs a mutable bitmap, so the decoded picture is drawn on directly, with no
        // second copy.
        options.inMutable = true;
        // Null when the file can't be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        List<String> lines = new ArrayList<>();
        for (String line : new String[]{title, text, adName, userName, orgName}) {
            if (!TextUtils.isEmpty(line)) {
                lines.add(line);
            }
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Sizes scale with the picture. A 1080-px-wide photo gets 45-px text, a 22.5-px margin and
        // 58.5-px lines.
        paint.setTextSize(bitmap.getWidth() / 24f);
        // The dark shadow keeps the white text readable on light areas.
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        float margin = paint.getTextSize() / 2;
        float lineHeight = paint.getTextSize() * 1.3f;
        // This is the first line's baseline, placed so the last baseline sits one margin above the
        // bottom. For example, 3 lines in a 1440-px-high picture start at 1440 − 22.5 − 117 =
        // 1300.5.
        float y = bitmap.getHeight() - margin - lineHeight * (lines.size() - 1);
        for (String line : lines) {
            canvas.drawText(line, margin, y, paint);
            y += lineHeight;
        }
        // The time in the name keeps each copy separate.
        File file = new File(context.getCacheDir(), "mark_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Recycled only after the JPEG is written.
        bitmap.recycle();
        return file;
    }
}
