package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * Changing the password, opened from the settings and the login screen (a plain screen).
 */
public class InnerModiyPwdActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The title is fixed. This screen is opened from both settings and login, and it reads no
        // extras.
        tvTitle.setText("修改密码");
    }

    @Override
    public void setOnListener() {

    }
}
