package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The print screen the sample detail opens; the first commit shows nothing of its content, so it
 * is a titled screen with a back button.
 */
public class PrintActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The title is fixed; the sample detail passes nothing that changes it.
        tvTitle.setText("打印");
    }

    @Override
    public void setOnListener() {
    }
}
