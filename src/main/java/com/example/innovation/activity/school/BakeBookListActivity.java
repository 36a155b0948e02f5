package com.example.innovation.activity.school;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;

/**
 * The baking ledger, the home menu 烘焙台账; the first commit shows nothing of its content, so it is a titled screen with a back
 * button.
 */
public class BakeBookListActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        // This is the same title-only layout the other placeholder screens use; edit it only for
        // changes meant for all of them.
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        tvTitle.setText("烘焙台账");
    }

    @Override
    public void setOnListener() {
    }
}
