package com.example.innovation.activity;

import com.example.innovation.R;

/**
 * Managing the enterprise's additives, the enterprise page's 添加剂管理; the first commit shows nothing of its content, so it is a titled screen with a back
 * button.
 */
public class AdditiveManagementActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Only the title is set; the title-only layout gets nothing else here.
        tvTitle.setText("添加剂管理");
    }

    @Override
    public void setOnListener() {
    }
}
