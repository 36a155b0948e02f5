package com.example.innovation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.example.innovation.R;
import com.example.innovation.widgets.jzvideo.MyJZVideoPlayerStandard;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds AnimationTrainingVideoActivity's fields. There are no listeners, so unbind only clears
 * fields.
 */
public class AnimationTrainingVideoActivity_ViewBinding implements Unbinder {
  private AnimationTrainingVideoActivity target;

  public AnimationTrainingVideoActivity_ViewBinding(AnimationTrainingVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnimationTrainingVideoActivity_ViewBinding(final AnimationTrainingVideoActivity target, View source) {
    this.target = target;

    // Ids and field names differ: tv_avName is tvVideoName, tv_sn is tvVideoTheme and btn_pxcs is
    // btnNext. A missing or mistyped view throws at bind time.
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_avName, "field 'tvVideoName'", TextView.class);
    target.tvVideoTheme = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvVideoTheme'", TextView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoPlayer'", MyJZVideoPlayerStandard.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_pxcs, "field 'btnNext'", Button.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvVideoType = Utils.findRequiredViewAsType(source, R.id.tv_avtype, "field 'tvVideoType'", TextView.class);
  }

  @Override
  public void unbind() {
    AnimationTrainingVideoActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoName = null;
    target.tvVideoTheme = null;
    target.videoPlayer = null;
    target.btnNext = null;
    target.tvDes = null;
    target.tvVideoType = null;
  }
}
