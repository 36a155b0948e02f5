package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds StaffCheckContentActivity's views by id; each is required, and an absent one makes binding
 * throw.
 */
public class StaffCheckContentActivity_ViewBinding implements Unbinder {
  private StaffCheckContentActivity target;

  public StaffCheckContentActivity_ViewBinding(StaffCheckContentActivity target) {
    // With no view given, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StaffCheckContentActivity_ViewBinding(final StaffCheckContentActivity target, View source) {
    this.target = target;

    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add_account, "field 'ivAdd'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_employ_search, "field 'tvSearch'", TextView.class);
    // The field pullToRefreshLayout is bound to the view with id activity_recycler_view.
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
  }

  @Override
  public void unbind() {
    StaffCheckContentActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity release its views once unbound.
    target.ivAdd = null;
    target.tvSearch = null;
    target.pullToRefreshLayout = null;
    target.recyclerView = null;
    target.scrollLayout = null;
  }
}
