package com.example.innovation.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * This binds ShianWarningConfigAdapter.ViewHolder's name label and its two inputs by id.
 */
public class ShianWarningConfigAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShianWarningConfigAdapter.ViewHolder target;

  public ShianWarningConfigAdapter$ViewHolder_ViewBinding(final ShianWarningConfigAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here.
    target.tvMoldName = Utils.findRequiredViewAsType(source, R.id.tv_mold_name, "field 'tvMoldName'", TextView.class);
    target.etDays = Utils.findRequiredViewAsType(source, R.id.et_days, "field 'etDays'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
  }

  @Override
  public void unbind() {
    ShianWarningConfigAdapter.ViewHolder target = this.target;
    // unbind works only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoldName = null;
    target.etDays = null;
    target.etNum = null;
  }
}
