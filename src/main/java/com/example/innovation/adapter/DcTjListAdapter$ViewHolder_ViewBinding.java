/*
 * Binds the five views of one statistics row into the holder: the nested list, the name label, the
 * arrow image and two layouts. unbind releases them again. Each lookup throws if its id is missing
 * under source or the view is of another type.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class DcTjListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DcTjListAdapter.ViewHolder target;

  @UiThread
  public DcTjListAdapter$ViewHolder_ViewBinding(DcTjListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ryList = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'ryList'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgXl = Utils.findRequiredViewAsType(source, R.id.img_xl, "field 'imgXl'", ImageView.class);
    target.lyDis = Utils.findRequiredViewAsType(source, R.id.ly_dis, "field 'lyDis'", LinearLayout.class);
    target.lyXl = Utils.findRequiredViewAsType(source, R.id.ly_xl, "field 'lyXl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DcTjListAdapter.ViewHolder target = this.target;
    // unbind is one-shot: after the first call target is null and a second call throws. The holder
    // fields are then nulled so the views are no longer reachable from it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryList = null;
    target.tvName = null;
    target.imgXl = null;
    target.lyDis = null;
    target.lyXl = null;
  }
}
