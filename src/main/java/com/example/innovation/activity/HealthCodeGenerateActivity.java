package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The enterprise's health code, the enterprise page's 健康码管理; the first commit shows nothing of its content, so it is a titled screen with a back
 * button.
 */
public class HealthCodeGenerateActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The title is fixed. No extras are read and nothing is loaded, so the other hooks stay
        // empty.
        tvTitle.setText("健康码管理");
    }

    @Override
    public void setOnListener() {
    }
}
