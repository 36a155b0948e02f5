package com.example.innovation.activity.school;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;
import com.example.innovation.fragment.PatrolAllFragment;

/**
 * 智能巡查: shows the organisation's patrol records.
 */
public class SiteInspectionActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    public void initView() {
        tvTitle.setText("智能巡查");
    }

    @Override
    public void initData() {
        // replace rather than add keeps a single PatrolAllFragment in fl_container if this runs
        // again.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new PatrolAllFragment()).commit();
    }

    @Override
    public void setOnListener() {
    }
}
