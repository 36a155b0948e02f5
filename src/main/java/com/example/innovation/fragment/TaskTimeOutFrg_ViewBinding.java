package com.example.innovation.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds TaskTimeOutFrg's views. Each id must exist with the given type, or the constructor throws
 * naming the quoted field.
 */
public class TaskTimeOutFrg_ViewBinding implements Unbinder {
  private TaskTimeOutFrg target;

  public TaskTimeOutFrg_ViewBinding(final TaskTimeOutFrg target, View source) {
    this.target = target;

    // activity_recycler_view is the pull-to-refresh layout.
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", AutoScrollBackLayout.class);
  }

  @Override
  public void unbind() {
    TaskTimeOutFrg target = this.target;
    // Target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshLayout = null;
    target.mRecyclerView = null;
    target.mScrollLayout = null;
  }
}
