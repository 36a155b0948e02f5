/*
 * Connects a FoodSafetyFragment to the views of its inflated layout. The constructor looks up each
 * view by resource id and stores it in the fragment's field. For eleven of those views it also
 * attaches a debouncing click listener that forwards the clicked view to the fragment's single
 * onViewClicked method. The clickable views are also kept in this object's own fields, so unbind
 * can detach their listeners later. unbind is meant to run once; afterwards the fragment's view
 * fields are null and the views no longer call back into it.
 */
package com.example.innovation.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FoodSafetyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private FoodSafetyFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still clear the click listener after the
   * fragment's copy has been nulled; the same holds for the ten other View fields below.
   */
  private View btnDataManagementView;

  private View btnEmployeeManagementView;

  private View btnPartnerManagementView;

  private View btnAdditiveManagementView;

  private View btnDishesManagementView;

  private View btnZxingManagementView;

  private View btnCurriculumAssignmentView;

  private View btnHealthCodeManagementView;

  private View hbOptBtnView;

  private View tvTeamView;

  private View tvNbHhbView;

  /**
   * Every lookup is required: if an id is missing from source, or a view is not of the stated
   * class, the library throws with the quoted description in its message. The layout must
   * therefore contain all these ids before the fragment can bind.
   */
  public FoodSafetyFragment_ViewBinding(final FoodSafetyFragment target, View source) {
    this.target = target;

    target.headIcon = Utils.findRequiredViewAsType(source, R.id.headIcon, "field 'headIcon'", RoundedImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.gradeStatus = Utils.findRequiredViewAsType(source, R.id.grade_status, "field 'gradeStatus'", TextView.class);
    target.gradeStatusImage = Utils.findRequiredViewAsType(source, R.id.grade_status_image, "field 'gradeStatusImage'", ImageView.class);
    // Reused for each clickable view: it is first found as a plain View, then cast and stored on
    // the fragment, then remembered in this object's field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_data_management, "field 'btnDataManagement' and method 'onViewClicked'");
    target.btnDataManagement = Utils.castView(view, R.id.btn_data_management, "field 'btnDataManagement'", RelativeLayout.class);
    btnDataManagementView = view;
    // The listener captures the final target parameter rather than the field, so it keeps calling
    // the fragment until unbind removes it. The debouncing base class ignores a further click that
    // arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call this same method with the clicked view, so onViewClicked must
        // tell them apart by view id; a newly added clickable view needs its id handled there too.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_employee_management, "field 'btnEmployeeManagement' and method 'onViewClicked'");
    target.btnEmployeeManagement = Utils.castView(view, R.id.btn_employee_management, "field 'btnEmployeeManagement'", RelativeLayout.class);
    btnEmployeeManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_partner_management, "field 'btnPartnerManagement' and method 'onViewClicked'");
    target.btnPartnerManagement = Utils.castView(view, R.id.btn_partner_management, "field 'btnPartnerManagement'", RelativeLayout.class);
    btnPartnerManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_additive_management, "field 'btnAdditiveManagement' and method 'onViewClicked'");
    target.btnAdditiveManagement = Utils.castView(view, R.id.btn_additive_management, "field 'btnAdditiveManagement'", RelativeLayout.class);
    btnAdditiveManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dishes_management, "field 'btnDishesManagement' and method 'onViewClicked'");
    target.btnDishesManagement = Utils.castView(view, R.id.btn_dishes_management, "field 'btnDishesManagement'", RelativeLayout.class);
    btnDishesManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zxing_management, "field 'btnZxingManagement' and method 'onViewClicked'");
    target.btnZxingManagement = Utils.castView(view, R.id.btn_zxing_management, "field 'btnZxingManagement'", RelativeLayout.class);
    btnZxingManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_curriculum_assignment, "field 'btnCurriculumAssignment' and method 'onViewClicked'");
    target.btnCurriculumAssignment = Utils.castView(view, R.id.btn_curriculum_assignment, "field 'btnCurriculumAssignment'", RelativeLayout.class);
    btnCurriculumAssignmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast and no listener, so a view of any type with this id is
    // accepted.
    target.assignView = Utils.findRequiredView(source, R.id.assign_view, "field 'assignView'");
    view = Utils.findRequiredView(source, R.id.btn_health_code_management, "field 'btnHealthCodeManagement' and method 'onViewClicked'");
    target.btnHealthCodeManagement = Utils.castView(view, R.id.btn_health_code_management, "field 'btnHealthCodeManagement'", RelativeLayout.class);
    btnHealthCodeManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; clicks on this layout are not forwarded to the fragment.
    target.hbZgRl = Utils.findRequiredViewAsType(source, R.id.hb_zg_rl, "field 'hbZgRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.hb_opt_btn, "field 'hbOptBtn' and method 'onViewClicked'");
    target.hbOptBtn = Utils.castView(view, R.id.hb_opt_btn, "field 'hbOptBtn'", Button.class);
    hbOptBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onViewClicked'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    tvTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound without listeners, so none of them forwards clicks.
    target.imgMa = Utils.findRequiredViewAsType(source, R.id.img_ma, "field 'imgMa'", ImageView.class);
    target.tvHzsGl = Utils.findRequiredViewAsType(source, R.id.tv_hzs_gl, "field 'tvHzsGl'", TextView.class);
    target.tvYhYm = Utils.findRequiredViewAsType(source, R.id.tv_yh_ym, "field 'tvYhYm'", TextView.class);
    target.nbHhb = Utils.findRequiredViewAsType(source, R.id.nb_hhb, "field 'nbHhb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_nb_hhb, "field 'tvNbHhb' and method 'onViewClicked'");
    target.tvNbHhb = Utils.castView(view, R.id.tv_nb_hhb, "field 'tvNbHhb'", TextView.class);
    tvNbHhbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because the first call sets target to null
   * before doing anything else.
   */
  @Override
  public void unbind() {
    FoodSafetyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view tree be collected even if the fragment outlives
    // it; any later use of these fields then fails with a null reference instead of reaching a
    // detached view.
    target.headIcon = null;
    target.companyName = null;
    target.gradeStatus = null;
    target.gradeStatusImage = null;
    target.btnDataManagement = null;
    target.btnEmployeeManagement = null;
    target.btnPartnerManagement = null;
    target.btnAdditiveManagement = null;
    target.btnDishesManagement = null;
    target.btnZxingManagement = null;
    target.btnCurriculumAssignment = null;
    target.assignView = null;
    target.btnHealthCodeManagement = null;
    target.hbZgRl = null;
    target.hbOptBtn = null;
    target.tvTeam = null;
    target.imgMa = null;
    target.tvHzsGl = null;
    target.tvYhYm = null;
    target.nbHhb = null;
    target.tvNbHhb = null;

    // Removing each listener breaks the link from the view to the anonymous listener that holds
    // the fragment. This relies on the constructor having filled all eleven fields, which it does
    // whenever it returns normally.
    btnDataManagementView.setOnClickListener(null);
    btnDataManagementView = null;
    btnEmployeeManagementView.setOnClickListener(null);
    btnEmployeeManagementView = null;
    btnPartnerManagementView.setOnClickListener(null);
    btnPartnerManagementView = null;
    btnAdditiveManagementView.setOnClickListener(null);
    btnAdditiveManagementView = null;
    btnDishesManagementView.setOnClickListener(null);
    btnDishesManagementView = null;
    btnZxingManagementView.setOnClickListener(null);
    btnZxingManagementView = null;
    btnCurriculumAssignmentView.setOnClickListener(null);
    btnCurriculumAssignmentView = null;
    btnHealthCodeManagementView.setOnClickListener(null);
    btnHealthCodeManagementView = null;
    hbOptBtnView.setOnClickListener(null);
    hbOptBtnView = null;
    tvTeamView.setOnClickListener(null);
    tvTeamView = null;
    tvNbHhbView.setOnClickListener(null);
    tvNbHhbView = null;
  }
}
