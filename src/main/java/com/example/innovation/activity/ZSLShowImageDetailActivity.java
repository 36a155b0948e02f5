/*
 * Shows one drawable resource in a zoomable view under a title bar with a back button. The
 * resource id comes from the "resId" int extra. onCreate tints the status bar, inflates the layout
 * and binds the views before init fills them, because the bound fields stay null until
 * ButterKnife.bind runs.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.widgets.zoom.PhotoView;

/**
 * Description
 * 显示大图
 */
public class ZSLShowImageDetailActivity extends Activity {

    @BindView(R.id.ib_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_sellerEnv)
    PhotoView vpSellerEnv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.title_color));
        }
        setContentView(R.layout.activity_show_image_detail);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvTitle.setText("图片详情");

        // Falls back to 0 when the caller sent no "resId" extra.
        int resid = getIntent().getIntExtra("resId", 0);
        vpSellerEnv.setImageResource(resid);
        vpSellerEnv.setBackgroundColor(getResources().getColor(R.color.black));

    }

    @OnClick(R.id.ib_back)
    public void onViewClicked() {
        finish();
    }
}
