/*
 * Binds the single image view imgTp of SdTpDetailAdapter.ViewHolder by id, and unbind clears it
 * again, throwing if called a second time.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class SdTpDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SdTpDetailAdapter.ViewHolder target;

  public SdTpDetailAdapter$ViewHolder_ViewBinding(SdTpDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This throws if R.id.img_tp is absent or the view is not an ImageView.
    target.imgTp = Utils.findRequiredViewAsType(source, R.id.img_tp, "field 'imgTp'", ImageView.class);
  }

  @Override
  public void unbind() {
    SdTpDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTp = null;
  }
}
