package com.example.innovation.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds StaffCheckActivity's list and refresh layout by id; a missing view makes binding throw.
 */
public class StaffCheckActivity_ViewBinding implements Unbinder {
  private StaffCheckActivity target;

  public StaffCheckActivity_ViewBinding(StaffCheckActivity target) {
    // Lookups start at the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public StaffCheckActivity_ViewBinding(final StaffCheckActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRvRefresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'mRvRefresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StaffCheckActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRvRefresh = null;
  }
}
