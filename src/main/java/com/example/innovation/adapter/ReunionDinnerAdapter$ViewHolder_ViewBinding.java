/*
 * Wires the seven views of a dinner-report row into ReunionDinnerAdapter.ViewHolder. The
 * constructor looks up each view by id under the row and assigns it to the matching holder field,
 * and unbind sets those fields back to null. ButterKnife.bind finds this class from the holder's
 * class name, so the class name and its field list must stay in step with the holder.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.MaskedEditText;

public class ReunionDinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReunionDinnerAdapter.ViewHolder target;

  public ReunionDinnerAdapter$ViewHolder_ViewBinding(ReunionDinnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'mTableLayout'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTables = Utils.findRequiredViewAsType(source, R.id.tv_tables, "field 'mTvTables'", TextView.class);
    target.mTvRooms = Utils.findRequiredViewAsType(source, R.id.tv_rooms, "field 'mTvRooms'", TextView.class);
    target.mTvChefs = Utils.findRequiredViewAsType(source, R.id.tv_chefs, "field 'mTvChefs'", TextView.class);
    target.mTvWaiters = Utils.findRequiredViewAsType(source, R.id.tv_waiters, "field 'mTvWaiters'", MaskedEditText.class);
  }

  @Override
  public void unbind() {
    ReunionDinnerAdapter.ViewHolder target = this.target;
    // unbind works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTableLayout = null;
    target.mTvTime = null;
    target.mTvType = null;
    target.mTvTables = null;
    target.mTvRooms = null;
    target.mTvChefs = null;
    target.mTvWaiters = null;
  }
}
