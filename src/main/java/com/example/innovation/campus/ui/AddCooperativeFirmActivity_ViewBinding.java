package com.example.innovation.campus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.innovation.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds AddCooperativeFirmActivity's views and sends seven different clicks to its single
 * onViewClicked(View). That method must tell them apart by view id.
 */
public class AddCooperativeFirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is why a second unbind throws.
   */
  private AddCooperativeFirmActivity target;

  /**
   * Each *Click field keeps the view whose listener unbind must clear. They are kept here because
   * btn_sc_xkz_time has no field on the target to clear through.
   */
  private View btnSearchClick;
  private View btnYyZzTimeClick;
  private View chosedAddressClick;
  private View btnDisinfectionTimeClick;
  private View btnNextClick;
  private View btnAddNextClick;
  private View btnScXkzTimeClick;

  /**
   * Binds against the window's decor view. setContentView must already have run, or the first
   * required view lookup throws.
   */
  public AddCooperativeFirmActivity_ViewBinding(AddCooperativeFirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCooperativeFirmActivity_ViewBinding(final AddCooperativeFirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.llProductionLicenseNumber = Utils.findRequiredViewAsType(source, R.id.ll_production_license_number, "field 'llProductionLicenseNumber'", LinearLayout.class);
    target.llSellLicenceNumber = Utils.findRequiredViewAsType(source, R.id.ll_sellLicence_number, "field 'llSellLicenceNumber'", LinearLayout.class);
    target.llSupplierAddress = Utils.findRequiredViewAsType(source, R.id.ll_supplier_address, "field 'llSupplierAddress'", LinearLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.businessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.business_license_number, "field 'businessLicenseNumber'", EditText.class);
    // For clickable views the view is looked up once. It is cast into the target's field, then
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    btnSearchClick = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread has
    // run once more, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // target.view is the activity's field for the view with id view. It is separate from the local
    // variable used for click wiring.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
    target.enterpriseName = Utils.findRequiredViewAsType(source, R.id.enterprise_name, "field 'enterpriseName'", EditText.class);
    target.productionLicenseNumber = Utils.findRequiredViewAsType(source, R.id.production_license_number, "field 'productionLicenseNumber'", EditText.class);
    target.photoRecyclerViewProduct = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view_product, "field 'photoRecyclerViewProduct'", RecyclerView.class);
    target.licenseKey = Utils.findRequiredViewAsType(source, R.id.license_key, "field 'licenseKey'", EditText.class);
    target.sellLicenceNumber = Utils.findRequiredViewAsType(source, R.id.sellLicence_number, "field 'sellLicenceNumber'", EditText.class);
    target.yyZzTime = Utils.findRequiredViewAsType(source, R.id.yy_zz_time, "field 'yyZzTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_yy_zz_time, "field 'btnYyZzTime' and method 'onViewClicked'");
    target.btnYyZzTime = Utils.castView(view, R.id.btn_yy_zz_time, "field 'btnYyZzTime'", LinearLayout.class);
    btnYyZzTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llZj = Utils.findRequiredViewAsType(source, R.id.ll_zj, "field 'llZj'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvHzsDz = Utils.findRequiredViewAsType(source, R.id.tv_hzs_dz, "field 'tvHzsDz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chosed_address, "field 'chosedAddress' and method 'onViewClicked'");
    target.chosedAddress = Utils.castView(view, R.id.chosed_address, "field 'chosedAddress'", TextView.class);
    chosedAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnChoseAddress = Utils.findRequiredViewAsType(source, R.id.btn_chose_address, "field 'btnChoseAddress'", LinearLayout.class);
    target.supplierAddress = Utils.findRequiredViewAsType(source, R.id.supplier_address, "field 'supplierAddress'", EditText.class);
    target.photoRecyclerViewLicense = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view_license, "field 'photoRecyclerViewLicense'", RecyclerView.class);
    target.photoRecyclerBusinessLicense = Utils.findRequiredViewAsType(source, R.id.photo_recycler_business_license, "field 'photoRecyclerBusinessLicense'", RecyclerView.class);
    target.disinfectionTime = Utils.findRequiredViewAsType(source, R.id.disinfection_time, "field 'disinfectionTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_disinfection_time, "field 'btnDisinfectionTime' and method 'onViewClicked'");
    target.btnDisinfectionTime = Utils.castView(view, R.id.btn_disinfection_time, "field 'btnDisinfectionTime'", LinearLayout.class);
    btnDisinfectionTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_next, "field 'btnAddNext' and method 'onViewClicked'");
    target.btnAddNext = Utils.castView(view, R.id.btn_add_next, "field 'btnAddNext'", TextView.class);
    btnAddNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scXkzTime = Utils.findRequiredViewAsType(source, R.id.sc_xkz_time, "field 'scXkzTime'", TextView.class);
    // This view is wired for clicks only and has no field on the target. The activity can reach it
    // only as onViewClicked's argument.
    view = Utils.findRequiredView(source, R.id.btn_sc_xkz_time, "method 'onViewClicked'");
    btnScXkzTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a repeated unbind fails fast. Fields come next, then listeners.
    AddCooperativeFirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null. Any later use of them throws
    // NullPointerException.
    target.llProductionLicenseNumber = null;
    target.llSellLicenceNumber = null;
    target.llSupplierAddress = null;
    target.llView = null;
    target.businessLicenseNumber = null;
    target.btnSearch = null;
    target.view = null;
    target.enterpriseName = null;
    target.productionLicenseNumber = null;
    target.photoRecyclerViewProduct = null;
    target.licenseKey = null;
    target.sellLicenceNumber = null;
    target.yyZzTime = null;
    target.btnYyZzTime = null;
    target.llZj = null;
    target.textView = null;
    target.tvHzsDz = null;
    target.chosedAddress = null;
    target.btnChoseAddress = null;
    target.supplierAddress = null;
    target.photoRecyclerViewLicense = null;
    target.photoRecyclerBusinessLicense = null;
    target.disinfectionTime = null;
    target.btnDisinfectionTime = null;
    target.btnNext = null;
    target.btnAddNext = null;
    target.scXkzTime = null;

    // Each listener holds the target, so the views would keep the activity reachable, and
    // clickable, until these are removed.
    btnSearchClick.setOnClickListener(null);
    btnSearchClick = null;
    btnYyZzTimeClick.setOnClickListener(null);
    btnYyZzTimeClick = null;
    chosedAddressClick.setOnClickListener(null);
    chosedAddressClick = null;
    btnDisinfectionTimeClick.setOnClickListener(null);
    btnDisinfectionTimeClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
    btnAddNextClick.setOnClickListener(null);
    btnAddNextClick = null;
    btnScXkzTimeClick.setOnClickListener(null);
    btnScXkzTimeClick = null;
  }
}
