package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The about page, opened from the settings (a plain screen).
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        // Shares the title-only layout with ActivitySecurityUndertaking; only the title text
        // differs.
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        tvTitle.setText("关于我们");
    }

    @Override
    public void setOnListener() {

    }
}
