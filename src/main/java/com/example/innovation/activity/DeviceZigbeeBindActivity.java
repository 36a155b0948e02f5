package com.example.innovation.activity;

import com.example.innovation.R;
import com.example.innovation.bean.DeviceTypeBean;

/**
 * The zigbee setup page: binds a device (or sets up the gateway) of the kind passed in, titled
 * with that kind.
 */
public class DeviceZigbeeBindActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Requires the "deviceTypeBean" extra: without it the cast yields null and setting the
        // title throws.
        DeviceTypeBean deviceTypeBean = (DeviceTypeBean) getIntent().getSerializableExtra("deviceTypeBean");
        tvTitle.setText("添加" + deviceTypeBean.getKeyName());
    }

    @Override
    public void setOnListener() {
    }
}
