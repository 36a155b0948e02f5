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
 * Binds JfJlFrg's views. Each id must exist with the given type, or the constructor throws naming
 * the quoted field.
 */
public class JfJlFrg_ViewBinding implements Unbinder {
  private JfJlFrg target;

  public JfJlFrg_ViewBinding(final JfJlFrg target, View source) {
    this.target = target;

    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
    target.tvBndDf = Utils.findRequiredViewAsType(source, R.id.tv_bnd_df, "field 'tvBndDf'", TextView.class);
    target.tvSndDf = Utils.findRequiredViewAsType(source, R.id.tv_snd_df, "field 'tvSndDf'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Here the pull-to-refresh layout under activity_recycler_view is bound as
    // activityRecyclerView.
    target.activityRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'activityRecyclerView'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JfJlFrg target = this.target;
    // Target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollLayout = null;
    target.tvBndDf = null;
    target.tvSndDf = null;
    target.recyclerView = null;
    target.activityRecyclerView = null;
  }
}
