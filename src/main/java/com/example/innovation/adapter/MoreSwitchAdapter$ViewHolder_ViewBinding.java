package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;
import com.example.innovation.R;
import com.kyleduo.switchbutton.SwitchButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the holder's name, type and countdown texts and its switch; a missing id or wrong type
 * fails at construction, naming the field.
 */
public class MoreSwitchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreSwitchAdapter.ViewHolder target;

  public MoreSwitchAdapter$ViewHolder_ViewBinding(final MoreSwitchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMultiName = Utils.findRequiredViewAsType(source, R.id.tv_multi_name, "field 'tvMultiName'", TextView.class);
    // tvType is bound to tv_multi_type and tvMultiCountDownl to tv_multi_count_down.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_multi_type, "field 'tvType'", TextView.class);
    target.tvMultiCountDownl = Utils.findRequiredViewAsType(source, R.id.tv_multi_count_down, "field 'tvMultiCountDownl'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_on_off, "field 'switchButton'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    MoreSwitchAdapter.ViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMultiName = null;
    target.tvType = null;
    target.tvMultiCountDownl = null;
    target.switchButton = null;
  }
}
