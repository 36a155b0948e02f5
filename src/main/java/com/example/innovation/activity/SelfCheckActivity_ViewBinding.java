package com.example.innovation.activity;

import android.view.View;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.example.innovation.widgets.MyGridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Generated binding of SelfCheckActivity's views and its one click handler. It holds the target
 * until unbind().
 */
public class SelfCheckActivity_ViewBinding implements Unbinder {
  private SelfCheckActivity target;

  /**
   * Kept only so unbind() can detach the listener it set on iv_sigin_fzr.
   */
  private View ivSiginFzrClick;

  /**
   * Uses the activity's decor view as the search root, so every id below must be in its window.
   */
  public SelfCheckActivity_ViewBinding(SelfCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type throws at bind time. The
   * fields, ids and layout must therefore stay in step.
   */
  public SelfCheckActivity_ViewBinding(final SelfCheckActivity target, View source) {
    this.target = target;

    View view;
    target.gvQm = Utils.findRequiredViewAsType(source, R.id.gv_qm, "field 'gvQm'", MyGridView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", EditText.class);
    target.tvBc = Utils.findRequiredViewAsType(source, R.id.tv_bc, "field 'tvBc'", TextView.class);
    target.btnEnterpriseSecurityRules = Utils.findRequiredViewAsType(source, R.id.btn_enterprise_security_rules, "field 'btnEnterpriseSecurityRules'", RelativeLayout.class);
    target.qydz = Utils.findRequiredViewAsType(source, R.id.qydz, "field 'qydz'", TextView.class);
    target.tvQyname = Utils.findRequiredViewAsType(source, R.id.tv_qyname, "field 'tvQyname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Bound as a plain View, so ll_view may be any view type in the layout.
    target.mChangeDayView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'mChangeDayView'", View.class);
    // This view is both a field and a click target, so it is fetched once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_sigin_fzr, "field 'ivSiginFzr' and method 'onClick'");
    target.ivSiginFzr = Utils.castView(view, R.id.iv_sigin_fzr, "field 'ivSiginFzr'", ImageView.class);
    ivSiginFzrClick = view;
    // Debouncing drops rapid repeat taps, so one burst calls target.onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick(), so that method's signature must stay as it is.
        target.onClick();
      }
    });
    target.checkInfo = Utils.findRequiredViewAsType(source, R.id.check_info, "field 'checkInfo'", EditText.class);
    target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tvCheckDate, "field 'tvCheckDate'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvCheckPerson = Utils.findRequiredViewAsType(source, R.id.tv_check_person, "field 'tvCheckPerson'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyContacts = Utils.findRequiredViewAsType(source, R.id.tvCompanyContacts, "field 'tvCompanyContacts'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddress, "field 'tvCompanyAddress'", TextView.class);
    target.tvCompanyPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_company_phoneNum, "field 'tvCompanyPhoneNum'", TextView.class);
    target.tvCheckResult = Utils.findRequiredViewAsType(source, R.id.tv_check_result, "field 'tvCheckResult'", TextView.class);
    // A SurfaceView here, so camera_tv must stay a SurfaceView in the layout.
    target.cameraTv = Utils.findRequiredViewAsType(source, R.id.camera_tv, "field 'cameraTv'", SurfaceView.class);
    target.tvCommonly = Utils.findRequiredViewAsType(source, R.id.tvCommonly, "field 'tvCommonly'", TextView.class);
    target.tvKeyItem = Utils.findRequiredViewAsType(source, R.id.tvKeyItem, "field 'tvKeyItem'", TextView.class);
    target.tvAllCommonly = Utils.findRequiredViewAsType(source, R.id.tvAllCommonly, "field 'tvAllCommonly'", TextView.class);
    target.tvAllKeyItem = Utils.findRequiredViewAsType(source, R.id.tvAllKeyItem, "field 'tvAllKeyItem'", TextView.class);
    target.tvSubmitPeople = Utils.findRequiredViewAsType(source, R.id.tv_submit_people, "field 'tvSubmitPeople'", TextView.class);
    target.tv_check_result_summary = Utils.findRequiredViewAsType(source, R.id.tv_check_result_summary, "field 'tv_check_result_summary'", TextView.class);
    target.tvCompanyLicense = Utils.findRequiredViewAsType(source, R.id.tvCompanyLicense, "field 'tvCompanyLicense'", TextView.class);
    target.mHasGradeLayout = Utils.findRequiredViewAsType(source, R.id.has_grade_layout, "field 'mHasGradeLayout'", LinearLayout.class);
    target.mNoGradeLayout = Utils.findRequiredViewAsType(source, R.id.no_grade_layout, "field 'mNoGradeLayout'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvBjfGrade = Utils.findRequiredViewAsType(source, R.id.tv_bjf, "field 'tvBjfGrade'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvAllItem = Utils.findRequiredViewAsType(source, R.id.tvAllItem, "field 'tvAllItem'", TextView.class);
    target.tvAllItems = Utils.findRequiredViewAsType(source, R.id.tvAllItems, "field 'tvAllItems'", TextView.class);
    target.tvGeneral = Utils.findRequiredViewAsType(source, R.id.tv_general, "field 'tvGeneral'", TextView.class);
    target.tvx = Utils.findRequiredViewAsType(source, R.id.tvx, "field 'tvx'", TextView.class);
    target.tv_jl = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'tv_jl'", TextView.class);
    target.mStatusRg = Utils.findRequiredViewAsType(source, R.id.status_rg, "field 'mStatusRg'", RadioGroup.class);
    target.openRb = Utils.findRequiredViewAsType(source, R.id.open_rb, "field 'openRb'", RadioButton.class);
    target.closeRb = Utils.findRequiredViewAsType(source, R.id.close_rb, "field 'closeRb'", RadioButton.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    // status_view, checkResult_view and resultHandle_view are plain Views, so any view type in the
    // layout is accepted.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", View.class);
    target.mCheckResultLayout = Utils.findRequiredViewAsType(source, R.id.checkResult_layout, "field 'mCheckResultLayout'", LinearLayout.class);
    target.mCheckResultView = Utils.findRequiredViewAsType(source, R.id.checkResult_view, "field 'mCheckResultView'", View.class);
    target.mResultHandleLayout = Utils.findRequiredViewAsType(source, R.id.resultHandle_layout, "field 'mResultHandleLayout'", RelativeLayout.class);
    target.mResultHandleView = Utils.findRequiredViewAsType(source, R.id.resultHandle_view, "field 'mResultHandleView'", View.class);
    target.llJcry = Utils.findRequiredViewAsType(source, R.id.ll_jcry, "field 'llJcry'", RelativeLayout.class);
    target.checkway = Utils.findRequiredViewAsType(source, R.id.checkway, "field 'checkway'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioQualified = Utils.findRequiredViewAsType(source, R.id.radio_qualified, "field 'radioQualified'", RadioButton.class);
    target.radioDeadlineRectification = Utils.findRequiredViewAsType(source, R.id.radio_deadline_rectification, "field 'radioDeadlineRectification'", RadioButton.class);
    target.radioWindingUp = Utils.findRequiredViewAsType(source, R.id.radio_winding_up, "field 'radioWindingUp'", RadioButton.class);
  }

  /**
   * Nulls every view field and removes the click listener, so neither the activity nor the
   * listener keeps views alive after unbinding.
   */
  @Override
  public void unbind() {
    SelfCheckActivity target = this.target;
    // A second call throws, so call this exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvQm = null;
    target.btnSubmit = null;
    target.ivAdd = null;
    target.gv = null;
    target.day = null;
    target.tvBc = null;
    target.btnEnterpriseSecurityRules = null;
    target.qydz = null;
    target.tvQyname = null;
    target.tvName = null;
    target.mChangeDayView = null;
    target.ivSiginFzr = null;
    target.checkInfo = null;
    target.tvCheckDate = null;
    target.ivBack = null;
    target.photoRecyclerView = null;
    target.tvJob = null;
    target.tvCheckPerson = null;
    target.tvCompanyName = null;
    target.tvCompanyContacts = null;
    target.tvCompanyAddress = null;
    target.tvCompanyPhoneNum = null;
    target.tvCheckResult = null;
    target.cameraTv = null;
    target.tvCommonly = null;
    target.tvKeyItem = null;
    target.tvAllCommonly = null;
    target.tvAllKeyItem = null;
    target.tvSubmitPeople = null;
    target.tv_check_result_summary = null;
    target.tvCompanyLicense = null;
    target.mHasGradeLayout = null;
    target.mNoGradeLayout = null;
    target.tvTotal = null;
    target.tvGrade = null;
    target.tvBjfGrade = null;
    target.tvPoint = null;
    target.tvAllItem = null;
    target.tvAllItems = null;
    target.tvGeneral = null;
    target.tvx = null;
    target.tv_jl = null;
    target.mStatusRg = null;
    target.openRb = null;
    target.closeRb = null;
    target.ll = null;
    target.statusView = null;
    target.mCheckResultLayout = null;
    target.mCheckResultView = null;
    target.mResultHandleLayout = null;
    target.mResultHandleView = null;
    target.llJcry = null;
    target.checkway = null;
    target.radioGroup = null;
    target.radioQualified = null;
    target.radioDeadlineRectification = null;
    target.radioWindingUp = null;

    // The listener is detached before the reference is dropped; reversing these two lines would
    // throw a NullPointerException.
    ivSiginFzrClick.setOnClickListener(null);
    ivSiginFzrClick = null;
  }
}
