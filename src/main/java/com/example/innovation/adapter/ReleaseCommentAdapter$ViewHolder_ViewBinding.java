package com.example.innovation.adapter;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReleaseCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReleaseCommentAdapter.ViewHolder target;

  /**
   * Looks up the avatar, texts and nested reply list by id. iv_user_icon must be a
   * RoundedImageView and ry_comment_reply a RecyclerView, or findRequiredViewAsType throws.
   */
  public ReleaseCommentAdapter$ViewHolder_ViewBinding(final ReleaseCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.ryReply = Utils.findRequiredViewAsType(source, R.id.ry_comment_reply, "field 'ryReply'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Nulls the holder and all six views, including the nested list. Unbinding twice throws.
    ReleaseCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvCommentTime = null;
    target.tvCommentContent = null;
    target.tvReply = null;
    target.ryReply = null;
  }
}
