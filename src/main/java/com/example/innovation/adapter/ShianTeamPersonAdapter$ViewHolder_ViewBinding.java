/*
 * Binds the four views of a team-member row holder from a row view by resource id, and unbind
 * clears them again. The Butterknife lookup fails as soon as any id is missing from the row.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class ShianTeamPersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShianTeamPersonAdapter.ViewHolder target;

  public ShianTeamPersonAdapter$ViewHolder_ViewBinding(ShianTeamPersonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTitle = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'nameTitle'", TextView.class);
    target.numTitle = Utils.findRequiredViewAsType(source, R.id.num_title, "field 'numTitle'", TextView.class);
    target.dutyTitle = Utils.findRequiredViewAsType(source, R.id.duty_title, "field 'dutyTitle'", TextView.class);
    target.appointFileIv = Utils.findRequiredViewAsType(source, R.id.appoint_file_iv, "field 'appointFileIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShianTeamPersonAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTitle = null;
    target.numTitle = null;
    target.dutyTitle = null;
    target.appointFileIv = null;
  }
}
