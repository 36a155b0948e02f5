/*
 * Wires the views of one certificate list row into the holder's fields and clears them again. The
 * constructor looks up each view by id under the given root and stores it in the matching holder
 * field, so it must run before the holder's fields are read. unbind may then be called once and
 * nulls those same fields.
 */
package com.example.innovation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;
import com.example.innovation.widgets.MaskedEditText;

public class CertificateUploadingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CertificateUploadingAdapter.ViewHolder target;

  @UiThread
  public CertificateUploadingAdapter$ViewHolder_ViewBinding(CertificateUploadingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the stated class;
    // the quoted field name is used in that error message.
    target.noTitle = Utils.findRequiredViewAsType(source, R.id.no_title, "field 'noTitle'", TextView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    target.businessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.business_license_number, "field 'businessLicenseNumber'", MaskedEditText.class);
    target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", TextView.class);
    target.jkzNumber = Utils.findRequiredViewAsType(source, R.id.jkz_number, "field 'jkzNumber'", TextView.class);
    target.llJkz = Utils.findRequiredViewAsType(source, R.id.ll_jkz, "field 'llJkz'", LinearLayout.class);
    target.businessLicensePhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.business_license_photo_recycler_view, "field 'businessLicensePhotoRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateUploadingAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so unbinding is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noTitle = null;
    target.btnEdit = null;
    target.businessLicenseNumber = null;
    target.imageTitle = null;
    target.jkzNumber = null;
    target.llJkz = null;
    target.businessLicensePhotoRecyclerView = null;
  }
}
