package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * 食安管理人员, as the screens that open it label it (the first commit holds no more of it).
 */
public class ShianTeamActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
        tvTitle.setText("食安管理人员");
    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {
    }
}
