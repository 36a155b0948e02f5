package com.example.innovation.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for ShianWarningSetActivity: the list, plus btnSure sending clicks to
 * onViewClicked.
 */
public class ShianWarningSetActivity_ViewBinding implements Unbinder {
  private ShianWarningSetActivity target;

  private View btnSureClick;

  public ShianWarningSetActivity_ViewBinding(ShianWarningSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShianWarningSetActivity_ViewBinding(final ShianWarningSetActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onViewClicked'");
    btnSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShianWarningSetActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The listener is removed through the kept view, which holds the activity.
    btnSureClick.setOnClickListener(null);
    btnSureClick = null;
  }
}
