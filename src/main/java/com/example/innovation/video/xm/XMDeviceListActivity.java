package com.example.innovation.video.xm;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;

/**
 * The Xiongmai cameras, the home menu AI视频; the first commit shows nothing of its content, so it is a titled screen with a back
 * button.
 */
public class XMDeviceListActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        // A layout with only the title bar. tvTitle comes from BaseActivity.
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The title matches the home menu entry.
        tvTitle.setText("AI视频");
    }

    @Override
    public void setOnListener() {
    }
}
