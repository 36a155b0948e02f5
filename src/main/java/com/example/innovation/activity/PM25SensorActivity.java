package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * A device's detail screen, opened from the linked-device list with the device's name as "title".
 */
public class PM25SensorActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The title comes from the "title" extra; when it is absent the title stays empty.
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void setOnListener() {

    }
}
