package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The page a device's recorded video is opened in (its address comes in "url").
 */
public class StockVideoPlayerActivity extends BaseActivity {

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
        tvTitle.setText("视频");
    }

    @Override
    public void setOnListener() {
    }
}
