package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * Changing the first password, which the main screen asks for after a login with it; the first commit shows nothing of its content, so it is a titled screen with a back
 * button.
 */
public class BindPhoneAndUpdatePwd extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The title is set here because BaseActivity has found tvTitle in the title-only layout
        // before initData.
        tvTitle.setText("修改密码");
    }

    @Override
    public void setOnListener() {
    }
}
