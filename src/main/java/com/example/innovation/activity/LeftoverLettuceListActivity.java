package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The leftovers ledger, the home menu 剩菜台账; the first commit shows nothing of its content, so it is a titled screen with a back
 * button.
 */
public class LeftoverLettuceListActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        // This shared layout shows only a title and a back button. The title text is set in
        // initData.
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        tvTitle.setText("剩菜台账");
    }

    @Override
    public void setOnListener() {
    }
}
