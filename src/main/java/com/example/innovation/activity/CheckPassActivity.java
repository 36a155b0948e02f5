package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * Passing a delivery's acceptance check. Nothing in the app shows what this screen holds, so it
 * opens with its title and back button only.
 */
public class CheckPassActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
        tvTitle.setText("验收通过");
    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {
    }
}
