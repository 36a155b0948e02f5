/*
 * Connects each view field of RkJlDetailActivity to the view with the matching resource id, and
 * drops those references again on unbind. The one-argument constructor searches the activity's
 * window decor view. The two-argument constructor searches any given root. Because every lookup is
 * required, binding has to happen after the activity's layout is in place, or the first missing id
 * throws. unbind can run once: it clears the stored target, then sets each bound field to null.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class RkJlDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as already unbound.
   */
  private RkJlDetailActivity target;

  public RkJlDetailActivity_ViewBinding(RkJlDetailActivity target) {
    // The decor view is the root of the whole window, so every view inflated into the activity can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public RkJlDetailActivity_ViewBinding(RkJlDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is not under source or the
    // view is not of the declared type, so removing or retyping one of these ids in the layout
    // fails at bind time, not later.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.ivSelTime = Utils.findRequiredViewAsType(source, R.id.iv_selTime, "field 'ivSelTime'", ImageView.class);
    target.tvSelTime = Utils.findRequiredViewAsType(source, R.id.tv_selTime, "field 'tvSelTime'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.pbConnect = Utils.findRequiredViewAsType(source, R.id.pb_connect, "field 'pbConnect'", ProgressBar.class);
    target.pbSmall = Utils.findRequiredViewAsType(source, R.id.pb_small, "field 'pbSmall'", ProgressBar.class);
    target.lyMore = Utils.findRequiredViewAsType(source, R.id.ly_more, "field 'lyMore'", LinearLayout.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.tvSpMc = Utils.findRequiredViewAsType(source, R.id.tv_sp_mc, "field 'tvSpMc'", TextView.class);
    target.tvCgDw = Utils.findRequiredViewAsType(source, R.id.tv_cg_dw, "field 'tvCgDw'", TextView.class);
    target.tvSpLx = Utils.findRequiredViewAsType(source, R.id.tv_sp_lx, "field 'tvSpLx'", TextView.class);
    target.tvPp = Utils.findRequiredViewAsType(source, R.id.tv_pp, "field 'tvPp'", TextView.class);
    target.tvScRq = Utils.findRequiredViewAsType(source, R.id.tv_sc_rq, "field 'tvScRq'", TextView.class);
    target.tvRkCk = Utils.findRequiredViewAsType(source, R.id.tv_rk_ck, "field 'tvRkCk'", TextView.class);
    target.tvSpDw = Utils.findRequiredViewAsType(source, R.id.tv_sp_dw, "field 'tvSpDw'", TextView.class);
    target.tvSpGg = Utils.findRequiredViewAsType(source, R.id.tv_sp_gg, "field 'tvSpGg'", TextView.class);
    target.tvTm = Utils.findRequiredViewAsType(source, R.id.tv_tm, "field 'tvTm'", TextView.class);
    target.tvPch = Utils.findRequiredViewAsType(source, R.id.tv_pch, "field 'tvPch'", TextView.class);
    target.tvBzSm = Utils.findRequiredViewAsType(source, R.id.tv_bz_sm, "field 'tvBzSm'", TextView.class);
    target.ryHgZm = Utils.findRequiredViewAsType(source, R.id.ry_hg_zm, "field 'ryHgZm'", RecyclerView.class);
    target.ryPsZp = Utils.findRequiredViewAsType(source, R.id.ry_ps_zp, "field 'ryPsZp'", RecyclerView.class);
    target.ryList = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'ryList'", RecyclerView.class);
    target.tvRkSj = Utils.findRequiredViewAsType(source, R.id.tv_rk_sj, "field 'tvRkSj'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvTypeNameValue = Utils.findRequiredViewAsType(source, R.id.tv_type_name_value, "field 'tvTypeNameValue'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be reached after the target reference is cleared.
    RkJlDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds the views, so its code must not use
    // these fields once unbind has run.
    target.ibBack = null;
    target.tvTitle = null;
    target.ibAdd = null;
    target.tvSave = null;
    target.ivSelTime = null;
    target.tvSelTime = null;
    target.ivSearch = null;
    target.pbConnect = null;
    target.pbSmall = null;
    target.lyMore = null;
    target.rltitle = null;
    target.tvSpMc = null;
    target.tvCgDw = null;
    target.tvSpLx = null;
    target.tvPp = null;
    target.tvScRq = null;
    target.tvRkCk = null;
    target.tvSpDw = null;
    target.tvSpGg = null;
    target.tvTm = null;
    target.tvPch = null;
    target.tvBzSm = null;
    target.ryHgZm = null;
    target.ryPsZp = null;
    target.ryList = null;
    target.tvRkSj = null;
    target.tvTypeName = null;
    target.tvTypeNameValue = null;
  }
}
