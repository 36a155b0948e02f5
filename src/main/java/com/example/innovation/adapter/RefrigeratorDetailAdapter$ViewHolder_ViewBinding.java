/*
 * Connects the five TextView fields of a RefrigeratorDetailAdapter.ViewHolder to views found by id
 * in its item view, and clears them again on unbind.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class RefrigeratorDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RefrigeratorDetailAdapter.ViewHolder target;

  /**
   * Each lookup throws if the view with that id is missing or is not a TextView, and the quoted
   * field name is used in that error.
   */
  @UiThread
  public RefrigeratorDetailAdapter$ViewHolder_ViewBinding(RefrigeratorDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_room_name, "field 'tvRoomName'", TextView.class);
    target.tvNormalTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_normal_temperature, "field 'tvNormalTemperature'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_temperature, "field 'tvTemperature'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTypeWork = Utils.findRequiredViewAsType(source, R.id.tv_type_work, "field 'tvTypeWork'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefrigeratorDetailAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomName = null;
    target.tvNormalTemperature = null;
    target.tvTemperature = null;
    target.tvType = null;
    target.tvTypeWork = null;
  }
}
