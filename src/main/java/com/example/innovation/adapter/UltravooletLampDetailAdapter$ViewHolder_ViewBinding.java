package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UltravooletLampDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UltravooletLampDetailAdapter.ViewHolder target;

  /**
   * All three views are required. A missing id or wrong type fails when the holder is built.
   */
  public UltravooletLampDetailAdapter$ViewHolder_ViewBinding(final UltravooletLampDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOnTime = Utils.findRequiredViewAsType(source, R.id.tv_baffle_plate_time_on, "field 'tvOnTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_baffle_plate_time, "field 'tvTime'", TextView.class);
    target.ivLamp = Utils.findRequiredViewAsType(source, R.id.iv_lamp, "field 'ivLamp'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Works once: target is cleared first, so a second unbind throws.
    UltravooletLampDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOnTime = null;
    target.tvTime = null;
    target.ivLamp = null;
  }
}
