package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The exam of a task, titled with the task's name (the first commit holds no more of it).
 */
public class SimulationTestActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
        tvTitle.setText(getIntent().getStringExtra("name"));
    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {
    }
}
