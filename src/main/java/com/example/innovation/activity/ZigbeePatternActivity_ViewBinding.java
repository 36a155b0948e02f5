package com.example.innovation.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ZigbeePatternActivity_ViewBinding implements Unbinder {
  private ZigbeePatternActivity target;

  public ZigbeePatternActivity_ViewBinding(ZigbeePatternActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZigbeePatternActivity_ViewBinding(final ZigbeePatternActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZigbeePatternActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
