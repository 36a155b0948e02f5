package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * Assigning training courses, the enterprise page's 课程分配; the first commit shows nothing of its content, so it is a titled screen with a back
 * button.
 */
public class NewCourseAssignListActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The title is the enterprise-page entry that opens this screen, 课程分配.
        tvTitle.setText("课程分配");
    }

    @Override
    public void setOnListener() {
    }
}
