/*
 * Binds DataManagementActivity's eight text views and routes their clicks to onViewClicked. The
 * constructor looks up each required view, casts it into the target's field, keeps its own
 * reference to the view and attaches a debouncing listener that calls target.onViewClicked. unbind
 * reverses all of this once: it nulls the target's fields, removes each listener and drops the
 * stored views. A second call to unbind throws.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class DataManagementActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null as a sign that it has already
     * run.
     */
    private DataManagementActivity target;

    /**
     * The views are kept apart from the target's fields so unbind can still reach each one to
     * remove its listener after those fields are nulled.
     */
    private View viewEnterpriseLicenseUpload;
    private View viewEnterpriseRealShow;
    private View viewEnterpriseInformationEditor;
    private View viewHomemadeFoodIngredients;
    private View viewSafetyOfficerRegistration;
    private View viewSecurityUndertaking;
    private View viewCateringCommitment;
    private View viewShianZzSzTv;

    public DataManagementActivity_ViewBinding(DataManagementActivity target) {
        // With no source view given, lookups search the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public DataManagementActivity_ViewBinding(final DataManagementActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is not in source, and the description string names
        // the field and method in that error. The same find, cast, store and listen steps repeat
        // for each of the eight ids.
        view = Utils.findRequiredView(source, R.id.enterprise_license_upload, "field 'enterpriseLicenseUpload' and method 'onViewClicked'");
        target.enterpriseLicenseUpload = Utils.castView(view, R.id.enterprise_license_upload, "field 'enterpriseLicenseUpload'", TextView.class);
        viewEnterpriseLicenseUpload = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.enterprise_real_show, "field 'enterpriseRealShow' and method 'onViewClicked'");
        target.enterpriseRealShow = Utils.castView(view, R.id.enterprise_real_show, "field 'enterpriseRealShow'", TextView.class);
        viewEnterpriseRealShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.enterprise_information_editor, "field 'enterpriseInformationEditor' and method 'onViewClicked'");
        target.enterpriseInformationEditor = Utils.castView(view, R.id.enterprise_information_editor, "field 'enterpriseInformationEditor'", TextView.class);
        viewEnterpriseInformationEditor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.safety_officer_registration, "field 'safetyOfficerRegistration' and method 'onViewClicked'");
        target.safetyOfficerRegistration = Utils.castView(view, R.id.safety_officer_registration, "field 'safetyOfficerRegistration'", TextView.class);
        viewSafetyOfficerRegistration = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.security_undertaking, "field 'securityUndertaking' and method 'onViewClicked'");
        target.securityUndertaking = Utils.castView(view, R.id.security_undertaking, "field 'securityUndertaking'", TextView.class);
        viewSecurityUndertaking = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.homemade_food_ingredients, "field 'homemadeFoodIngredients' and method 'onViewClicked'");
        target.homemadeFoodIngredients = Utils.castView(view, R.id.homemade_food_ingredients, "field 'homemadeFoodIngredients'", TextView.class);
        viewHomemadeFoodIngredients = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shian_zz_sz_tv, "field 'shianZzSzTv' and method 'onViewClicked'");
        target.shianZzSzTv = Utils.castView(view, R.id.shian_zz_sz_tv, "field 'shianZzSzTv'", TextView.class);
        viewShianZzSzTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.catering_commitment, "field 'cateringCommitment' and method 'onViewClicked'");
        target.cateringCommitment = Utils.castView(view, R.id.catering_commitment, "field 'cateringCommitment'", TextView.class);
        viewCateringCommitment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DataManagementActivity target = this.target;
        // Copying target into a local lets the method null the field first and still clear the
        // activity's views. A second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.enterpriseLicenseUpload = null;
        target.enterpriseRealShow = null;
        target.enterpriseInformationEditor = null;
        target.safetyOfficerRegistration = null;
        target.securityUndertaking = null;
        target.homemadeFoodIngredients = null;
        target.shianZzSzTv = null;
        target.cateringCommitment = null;

        // Removing the listeners drops their hold on the activity, since each anonymous listener
        // captures the final target.
        viewEnterpriseLicenseUpload.setOnClickListener(null);
        viewEnterpriseLicenseUpload = null;
        viewEnterpriseRealShow.setOnClickListener(null);
        viewEnterpriseRealShow = null;
        viewEnterpriseInformationEditor.setOnClickListener(null);
        viewEnterpriseInformationEditor = null;
        viewSafetyOfficerRegistration.setOnClickListener(null);
        viewSafetyOfficerRegistration = null;
        viewSecurityUndertaking.setOnClickListener(null);
        viewSecurityUndertaking = null;
        viewHomemadeFoodIngredients.setOnClickListener(null);
        viewHomemadeFoodIngredients = null;
        viewShianZzSzTv.setOnClickListener(null);
        viewShianZzSzTv = null;
        viewCateringCommitment.setOnClickListener(null);
        viewCateringCommitment = null;
    }
}
