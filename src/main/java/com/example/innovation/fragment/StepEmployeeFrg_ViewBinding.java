package com.example.innovation.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds StepEmployeeFrg's form views and routes eight clicks to its onViewClicked. Each id must
 * exist with the given type, or the constructor throws naming the quoted field.
 */
public class StepEmployeeFrg_ViewBinding implements Unbinder {
  private StepEmployeeFrg target;

  /**
   * The clickable views, kept so unbind can take their listeners off.
   */
  private View tvEducationClick;
  private View positionClick;
  private View departmentClick;
  private View lySaXzClick;
  private View firstLayoutClick;
  private View secondLayoutClick;
  private View thirdLayoutClick;
  private View reuploadLayoutClick;

  public StepEmployeeFrg_ViewBinding(final StepEmployeeFrg target, View source) {
    this.target = target;

    View view;
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", EditText.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.llUsername = Utils.findRequiredViewAsType(source, R.id.ll_username, "field 'llUsername'", LinearLayout.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", EditText.class);
    // Clickable views are found first and cast after, so the same View both fills the field and
    // takes the listener.
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = Utils.castView(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
    tvEducationClick = view;
    // Debouncing drops a click that follows another too closely, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view. onViewClicked must tell
        // them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.contactInformation = Utils.findRequiredViewAsType(source, R.id.contact_information, "field 'contactInformation'", EditText.class);
    // accountLine is bound as a plain View, so any view type under account_line fits.
    target.accountLine = Utils.findRequiredViewAsType(source, R.id.account_line, "field 'accountLine'", View.class);
    target.groupSex = Utils.findRequiredViewAsType(source, R.id.group_sex, "field 'groupSex'", RadioGroup.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.position, "field 'position' and method 'onViewClicked'");
    target.position = Utils.castView(view, R.id.position, "field 'position'", TextView.class);
    positionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.department, "field 'department' and method 'onViewClicked'");
    target.department = Utils.castView(view, R.id.department, "field 'department'", TextView.class);
    departmentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banzu = Utils.findRequiredViewAsType(source, R.id.banzu, "field 'banzu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_sa_xz, "field 'lySaXz' and method 'onViewClicked'");
    target.lySaXz = Utils.castView(view, R.id.ly_sa_xz, "field 'lySaXz'", LinearLayout.class);
    lySaXzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioNo = Utils.findRequiredViewAsType(source, R.id.radioNo, "field 'radioNo'", RadioButton.class);
    target.radioYes = Utils.findRequiredViewAsType(source, R.id.radioYes, "field 'radioYes'", RadioButton.class);
    target.tvSaXz = Utils.findRequiredViewAsType(source, R.id.tv_sa_xz, "field 'tvSaXz'", TextView.class);
    target.lyAppointFile = Utils.findRequiredViewAsType(source, R.id.ly_appoint_file, "field 'lyAppointFile'", LinearLayout.class);
    target.fileRv = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view_file, "field 'fileRv'", RecyclerView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.lvBz = Utils.findRequiredViewAsType(source, R.id.lv_bz, "field 'lvBz'", LinearLayout.class);
    target.groupSa = Utils.findRequiredViewAsType(source, R.id.groupSa, "field 'groupSa'", RadioGroup.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'ivFirst'", ImageView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    view = Utils.findRequiredView(source, R.id.first_layout, "field 'firstLayout' and method 'onViewClicked'");
    // firstLayout is a RelativeLayout, while second and third are LinearLayouts. Changing a view's
    // type in the layout makes the cast throw.
    target.firstLayout = Utils.castView(view, R.id.first_layout, "field 'firstLayout'", RelativeLayout.class);
    firstLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.iv_second, "field 'ivSecond'", ImageView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.second_layout, "field 'secondLayout' and method 'onViewClicked'");
    target.secondLayout = Utils.castView(view, R.id.second_layout, "field 'secondLayout'", LinearLayout.class);
    secondLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivThird = Utils.findRequiredViewAsType(source, R.id.iv_third, "field 'ivThird'", ImageView.class);
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvThird'", TextView.class);
    view = Utils.findRequiredView(source, R.id.third_layout, "field 'thirdLayout' and method 'onViewClicked'");
    target.thirdLayout = Utils.castView(view, R.id.third_layout, "field 'thirdLayout'", LinearLayout.class);
    thirdLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reupload_layout, "field 'reuploadLayout' and method 'onViewClicked'");
    target.reuploadLayout = Utils.castView(view, R.id.reupload_layout, "field 'reuploadLayout'", RelativeLayout.class);
    reuploadLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyAiFace = Utils.findRequiredViewAsType(source, R.id.ly_ai_face, "field 'lyAiFace'", LinearLayout.class);
    target.tvReupload = Utils.findRequiredViewAsType(source, R.id.tv_reupload, "field 'tvReupload'", TextView.class);
  }

  @Override
  public void unbind() {
    StepEmployeeFrg target = this.target;
    // Target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views once its view is gone.
    target.nameView = null;
    target.userName = null;
    target.llUsername = null;
    target.idCard = null;
    target.tvEducation = null;
    target.contactInformation = null;
    target.accountLine = null;
    target.groupSex = null;
    target.radio1 = null;
    target.radio2 = null;
    target.position = null;
    target.department = null;
    target.banzu = null;
    target.lySaXz = null;
    target.radioNo = null;
    target.radioYes = null;
    target.tvSaXz = null;
    target.lyAppointFile = null;
    target.fileRv = null;
    target.flowLayout = null;
    target.lvBz = null;
    target.groupSa = null;
    target.ivFirst = null;
    target.tvFirst = null;
    target.firstLayout = null;
    target.ivSecond = null;
    target.tvSecond = null;
    target.secondLayout = null;
    target.ivThird = null;
    target.tvThird = null;
    target.thirdLayout = null;
    target.reuploadLayout = null;
    target.lyAiFace = null;
    target.tvReupload = null;

    // Listeners come off so the views stop holding the listeners, which hold the fragment.
    tvEducationClick.setOnClickListener(null);
    tvEducationClick = null;
    positionClick.setOnClickListener(null);
    positionClick = null;
    departmentClick.setOnClickListener(null);
    departmentClick = null;
    lySaXzClick.setOnClickListener(null);
    lySaXzClick = null;
    firstLayoutClick.setOnClickListener(null);
    firstLayoutClick = null;
    secondLayoutClick.setOnClickListener(null);
    secondLayoutClick = null;
    thirdLayoutClick.setOnClickListener(null);
    thirdLayoutClick = null;
    reuploadLayoutClick.setOnClickListener(null);
    reuploadLayoutClick = null;
  }
}
