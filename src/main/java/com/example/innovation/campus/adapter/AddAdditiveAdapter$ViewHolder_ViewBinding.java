/*
 * Fills the six view fields of AddAdditiveAdapter.ViewHolder from a row view and clears them again
 * on unbind. The constructor must run before the fields are used. unbind can succeed only once per
 * binding.
 */
package com.example.innovation.campus.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class AddAdditiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddAdditiveAdapter.ViewHolder target;

  public AddAdditiveAdapter$ViewHolder_ViewBinding(AddAdditiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another type.
    // The quoted field name appears in that error message.
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", ImageView.class);
    target.additiveName = Utils.findRequiredViewAsType(source, R.id.additive_name, "field 'additiveName'", TextView.class);
    target.btnAdditiveName = Utils.findRequiredViewAsType(source, R.id.btn_additive_name, "field 'btnAdditiveName'", LinearLayout.class);
    target.consumptionQuantity = Utils.findRequiredViewAsType(source, R.id.consumption_quantity, "field 'consumptionQuantity'", EditText.class);
    target.productsNumber = Utils.findRequiredViewAsType(source, R.id.products_number, "field 'productsNumber'", EditText.class);
    target.actualProportion = Utils.findRequiredViewAsType(source, R.id.actual_proportion, "field 'actualProportion'", EditText.class);
  }

  @Override
  public void unbind() {
    AddAdditiveAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the binding holds no reference to the holder once
    // unbind returns.
    this.target = null;

    target.btnDel = null;
    target.additiveName = null;
    target.btnAdditiveName = null;
    target.consumptionQuantity = null;
    target.productsNumber = null;
    target.actualProportion = null;
  }
}
