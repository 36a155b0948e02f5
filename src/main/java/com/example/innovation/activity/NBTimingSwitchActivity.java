package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The timing page of an NB switch (its id and nature type come in "id" and "type").
 */
public class NBTimingSwitchActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        tvTitle.setText("定时");
    }

    @Override
    public void setOnListener() {
    }
}
