/*
 * Binds seven views of CooperativeFirmListActivity to its fields and routes clicks on ib_add and
 * tv_search to the activity's onViewClicked, which tells them apart by view id. The two clickable
 * views are kept in fields so that unbind can remove their listeners as well as clear every bound
 * field. unbind may run only once for each instance.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.IconCenterEditText;
import com.example.innovation.widgets.flowlayout.BaseFlowLayout;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class CooperativeFirmListActivity_ViewBinding implements Unbinder {
  private CooperativeFirmListActivity target;

  /**
   * view7f090316 and view7f090a4a keep the two clickable views so unbind can detach their
   * listeners after the activity's fields are cleared.
   */
  private View view7f090316;

  private View view7f090a4a;

  public CooperativeFirmListActivity_ViewBinding(CooperativeFirmListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  public CooperativeFirmListActivity_ViewBinding(final CooperativeFirmListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are used separately here because the found view is needed both
    // for the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
    target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    view7f090316 = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession before
    // handing the click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icetSearch = Utils.findRequiredViewAsType(source, R.id.icet_search, "field 'icetSearch'", IconCenterEditText.class);
    target.labelGridView = Utils.findRequiredViewAsType(source, R.id.labelGridView, "field 'labelGridView'", BaseFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f090a4a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CooperativeFirmListActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibAdd = null;
    target.icetSearch = null;
    target.labelGridView = null;
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
    target.scrollLayout = null;
    target.tvSearch = null;

    // Removing the listeners stops them from holding the activity through the captured target
    // after unbind.
    view7f090316.setOnClickListener(null);
    view7f090316 = null;
    view7f090a4a.setOnClickListener(null);
    view7f090a4a = null;
  }
}
