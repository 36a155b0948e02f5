package com.example.innovation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.innovation.R;
import com.example.innovation.adapter.DistributeManageAdapter;
import com.example.innovation.fragment.JfJlFrg;
import com.example.innovation.fragment.OffSiteFrg;

import java.util.ArrayList;
import java.util.List;

/**
 * 督查考核: the check tasks of type "1" and "2" (OffSiteFrg) and the points record (JfJlFrg) on
 * three tabs; a task tab shows a red dot while it has a task to take.
 */
public class SupervisionExaminationActivity extends BaseActivity {
    private TextView[] tabs;
    private View[] dots;
    private ViewPager viewPager;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_supervision_examination;
    }

    @Override
    public void initView() {
        tvTitle.setText("督查考核");
        // The tab order here must match the page order built in initData: tv_tab0 and tv_tab1 are
        // the task pages, and tv_tab2 is the points record.
        tabs = new TextView[]{findViewById(R.id.tv_tab0), findViewById(R.id.tv_tab1), findViewById(R.id.tv_tab2)};
        // Only the two task tabs have a dot, so dots has two entries against three tabs.
        dots = new View[]{findViewById(R.id.dot0), findViewById(R.id.dot1)};
        viewPager = findViewById(R.id.view_pager);
    }

    @Override
    public void initData() {
        List<Fragment> fragments = new ArrayList<>();
        // Tabs 0 and 1 are both OffSiteFrg pages, told apart only by their "type" argument of "1"
        // or "2".
        for (String type : new String[]{"1", "2"}) {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            OffSiteFrg frg = new OffSiteFrg();
            frg.setArguments(bundle);
            fragments.add(frg);
        }
        // The points record is the third page, matched to tv_tab2, and it has no red dot.
        fragments.add(new JfJlFrg());
        viewPager.setAdapter(new DistributeManageAdapter(getSupportFragmentManager(), fragments));
        // A limit of 2 keeps all three pages alive, so switching tabs never rebuilds one.
        viewPager.setOffscreenPageLimit(2);
        // Colours tab 0 by hand, since no page-selected event fires for the first page.
        select(0);
    }

    @Override
    public void setOnListener() {
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> viewPager.setCurrentItem(index));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.title_color : R.color.color_999999));
        }
    }

    /** Shows or hides the red dot of task tab 0 or 1. */
    public void showOrHideRedDot(boolean show, int index) {
        // index must be 0 or 1; index 2, the points tab, is past the end of dots and throws.
        dots[index].setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
