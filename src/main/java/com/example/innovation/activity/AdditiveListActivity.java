package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;

import com.example.innovation.R;
import com.example.innovation.campus.ui.AddAdditiveActivity;

/**
 * The additive ledger, the home menu 添加剂台账; the first commit shows nothing of its content, so it is a titled screen with a back
 * button, and an add button that opens 添加剂使用录入.
 */
public class AdditiveListActivity extends BaseActivity {

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        tvTitle.setText("添加剂台账");
    }

    @Override
    public void setOnListener() {
        View add = findViewById(R.id.ib_add);
        add.setVisibility(View.VISIBLE);
        // The add button is made visible only here; AddAdditiveActivity opens with request code 1.
        add.setOnClickListener(v -> startActivityForResult(new Intent(nowActivity, AddAdditiveActivity.class), 1));
    }
}
