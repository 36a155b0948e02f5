/*
 * Shows the pictures passed in the intent's "pics" extra, a single comma-separated string, in a
 * pager that opens at the given position; the back button closes the screen.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.SellerEnvPagerAdapter;

public class ShowPicDetailActivity extends Activity {
    @BindView(R.id.ib_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_sellerEnv)
    ViewPager vpSellerEnv;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar color can only be set from Lollipop on, and it needs the flag that lets
        // the window draw system bar backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置状态栏颜色
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.title_color));
        }

        setContentView(R.layout.activity_show_pic_detail);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvTitle.setText("图片详情");
        // isIdPhoto and isBd choose the adapter variant, and isIdPhoto takes precedence. isBd
        // counts only when it is exactly the string "true".
        String picsUrl = getIntent().getStringExtra("pics");
        boolean isIdPhoto = getIntent().getBooleanExtra("isIdPhoto", false);
        int position = getIntent().getIntExtra("position", -1);
        String isBd = getIntent().getStringExtra("isBd");
        String[] pics = picsUrl.split(",");
        if (isIdPhoto) {
            vpSellerEnv.setAdapter(new SellerEnvPagerAdapter(this, pics, isIdPhoto));
        } else if (isBd != null && isBd.equals("true")) {
            vpSellerEnv.setAdapter(new SellerEnvPagerAdapter(this, pics, isBd));

        } else {
            vpSellerEnv.setAdapter(new SellerEnvPagerAdapter(this, pics));
        }
        // Without a position extra this receives -1, which ViewPager clamps to the first page.
        vpSellerEnv.setCurrentItem(position);

    }

    @OnClick(R.id.ib_back)
    public void onViewClicked() {
        finish();
    }
}
