package com.example.innovation.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds InfraredWarningUnprocessedFrg's views. Each id must exist with the given type, or the
 * constructor throws naming the quoted field.
 */
public class InfraredWarningUnprocessedFrg_ViewBinding implements Unbinder {
  private InfraredWarningUnprocessedFrg target;

  public InfraredWarningUnprocessedFrg_ViewBinding(final InfraredWarningUnprocessedFrg target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // activity_recycler_view is the pull-to-refresh layout, not a RecyclerView.
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
  }

  @Override
  public void unbind() {
    InfraredWarningUnprocessedFrg target = this.target;
    // Target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullToRefreshLayout = null;
    target.scrollLayout = null;
  }
}
