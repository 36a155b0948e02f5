package com.example.innovation.activity.school;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;

/**
 * The school's daily records, the home menu 日常记录; the first commit shows nothing of its content, so it is a titled screen with a back
 * button.
 */
public class DailyRecordActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        tvTitle.setText("日常记录");
    }

    @Override
    public void setOnListener() {
    }
}
