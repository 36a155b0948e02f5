/*
 * Saves images into shared storage. SaveBase64Img decodes Base64 text through Base64ToBitmapUtil
 * and saves it on the calling thread. DonwloadSaveImg shows a progress dialog, then opens the URL
 * on a new thread, decodes the stream into mBitmap and saves it, and finally messages a Handler
 * that dismisses the dialog and toasts mSaveMessage. All state sits in static fields shared by
 * every call. saveFile reads the static context, so one of the two entry points must set it first.
 */
package com.example.innovation.utils;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.UUID;

/**
 * desc  :保存或下载图片
 */

public class DonwloadSaveImgUtil {
    private static String filePath;
    private static Context context;
    private static final String TAG =  "Picture";
    private static ProgressDialog mSaveDialog = null;
    private static Bitmap mBitmap;
    private static String mSaveMessage = "失败";

    /**
     * The second parameter carries the Base64 image text and hides the field of the same name.
     * Only an IOException from saving is reported as a failure.
     */
    public static void SaveBase64Img(Context context, String mSaveMessage){
        DonwloadSaveImgUtil.context = context;

        try {
            saveFile(Base64ToBitmapUtil.base64ToBitmap(mSaveMessage));
            ToastUtil.showToast(DonwloadSaveImgUtil.context,"保存成功");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast(DonwloadSaveImgUtil.context,"保存失败");
        }
    }


    public static void DonwloadSaveImg(Context context,String filePath) {
        DonwloadSaveImgUtil.context = context;
        DonwloadSaveImgUtil.filePath = filePath;
        mSaveDialog = ProgressDialog.show(context, "保存图片", "图片正在保存中，请稍等...", true);
        // The dialog stays up until the handler runs, and the runnable sends that message on every
        // path.
        new Thread(saveFileRunnable).start();
    }


    private static Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (!TextUtils.isEmpty(filePath)) {
                    URL url = new URL(filePath);
                    InputStream inputStream = url.openStream();
                    mBitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                }
                // With an empty filePath nothing is downloaded, and saveFile receives mBitmap as
                // it already is.
                saveFile(mBitmap);
                mSaveMessage = "图片保存成功！";
            } catch (IOException e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            }catch (Exception e) {
                // Other exceptions are only logged, so mSaveMessage keeps whatever value it had
                // before.
                e.printStackTrace();
            }
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }
    };

    /**
     * This Handler is created with the no-argument constructor during class initialization, so it
     * runs on the looper of the thread that first used this class.
     */
    private static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mSaveDialog.dismiss();
            Log.d(TAG, mSaveMessage);
            Toast.makeText(context, mSaveMessage, Toast.LENGTH_SHORT).show();
        }
    };

    public static void saveFile(Bitmap bm) throws IOException {
        File dirFile = new File(Environment.getExternalStorageDirectory() + File.separator);

        if (!dirFile.exists()) {
            dirFile.mkdir();
        }

        // A random UUID name keeps saves from overwriting each other.
        String fileName =  UUID.randomUUID().toString()  + ".jpg";
        // From Android Q on, the image is inserted through MediaStore at JPEG quality 90. If the
        // insert or the stream returns null, nothing is written and no error is raised.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            // 字段1 文件名
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            // 字段2 文件MIME类型（图片格式）
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // 字段3 文件添加时间
            contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());

            Uri insertUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            OutputStream outputStream = null;
            if (insertUri != null) {
                outputStream = context.getContentResolver().openOutputStream(insertUri);
                if (outputStream != null) {
                    bm.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    outputStream.flush();
                    outputStream.close();
                }
            }
        } else {

            // Older versions write the file directly at quality 80 and broadcast a media scan so
            // the gallery lists it.
            File file = new File(Environment.getExternalStorageDirectory() + File.separator + fileName);

            BufferedOutputStream bos  = new BufferedOutputStream(new FileOutputStream(file));

            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);

            bos.flush();

            bos.close();

            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

            scannerIntent.setData(Uri.fromFile(file));

            context.sendBroadcast(scannerIntent);
        }
    }

}
