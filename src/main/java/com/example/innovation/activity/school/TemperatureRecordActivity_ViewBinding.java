package com.example.innovation.activity.school;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds TemperatureRecordActivity's title, list and pull-to-refresh views, and clears them again
 * on unbind.
 */
public class TemperatureRecordActivity_ViewBinding implements Unbinder {
  private TemperatureRecordActivity target;

  public TemperatureRecordActivity_ViewBinding(TemperatureRecordActivity target) {
    // With no view given, the whole window's decor view is searched, so these ids must be unique
    // across the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public TemperatureRecordActivity_ViewBinding(final TemperatureRecordActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRvRefresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'mRvRefresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TemperatureRecordActivity target = this.target;
    // A second unbind throws, so the activity must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mRvRefresh = null;
  }
}
