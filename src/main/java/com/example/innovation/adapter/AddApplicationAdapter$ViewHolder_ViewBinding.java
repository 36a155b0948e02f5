package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the name text and button image of one AddApplicationAdapter row. unbind clears them and
 * throws if called twice.
 */
public class AddApplicationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddApplicationAdapter.ViewHolder target;

  public AddApplicationAdapter$ViewHolder_ViewBinding(final AddApplicationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.applicationName = Utils.findRequiredViewAsType(source, R.id.application_name, "field 'applicationName'", TextView.class);
    target.btnImage = Utils.findRequiredViewAsType(source, R.id.btn_image, "field 'btnImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddApplicationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applicationName = null;
    target.btnImage = null;
  }
}
