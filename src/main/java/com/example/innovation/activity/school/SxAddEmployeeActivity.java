package com.example.innovation.activity.school;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;

/**
 * Adding an employee by hand in the city edition. Nothing in the app shows its content, so it opens
 * with its title and back button.
 */
public class SxAddEmployeeActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
        // The title is the screen's only content; the layout is the title-only one shared with the
        // other placeholder screens.
        tvTitle.setText("新增员工");
    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {
    }
}
