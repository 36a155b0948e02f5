/*
 * Turns Base64 image text into image data. base64ToBitmap and GenerateImage both accept either
 * bare Base64 or a data URI whose prefix isBase64Img recognizes, and they strip that prefix before
 * decoding. The first returns a Bitmap, and the second writes the decoded bytes as a .jpeg file
 * into the folder from getPictureDirPath.
 */
package com.example.innovation.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class Base64ToBitmapUtil {
    public static Bitmap base64ToBitmap(String string) {

        try {
            if (TextUtils.isEmpty(string)) {
                return null;
            }
            byte[] bytes = null;
            // For a recognized data URI only the text after the first comma is decoded; for
            // example, "data:image/png;base64,xyz" decodes "xyz".
            if (isBase64Img(string)) {
                bytes = Base64.decode(string.split(",")[1], Base64.DEFAULT);
            } else {
                bytes = Base64.decode(string, Base64.DEFAULT);
            }
            if (Util.isEmpty(string) || bytes == null) {
                return null;
            }
            // BitmapFactory returns null when the bytes are not a decodable image.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        } catch (IllegalArgumentException e) { //Base64格式不合法时返回null
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isBase64Img(String imgurl) {
        if (TextUtils.isEmpty(imgurl)) {
            return false;
        }
        // Only these four prefixes are stripped; any other data URI goes whole to the decoder.
        return (imgurl.startsWith("data:image/png;base64,")
            || imgurl.startsWith("data:image/*;base64,")
            || imgurl.startsWith("data:image/jpg;base64,")
            || imgurl.startsWith("data:image/jpeg;base64,"));
    }

    public static boolean GenerateImage(String base64str, Context context) {
        // 对字节数组字符串进行Base64解码并生成图片
        if (base64str == null) // 图像数据为空
            return false;
        try {
            // Base64解码

            byte[] bytes = null;
            if (isBase64Img(base64str)) {
                bytes = Base64.decode(base64str.split(",")[1], Base64.DEFAULT);
            } else {
                bytes = Base64.decode(base64str, Base64.DEFAULT);
            }
            for (int i = 0; i < bytes.length; ++i) {
                if (bytes[i] < 0) {// 调整异常数据
                    bytes[i] += 256;
                }
            }
            // 生成jpeg图片
            OutputStream out = new FileOutputStream(getPictureDirPath() + "/" + System.currentTimeMillis() + ".jpeg");
            // The file is named by the current time in milliseconds, so two calls in the same
            // millisecond target the same file.
            out.write(bytes);
            out.flush();
            out.close();
            ToastUtil.showToast(context,"抓取成功！");
            return true;
        } catch (Exception e) {

            // Any failure returns false and shows no toast.
            return false;
        }
    }

    public static File getPictureDirPath() {
        File pictureDir = null;
        try {
            // Uses a fixed folder at the external storage root. Errors are only logged, and the
            // File is returned even if creating the folder failed.
            String recordPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                    "HIKVISION";
            pictureDir = new File(recordPath);
            if (!pictureDir.exists()) {
                pictureDir.mkdir();
                pictureDir.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pictureDir;
    }

}
