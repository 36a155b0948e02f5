package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The alarm history of a gas sensor (its id and type come in "id" and "type").
 */
public class GasSensorWarningHisActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The title is fixed. The "id" and "type" extras are not read by this screen.
        tvTitle.setText("报警记录");
    }

    @Override
    public void setOnListener() {
    }
}
