package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The sample disposal settings screen the sample lists open; the first commit shows nothing of
 * its content, so it is a titled screen with a back button.
 */
public class SampleSetActivity extends BaseActivity {

    /**
     * The shared title-only layout must supply the view that tvTitle refers to.
     */
    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The title is set in initData, after BaseActivity has bound tvTitle.
        tvTitle.setText("销样设置");
    }

    @Override
    public void setOnListener() {
    }
}
