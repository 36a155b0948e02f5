package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The user's messages, opened from the drawer's 我的消息; the first commit shows nothing of its content, so it is a titled screen with a back
 * button.
 */
public class MsgListActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        // This is the shared layout with a title and back button. The title 我的消息 is set in
        // initData.
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        tvTitle.setText("我的消息");
    }

    @Override
    public void setOnListener() {
    }
}
