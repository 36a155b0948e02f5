package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The waste disposal ledger, the home menu 废弃物处理台账; the first commit shows nothing of its content, so it is a titled screen with a back
 * button.
 */
public class WasteListActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        tvTitle.setText("废弃物处理台账");
    }

    @Override
    public void setOnListener() {
    }
}
