package com.example.innovation.activity.sun;

import android.app.Activity;
import android.content.Intent;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;

/**
 * The safe-kitchen screen, the home menu 平安厨房; the first commit shows nothing of its content,
 * so it is a titled screen with a back button.
 */
public class PingAnChuFangActivity extends BaseActivity {

    /**
     * This takes an Activity rather than a Context, so the launch stays in the caller's task
     * without a new-task flag.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PingAnChuFangActivity.class));
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        tvTitle.setText("平安厨房");
    }

    @Override
    public void setOnListener() {
    }
}
