package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ObjectAssociationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ObjectAssociationListAdapter.ViewHolder target;

  /**
   * Fills each holder field from source by id. If any of the five TextViews is missing, or is not
   * a TextView, findRequiredViewAsType throws and names the field.
   */
  public ObjectAssociationListAdapter$ViewHolder_ViewBinding(final ObjectAssociationListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvId'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_device_state, "field 'tvState'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvType'", TextView.class);
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_device_scene, "field 'tvScene'", TextView.class);
  }

  @Override
  public void unbind() {
    // Releases the holder and nulls its five views. Calling unbind again throws
    // IllegalStateException.
    ObjectAssociationListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvId = null;
    target.tvState = null;
    target.tvType = null;
    target.tvScene = null;
  }
}
