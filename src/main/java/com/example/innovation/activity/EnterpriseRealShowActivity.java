package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * Opened from the data-management menu; nothing in the app shows what it holds, so it is the title
 * bar with its back button.
 */
public class EnterpriseRealShowActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
        // The title is set in initView rather than initData, since this screen reads no extras and
        // loads nothing.
        tvTitle.setText(R.string.enterprise_real_show);
    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {
    }
}
