package com.example.innovation.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds ThirdPartyCheckFragment's list, tip text and pull-to-refresh views. Each id must exist
 * with the given type, or the constructor throws naming the quoted field.
 */
public class ThirdPartyCheckFragment_ViewBinding implements Unbinder {
  private ThirdPartyCheckFragment target;

  public ThirdPartyCheckFragment_ViewBinding(final ThirdPartyCheckFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    // activity_recycler_view is the pull-to-refresh layout.
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", AutoScrollBackLayout.class);
  }

  @Override
  public void unbind() {
    ThirdPartyCheckFragment target = this.target;
    // Target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvTips = null;
    target.pullToRefreshLayout = null;
    target.mScrollLayout = null;
  }
}
