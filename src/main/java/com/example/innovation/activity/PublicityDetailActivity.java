package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * 检查反馈, as the to-do task that opens it labels it (the first commit holds no more of it).
 */
public class PublicityDetailActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
        tvTitle.setText("检查反馈");
    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {
    }
}
