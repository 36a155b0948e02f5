package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the fifteen views of a release row; each missing id or mismatched type fails at
 * construction with the field's name.
 */
public class MyReleaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyReleaseAdapter.ViewHolder target;

  public MyReleaseAdapter$ViewHolder_ViewBinding(final MyReleaseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Several names differ from their ids: ivLogo takes iv_icon_logo, ryImg takes ry_release_img,
    // activityName takes tv_activityName.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_icon_logo, "field 'ivLogo'", RoundedImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvReleasePerson = Utils.findRequiredViewAsType(source, R.id.tv_release_person, "field 'tvReleasePerson'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.tvReleaseContent = Utils.findRequiredViewAsType(source, R.id.tv_release_content, "field 'tvReleaseContent'", TextView.class);
    target.ryImg = Utils.findRequiredViewAsType(source, R.id.ry_release_img, "field 'ryImg'", RecyclerView.class);
    target.ivLikesIcon = Utils.findRequiredViewAsType(source, R.id.iv_likes_icon, "field 'ivLikesIcon'", ImageView.class);
    target.tvLikesCount = Utils.findRequiredViewAsType(source, R.id.tv_likes_count, "field 'tvLikesCount'", TextView.class);
    target.ivCommentIcon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'ivCommentIcon'", ImageView.class);
    // The like and comment areas are bound as LinearLayouts, so the layout file must use that type
    // there.
    target.llILikes = Utils.findRequiredViewAsType(source, R.id.ll_i_likes, "field 'llILikes'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvDelet = Utils.findRequiredViewAsType(source, R.id.tv_delet, "field 'tvDelet'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tvShareCount'", TextView.class);
    target.activityName = Utils.findRequiredViewAsType(source, R.id.tv_activityName, "field 'activityName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyReleaseAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared so the holder stops holding the row's views; a field added
    // above must be cleared here too.
    target.ivLogo = null;
    target.tvOrgName = null;
    target.tvReleasePerson = null;
    target.tvReleaseTime = null;
    target.tvReleaseContent = null;
    target.ryImg = null;
    target.ivLikesIcon = null;
    target.tvLikesCount = null;
    target.ivCommentIcon = null;
    target.llILikes = null;
    target.llComment = null;
    target.tvDelet = null;
    target.tvCommentCount = null;
    target.tvShareCount = null;
    target.activityName = null;
  }
}
