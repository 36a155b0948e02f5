/*
 * Binds the views of a SpecializedClassificationActivity to its fields and sends clicks on eight
 * RelativeLayout warning containers to the activity's onViewClicked, then undoes all of this in
 * unbind. The constructor finds each required view under the source view, casts it, and stores it
 * on the target. For each clickable container it also keeps its own reference and attaches a
 * DebouncingOnClickListener. unbind may run only once: it drops the target reference first, nulls
 * every bound field, and then detaches the listeners through the kept references.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class SpecializedClassificationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null there marks the bindings as cleared, so a second unbind
   * throws.
   */
  private SpecializedClassificationActivity target;

  /**
   * Each of the eight View fields keeps one clickable container so unbind can still remove its
   * listener after the activity's own fields have been nulled.
   */
  private View view7f0900fd;

  private View view7f090102;

  private View view7f09010b;

  private View view7f0900ea;

  private View view7f0900f6;

  private View view7f090126;

  private View view7f090112;

  private View view7f090132;

  /**
   * Searches the whole window through the decor view, so it only works after the activity's layout
   * is set; otherwise findRequiredView fails on the first missing ID.
   */
  public SpecializedClassificationActivity_ViewBinding(SpecializedClassificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecializedClassificationActivity_ViewBinding(final SpecializedClassificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the ID is absent, and the description
    // string is used in that message. castView throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.btn_face_warn, "field 'rlFaceWarn' and method 'onViewClicked'");
    target.rlFaceWarn = Utils.castView(view, R.id.btn_face_warn, "field 'rlFaceWarn'", RelativeLayout.class);
    view7f0900fd = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the tapped view, so the activity must tell
        // them apart by the view's ID.
        target.onViewClicked(p0);
      }
    });
    // Counter TextViews get no listener, so no separate reference is kept for them.
    target.tvFaceNum = Utils.findRequiredViewAsType(source, R.id.tv_face_num, "field 'tvFaceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_hat_warn, "field 'rlHatWarn' and method 'onViewClicked'");
    target.rlHatWarn = Utils.castView(view, R.id.btn_hat_warn, "field 'rlHatWarn'", RelativeLayout.class);
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHatNum = Utils.findRequiredViewAsType(source, R.id.tv_hat_num, "field 'tvHatNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_mask_warn, "field 'rlMaskWarn' and method 'onViewClicked'");
    target.rlMaskWarn = Utils.castView(view, R.id.btn_mask_warn, "field 'rlMaskWarn'", RelativeLayout.class);
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMaskNum = Utils.findRequiredViewAsType(source, R.id.tv_mask_num, "field 'tvMaskNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_coverall_warn, "field 'rlCoverallWarn' and method 'onViewClicked'");
    target.rlCoverallWarn = Utils.castView(view, R.id.btn_coverall_warn, "field 'rlCoverallWarn'", RelativeLayout.class);
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCoverallNum = Utils.findRequiredViewAsType(source, R.id.tv_coverall_num, "field 'tvCoverallNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dustbin_warn, "field 'rlDustBinWarn' and method 'onViewClicked'");
    target.rlDustBinWarn = Utils.castView(view, R.id.btn_dustbin_warn, "field 'rlDustBinWarn'", RelativeLayout.class);
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDustBinNum = Utils.findRequiredViewAsType(source, R.id.tv_dustbin_num, "field 'tvDustBinNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_smoking_warn, "field 'rlSmokingWarn' and method 'onViewClicked'");
    target.rlSmokingWarn = Utils.castView(view, R.id.btn_smoking_warn, "field 'rlSmokingWarn'", RelativeLayout.class);
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSmokingNum = Utils.findRequiredViewAsType(source, R.id.tv_smoking_num, "field 'tvSmokingNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_phone_warn, "field 'rlPhoneWarn' and method 'onViewClicked'");
    target.rlPhoneWarn = Utils.castView(view, R.id.btn_phone_warn, "field 'rlPhoneWarn'", RelativeLayout.class);
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_zb_warn, "field 'rlZbWarn' and method 'onViewClicked'");
    target.rlZbWarn = Utils.castView(view, R.id.btn_zb_warn, "field 'rlZbWarn'", RelativeLayout.class);
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding. Every field assigned in this constructor must also be nulled in unbind.
    target.tvZbNum = Utils.findRequiredViewAsType(source, R.id.tv_zb_num, "field 'tvZbNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be cleared before the views are released, so any later
    // call sees null and fails fast.
    SpecializedClassificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bound fields leaves the activity holding no view references after unbinding.
    target.rlFaceWarn = null;
    target.tvFaceNum = null;
    target.rlHatWarn = null;
    target.tvHatNum = null;
    target.rlMaskWarn = null;
    target.tvMaskNum = null;
    target.rlCoverallWarn = null;
    target.tvCoverallNum = null;
    target.rlDustBinWarn = null;
    target.tvDustBinNum = null;
    target.rlSmokingWarn = null;
    target.tvSmokingNum = null;
    target.rlPhoneWarn = null;
    target.tvPhoneNum = null;
    target.rlZbWarn = null;
    target.tvZbNum = null;

    // Listeners are removed through the kept references because the target's fields are already
    // null at this point.
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
  }
}
