/*
 * Binds CQTimingListActivity's views: the constructor finds the four views under the given root,
 * stores them in the activity's fields and routes clicks on the add button to onClickedView.
 * unbind nulls those fields and detaches the click listener, and it may run only once.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class CQTimingListActivity_ViewBinding implements Unbinder {
  private CQTimingListActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View ibAddView;

  public CQTimingListActivity_ViewBinding(CQTimingListActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CQTimingListActivity_ViewBinding(final CQTimingListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, with the description naming the field and
    // method involved.
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onClickedView'");
    target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    ibAddView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
  }

  @Override
  public void unbind() {
    CQTimingListActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibAdd = null;
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
    target.scrollLayout = null;

    ibAddView.setOnClickListener(null);
    ibAddView = null;
  }
}
