package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The questions of a self-check template. Nothing in the app shows what this screen holds, so it
 * opens with its title (the one its caller passes) and back button only.
 */
public class SelfQuestionActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
        tvTitle.setText(getIntent().getStringExtra("titleName"));
    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {
    }
}
