/*
 * Shows a title bar above a SellerCommentFragment placed into the content frame, and the back
 * button closes the screen.
 */
package com.example.innovation.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.fragment.SellerCommentFragment;

public class CompanyEvaluateActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageView ibBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The title and fragment are set up in initData, and init relies on tvTitle already being
        // bound by ButterKnife in initView.
        init();
    }

    @Override
    public void setOnListener() {

    }

    private void init() {
        tvTitle.setText("用户评价");
        SellerCommentFragment sellerCommentFragment = new SellerCommentFragment();
        // replace puts the new fragment into fl_content in place of any fragment already there,
        // and commit schedules the change rather than applying it at once.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_content, sellerCommentFragment)
                .commit();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_parents_evaluate;
    }

    @OnClick(R.id.ib_back)
    public void onViewClicked() {
        finish();
    }
}
