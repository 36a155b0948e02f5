package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;
import com.example.innovation.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the holder's avatar and two text views; a missing id or wrong type fails at construction,
 * naming the field.
 */
public class IlikesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IlikesListAdapter.ViewHolder target;

  public IlikesListAdapter$ViewHolder_ViewBinding(final IlikesListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", RoundedImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
  }

  @Override
  public void unbind() {
    IlikesListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the views keeps the holder from holding the row layout.
    target.ivUserIcon = null;
    target.tvOrgName = null;
    target.tvReleaseTime = null;
  }
}
