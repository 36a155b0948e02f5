package com.example.innovation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment whose data loads once, the first time it is both created and visible (in a
 * ViewPager, when its page is shown).
 */
public abstract class LazyFragment extends MyBaseFragment {
    protected View mRootView;
    /**
     * isPrepared turns true once a view exists. isLoaded keeps initData to one run per view.
     */
    private boolean isPrepared;
    private boolean isLoaded;

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = initView(inflater, container, savedInstanceState);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here, not in onCreateView, so a subclass that makes its own view (JfJlFrg) loads too.
        isPrepared = true;
        // Reset here so each new view loads its data once more.
        isLoaded = false;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may call this before the view exists. lazyLoad then waits for onViewCreated.
        // Outside a pager the hint stays true.
        lazyLoad();
    }

    private void lazyLoad() {
        if (isPrepared && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            initData();
        }
    }
}
