/*
 * Connects the activity's annotated view fields to views found by id under a root view, and routes
 * clicks on the four clickable views (type button, search text, save, add icon) to onViewClicked
 * through DebouncingOnClickListener. The constructor must run after the layout is set, since each
 * lookup requires its id to be present. unbind reverses the work: it nulls the fields, detaches
 * the click listeners and drops its own references, and a second call throws.
 */
package com.example.innovation.campus.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.IconCenterEditText;
import com.example.innovation.widgets.SideBar;
import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class AdditiveChoseMeunActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state is how unbind detects a repeated
   * call.
   */
  private AdditiveChoseMeunActivity target;

  /**
   * Each clickable view is kept in a field only so unbind can remove its listener.
   */
  private View btnChoseTypeView;

  private View tvSearchView;

  private View tvSaveView;

  private View ivAddView;

  public AdditiveChoseMeunActivity_ViewBinding(AdditiveChoseMeunActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AdditiveChoseMeunActivity_ViewBinding(final AdditiveChoseMeunActivity target, View source) {
    this.target = target;

    View view;
    // The description string is put into the exception raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_chose_type, "field 'btnChoseType' and method 'onViewClicked'");
    target.btnChoseType = Utils.castView(view, R.id.btn_chose_type, "field 'btnChoseType'", RelativeLayout.class);
    btnChoseTypeView = view;
    // The debouncing wrapper filters rapid repeated taps before calling onViewClicked with the
    // tapped view, whose id selects the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textChoseType = Utils.findRequiredViewAsType(source, R.id.text_chose_type, "field 'textChoseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icetSearch = Utils.findRequiredViewAsType(source, R.id.icet_search, "field 'icetSearch'", IconCenterEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", AutoScrollBackLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.tvDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'tvDialog'", TextView.class);
  }

  @Override
  public void unbind() {
    AdditiveChoseMeunActivity target = this.target;
    // Calling unbind twice fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChoseType = null;
    target.textChoseType = null;
    target.tvSearch = null;
    target.tvSave = null;
    target.icetSearch = null;
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
    target.scrollLayout = null;
    target.mIvAdd = null;
    target.sideBar = null;
    target.tvDialog = null;

    // Detaching the listeners stops these views from calling back into the activity after
    // unbinding.
    btnChoseTypeView.setOnClickListener(null);
    btnChoseTypeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
