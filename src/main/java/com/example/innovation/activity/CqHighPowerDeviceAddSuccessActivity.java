package com.example.innovation.activity;

import com.example.innovation.R;
import com.example.innovation.bean.DeviceTypeBean;

/**
 * The page the add-device flow opens after the device id is accepted, titled with the device
 * kind being added.
 */
public class CqHighPowerDeviceAddSuccessActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        DeviceTypeBean deviceTypeBean = (DeviceTypeBean) getIntent().getSerializableExtra("deviceTypeBean");
        tvTitle.setText("添加" + deviceTypeBean.getKeyName());
    }

    @Override
    public void setOnListener() {
    }
}
