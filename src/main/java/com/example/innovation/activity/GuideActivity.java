package com.example.innovation.activity;

import android.content.Intent;

import com.example.innovation.R;
import com.example.innovation.utils.SharedPrefUtils;

/**
 * The first-launch screen the splash opens while the guide has not been seen; the first commit
 * shows nothing of its content, so it is a titled screen. Its one button marks the guide seen, so
 * later launches skip it, and goes on to the login.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.app_name);
    }

    @Override
    public void setOnListener() {
        findViewById(R.id.btn_guide_enter).setOnClickListener(v -> {
            // isFirst is cleared before leaving, so later launches skip the guide.
            SharedPrefUtils.setBoolean(nowActivity, "isFirst", false);
            startActivity(new Intent(nowActivity, LoginActivity.class));
            // finish() takes the guide off the back stack, so pressing back on the login screen
            // does not return here.
            finish();
        });
    }
}
