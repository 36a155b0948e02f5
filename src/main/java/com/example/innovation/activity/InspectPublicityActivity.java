package com.example.innovation.activity;

import com.example.innovation.R;
import com.example.innovation.fragment.ThirdPartyCheckFragment;

/**
 * 监督公示: shows the third-party test results that still need rectification feedback.
 */
public class InspectPublicityActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    public void initView() {
        tvTitle.setText("监督公示");
    }

    @Override
    public void initData() {
        // replace, not add, so only one ThirdPartyCheckFragment is in fl_container even if one was
        // already placed there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new ThirdPartyCheckFragment()).commit();
    }

    @Override
    public void setOnListener() {
    }
}
