package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PatrolRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PatrolRecordAdapter.ViewHolder target;

  /**
   * Fetches each TextView of the patrol row from source by id and assigns it to the holder. A
   * missing or mistyped view makes findRequiredViewAsType throw.
   */
  public PatrolRecordAdapter$ViewHolder_ViewBinding(final PatrolRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSpotName = Utils.findRequiredViewAsType(source, R.id.tv_spot_name, "field 'tvSpotName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_patrol_time, "field 'tvTime'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_patrol_result, "field 'tvResult'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears the holder reference and its four views. A second unbind throws because target is
    // already null.
    PatrolRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpotName = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvResult = null;
  }
}
