/*
 * Verifies an authorization code for a device number passed in through start(). The user types the
 * code or fills it by scanning with CaptureActivity, which opens only when camera permission is
 * already granted. goAuth posts the code and device number without auth; on success it stores the
 * code in MMKV under KV_AUTHORIZE_CODE, notifies AuthorizeCodeHandler, and closes the screen.
 */
package com.example.innovation.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.innovation.R;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.verify.AuthorizeCodeHandler;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.zxing_simplify.Activity.CaptureActivity;
import com.tuya.smart.mmkv.MMKV;

import java.util.HashMap;

/**
 * Description: 验证授权码界面
 */
public class AuthorizeCodeActivity extends BaseActivity {
    /**
     * Key under which the last accepted code is kept in the default MMKV store.
     */
    public static String KV_AUTHORIZE_CODE = "AuthorizeCode";
    EditText etDeviceName;


    /**
     * @param deviceNo  设备编号
     */
    public static void start(Context context,String deviceNo) {
        // A null context is ignored without launching anything.
        if (context == null) {
            return;
        }
        context.startActivity( new Intent(context, AuthorizeCodeActivity.class)
                .putExtra("devNo", deviceNo));
    }

    private LoadingDialog progressDialog;

    private String devNo;

    @Override
    public void initView() {
        progressDialog = ShowDialog(R.string.please_wait);
        etDeviceName = (EditText) findViewById(R.id.et_device_name);
        findViewById(R.id.btn_next).setOnClickListener(view -> goAuth());
        findViewById(R.id.iv_scan).setOnClickListener(view -> getRuntimeRight());
        tvTitle.setText("验证授权码");
    }

    @Override
    public void initData() {
        // Read from the "devNo" extra that start() sets; any other launch path leaves it null.
        devNo =  getIntent().getStringExtra("devNo");
    }

    private void goAuth(){
        String code = etDeviceName.getText().toString().trim();
        // Blank or whitespace-only input shows a prompt and sends nothing.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showMessage("请输入授权码");
            return;
        }
        // Shows the dialog only if it is not already showing, so repeated taps do not show it
        // twice.
        if(!progressDialog.isShowing()){
            progressDialog.show();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("authorizeCode", code);
        params.put("deviceNo", devNo);
        NetWorkUtil.loadDataPostNoAuth(nowActivity, "https://www.service-host.example/svc/app/stock/validDeviceAuthCodeV2", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String message, int currentPage) {
                progressDialog.cancel ();
                // The code is saved only after the server accepts it; a failure leaves any earlier
                // stored code in place.
                MMKV.defaultMMKV().putString(KV_AUTHORIZE_CODE,code);
                Toast.makeText(AuthorizeCodeActivity.this,"授权成功" + response,Toast.LENGTH_SHORT).show();
                // Notifies listeners with an empty string before the screen finishes.
                AuthorizeCodeHandler.get().postAuthHandler("");
                finish();
            }

            @Override
            public void onFailure(String response, int total, String message, int currentPage) {
                progressDialog.cancel ();
                // Shows the server's message and leaves the entered code so it can be corrected
                // and resent.
                Toast.makeText(AuthorizeCodeActivity.this,message,Toast.LENGTH_SHORT).show();
            }
        }));

    }

    @Override
    public void setOnListener() {

    }




    private static final int REQUEST_SCAN = 1001; // 扫码

    private void getRuntimeRight() {
        // 检查相机权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The scan page is not opened in this branch; only the permission request with code 1
            // is made.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            jumpScanPage();
        }
    }

    private void jumpScanPage() {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, REQUEST_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK){
            // The scanned "barCode" text replaces whatever is in the field; it is sent only when
            // the user taps next.
            String content = data.getStringExtra("barCode");
            etDeviceName.setText(content);
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_authorize_code;
    }

}
