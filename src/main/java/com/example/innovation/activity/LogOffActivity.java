package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * Closing the account, opened from the settings (a plain screen).
 */
public class LogOffActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        // This is the shared title-only layout. The title 注销账号 is filled in by initData.
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        tvTitle.setText("注销账号");
    }

    @Override
    public void setOnListener() {

    }
}
