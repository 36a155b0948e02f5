package com.example.innovation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds AddEmployeeActivity's view fields by id and sends clicks on 15 of those views to its
 * single onViewClicked(View). unbind() undoes both.
 */
public class AddEmployeeActivity_ViewBinding implements Unbinder {
  private AddEmployeeActivity target;

  /**
   * One field per view that gets a click listener, kept so unbind() can detach each listener.
   */
  private View positionClick;
  private View ibAddClick;
  private View btnSureClick;
  private View btnGrmClick;
  private View ehcTimeBeginClick;
  private View departmentClick;
  private View ibBackClick;
  private View tvSaveClick;
  private View firstLayoutClick;
  private View secondLayoutClick;
  private View thirdLayoutClick;
  private View reuploadLayoutClick;
  private View tvJkzTypeClick;
  private View tvEducationClick;
  private View lySaXzClick;

  /**
   * Searches the window's decor view, so the activity's content view must be set before this runs.
   * Otherwise the first required view is missing and binding throws.
   */
  public AddEmployeeActivity_ViewBinding(AddEmployeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every click listener below captures it. Every id here is required: a
   * view missing from source, or of another type, throws IllegalStateException naming the field.
   */
  public AddEmployeeActivity_ViewBinding(final AddEmployeeActivity target, View source) {
    this.target = target;

    View view;
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", EditText.class);
    // Finding and casting are separate steps so the untyped view can also be kept for unbinding.
    // The description string appears only in the error message.
    view = Utils.findRequiredView(source, R.id.position, "field 'position' and method 'onViewClicked'");
    target.position = Utils.castView(view, R.id.position, "field 'position'", TextView.class);
    positionClick = view;
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until the
    // main thread re-enables it, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All click handlers call the same method, which has to tell the views apart by
        // p0.getId().
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id (mIbMenu for ib_add). A rename must change the id here
    // and the field in the activity together.
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'mIbMenu' and method 'onViewClicked'");
    target.mIbMenu = Utils.castView(view, R.id.ib_add, "field 'mIbMenu'", ImageButton.class);
    ibAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_username, "field 'llUserName'", LinearLayout.class);
    target.contactInformation = Utils.findRequiredViewAsType(source, R.id.contact_information, "field 'contactInformation'", EditText.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", EditText.class);
    // Typed as plain View, so any view class in the layout passes the cast.
    target.accountLine = Utils.findRequiredViewAsType(source, R.id.account_line, "field 'accountLine'", View.class);
    target.timeLine = Utils.findRequiredViewAsType(source, R.id.time_line, "field 'timeLine'", View.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    btnSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_grm, "field 'btnGrm' and method 'onViewClicked'");
    target.btnGrm = Utils.castView(view, R.id.btn_grm, "field 'btnGrm'", Button.class);
    btnGrmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ehcTime = Utils.findRequiredViewAsType(source, R.id.ehc_time, "field 'ehcTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ehc_time_begin, "field 'ehcTimeBegin' and method 'onViewClicked'");
    target.ehcTimeBegin = Utils.castView(view, R.id.ehc_time_begin, "field 'ehcTimeBegin'", TextView.class);
    ehcTimeBeginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
    target.llHealth = Utils.findRequiredViewAsType(source, R.id.ll_health, "field 'llHealth'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_reason, "field 'tvReason'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", LinearLayout.class);
    target.mEtJkzCode = Utils.findRequiredViewAsType(source, R.id.et_jkzCode, "field 'mEtJkzCode'", EditText.class);
    target.mEtJkzProvider = Utils.findRequiredViewAsType(source, R.id.et_jkzProvider, "field 'mEtJkzProvider'", EditText.class);
    target.groupSex = Utils.findRequiredViewAsType(source, R.id.group_sex, "field 'groupSex'", RadioGroup.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.groupSa = Utils.findRequiredViewAsType(source, R.id.groupSa, "field 'groupSa'", RadioGroup.class);
    target.radioNo = Utils.findRequiredViewAsType(source, R.id.radioNo, "field 'radioNo'", RadioButton.class);
    target.radioYes = Utils.findRequiredViewAsType(source, R.id.radioYes, "field 'radioYes'", RadioButton.class);
    // The layout must declare this exact image class or a subclass, or the cast throws.
    target.ivHealthCard = Utils.findRequiredViewAsType(source, R.id.iv_health_card, "field 'ivHealthCard'", RoundedImageView.class);
    target.ivHealthCardCode = Utils.findRequiredViewAsType(source, R.id.iv_health_card_code, "field 'ivHealthCardCode'", ImageView.class);
    target.imgCuo = Utils.findRequiredViewAsType(source, R.id.img_cuo, "field 'imgCuo'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.llHealthCertificate = Utils.findRequiredViewAsType(source, R.id.ll_health_certificate, "field 'llHealthCertificate'", LinearLayout.class);
    target.tvHealthName = Utils.findRequiredViewAsType(source, R.id.tv_health_name, "field 'tvHealthName'", TextView.class);
    target.tvHealthNumber = Utils.findRequiredViewAsType(source, R.id.tv_health_number, "field 'tvHealthNumber'", TextView.class);
    target.tvHealthAge = Utils.findRequiredViewAsType(source, R.id.tv_health_age, "field 'tvHealthAge'", TextView.class);
    target.tvHealthSex = Utils.findRequiredViewAsType(source, R.id.tv_health_sex, "field 'tvHealthSex'", TextView.class);
    target.tvHealthIssuingTime = Utils.findRequiredViewAsType(source, R.id.tv_health_issuing_time, "field 'tvHealthIssuingTime'", TextView.class);
    target.tvHealthIssuingUnit = Utils.findRequiredViewAsType(source, R.id.tv_health_issuing_unit, "field 'tvHealthIssuingUnit'", TextView.class);
    target.tvHealthTerm = Utils.findRequiredViewAsType(source, R.id.tv_health_validity_term, "field 'tvHealthTerm'", TextView.class);
    target.tvHealthType = Utils.findRequiredViewAsType(source, R.id.tv_health_work_type, "field 'tvHealthType'", TextView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", RadioButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pbSmall = Utils.findRequiredViewAsType(source, R.id.pb_small, "field 'pbSmall'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.department, "field 'department' and method 'onViewClicked'");
    target.department = Utils.castView(view, R.id.department, "field 'department'", TextView.class);
    departmentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbConnect = Utils.findRequiredViewAsType(source, R.id.pb_connect, "field 'pbConnect'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'mIbBack' and method 'onViewClicked'");
    target.mIbBack = Utils.castView(view, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
    ibBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_save is bound to the field tvRight.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_save, "field 'tvRight'", TextView.class);
    tvSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'mIvFirst'", ImageView.class);
    target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'mTvFirst'", TextView.class);
    view = Utils.findRequiredView(source, R.id.first_layout, "field 'mFirstLayout' and method 'onViewClicked'");
    // first_layout must be a RelativeLayout while second_layout and third_layout are
    // LinearLayouts. Changing a container type in the layout without changing it here throws at
    // bind time.
    target.mFirstLayout = Utils.castView(view, R.id.first_layout, "field 'mFirstLayout'", RelativeLayout.class);
    firstLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvSecond = Utils.findRequiredViewAsType(source, R.id.iv_second, "field 'mIvSecond'", ImageView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.second_layout, "field 'mSecondLayout' and method 'onViewClicked'");
    target.mSecondLayout = Utils.castView(view, R.id.second_layout, "field 'mSecondLayout'", LinearLayout.class);
    secondLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvThird = Utils.findRequiredViewAsType(source, R.id.iv_third, "field 'mIvThird'", ImageView.class);
    target.mTvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'mTvThird'", TextView.class);
    view = Utils.findRequiredView(source, R.id.third_layout, "field 'mThirdLayout' and method 'onViewClicked'");
    target.mThirdLayout = Utils.castView(view, R.id.third_layout, "field 'mThirdLayout'", LinearLayout.class);
    thirdLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reupload_layout, "field 'mReUpload' and method 'onViewClicked'");
    target.mReUpload = Utils.castView(view, R.id.reupload_layout, "field 'mReUpload'", RelativeLayout.class);
    reuploadLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvJkz = Utils.findRequiredViewAsType(source, R.id.tv_jkz, "field 'mTvJkz'", TextView.class);
    target.mJkzLayout = Utils.findRequiredViewAsType(source, R.id.jkz_layout, "field 'mJkzLayout'", LinearLayout.class);
    // The layout must use the flow-layout library's TagFlowLayout for this id.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.tvReupload = Utils.findRequiredViewAsType(source, R.id.tv_reupload, "field 'tvReupload'", TextView.class);
    target.tvSelTime = Utils.findRequiredViewAsType(source, R.id.tv_selTime, "field 'tvSelTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jkzType, "field 'mTvJkzType' and method 'onViewClicked'");
    target.mTvJkzType = Utils.castView(view, R.id.tv_jkzType, "field 'mTvJkzType'", TextView.class);
    tvJkzTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelTime = Utils.findRequiredViewAsType(source, R.id.iv_selTime, "field 'ivSelTime'", ImageView.class);
    target.lv_bz = Utils.findRequiredViewAsType(source, R.id.lv_bz, "field 'lv_bz'", LinearLayout.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = Utils.castView(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
    tvEducationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fileRv = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view_file, "field 'fileRv'", RecyclerView.class);
    target.lyAppointFile = Utils.findRequiredViewAsType(source, R.id.ly_appoint_file, "field 'lyAppointFile'", LinearLayout.class);
    target.lyJkz = Utils.findRequiredViewAsType(source, R.id.ly_jkz, "field 'lyJkz'", LinearLayout.class);
    target.lyMore = Utils.findRequiredViewAsType(source, R.id.ly_more, "field 'lyMore'", LinearLayout.class);
    target.lyAiFace = Utils.findRequiredViewAsType(source, R.id.ly_ai_face, "field 'lyAiFace'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_sa_xz, "field 'lySaXz' and method 'onViewClicked'");
    target.lySaXz = Utils.castView(view, R.id.ly_sa_xz, "field 'lySaXz'", LinearLayout.class);
    lySaXzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSaXz = Utils.findRequiredViewAsType(source, R.id.tv_sa_xz, "field 'tvSaXz'", TextView.class);
  }

  @Override
  public void unbind() {
    AddEmployeeActivity target = this.target;
    // A second unbind() throws, so it may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so a repeat call fails before touching a field.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.nameView = null;
    target.position = null;
    target.mIbMenu = null;
    target.userName = null;
    target.llUserName = null;
    target.contactInformation = null;
    target.idCard = null;
    target.accountLine = null;
    target.timeLine = null;
    target.btnSure = null;
    target.btnGrm = null;
    target.ehcTime = null;
    target.ehcTimeBegin = null;
    target.tvUpdateTime = null;
    target.ivQRCode = null;
    target.llHealth = null;
    target.tvReason = null;
    target.time = null;
    target.mEtJkzCode = null;
    target.mEtJkzProvider = null;
    target.groupSex = null;
    target.group = null;
    target.groupSa = null;
    target.radioNo = null;
    target.radioYes = null;
    target.ivHealthCard = null;
    target.ivHealthCardCode = null;
    target.imgCuo = null;
    target.ivSearch = null;
    target.llHealthCertificate = null;
    target.tvHealthName = null;
    target.tvHealthNumber = null;
    target.tvHealthAge = null;
    target.tvHealthSex = null;
    target.tvHealthIssuingTime = null;
    target.tvHealthIssuingUnit = null;
    target.tvHealthTerm = null;
    target.tvHealthType = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.tvTitle = null;
    target.pbSmall = null;
    target.department = null;
    target.pbConnect = null;
    target.mIbBack = null;
    target.tvRight = null;
    target.mIvFirst = null;
    target.mTvFirst = null;
    target.mFirstLayout = null;
    target.mIvSecond = null;
    target.mTvSecond = null;
    target.mSecondLayout = null;
    target.mIvThird = null;
    target.mTvThird = null;
    target.mThirdLayout = null;
    target.mReUpload = null;
    target.mTvJkz = null;
    target.mJkzLayout = null;
    target.mFlowLayout = null;
    target.photoRecyclerView = null;
    target.tvReupload = null;
    target.tvSelTime = null;
    target.mTvJkzType = null;
    target.ivSelTime = null;
    target.lv_bz = null;
    target.rltitle = null;
    target.tvEducation = null;
    target.fileRv = null;
    target.lyAppointFile = null;
    target.lyJkz = null;
    target.lyMore = null;
    target.lyAiFace = null;
    target.lySaXz = null;
    target.tvSaXz = null;

    // Each listener captures target, so detaching them frees the activity from views that outlive
    // it. Every listener view set in the constructor must be detached here.
    positionClick.setOnClickListener(null);
    positionClick = null;
    ibAddClick.setOnClickListener(null);
    ibAddClick = null;
    btnSureClick.setOnClickListener(null);
    btnSureClick = null;
    btnGrmClick.setOnClickListener(null);
    btnGrmClick = null;
    ehcTimeBeginClick.setOnClickListener(null);
    ehcTimeBeginClick = null;
    departmentClick.setOnClickListener(null);
    departmentClick = null;
    ibBackClick.setOnClickListener(null);
    ibBackClick = null;
    tvSaveClick.setOnClickListener(null);
    tvSaveClick = null;
    firstLayoutClick.setOnClickListener(null);
    firstLayoutClick = null;
    secondLayoutClick.setOnClickListener(null);
    secondLayoutClick = null;
    thirdLayoutClick.setOnClickListener(null);
    thirdLayoutClick = null;
    reuploadLayoutClick.setOnClickListener(null);
    reuploadLayoutClick = null;
    tvJkzTypeClick.setOnClickListener(null);
    tvJkzTypeClick = null;
    tvEducationClick.setOnClickListener(null);
    tvEducationClick = null;
    lySaXzClick.setOnClickListener(null);
    lySaXzClick = null;
  }
}
