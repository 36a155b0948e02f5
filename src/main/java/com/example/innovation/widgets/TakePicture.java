package com.example.innovation.widgets;

import android.app.Activity;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceView;

import com.example.innovation.utils.CommonUtils;

import java.io.FileOutputStream;

/**
 * Takes one picture with the front camera (the back one when there is none) through the given
 * preview surface and saves it as myPicture.jpg in the disk cache, where the screens send it with
 * their photos; the callback runs once it is saved. Without a camera nothing is taken.
 */
public class TakePicture {

    public interface SaveCallBack {
        void saveSuccess();
    }

    public TakePicture(Activity activity, SurfaceView surfaceView, SaveCallBack callBack) {
        String path = CommonUtils.getDiskCachePath(activity) + "/myPicture.jpg";
        Camera camera = null;
        try {
            int id = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    id = i;
                }
            }
            camera = Camera.open(id);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            camera.takePicture(null, null, (data, cam) -> {
                try (FileOutputStream out = new FileOutputStream(path)) {
                    out.write(data);
                    callBack.saveSuccess();
                } catch (Exception e) {
                    Log.e("TakePicture", "saving the picture failed", e);
                } finally {
                    cam.release();
                }
            });
        } catch (Exception e) {
            Log.e("TakePicture", "no camera to take the picture", e);
            if (camera != null) {
                camera.release();
            }
        }
    }
}
