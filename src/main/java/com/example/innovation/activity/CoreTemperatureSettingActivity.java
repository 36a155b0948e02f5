package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The settings of a core-temperature device, opened from its detail screen's more-menu; the first
 * commit shows nothing of its content, so it is a titled screen with a back button.
 */
public class CoreTemperatureSettingActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The title is fixed text; nothing from the opening intent is read here.
        tvTitle.setText("设置");
    }

    @Override
    public void setOnListener() {
    }
}
