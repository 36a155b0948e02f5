package com.example.innovation.campus.ui;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;

/**
 * A sample's test record. Nothing in the app shows what this screen holds, so it opens with its
 * title and back button only.
 */
public class RecordImageAct extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
        tvTitle.setText("添加检测记录");
    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {
    }
}
