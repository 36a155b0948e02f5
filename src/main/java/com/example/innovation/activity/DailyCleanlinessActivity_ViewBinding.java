package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The same three views as the detail screen's binding, plus the add button. No click listener is
 * attached here, so unbind has none to remove.
 */
public class DailyCleanlinessActivity_ViewBinding implements Unbinder {
  private DailyCleanlinessActivity target;

  public DailyCleanlinessActivity_ViewBinding(DailyCleanlinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyCleanlinessActivity_ViewBinding(final DailyCleanlinessActivity target, View source) {
    this.target = target;

    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // pullToRefreshLayout maps to activity_recycler_view, a separate view from recycler_view.
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DailyCleanlinessActivity target = this.target;
    // unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollLayout = null;
    target.ibAdd = null;
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
  }
}
