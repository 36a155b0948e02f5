/*
 * Collects a device ID, typed or scanned, for the device type passed in the Intent and validates
 * it. It then asks the server whether that device needs an authorization code and opens the
 * add-result screen that matches the type. initData must run first, because every later step reads
 * deviceTypeBean. Tapping next runs the validation, then getIsAuthorize, then (through
 * AuthorizeCodeUtil when required) bindSuccess. Tapping the scan icon checks the camera permission
 * and opens CaptureActivity, whose result fills the input field. When any add-result screen
 * returns result code 17, this screen returns 17 to its own caller and closes.
 */
package com.example.innovation.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.bean.DeviceTypeBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.utils.verify.AuthorizeCodeUtil;
import com.example.innovation.zxing_simplify.Activity.CaptureActivity;

import java.util.HashMap;
import java.util.Map;

public class NBDeviceInputCodeActivity extends BaseActivity {

    @BindView(R.id.et_device_name)
    EditText etDeviceName;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    /**
     * Separates the scanner's result from the add-result screens, which are all started with
     * request code 10010.
     */
    private static final int REQUEST_SCAN = 1001;
    /**
     * Read once in initData. Its keyValue and type become request parameters and pick the next
     * screen, and the same object is forwarded to that screen.
     */
    private DeviceTypeBean deviceTypeBean;

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The extra must be present because it is dereferenced right away. For example, a keyName
        // of X sets both titles to "添加X".
        deviceTypeBean = (DeviceTypeBean) getIntent().getSerializableExtra("deviceTypeBean");
        tvTitle.setText("添加" + deviceTypeBean.getKeyName());
        tvSubTitle.setText("添加" + deviceTypeBean.getKeyName());
    }

    @Override
    public void setOnListener() {

    }

    @OnClick({R.id.btn_next, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The trimmed text must pass two checks before it is sent: it must not be empty,
                // and it must satisfy CommonUtils.myNormalStr. Each failure shows its own toast
                // and stops.
                if (Util.isEmpty(etDeviceName.getText().toString().trim())) {
                    ToastUtil.showMessage("设备id不可为空");
                    return;
                }
                if (!CommonUtils.myNormalStr(etDeviceName.getText().toString().trim())) {
                    ToastUtil.showMessage("设备id格式不正确！");
                    return;
                }
                getIsAuthorize(etDeviceName.getText().toString().trim());
                break;

            case R.id.iv_scan:
                getRuntimeRight();
                break;
        }

    }


    // 查询设备是否需要授权码，需要时先完成授权再进入后续页面
    private void getIsAuthorize(String deviceNo) {
        Map<String, String> map = new HashMap<>();
        map.put("deviceNo", deviceNo);
        // The device type's keyValue and type are sent as stockNature and stockNatureType.
        map.put("stockNature", deviceTypeBean.getKeyValue());
        map.put("stockNatureType", deviceTypeBean.getType());
        NetWorkUtil.loadDataPost(nowActivity, "https://www.service.example/svc/app/stock/whetherAuthCode", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int data, String msg, int code) {
                // The body is compared with the literal "true". Any other body goes straight to
                // bindSuccess. When it is "true", bindSuccess runs only from the authObserver
                // callback, so the next screen opens only after that callback fires.
                if ("true".equals(response)) {
                    AuthorizeCodeUtil.authObserver(nowActivity, NBDeviceInputCodeActivity.this, deviceNo, result -> bindSuccess(deviceNo));
                } else {
                    bindSuccess(deviceNo);
                }
            }

            @Override
            public void onFailure(String response, int data, String msg, int code) {
                // On failure the server message is shown and the user stays here and can tap next
                // again.
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();

            }
        }));

    }

    // 按设备类型进入对应的添加结果页
    private void bindSuccess(String deviceNo) {
        // Dispatches on keyValue first and on type only inside the "7"/"14" branch. Every branch
        // uses request code 10010, so onActivityResult treats them alike. For example, keyValue
        // "14" with type "7" opens DeviceAddSuccessActivity with deviceId and deviceName extras.
        // The same keyValue with any other type opens the gate page with devId.
        if ("13".equals(deviceTypeBean.getKeyValue()) || "22".equals(deviceTypeBean.getKeyValue())) {
            startActivityForResult(new Intent(nowActivity, NBDeviceAddSuccessActivity.class).putExtra("devId", deviceNo).putExtra("deviceTypeBean", deviceTypeBean), 10010);
        } else if ("7".equals(deviceTypeBean.getKeyValue()) || "14".equals(deviceTypeBean.getKeyValue())) {
            if ("7".equals(deviceTypeBean.getType())) {
                // 类型为7时进入设备添加进度页
                startActivityForResult(new Intent(nowActivity, DeviceAddSuccessActivity.class).putExtra("deviceId", deviceNo).
                        putExtra("deviceName", deviceTypeBean.getKeyName()).putExtra("deviceTypeBean", deviceTypeBean), 10010);
            } else {
                startActivityForResult(new Intent(nowActivity, NBDeviceGateAddSuccessActivity.class).putExtra("devId", deviceNo).putExtra("deviceTypeBean", deviceTypeBean), 10010);
            }
        } else if ("19".equals(deviceTypeBean.getKeyValue())) {
            startActivityForResult(new Intent(nowActivity, CqHighPowerDeviceAddSuccessActivity.class).putExtra("devId", deviceNo).putExtra("deviceTypeBean", deviceTypeBean), 10010);
        } else if ("23".equals(deviceTypeBean.getKeyValue()) || "24".equals(deviceTypeBean.getKeyValue()) || "25".equals(deviceTypeBean.getKeyValue())) {
            // 冰洗
            startActivityForResult(new Intent(nowActivity, RefrigeratorDeviceAddSuccessActivity.class).putExtra("devId", deviceNo).putExtra("deviceTypeBean", deviceTypeBean), 10010);
        } else {
            // 其余设备前往网关页面
            startActivityForResult(new Intent(nowActivity, NBDeviceGateAddSuccessActivity.class).putExtra("deviceTypeBean", deviceTypeBean).putExtra("devId", deviceNo), 10010);
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_nb_input_code;
    }

    /**
     * 方法功能：请求相机权限，已授权则直接进入扫码页
     */
    private void getRuntimeRight() {
        // Without the camera permission this only requests it (request code 1). The scanner is
        // opened from here only when the permission is already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    1);
        } else {
            jumpScanPage();
        }
    }

    private void jumpScanPage() {
        startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_SCAN);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful scan replaces the field's text with the "barCode" extra. That text is
        // validated only when next is tapped.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
            String barcode = data.getStringExtra("barCode");
            etDeviceName.setText(barcode);
        } else if (requestCode == 10010 && resultCode == 17) {
            setResult(17);
            finish();
        }
    }
}
