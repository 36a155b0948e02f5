package com.example.innovation.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InfraredWarningAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfraredWarningAdapter.ViewHolder target;

  /**
   * Fills each view field of the holder from source. A missing id or a view of the wrong type
   * throws at once, naming the field in the message.
   */
  public InfraredWarningAdapter$ViewHolder_ViewBinding(final InfraredWarningAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivScreenshot = Utils.findRequiredViewAsType(source, R.id.iv_screenshot, "field 'ivScreenshot'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'tvName'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_warning_duration, "field 'tvDuration'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_warning_time, "field 'tvTime'", TextView.class);
    target.llHandle = Utils.findRequiredViewAsType(source, R.id.ll_handle, "field 'llHandle'", LinearLayout.class);
    target.tvHandle = Utils.findRequiredViewAsType(source, R.id.tv_handle, "field 'tvHandle'", TextView.class);
    target.ivProcessed = Utils.findRequiredViewAsType(source, R.id.iv_processed, "field 'ivProcessed'", ImageView.class);
  }

  /**
   * Clears every bound field so the holder keeps no views. target is nulled first, so a second
   * call finds null and throws.
   */
  @Override
  public void unbind() {
    InfraredWarningAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScreenshot = null;
    target.tvName = null;
    target.tvDuration = null;
    target.tvTime = null;
    target.llHandle = null;
    target.tvHandle = null;
    target.ivProcessed = null;
  }
}
