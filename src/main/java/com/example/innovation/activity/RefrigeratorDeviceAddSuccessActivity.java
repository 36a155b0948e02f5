package com.example.innovation.activity;

import com.example.innovation.R;
import com.example.innovation.bean.DeviceTypeBean;
import com.example.innovation.common.HttpUrl;

/**
 * The page the add-device flow opens after the device id is accepted, titled with the device
 * kind being added: it adds the refrigerator or washer and hands 17 back to the input-code screen.
 */
public class RefrigeratorDeviceAddSuccessActivity extends BaseActivity {

    /**
     * Uses the shared title-only layout; the screen shows only a title while the add request runs.
     */
    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The "deviceTypeBean" extra is required: a missing extra throws on the next line.
        DeviceTypeBean deviceTypeBean = (DeviceTypeBean) getIntent().getSerializableExtra("deviceTypeBean");
        tvTitle.setText("添加" + deviceTypeBean.getKeyName());
        // Shares the add request with NBDeviceAddSuccessActivity but uses the ADD_SIM_DEVICE
        // endpoint.
        NBDeviceAddSuccessActivity.addDevice(this, HttpUrl.ADD_SIM_DEVICE, getIntent().getStringExtra("devId"), deviceTypeBean);
    }

    @Override
    public void setOnListener() {
    }
}
