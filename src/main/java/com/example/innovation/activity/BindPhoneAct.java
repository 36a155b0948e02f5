package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * Binding a phone number ("flag" 200) or changing the bound one ("flag" -1), opened from the
 * settings (a plain screen).
 */
public class BindPhoneAct extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A missing "flag" counts as 200, binding. Only -1 gives the change title.
        tvTitle.setText(getIntent().getIntExtra("flag", 200) == -1 ? "更绑手机号" : "绑定手机号");
    }

    @Override
    public void setOnListener() {

    }
}
