package com.example.innovation.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds OffSiteFrg's list and its pull-to-refresh layout. A missing or mistyped id throws naming
 * the quoted field.
 */
public class OffSiteFrg_ViewBinding implements Unbinder {
  private OffSiteFrg target;

  public OffSiteFrg_ViewBinding(final OffSiteFrg target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.activityRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'activityRecyclerView'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OffSiteFrg target = this.target;
    // Target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.activityRecyclerView = null;
  }
}
