/*
 * Shows a bottom sheet offering camera, album and cancel, after a runtime permission request for
 * image access and the camera. showDialog drops calls made within 500 ms of the last accepted one,
 * asks for the permissions through PermissionX, and then builds the sheet whatever the user
 * granted. Each option reports to PhotoCallback, and needCamera and needAlbum decide which options
 * are visible.
 */
package com.example.innovation.widgets;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.example.innovation.R;
import com.permissionx.guolindev.PermissionX;

/**
 * 选择图片的对话框
 */
public class PhotoDialog4WebView {
    /**
     * Latest sheet; it stays null until the first permission result, which isShowing relies on.
     */
    private AlertDialog mAlertDialog;
    PhotoCallback mCallback;
    private boolean needAlbum;
    private boolean needCamera;

    /**
     * Starting at -1 lets the first showDialog call pass the 500 ms check.
     */
    private long timeStamp = -1;

    /**
     * needAlbum and needCamera stay false here, so the sheet shows only the cancel option.
     */
    public PhotoDialog4WebView(PhotoCallback callback) {
        this.mCallback = callback;
    }

    public PhotoDialog4WebView(PhotoCallback callback,boolean needAlbum,boolean needCamera) {
        this.mCallback = callback;
        this.needAlbum = needAlbum;
        this.needCamera = needCamera;
    }

    public boolean isShowing() {
        return mAlertDialog != null && mAlertDialog.isShowing();
    }

    /**
     * 显示弹框
     * @param context
     */
    public void showDialog(Context context) {
        if(!isTimeStampRight()){
            return;
        }
        String[] permissions;
        // From API 33 on, READ_MEDIA_IMAGES replaces the two external-storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
        }else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA};
        }
        // context must be a FragmentActivity for PermissionX.
        PermissionX.init((FragmentActivity) context)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, b) -> scope.showRequestReasonDialog(deniedList, "即将申请以下权限用于上传图片", "我已明白", "取消"))
                .request((allGranted, grantedList, deniedList) -> {
                    // Runs whether or not all permissions were granted.
                    showAlertDialog(context);
                });

    }

    private void showAlertDialog(Context context) {
        mAlertDialog = new AlertDialog.Builder(context, R.style.BottomDialog)
                .setView(R.layout.dialog_photo)
                .create();
        // Neither outside taps nor the back key close the sheet, so one of the three options has
        // to.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();

        Window window = mAlertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Views are looked up after show(), once AlertDialog has installed dialog_photo. Camera
        // and album call back before dismissing; cancel dismisses first.
        mAlertDialog.findViewById(R.id.tv_camera).setOnClickListener(v -> {mCallback.onCamera();mAlertDialog.dismiss();});
        mAlertDialog.findViewById(R.id.tv_album).setOnClickListener(v -> {mCallback.onAlbum();mAlertDialog.dismiss();});
        mAlertDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {mAlertDialog.dismiss();mCallback.onCancel();});
        if(!needCamera){
            mAlertDialog.findViewById(R.id.tv_camera).setVisibility(View.GONE);
        }
        if(!needAlbum){
            mAlertDialog.findViewById(R.id.tv_album).setVisibility(View.GONE);
        }
    }

    // 防止500毫秒内重复弹出
    private  boolean isTimeStampRight(){
        long curTime = System.currentTimeMillis();
        // Only accepted calls move timeStamp; e.g. after a call accepted at 1000 ms, a call at
        // 1300 is dropped and one at 1500 passes.
        if(curTime-timeStamp>=500){
            timeStamp = curTime;
            return true;
        }
        return false;
    }

    public interface PhotoCallback {
        void onCamera();
        void onAlbum();
        void onCancel();
    }
}
