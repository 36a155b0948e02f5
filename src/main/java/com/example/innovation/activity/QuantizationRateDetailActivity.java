package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The quantified-grade message a push opens (type 22); the first commit shows nothing of its content, so it is a titled screen with a back
 * button.
 */
public class QuantizationRateDetailActivity extends BaseActivity {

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
        tvTitle.setText("量化等级");
    }

    @Override
    public void setOnListener() {
    }
}
