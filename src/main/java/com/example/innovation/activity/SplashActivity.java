/*
 * Shows the splash screen and, after a one-second delay, chooses which activity to open from flags
 * stored through SharedPrefUtils. initData reads isFirst, isAutoLogin and isIdModify, and
 * continueWork then posts message 1 to the handler. On first run the handler opens GuideActivity.
 * Otherwise it resets stored preferences and opens LoginActivity when isIdModify is set, or opens
 * MainActivity (forwarding an "args" bundle) or LoginActivity depending on isAutoLogin, and
 * finishes the splash. The permission methods also end in continueWork, either once permissions
 * are granted or when the user cancels the settings dialog.
 */
package com.example.innovation.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.utils.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity{
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private final static int MY_PERMISSIONS_REQUEST = 1;
    private boolean isFirst;
    private boolean isAutoLogin;
    private boolean isIdModify;
    /**
     * Only a message with what == 1 triggers navigation; any other value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Intent intent = null;
                if (isFirst) {
                    intent = new Intent(SplashActivity.this, GuideActivity.class);
                } else {
                    // Read again when the message fires, so a value changed during the one-second
                    // delay is the one used.
                    isAutoLogin = SharedPrefUtils.getBooelan(SplashActivity.this, "isAutoLogin", false);
                    // isIdModify defaults to true, so with isFirst stored as false and no
                    // isIdModify key, this reset branch runs.
                    if(isIdModify){
                        // account and pwd are read before clear() because clear wipes every key.
                        // Only these two values and the isRemPwd and isIdModify flags are written
                        // back, so the next launch skips this branch.
                        String account = SharedPrefUtils.getString(nowActivity, "account", "");
                        String pwd = SharedPrefUtils.getString(nowActivity, "pwd", "");
                        SharedPrefUtils.clear(nowActivity);
                        SharedPrefUtils.setString(nowActivity, "account", account);
                        SharedPrefUtils.setString(nowActivity, "pwd", pwd);
                        SharedPrefUtils.setBoolean(nowActivity,"isRemPwd",true);
                        SharedPrefUtils.setBoolean(nowActivity,"isIdModify",false);
                        intent = new Intent(SplashActivity.this, LoginActivity.class);
                    }else{
                        if (isAutoLogin) {
                            intent = new Intent(SplashActivity.this, MainActivity.class);
                            // The "args" bundle is forwarded only when the intent that started the
                            // splash carried one.
                            if(getIntent().getBundleExtra("args")!=null){
                                intent.putExtra("args",getIntent().getBundleExtra("args"));
                            }
                        } else {
                            intent = new Intent(SplashActivity.this, LoginActivity.class);
                        }
                    }
                }
                startActivity(intent);
                // Finishing keeps the splash off the back stack, so Back from the next screen does
                // not return here.
                finish();
            }
        }
    };

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Defaults when a key is absent: first run true, auto-login false, id-modify true.
        isFirst = SharedPrefUtils.getBooelan(this, "isFirst", true);
        isAutoLogin = SharedPrefUtils.getBooelan(this, "isAutoLogin", false);
        isIdModify = SharedPrefUtils.getBooelan(this,"isIdModify",true);

        continueWork();
    }

    /**
     * 动态申请权限
     */
    private void requestPermission() {
        List<String> permissionList = new ArrayList<>();
        // Below API 23 the list stays empty because permissions are granted at install, so the
        // flow goes straight to continueWork.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (!checkPermission(Manifest.permission.CAMERA)) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            if (!checkPermission(Manifest.permission.READ_PHONE_STATE)) {
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (!checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (!checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }

        if (permissionList.size() == 0) {
            continueWork();
            return;
        }

        // Copies the list into the array that requestPermissions expects.
        String[] permissionArray = new String[permissionList.size()];
        for (int i = 0; i < permissionList.size(); i++) {
            permissionArray[i] = permissionList.get(i);
        }
        ActivityCompat.requestPermissions(this, permissionArray, MY_PERMISSIONS_REQUEST);
    }

    private void continueWork() {
        // Posts message 1 after 1000 ms. The handler then chooses and starts the next activity.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * 检查权限
     */
    private boolean checkPermission(String permission) {
        // -1 is PackageManager.PERMISSION_DENIED, so any other result counts as granted.
        return ContextCompat.checkSelfPermission(this, permission) != -1;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST:
                // If grantResults is empty, as when the request is interrupted, allGranted stays
                // true and the flow continues.
                boolean allGranted = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    }
                }
                if (allGranted) {//用户允许使用权限
                    continueWork();
                } else {
                    // A single denied permission is enough to show the settings dialog instead of
                    // continuing.
                    openAppDetails();
                }
                break;
        }
    }

    /**
     * 打开 APP 的详情设置
     */
    private void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("“权限不足，将无法访问”，请到 “应用信息 -> 权限” 中授予！");
        // The positive button leaves the splash waiting, because continueWork is not called on
        // this path.
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                // The settings screen opens in its own task and is kept out of history and
                // recents.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        // Cancel continues navigation even though permissions were not granted.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                continueWork();
            }
        });
        builder.show();
    }

    @Override
    public void setOnListener() {

    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_splash;
    }
}
