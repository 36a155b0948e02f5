package com.example.innovation.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZigbeePatternActivity_ViewBinding implements Unbinder {
  private ZigbeePatternActivity target;

  private View zigbeeGatewayClick;

  public ZigbeePatternActivity_ViewBinding(ZigbeePatternActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZigbeePatternActivity_ViewBinding(final ZigbeePatternActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // zigbee_gateway is only a click target; onViewClicked receives the view that was tapped.
    view = Utils.findRequiredView(source, R.id.zigbee_gateway, "method 'onViewClicked'");
    zigbeeGatewayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZigbeePatternActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The click listener holds target, so it is removed along with the field.
    zigbeeGatewayClick.setOnClickListener(null);
    zigbeeGatewayClick = null;
  }
}
