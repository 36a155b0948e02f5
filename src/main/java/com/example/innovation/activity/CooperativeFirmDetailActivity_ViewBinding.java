/*
 * Looks up twenty views of a CooperativeFirmDetailActivity by resource id and stores them in the
 * activity's fields, then clears those fields again in unbind. Each lookup searches the root view
 * it is given, so construction has to happen after the activity's content view is in place. unbind
 * may run only once for each instance.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

/**
 * Holds the activity only between construction and unbind. A null target marks the binding as
 * already released.
 */
public class CooperativeFirmDetailActivity_ViewBinding implements Unbinder {
  private CooperativeFirmDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below must be found somewhere in
   * the activity's window.
   */
  public CooperativeFirmDetailActivity_ViewBinding(CooperativeFirmDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CooperativeFirmDetailActivity_ViewBinding(CooperativeFirmDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // requested class, and the quoted text names the field in that error. Here tvRight is filled
    // from R.id.tv_save, so the field name and the id differ.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvRight'", TextView.class);
    target.nameOfCoOperator = Utils.findRequiredViewAsType(source, R.id.name_of_co_operator, "field 'nameOfCoOperator'", TextView.class);
    target.typeOfCoOperator = Utils.findRequiredViewAsType(source, R.id.type_of_co_operator, "field 'typeOfCoOperator'", TextView.class);
    target.majorCooperation = Utils.findRequiredViewAsType(source, R.id.major_cooperation, "field 'majorCooperation'", TextView.class);
    target.initialCooperation = Utils.findRequiredViewAsType(source, R.id.initial_cooperation, "field 'initialCooperation'", TextView.class);
    target.terminationOfCooperation = Utils.findRequiredViewAsType(source, R.id.termination_of_cooperation, "field 'terminationOfCooperation'", TextView.class);
    target.businessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.business_license_number, "field 'businessLicenseNumber'", TextView.class);
    target.productionLicenseNo = Utils.findRequiredViewAsType(source, R.id.production_license_no, "field 'productionLicenseNo'", TextView.class);
    target.timeTo = Utils.findRequiredViewAsType(source, R.id.time_to, "field 'timeTo'", TextView.class);
    target.affiliatedArea = Utils.findRequiredViewAsType(source, R.id.affiliated_area, "field 'affiliatedArea'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.responsiblePersonnel = Utils.findRequiredViewAsType(source, R.id.responsible_personnel, "field 'responsiblePersonnel'", TextView.class);
    target.contactInformation = Utils.findRequiredViewAsType(source, R.id.contact_information, "field 'contactInformation'", TextView.class);
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'idNumber'", TextView.class);
    target.relevantExplanation = Utils.findRequiredViewAsType(source, R.id.relevant_explanation, "field 'relevantExplanation'", TextView.class);
    // The two photo fields are RecyclerViews and every other bound field is a TextView, so the
    // layout must use those classes for these ids.
    target.photoQualificationCertificate = Utils.findRequiredViewAsType(source, R.id.photo_qualification_certificate, "field 'photoQualificationCertificate'", RecyclerView.class);
    target.photoCooperativeEvidence = Utils.findRequiredViewAsType(source, R.id.photo_cooperative_evidence, "field 'photoCooperativeEvidence'", RecyclerView.class);
    target.yyZzYxq = Utils.findRequiredViewAsType(source, R.id.yy_zz_yxq, "field 'yyZzYxq'", TextView.class);
    target.scXkz = Utils.findRequiredViewAsType(source, R.id.sc_xkz, "field 'scXkz'", TextView.class);
    target.scXkzYxq = Utils.findRequiredViewAsType(source, R.id.sc_xkz_yxq, "field 'scXkzYxq'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any work, so a second unbind
    // call reaches the null check and throws instead of clearing fields twice.
    CooperativeFirmDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once the binding is
    // released.
    target.tvRight = null;
    target.nameOfCoOperator = null;
    target.typeOfCoOperator = null;
    target.majorCooperation = null;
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
  }
}
