/*
 * Connects ShianZzSzActivity's two photo grids and its confirm button to the views in its layout,
 * routes button clicks to onViewClicked, and releases all of them in unbind.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class ShianZzSzActivity_ViewBinding implements Unbinder {
  private ShianZzSzActivity target;

  private View btnSureView;

  /**
   * With only the activity given, the window's decor view is used as the root to search.
   */
  public ShianZzSzActivity_ViewBinding(ShianZzSzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShianZzSzActivity_ViewBinding(final ShianZzSzActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the view is missing or has another
    // type.
    target.photoRecyclerViewAqq = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view_aqq, "field 'photoRecyclerViewAqq'", RecyclerView.class);
    target.photoRecyclerViewZj = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view_zj, "field 'photoRecyclerViewZj'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    // The debouncing listener drops clicks that follow too quickly before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShianZzSzActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoRecyclerViewAqq = null;
    target.photoRecyclerViewZj = null;
    target.btnSure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
