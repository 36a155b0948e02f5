package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The tableware disinfection ledger, the home menu 餐具消毒; the first commit shows nothing of its content, so it is a titled screen with a back
 * button.
 */
public class TablewareDisinfectionAccountActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        // Uses the shared title-only layout, so the title is the only content this screen sets.
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        tvTitle.setText("餐具消毒");
    }

    @Override
    public void setOnListener() {
    }
}
