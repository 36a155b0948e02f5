package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The page of a lamp plugged into a switch channel, titled with the channel's name.
 */
public class FloodlightDetailActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // If the "title" extra is missing, getStringExtra returns null and the title bar shows no
        // text.
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void setOnListener() {
    }
}
