package com.example.innovation.campus.ui;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;

/**
 * The screen the dish entry screen opens to pick the system dish a new dish links to; the first
 * commit shows nothing of its content, so it is a titled screen with a back button.
 */
public class AddFoodActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        tvTitle.setText("选择关联的系统菜品");
    }

    @Override
    public void setOnListener() {
    }
}
