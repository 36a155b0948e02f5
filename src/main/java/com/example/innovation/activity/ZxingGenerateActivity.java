package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The enterprise's QR code, the enterprise page's 二维码管理; the first commit shows nothing of its content, so it is a titled screen with a back
 * button.
 */
public class ZxingGenerateActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        // This title-only layout is shared with the other placeholder screens, so editing it
        // changes all of them.
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        tvTitle.setText("二维码管理");
    }

    @Override
    public void setOnListener() {
    }
}
