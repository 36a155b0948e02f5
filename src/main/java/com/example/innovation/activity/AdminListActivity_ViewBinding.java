package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds AdminListActivity's views from the given root and sends clicks on ib_add and ib_back to
 * onViewClicked, which must tell them apart by the view's id.
 */
public class AdminListActivity_ViewBinding implements Unbinder {
  private AdminListActivity target;

  private View ibAddClick;
  private View ibBackClick;

  public AdminListActivity_ViewBinding(AdminListActivity target) {
    // The window's decor view is the root, so every id must be in the activity's own layout.
    this(target, target.getWindow().getDecorView());
  }

  public AdminListActivity_ViewBinding(final AdminListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves as both field and click source; the view is kept so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'mIbAdd' and method 'onViewClicked'");
    target.mIbAdd = Utils.castView(view, R.id.ib_add, "field 'mIbAdd'", ImageButton.class);
    ibAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAdminRv = Utils.findRequiredViewAsType(source, R.id.admin_rv, "field 'mAdminRv'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", PullToRefreshLayout.class);
    // ib_back gets a click listener only, no field.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    ibBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdminListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIbAdd = null;
    target.mAdminRv = null;
    target.mEmptyView = null;
    target.mRefreshLayout = null;

    // The anonymous listeners capture target, so they are removed here.
    ibAddClick.setOnClickListener(null);
    ibAddClick = null;
    ibBackClick.setOnClickListener(null);
    ibBackClick = null;
  }
}
