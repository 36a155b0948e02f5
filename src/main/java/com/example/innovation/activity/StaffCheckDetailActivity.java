package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * One person's morning check. Nothing in the app shows what this screen holds, so it opens with
 * its title and back button only.
 */
public class StaffCheckDetailActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
        tvTitle.setText("人员晨检");
    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {
    }
}
