package com.example.innovation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.innovation.R;
import com.example.innovation.adapter.TabFragmentPagerAdapter;
import com.example.innovation.fragment.CurrencyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 预定接单: the shop's orders on four tabs (CurrencyFragment with type "1" waiting to be taken,
 * "2" waiting to be served, "3" finished today, "4" closed today); a tab shows a red dot while it
 * has orders not yet seen. The search icon opens SearchOrderActivity.
 */
public class OrderTabActivity extends BaseActivity {
    private TextView[] tabs;
    private View[] dots;
    private ViewPager viewPager;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_order_tab;
    }

    @Override
    public void initView() {
        tvTitle.setText("预定接单");
        // tabs and dots are indexed like the pages. Tab i shows the fragment with type i+1, so tab
        // 0 is type "1".
        tabs = new TextView[]{findViewById(R.id.tv_tab0), findViewById(R.id.tv_tab1), findViewById(R.id.tv_tab2), findViewById(R.id.tv_tab3)};
        dots = new View[]{findViewById(R.id.dot0), findViewById(R.id.dot1), findViewById(R.id.dot2), findViewById(R.id.dot3)};
        viewPager = findViewById(R.id.view_pager);
        View search = findViewById(R.id.iv_search);
        search.setVisibility(View.VISIBLE);
        search.setOnClickListener(v -> startActivity(new Intent(nowActivity, SearchOrderActivity.class)));
    }

    @Override
    public void initData() {
        List<Fragment> fragments = new ArrayList<>();
        // The type tells each CurrencyFragment which of the four order lists it loads.
        for (String type : new String[]{"1", "2", "3", "4"}) {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            CurrencyFragment fragment = new CurrencyFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 3 keeps all four pages alive, so no tab loses its fragment when it is off
        // screen.
        viewPager.setOffscreenPageLimit(3);
        // onPageSelected does not fire for the first page, so tab 0 is coloured here.
        select(0);
    }

    @Override
    public void setOnListener() {
        for (int i = 0; i < tabs.length; i++) {
            // Copied to a final local so each listener keeps its own tab index.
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

    /**
     * Only the text colours change; the red dots are left as they are.
     */
    private void select(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.title_color : R.color.color_999999));
        }
    }

    /** Shows or hides the red dot of the tab at the index. */
    public void showOrHideRedDot(boolean show, int index) {
        // The index must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException.
        dots[index].setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
