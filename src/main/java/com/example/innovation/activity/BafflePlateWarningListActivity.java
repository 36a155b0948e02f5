package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * 挡板预警: opened from the warning centre. No adapter, bean or fragment of the first
 * commit shows what it lists, so it is a titled screen with a back button.
 */
public class BafflePlateWarningListActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        // This is the title-only layout. The title is set in initView, which BaseActivity calls
        // after finding tvTitle.
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
        tvTitle.setText("挡板预警");
    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {
    }
}
