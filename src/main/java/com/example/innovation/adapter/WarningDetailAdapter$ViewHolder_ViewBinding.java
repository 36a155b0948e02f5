package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WarningDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WarningDetailAdapter.ViewHolder target;

  /**
   * All five views are required. A missing id or wrong type fails when the holder is built.
   */
  public WarningDetailAdapter$ViewHolder_ViewBinding(final WarningDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivSnapshot = Utils.findRequiredViewAsType(source, R.id.iv_snapshot, "field 'ivSnapshot'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHandle = Utils.findRequiredViewAsType(source, R.id.tv_handle, "field 'tvHandle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Works once: target is cleared first, so a second unbind throws.
    WarningDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSnapshot = null;
    target.tvContent = null;
    target.tvDevice = null;
    target.tvTime = null;
    target.tvHandle = null;
  }
}
