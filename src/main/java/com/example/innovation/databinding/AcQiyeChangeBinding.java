package com.example.innovation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gaoneng.library.AutoScrollBackLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

/**
 * Binding for the ac_qiye_change layout (the enterprise switch list): the list, its pull-to-refresh
 * holder and its back-to-top holder; the title bar is an included binding.
 */
public abstract class AcQiyeChangeBinding extends ViewDataBinding {
  /**
   * The field named activityRecyclerView holds the PullToRefreshLayout, not the list; recyclerView
   * is the list itself.
   */
  @NonNull
  public final PullToRefreshLayout activityRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AutoScrollBackLayout scrollLayout;

  /**
   * The views must be passed in this parameter order: refresh holder, list, back-to-top holder.
   */
  protected AcQiyeChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshLayout activityRecyclerView, RecyclerView recyclerView,
      AutoScrollBackLayout scrollLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRecyclerView = activityRecyclerView;
    this.recyclerView = recyclerView;
    this.scrollLayout = scrollLayout;
  }
}
