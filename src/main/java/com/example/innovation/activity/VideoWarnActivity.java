package com.example.innovation.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.innovation.R;
import com.example.innovation.adapter.DistributeManageAdapter;
import com.example.innovation.fragment.VideoWarnHandledFrg;
import com.example.innovation.fragment.VideoWarnUnhandleFrg;
import com.example.innovation.utils.CommonUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 视频预警: the organisation's video-analysis warnings of every kind, unhandled and handled, on two
 * tabs; a tab reloads its list when it is selected.
 */
public class VideoWarnActivity extends BaseActivity {
    /**
     * Tab labels, whose order must match the fragments list: 未处理 is page 0 and 已处理 is page 1.
     */
    private static final String[] CHANNELS = new String[]{"未处理", "已处理"};
    private ViewPager viewPager;
    private List<Fragment> fragments;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_warning_detail;
    }

    @Override
    public void initView() {
        tvTitle.setText("视频预警");
        viewPager = findViewById(R.id.view_pager);
    }

    @Override
    public void initData() {
        // An empty type asks for warnings of every kind.
        Bundle bundle = new Bundle();
        bundle.putString("type", "");
        fragments = new ArrayList<>();
        fragments.add(new VideoWarnUnhandleFrg());
        fragments.add(new VideoWarnHandledFrg());
        // Both pages get the same Bundle object, so they share one set of arguments.
        for (Fragment fragment : fragments) {
            fragment.setArguments(bundle);
        }
        viewPager.setAdapter(new DistributeManageAdapter(getSupportFragmentManager(), fragments));
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(CHANNELS[index]);
                titleView.setNormalColor(Color.parseColor("#283040"));
                titleView.setSelectedColor(Color.parseColor("#FC7A5A"));
                titleView.setTextSize(14);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title moves the pager, and the page-change listener then
                        // reloads that page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at a fixed width of 20dp, whatever the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(CommonUtils.dip2px(VideoWarnActivity.this, 20));
                indicator.setLineHeight(CommonUtils.dip2px(VideoWarnActivity.this, 2));
                indicator.setColors(Color.parseColor("#FC7A5A"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow the pager as it scrolls and changes page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void setOnListener() {
        // Each page reloads when it is selected, so every fragment in the list must implement
        // BaseRefreshListener or the cast throws. The first page is not reloaded this way, because
        // no selection fires for it at start.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((BaseRefreshListener) fragments.get(position)).refresh();
            }
        });
    }
}
