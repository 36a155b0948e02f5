package com.example.innovation.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each, kept by the fragment manager under the
 * "android:switcher:<pager id>:<position>" tags.
 */
public class DistributeManageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public DistributeManageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment manager asks for a page only when none is kept under its tag, so positions
        // in the list must stay fixed.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
