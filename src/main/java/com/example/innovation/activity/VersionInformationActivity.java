package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The version information, opened from the settings (a plain screen).
 */
public class VersionInformationActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        // Shares the title-only layout with the other plain screens, so the title is all this
        // screen sets.
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        tvTitle.setText("版本信息");
    }

    @Override
    public void setOnListener() {

    }
}
