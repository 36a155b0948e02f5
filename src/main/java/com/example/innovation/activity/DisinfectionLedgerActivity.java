package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The disinfection ledger, the home menu 消毒台账; the first commit shows nothing of its content, so it is a titled screen with a back
 * button.
 */
public class DisinfectionLedgerActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        // Shares the title-only layout; the only content set is the title in initData.
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        tvTitle.setText("消毒台账");
    }

    @Override
    public void setOnListener() {
    }
}
