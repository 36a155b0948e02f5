/*
 * Connects the activity's annotated fields to views found under a root view, and routes clicks on
 * the date field and the confirm button to onViewClicked. unbind clears those fields and
 * listeners, and a second call throws.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class ModifyCertificateUploadingActivity_ViewBinding implements Unbinder {
  private ModifyCertificateUploadingActivity target;

  /**
   * Keeps the two clickable views so unbind can remove their listeners.
   */
  private View view2131297273;

  private View view2131296465;

  public ModifyCertificateUploadingActivity_ViewBinding(ModifyCertificateUploadingActivity target) {
    // Uses the window's decor view as root, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyCertificateUploadingActivity_ViewBinding(final ModifyCertificateUploadingActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the root or the view has another type, so a layout mismatch
    // fails at bind time.
    target.llJkz = Utils.findRequiredViewAsType(source, R.id.ll_jkz, "field 'llJkz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jkz_number, "field 'jkzNumber' and method 'onViewClicked'");
    target.jkzNumber = Utils.castView(view, R.id.jkz_number, "field 'jkzNumber'", TextView.class);
    view2131297273 = view;
    // The debouncing listener drops a click that arrives before the previous one was handled, so a
    // quick double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noTitle = Utils.findRequiredViewAsType(source, R.id.no_title, "field 'noTitle'", TextView.class);
    target.businessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.business_license_number, "field 'businessLicenseNumber'", EditText.class);
    target.imageTitle = Utils.findRequiredViewAsType(source, R.id.image_title, "field 'imageTitle'", TextView.class);
    target.businessLicensePhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.business_license_photo_recycler_view, "field 'businessLicensePhotoRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyCertificateUploadingActivity target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released once the activity is gone.
    target.llJkz = null;
    target.jkzNumber = null;
    target.noTitle = null;
    target.businessLicenseNumber = null;
    target.imageTitle = null;
    target.businessLicensePhotoRecyclerView = null;
    target.btnSure = null;

    view2131297273.setOnClickListener(null);
    view2131297273 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
  }
}
