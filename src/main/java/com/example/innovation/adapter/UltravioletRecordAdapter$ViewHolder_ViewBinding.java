package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UltravioletRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UltravioletRecordAdapter.ViewHolder target;

  /**
   * All three views are required. A missing id or wrong type fails when the holder is built.
   */
  public UltravioletRecordAdapter$ViewHolder_ViewBinding(final UltravioletRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Works once: target is cleared first, so a second unbind throws.
    UltravioletRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvValue = null;
    target.tvTime = null;
  }
}
