package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The enterprise's own warnings (我的预警), opened from the home menu 应急管理 and from pushed warnings; the first commit shows nothing of its content, so it is a titled screen with a back
 * button.
 */
public class MyWarningActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Titled with the name of the home menu entry that opens it, 应急管理.
        tvTitle.setText("应急管理");
    }

    @Override
    public void setOnListener() {
    }
}
