/*
 * Shows two statistics pages in a ViewPager, switched by two tab layouts or by swiping, and sends
 * one shared date string to whichever page is visible. initData seeds the date label and mTime
 * from CommonUtils.getStyleNyr(), then builds both fragments and the adapter. Tab clicks, page
 * selection and the date picker callback all update mTime or type and then call getMeal or
 * getDcTjList on the matching fragment. The click handlers dereference the fragment fields that
 * initFrg creates, so initFrg must run before any tab or date click is handled.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.TabFragmentPagerAdapter;
import com.example.innovation.fragment.DcTjBjFragment;
import com.example.innovation.fragment.DcTjZjFragment;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.widgets.newdatapic.NewCustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DcTjActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_list)
    ViewPager vpList;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ly_time)
    LinearLayout lyTime;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.ly_bj)
    LinearLayout lyBj;
    @BindView(R.id.ly_zj)
    LinearLayout lyZj;
    @BindView(R.id.tv_bj)
    TextView tvBj;
    @BindView(R.id.tv_zj)
    TextView tvZj;
    private NewCustomDatePicker datePicker;
    private SimpleDateFormat sdf;
    private List<Fragment> fragmentList = new ArrayList<>();
    private TabFragmentPagerAdapter adapter;
    private DcTjBjFragment dcTjBjFragment;
    private DcTjZjFragment dcTjZjFragment;
    /**
     * Date passed to every fragment load; holds the text before the first space of the picked
     * time, or the getStyleNyr() value at start.
     */
    private String mTime="";
    /**
     * Index of the visible page, 0 or 1, which the date callback uses to pick the fragment to
     * reload; tab clicks and onPageSelected keep it in step.
     */
    private int type =0;
    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The pattern matches the picker's lower bound string, so formatting now with it gives a
        // compatible upper bound.
        sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        tvTime.setText(CommonUtils.getStyleNyr());
        mTime=CommonUtils.getStyleNyr();
        initFrg();
    }

    @Override
    public void setOnListener() {
        // Left tab: highlights its label and underline (view1), dims the other, moves to page 0
        // and loads it with the current mTime.
        lyBj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvBj.setTextColor(getResources().getColor(R.color.title_color));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                tvZj.setTextColor(getResources().getColor(R.color.color_999999));
                vpList.setCurrentItem(0);
                dcTjBjFragment.getMeal(mTime);
                type=0;
            }
        });
        // Right tab, mirror of the left one for page 1 and view2; type is set before the load
        // here.
        lyZj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type=1;
                tvZj.setTextColor(getResources().getColor(R.color.title_color));
                view2.setVisibility(View.VISIBLE);
                view1.setVisibility(View.GONE);
                tvBj.setTextColor(getResources().getColor(R.color.color_999999));
                vpList.setCurrentItem(1);
                dcTjZjFragment.getDcTjList(mTime);
            }
        });
        lyTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Selectable range runs from the fixed lower bound up to the current minute, so
                // future dates cannot be picked.
                datePicker = new NewCustomDatePicker(nowActivity, new NewCustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间
                        // Hours and minutes are hidden below, so only the date before the space is
                        // kept for the label and for mTime.
                        tvTime.setText(time.split(" ")[0]);
                        mTime=time.split(" ")[0];
                        // Only the visible page is reloaded; the other page picks up mTime when
                        // it is selected by tab click or swipe.
                        if(type == 0){
                            dcTjBjFragment.getMeal(time.split(" ")[0]);
                        }else{
                            dcTjZjFragment.getDcTjList(time.split(" ")[0]);
                        }
                    }
                }, "2010-01-01 00:00", sdf.format(new Date()),true);
                datePicker.showSpecificTime(false); // 是否显示时分
                datePicker.setIsLoop(false); // 是否允许循环滚动
                // Opens the picker on the date already shown in the label.
                datePicker.show(tvTime.getText().toString());
            }
        });
    }
    /**
     * Builds a fresh list with new fragment instances on every call, so fragment fields always
     * match the adapter's pages.
     */
    private void initFrg() {
        fragmentList.clear();
        vpList.removeAllViews();
        // Registered before the adapter is set, so page changes are observed from the start.
        vpList.setOnPageChangeListener(new MyPagerChangeListener2());
        fragmentList = new ArrayList<>();
        dcTjBjFragment = new DcTjBjFragment();
        dcTjZjFragment = new DcTjZjFragment();
        fragmentList.add(dcTjBjFragment);
        fragmentList.add(dcTjZjFragment);
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpList.setAdapter(adapter);
        vpList.setCurrentItem(0);
        // A limit of 2 covers both pages, so neither page's views are torn down when switching and
        // either fragment can be told to reload at any time.
        vpList.setOffscreenPageLimit(2);
    }
    /**
     * Handles swipes the same way the tab clicks do, so tab styling, type and data stay correct
     * however the page changes.
     */
    public class MyPagerChangeListener2 implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
        @Override
        public void onPageSelected(int position) {
            // Updated first so a later date pick reloads the page now on screen.
            type = position;
            switch (position) {
                case 0:
                    tvBj.setTextColor(getResources().getColor(R.color.title_color));
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.GONE);
                    tvZj.setTextColor(getResources().getColor(R.color.color_999999));
                    vpList.setCurrentItem(0);
                    dcTjBjFragment.getMeal(mTime);
                    break;
                case 1:
                    tvZj.setTextColor(getResources().getColor(R.color.title_color));
                    view2.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.GONE);
                    tvBj.setTextColor(getResources().getColor(R.color.color_999999));
                    vpList.setCurrentItem(1);
                    dcTjZjFragment.getDcTjList(mTime);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
    @Override
    protected int setContentViewId() {
        // Layout inflated by the base activity; it must contain every view id bound above.
        return R.layout.ac_dc_tj;
    }

}
