package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ThirdPartyCheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThirdPartyCheckAdapter.ViewHolder target;

  /**
   * All three views are required. A missing id or wrong type fails when the holder is built.
   */
  public ThirdPartyCheckAdapter$ViewHolder_ViewBinding(final ThirdPartyCheckAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_result_time, "field 'tvTime'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
  }

  @Override
  public void unbind() {
    // Works once: target is cleared first, so a second unbind throws.
    ThirdPartyCheckAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvResult = null;
  }
}
