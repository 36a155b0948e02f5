package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The core temperature records, the home menu 中心测温; the first commit shows nothing of its content, so it is a titled screen with a back
 * button.
 */
public class CoreTemperatureListActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        // Title-only layout: the screen shows just the title set in initData and the back button.
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        tvTitle.setText("中心测温");
    }

    @Override
    public void setOnListener() {
    }
}
