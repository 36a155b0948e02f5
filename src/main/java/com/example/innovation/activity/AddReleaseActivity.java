package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * Posting to the enterprise circle, opened from the 发现 page's release button and its campaign's 参与活动; the first commit shows nothing of its content, so it is a titled screen with a back
 * button.
 */
public class AddReleaseActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        tvTitle.setText("发布动态");
    }

    @Override
    public void setOnListener() {
    }
}
