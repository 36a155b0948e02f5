package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AnimationTrainingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnimationTrainingListAdapter.ViewHolder target;

  public AnimationTrainingListAdapter$ViewHolder_ViewBinding(final AnimationTrainingListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivVedio = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivVedio'", ImageView.class);
    target.tvVedioName = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvVedioName'", TextView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.v_show, "field 'ivShow'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_completed, "field 'ivType'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnimationTrainingListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVedio = null;
    target.tvVedioName = null;
    target.ivShow = null;
    target.tvType = null;
    target.ivType = null;
  }
}
