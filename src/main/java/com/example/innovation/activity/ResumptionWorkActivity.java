package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The return-to-work settings (复工设置) of the staff screen. Nothing in the app shows its content,
 * so it opens with its title and back button.
 */
public class ResumptionWorkActivity extends BaseActivity {

    /**
     * The shared title-only layout must supply the view that tvTitle refers to.
     */
    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
        // Set in initView, unlike sibling screens. Either works once BaseActivity has bound
        // tvTitle.
        tvTitle.setText("复工设置");
    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {
    }
}
