package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The food safety reports, the home menu 食安报告; the first commit shows nothing of its content, so it is a titled screen with a back
 * button.
 */
public class ShiAnReportListActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        // The layout holds only the title bar, and nothing is loaded.
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        tvTitle.setText("食安报告");
    }

    @Override
    public void setOnListener() {
    }
}
