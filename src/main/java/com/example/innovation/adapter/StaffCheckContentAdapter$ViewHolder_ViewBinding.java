package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StaffCheckContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StaffCheckContentAdapter.ViewHolder target;

  public StaffCheckContentAdapter$ViewHolder_ViewBinding(final StaffCheckContentAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_staff_status, "field 'tvStatus'", TextView.class);
    target.tvChecked = Utils.findRequiredViewAsType(source, R.id.tv_staff_checked, "field 'tvChecked'", TextView.class);
  }

  @Override
  public void unbind() {
    StaffCheckContentAdapter.ViewHolder target = this.target;
    // unbind works only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvStatus = null;
    target.tvChecked = null;
  }
}
