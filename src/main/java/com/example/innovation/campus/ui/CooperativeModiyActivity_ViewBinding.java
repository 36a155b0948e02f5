/*
 * Finds the views of the cooperation edit screen under a root view and stores each in the matching
 * CooperativeModiyActivity field, cast to that field's type. Four of them, the type selector, the
 * begin and end time fields and the confirm button, send their clicks to the activity's
 * onViewClicked, which tells them apart by view id. unbind clears every field, removes the four
 * click listeners and drops the activity reference, so any binding can be undone only once.
 */
package com.example.innovation.campus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.MyListView;

public class CooperativeModiyActivity_ViewBinding implements Unbinder {
  private CooperativeModiyActivity target;

  /**
   * The four click views are kept only so unbind can detach their listeners.
   */
  private View typeOfCoOperatorClickView;

  private View initialCooperationClickView;

  private View terminationOfCooperationClickView;

  private View btnSureClickView;

  /**
   * Uses the window's decor view as the root, so the activity must have set its content view
   * first.
   */
  public CooperativeModiyActivity_ViewBinding(CooperativeModiyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CooperativeModiyActivity_ViewBinding(final CooperativeModiyActivity target, View source) {
    this.target = target;

    View view;
    target.nameOfCoOperator = Utils.findRequiredViewAsType(source, R.id.name_of_co_operator, "field 'nameOfCoOperator'", TextView.class);
    // Field and id names differ here: typeOfCoOperator is bound to R.id.enterprise_type. Renaming
    // the id in the layout means changing it here as well.
    view = Utils.findRequiredView(source, R.id.enterprise_type, "field 'typeOfCoOperator' and method 'onViewClicked'");
    target.typeOfCoOperator = Utils.castView(view, R.id.enterprise_type, "field 'typeOfCoOperator'", TextView.class);
    typeOfCoOperatorClickView = view;
    // Debouncing drops repeat taps in quick succession, so a double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.majorCooperation = Utils.findRequiredViewAsType(source, R.id.major_cooperation, "field 'majorCooperation'", TextView.class);
    target.choseListView = Utils.findRequiredViewAsType(source, R.id.chose_listView, "field 'choseListView'", MyListView.class);
    // initialCooperation and terminationOfCooperation are bound to tv_begin_time and tv_end_time;
    // both also route clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_begin_time, "field 'initialCooperation' and method 'onViewClicked'");
    target.initialCooperation = Utils.castView(view, R.id.tv_begin_time, "field 'initialCooperation'", TextView.class);
    initialCooperationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'terminationOfCooperation' and method 'onViewClicked'");
    target.terminationOfCooperation = Utils.castView(view, R.id.tv_end_time, "field 'terminationOfCooperation'", TextView.class);
    terminationOfCooperationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners; each lookup throws an IllegalStateException
    // naming its field if the id is missing from the layout.
    target.businessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.et_business_license_number, "field 'businessLicenseNumber'", EditText.class);
    target.productionLicenseNo = Utils.findRequiredViewAsType(source, R.id.et_production_license_no, "field 'productionLicenseNo'", EditText.class);
    target.timeTo = Utils.findRequiredViewAsType(source, R.id.time_to, "field 'timeTo'", TextView.class);
    target.affiliatedArea = Utils.findRequiredViewAsType(source, R.id.affiliated_area, "field 'affiliatedArea'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.responsiblePersonnel = Utils.findRequiredViewAsType(source, R.id.et_responsible_personnel, "field 'responsiblePersonnel'", EditText.class);
    target.contactInformation = Utils.findRequiredViewAsType(source, R.id.et_contact_information, "field 'contactInformation'", EditText.class);
    // idNumber is bound to R.id.id_card.
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idNumber'", EditText.class);
    target.relevantExplanation = Utils.findRequiredViewAsType(source, R.id.relevant_explanation, "field 'relevantExplanation'", EditText.class);
    target.photoQualificationCertificate = Utils.findRequiredViewAsType(source, R.id.photo_qualification_certificate, "field 'photoQualificationCertificate'", RecyclerView.class);
    target.photoCooperativeEvidence = Utils.findRequiredViewAsType(source, R.id.photo_cooperative_evidence, "field 'photoCooperativeEvidence'", RecyclerView.class);
    target.yyZzYxq = Utils.findRequiredViewAsType(source, R.id.yy_zz_yxq, "field 'yyZzYxq'", TextView.class);
    target.scXkz = Utils.findRequiredViewAsType(source, R.id.sc_xkz, "field 'scXkz'", TextView.class);
    target.scXkzYxq = Utils.findRequiredViewAsType(source, R.id.sc_xkz_yxq, "field 'scXkzYxq'", TextView.class);
    // The confirm button has no field in the activity; only its click listener is set, and its
    // view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onViewClicked'");
    btnSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CooperativeModiyActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameOfCoOperator = null;
    target.typeOfCoOperator = null;
    target.majorCooperation = null;
    target.choseListView = null;
    target.initialCooperation = null;
    target.terminationOfCooperation = null;
    target.businessLicenseNumber = null;
    target.productionLicenseNo = null;
    target.timeTo = null;
    target.affiliatedArea = null;
    target.address = null;
    target.responsiblePersonnel = null;
    target.contactInformation = null;
    target.idNumber = null;
    target.relevantExplanation = null;
    target.photoQualificationCertificate = null;
    target.photoCooperativeEvidence = null;
    target.yyZzYxq = null;
    target.scXkz = null;
    target.scXkzYxq = null;

    // Removing the listeners drops the last references from these views to the activity.
    typeOfCoOperatorClickView.setOnClickListener(null);
    typeOfCoOperatorClickView = null;
    initialCooperationClickView.setOnClickListener(null);
    initialCooperationClickView = null;
    terminationOfCooperationClickView.setOnClickListener(null);
    terminationOfCooperationClickView = null;
    btnSureClickView.setOnClickListener(null);
    btnSureClickView = null;
  }
}
