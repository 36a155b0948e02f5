package com.example.innovation.activity;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Butter Knife binding: finds recycler_view and ly_more, and routes clicks on ly_more to
 * onClickedView.
 */
public class NBMoreSwitchActivity_ViewBinding implements Unbinder {
  private NBMoreSwitchActivity target;

  private View lyMoreClick;

  public NBMoreSwitchActivity_ViewBinding(NBMoreSwitchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NBMoreSwitchActivity_ViewBinding(final NBMoreSwitchActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if the layout has no ly_more.
    view = Utils.findRequiredView(source, R.id.ly_more, "field 'lyMore' and method 'onClickedView'");
    target.lyMore = Utils.castView(view, R.id.ly_more, "field 'lyMore'", LinearLayout.class);
    lyMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NBMoreSwitchActivity target = this.target;
    // Unbinding twice throws; the target is cleared first so a later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lyMore = null;

    lyMoreClick.setOnClickListener(null);
    lyMoreClick = null;
  }
}
