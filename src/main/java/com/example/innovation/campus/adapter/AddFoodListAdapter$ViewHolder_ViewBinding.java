/*
 * Binds the six view fields of an AddFoodListAdapter.ViewHolder to views found by id under a
 * source view, and clears them on unbind. The constructor fills the fields, and unbind may run
 * only once: a second call throws because the stored target is already null.
 */
package com.example.innovation.campus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class AddFoodListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddFoodListAdapter.ViewHolder target;

  public AddFoodListAdapter$ViewHolder_ViewBinding(AddFoodListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is absent or the view is
    // not of the given type.
    target.imgTp = Utils.findRequiredViewAsType(source, R.id.img_tp, "field 'imgTp'", ImageView.class);
    target.tvCpName = Utils.findRequiredViewAsType(source, R.id.tv_cp_name, "field 'tvCpName'", TextView.class);
    target.tvCpLx = Utils.findRequiredViewAsType(source, R.id.tv_cp_lx, "field 'tvCpLx'", TextView.class);
    target.tvZl = Utils.findRequiredViewAsType(source, R.id.tv_zl, "field 'tvZl'", TextView.class);
    target.ryCc = Utils.findRequiredViewAsType(source, R.id.ry_cc, "field 'ryCc'", RecyclerView.class);
    target.lyAdd = Utils.findRequiredViewAsType(source, R.id.ly_add, "field 'lyAdd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddFoodListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so any repeat call is stopped by the check above.
    this.target = null;

    target.imgTp = null;
    target.tvCpName = null;
    target.tvCpLx = null;
    target.tvZl = null;
    target.ryCc = null;
    target.lyAdd = null;
  }
}
