package com.example.innovation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TemperatureDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TemperatureDetailAdapter.ViewHolder target;

  /**
   * Every view is required. A missing id or a wrong view type in the row layout fails when the
   * holder is built, not when a field is first read.
   */
  public TemperatureDetailAdapter$ViewHolder_ViewBinding(final TemperatureDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llCurrentHun = Utils.findRequiredViewAsType(source, R.id.ll_current_hunmidity, "field 'llCurrentHun'", LinearLayout.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_temperature, "field 'tvTemperature'", TextView.class);
    target.tvHunmidity = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_hunmidity, "field 'tvHunmidity'", TextView.class);
    target.tvNormalTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_normal_temperature, "field 'tvNormalTemperature'", TextView.class);
    target.tvNormalHunmidity = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_normal_hunmidity, "field 'tvNormalHunmidity'", TextView.class);
    target.tvNormalEnergy = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_normal_energy, "field 'tvNormalEnergy'", TextView.class);
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.ly_root, "field 'lyRoot'", LinearLayout.class);
    target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_percentage, "field 'tvPercentage'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_temperature_list_room_name, "field 'tvRoomName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Unbinding works once: target is cleared first, so a second call throws.
    TemperatureDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder outlive its views without keeping them reachable.
    target.llCurrentHun = null;
    target.tvTemperature = null;
    target.tvHunmidity = null;
    target.tvNormalTemperature = null;
    target.tvNormalHunmidity = null;
    target.tvNormalEnergy = null;
    target.lyRoot = null;
    target.tvPercentage = null;
    target.tvRoomName = null;
  }
}
