/*
 * Connects an AddCooperativeFirmActivity to its layout. The constructor finds each required view
 * in the source hierarchy, casts it to the type of the activity's field and stores it on the
 * activity. It also gives seven views a debounced click listener, and every one of these listeners
 * forwards the clicked view to the activity's single onViewClicked. Those seven views are also
 * kept in the private View fields so that unbind can later detach exactly those listeners and
 * clear every field it set.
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

public class AddCooperativeFirmActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets this to null, which is how a repeated unbind call is
     * detected.
     */
    private AddCooperativeFirmActivity target;

    /**
     * Each private View field keeps one clickable view from the constructor only so unbind can
     * remove its listener; this one holds chosed_address.
     */
    private View view2131296291;

    private View view2131296307;

    private View view2131296423;

    private View view2131296455;

    private View view2131296458;

    private View view2131296681;

    private View view2131296682;

    public AddCooperativeFirmActivity_ViewBinding(AddCooperativeFirmActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set; otherwise a required view is absent and its lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root. Each required lookup throws IllegalStateException when the
     * id is missing under source, and each cast fails if the view is not of the field's type, so a
     * layout that drops or retypes a view breaks here at construction rather than later.
     */
    public AddCooperativeFirmActivity_ViewBinding(final AddCooperativeFirmActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched once as a plain View, then cast for the field, remembered
        // for unbind and given a listener; the description string only feeds the error message.
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
        view2131296307 = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks, on any debounced view,
        // until the main thread has run its posted re-enable step, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view, so onViewClicked has to tell the sources
                // apart by that view.
                target.onViewClicked(p0);
            }
        });
        // Views without a listener are found and cast in a single call.
        target.enterpriseName = Utils.findRequiredViewAsType(source, R.id.enterprise_name, "field 'enterpriseName'", EditText.class);
        target.productionLicenseNumber = Utils.findRequiredViewAsType(source, R.id.production_license_number, "field 'productionLicenseNumber'", EditText.class);
        target.sellLicenceNumber = Utils.findRequiredViewAsType(source, R.id.sellLicence_number, "field 'sellLicenceNumber'", EditText.class);
        target.businessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.business_license_number, "field 'businessLicenseNumber'", EditText.class);
        target.licenseKey = Utils.findRequiredViewAsType(source, R.id.license_key, "field 'licenseKey'", EditText.class);
        target.disinfectionTime = Utils.findRequiredViewAsType(source, R.id.disinfection_time, "field 'disinfectionTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_disinfection_time, "field 'btnDisinfectionTime' and method 'onViewClicked'");
        target.btnDisinfectionTime = Utils.castView(view, R.id.btn_disinfection_time, "field 'btnDisinfectionTime'", LinearLayout.class);
        view2131296423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.supplierAddress = Utils.findRequiredViewAsType(source, R.id.supplier_address, "field 'supplierAddress'", EditText.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.photoRecyclerBusinessLicense = Utils.findRequiredViewAsType(source, R.id.photo_recycler_business_license, "field 'photoRecyclerBusinessLicense'", RecyclerView.class);
        target.photoRecyclerViewLicense = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view_license, "field 'photoRecyclerViewLicense'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.chosed_address, "field 'chosedAddress' and method 'onViewClicked'");
        target.chosedAddress = Utils.castView(view, R.id.chosed_address, "field 'chosedAddress'", TextView.class);
        view2131296291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
        view2131296455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_next, "field 'btnAddNext' and method 'onViewClicked'");
        target.btnAddNext = Utils.castView(view, R.id.btn_add_next, "field 'btnAddNext'", TextView.class);
        view2131296458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
        target.yyZzTime = Utils.findRequiredViewAsType(source, R.id.yy_zz_time, "field 'yyZzTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_yy_zz_time, "field 'btnYyZzTime' and method 'onViewClicked'");
        target.btnYyZzTime = Utils.castView(view, R.id.btn_yy_zz_time, "field 'btnYyZzTime'", LinearLayout.class);
        view2131296682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llProductionLicenseNumber = Utils.findRequiredViewAsType(source, R.id.ll_production_license_number, "field 'llProductionLicenseNumber'", LinearLayout.class);
        target.scXkzTime = Utils.findRequiredViewAsType(source, R.id.sc_xkz_time, "field 'scXkzTime'", TextView.class);
        target.llSellLicenceNumber = Utils.findRequiredViewAsType(source, R.id.ll_sellLicence_number, "field 'llSellLicenceNumber'", LinearLayout.class);
        // btnChoseAddress is stored as a field only; no click listener is attached to it here.
        target.btnChoseAddress = Utils.findRequiredViewAsType(source, R.id.btn_chose_address, "field 'btnChoseAddress'", LinearLayout.class);
        target.llSupplierAddress = Utils.findRequiredViewAsType(source, R.id.ll_supplier_address, "field 'llSupplierAddress'", LinearLayout.class);
        target.llZj = Utils.findRequiredViewAsType(source, R.id.ll_zj, "field 'llZj'", LinearLayout.class);
        // Bound without a type, so the field stays a bare View and no cast can fail.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvHzsDz = Utils.findRequiredViewAsType(source, R.id.tv_hzs_dz, "field 'tvHzsDz'", TextView.class);
        // Required and listened to but not stored on the activity; its only reference is
        // view2131296681, kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_sc_xkz_time, "method 'onViewClicked'");
        view2131296681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reverses the constructor by clearing each field it set on the activity and removing each
     * listener it attached, so the views and the activity captured by the listeners are released.
     */
    @Override
    public void unbind() {
        AddCooperativeFirmActivity target = this.target;
        // A second call finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first; the local copy is still used below to null the activity's fields.
        this.target = null;

        target.btnSearch = null;
        target.enterpriseName = null;
        target.productionLicenseNumber = null;
        target.sellLicenceNumber = null;
        target.businessLicenseNumber = null;
        target.licenseKey = null;
        target.disinfectionTime = null;
        target.btnDisinfectionTime = null;
        target.supplierAddress = null;
        target.textView = null;
        target.photoRecyclerBusinessLicense = null;
        target.photoRecyclerViewLicense = null;
        target.chosedAddress = null;
        target.btnNext = null;
        target.btnAddNext = null;
        target.llView = null;
        target.yyZzTime = null;
        target.btnYyZzTime = null;
        target.llProductionLicenseNumber = null;
        target.scXkzTime = null;
        target.llSellLicenceNumber = null;
        target.btnChoseAddress = null;
        target.llSupplierAddress = null;
        target.llZj = null;
        target.view = null;
        target.tvHzsDz = null;

        // Listeners are removed because each anonymous listener captures the activity; the View
        // fields are then nulled so this binding stops holding the views.
        view2131296307.setOnClickListener(null);
        view2131296307 = null;
        view2131296423.setOnClickListener(null);
        view2131296423 = null;
        view2131296291.setOnClickListener(null);
        view2131296291 = null;
        view2131296455.setOnClickListener(null);
        view2131296455 = null;
        view2131296458.setOnClickListener(null);
        view2131296458 = null;
        view2131296682.setOnClickListener(null);
        view2131296682 = null;
        view2131296681.setOnClickListener(null);
        view2131296681 = null;
    }
}
