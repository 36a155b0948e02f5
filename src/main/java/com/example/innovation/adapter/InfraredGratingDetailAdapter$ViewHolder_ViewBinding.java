package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InfraredGratingDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfraredGratingDetailAdapter.ViewHolder target;

  public InfraredGratingDetailAdapter$ViewHolder_ViewBinding(final InfraredGratingDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here with the field's name in the message.
    target.ivLamp = Utils.findRequiredViewAsType(source, R.id.iv_lamp, "field 'ivLamp'", ImageView.class);
    // tvOnTime takes tv_warning_time and tvTime takes tv_warning_duration; the names do not match
    // the ids.
    target.tvOnTime = Utils.findRequiredViewAsType(source, R.id.tv_warning_time, "field 'tvOnTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_warning_duration, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    InfraredGratingDetailAdapter.ViewHolder target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLamp = null;
    target.tvOnTime = null;
    target.tvTime = null;
  }
}
