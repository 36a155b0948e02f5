package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SterilizerDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SterilizerDetailAdapter.ViewHolder target;

  /**
   * Looks up each view under source. A missing id or a view of another type fails here, when the
   * holder is built, not at first use.
   */
  public SterilizerDetailAdapter$ViewHolder_ViewBinding(final SterilizerDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvRecords = Utils.findRequiredViewAsType(source, R.id.tv_sterilizer_records, "field 'tvRecords'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.ivVedio = Utils.findRequiredViewAsType(source, R.id.iv_vedio_play, "field 'ivVedio'", ImageView.class);
    target.ivWarning = Utils.findRequiredViewAsType(source, R.id.iv_video_wraning, "field 'ivWarning'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Unbinding works once: target is cleared before the fields, so a second call throws.
    SterilizerDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecords = null;
    target.rlVideo = null;
    target.ivVedio = null;
    target.ivWarning = null;
  }
}
