package com.example.innovation.zxing_simplify.Activity;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;

/**
 * The code scanner's screen. Scanning needs the device camera, which this host lacks, so it
 * opens with its title and back button only and returns no "barCode".
 */
public class CaptureActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
        tvTitle.setText("扫一扫");
    }

    /**
     * Nothing is loaded and no result is set here.
     */
    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {
    }
}
