/*
 * Wires the views of a SelfInspectionTaskActivity into its fields and sends clicks on five views
 * to its OnClickedView method, then undoes all of it in unbind. The constructor looks each view up
 * by id under the source view and fails if an id is absent or the view has the wrong type. Views
 * that take clicks are also kept in private fields so that unbind can detach their listeners.
 * unbind may run only once; after it, the target's view fields are null.
 */
package com.example.innovation.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class SelfInspectionTaskActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private SelfInspectionTaskActivity target;

  /**
   * Kept only so unbind can remove the click listener; rl_bg, tv_complete and tv_sure get such a
   * field even though the activity has no field for them.
   */
  private View tvExplainTitleView;

  private View tvSaveView;

  private View rlBgView;

  private View tvCompleteView;

  private View tvSureView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  public SelfInspectionTaskActivity_ViewBinding(SelfInspectionTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfInspectionTaskActivity_ViewBinding(final SelfInspectionTaskActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llExplain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'llExplain'", LinearLayout.class);
    // The lookup message names both the field and the method, so a missing view reports each
    // binding that depended on it.
    view = Utils.findRequiredView(source, R.id.tv_explain_title, "field 'tvExplainTitle' and method 'OnClickedView'");
    target.tvExplainTitle = Utils.castView(view, R.id.tv_explain_title, "field 'tvExplainTitle'", TextView.class);
    tvExplainTitleView = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view on, so
    // OnClickedView must tell its sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickedView(p0);
      }
    });
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save_check, "field 'rlSave'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save_check, "field 'tvSave' and method 'OnClickedView'");
    target.tvSave = Utils.castView(view, R.id.tv_save_check, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickedView(p0);
      }
    });
    target.llReject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'llReject'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvImgExplain = Utils.findRequiredViewAsType(source, R.id.tv_img_explain, "field 'tvImgExplain'", TextView.class);
    target.rvRejectImg = Utils.findRequiredViewAsType(source, R.id.rv_reject_img, "field 'rvRejectImg'", RecyclerView.class);
    target.cameraTv = Utils.findRequiredViewAsType(source, R.id.camera_tv, "field 'cameraTv'", SurfaceView.class);
    // Bound only for its click; the activity has no field for this view, so nothing is cast.
    view = Utils.findRequiredView(source, R.id.rl_bg, "method 'OnClickedView'");
    rlBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'OnClickedView'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'OnClickedView'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickedView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfInspectionTaskActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the views are released, so an exception in the steps below still
    // leaves this binding marked as cleared.
    this.target = null;

    target.tvCheckName = null;
    target.rlStatus = null;
    target.tvTime = null;
    target.ivStatus = null;
    target.recyclerView = null;
    target.llExplain = null;
    target.tvExplainTitle = null;
    target.etExplain = null;
    target.rvImg = null;
    target.rlSave = null;
    target.tvSave = null;
    target.llReject = null;
    target.tvReason = null;
    target.tvImgExplain = null;
    target.rvRejectImg = null;
    target.cameraTv = null;

    // Detaching the listeners removes their references to target, so the views no longer keep the
    // activity reachable.
    tvExplainTitleView.setOnClickListener(null);
    tvExplainTitleView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlBgView.setOnClickListener(null);
    rlBgView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
