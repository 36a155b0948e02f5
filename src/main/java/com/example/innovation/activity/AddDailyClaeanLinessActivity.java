package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * Adding to the daily cleaning ledger. Nothing in the app shows what this screen holds, so it
 * opens with its title and back button only.
 */
public class AddDailyClaeanLinessActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
        tvTitle.setText("添加日常清洁");
    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {
    }
}
