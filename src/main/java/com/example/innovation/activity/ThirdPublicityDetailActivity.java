package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * The city-level sampling notice a push opens (type 21); the first commit shows nothing of its content, so it is a titled screen with a back
 * button.
 */
public class ThirdPublicityDetailActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        // Uses the shared title-only layout, so the title is the only content this screen sets.
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        tvTitle.setText("市级抽检");
    }

    @Override
    public void setOnListener() {
    }
}
