package com.example.innovation.activity.sun;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.example.innovation.widgets.IconCenterEditText;
import com.example.innovation.widgets.flowlayout.BaseFlowLayout;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds AddHzsglActivity's search box, tag flow layout, list, refresh and scroll layouts. Taps on
 * both the search text and the add button go to onViewClicked, which tells them apart by the view
 * passed in.
 */
public class AddHzsglActivity_ViewBinding implements Unbinder {
  private AddHzsglActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners; the add button has no field
   * on the activity.
   */
  private View tvSearchClick;
  private View ibAddClick;

  public AddHzsglActivity_ViewBinding(AddHzsglActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddHzsglActivity_ViewBinding(final AddHzsglActivity target, View source) {
    this.target = target;

    View view;
    target.icetSearch = Utils.findRequiredViewAsType(source, R.id.icet_search, "field 'icetSearch'", IconCenterEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClick = view;
    // DebouncingOnClickListener ignores further taps until the next frame, so a quick double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.labelGridView = Utils.findRequiredViewAsType(source, R.id.labelGridView, "field 'labelGridView'", BaseFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_add, "method 'onViewClicked'");
    ibAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddHzsglActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icetSearch = null;
    target.tvSearch = null;
    target.labelGridView = null;
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
    target.scrollLayout = null;

    // The listeners are removed so these views no longer reach target through onViewClicked after
    // unbind.
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
    ibAddClick.setOnClickListener(null);
    ibAddClick = null;
  }
}
