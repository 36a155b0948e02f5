package com.example.innovation.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.innovation.R;
import com.example.innovation.adapter.DistributeManageAdapter;
import com.example.innovation.fragment.InfraredWarningProcessedFrg;
import com.example.innovation.fragment.InfraredWarningUnprocessedFrg;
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
 * 红外光栅预警: the organisation's infrared-grating warnings, unprocessed and processed, on two tabs;
 * a tab reloads its list when it is selected.
 */
public class InfraredGratingWarningActivity extends BaseActivity {
    /**
     * Tab titles. Their order must match the fragments added in initData, with unprocessed first.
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
        tvTitle.setText("红外光栅预警");
        viewPager = findViewById(R.id.view_pager);
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        fragments.add(new InfraredWarningUnprocessedFrg());
        fragments.add(new InfraredWarningProcessedFrg());
        // A page position indexes both fragments and CHANNELS, so the two must keep the same
        // length and order.
        viewPager.setAdapter(new DistributeManageAdapter(getSupportFragmentManager(), fragments));
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width instead of making them scroll.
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
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // In MODE_EXACTLY the indicator is a fixed 20dp by 2dp line under the selected
                // title, not the width of the title.
                indicator.setLineWidth(CommonUtils.dip2px(InfraredGratingWarningActivity.this, 20));
                indicator.setLineHeight(CommonUtils.dip2px(InfraredGratingWarningActivity.this, 2));
                indicator.setColors(Color.parseColor("#FC7A5A"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void setOnListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // The listener fires only when the page changes, so the first tab is not refreshed
            // from here when the screen opens. Every fragment must implement BaseRefreshListener,
            // or the cast throws when its page is selected.
            @Override
            public void onPageSelected(int position) {
                ((BaseRefreshListener) fragments.get(position)).refresh();
            }
        });
    }
}
