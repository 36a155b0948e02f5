package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The temperature and humidity devices, the home menu 温湿度; the first commit shows nothing of its content, so it is a titled screen with a back
 * button.
 */
public class NewTemperatureControlActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The title is the home-menu entry that opens this screen, 温湿度.
        tvTitle.setText("温湿度");
    }

    @Override
    public void setOnListener() {
    }
}
