/*
 * Presents a menu of data-management entries, each of which opens another screen or a web page.
 * Clicks on the eight text views reach onViewClicked through the ButterKnife binding made in
 * initView. Six entries check an authority code with CommonUtils.checkAuthority before opening
 * their screen and show a no-permission toast otherwise. The shian_zz_sz_tv entry opens with no
 * check, and the catering entry builds a URL from stored preferences and opens it in
 * H5JsWebViewActivity.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.common.Constants;
import com.example.innovation.food.H5JsWebViewActivity;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;

public class DataManagementActivity extends BaseActivity {
    @BindView(R.id.enterprise_license_upload)
    TextView enterpriseLicenseUpload;
    @BindView(R.id.enterprise_real_show)
    TextView enterpriseRealShow;
    @BindView(R.id.enterprise_information_editor)
    TextView enterpriseInformationEditor;
    @BindView(R.id.safety_officer_registration)
    TextView safetyOfficerRegistration;
    @BindView(R.id.security_undertaking)
    TextView securityUndertaking;
    @BindView(R.id.homemade_food_ingredients)
    TextView homemadeFoodIngredients;
    @BindView(R.id.shian_zz_sz_tv)
    TextView shianZzSzTv;
    @BindView(R.id.catering_commitment)
    TextView cateringCommitment;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_data_management;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.data_management));
        // The catering entry is hidden when the "redirectH5" preference is true. A missing
        // preference counts as false, so the entry shows by default.
        if (SharedPrefUtils.getBooelan(nowActivity, "redirectH5", false)) {
            cateringCommitment.setVisibility(View.GONE);
        } else {
            cateringCommitment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOnListener() {

    }

    @OnClick({R.id.enterprise_license_upload, R.id.enterprise_real_show, R.id.enterprise_information_editor, R.id.safety_officer_registration, R.id.security_undertaking, R.id.homemade_food_ingredients, R.id.shian_zz_sz_tv, R.id.catering_commitment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enterprise_license_upload:
                if (CommonUtils.checkAuthority(this, "code", Constants.appcomEnterpriseCertificate_select)) {
                    startActivity(new Intent(getApplicationContext(), CertificateUploadingActivity.class));
                } else {
                    ToastUtil.showToast(this, "暂无权限！");
                }
                break;
            case R.id.enterprise_real_show:
                if (CommonUtils.checkAuthority(this, "code", Constants.appcomEnterpriseView_select)) {
                    startActivity(new Intent(getApplicationContext(), EnterpriseRealShowActivity.class));
                } else {
                    ToastUtil.showToast(this, "暂无权限！");
                }
                break;
            case R.id.enterprise_information_editor:
                if (CommonUtils.checkAuthority(this, "code", Constants.appcomEnterpriseInformation_select)) {
                    startActivity(new Intent(getApplicationContext(), EnterpriseInformationEditorActivity.class));
                } else {
                    ToastUtil.showToast(this, "暂无权限！");
                }
                break;
            case R.id.safety_officer_registration:
                if (CommonUtils.checkAuthority(this, "code", Constants.appcomSecurity_select)) {
                    startActivity(new Intent(getApplicationContext(), AdminListActivity.class));
                } else {
                    ToastUtil.showToast(this, "暂无权限！");
                }
                break;
            case R.id.security_undertaking:
                if (CommonUtils.checkAuthority(this, "code", Constants.appcomFoodSafety_select)) {
                    startActivity(new Intent(getApplicationContext(), ActivitySecurityUndertaking.class));
                } else {
                    ToastUtil.showToast(this, "暂无权限！");
                }
                break;
            case R.id.homemade_food_ingredients:
                if (CommonUtils.checkAuthority(this, "code", Constants.appcomHomemadeFood_select)) {
                    startActivity(new Intent(getApplicationContext(), AddHFIActivity.class));
                } else {
                    ToastUtil.showToast(this, "暂无权限！");
                }
                break;
            case R.id.shian_zz_sz_tv:
                // The only screen entry opened without an authority check.
                startActivity(new Intent(getApplicationContext(), ShianZzSzActivity.class));
                break;
            case R.id.catering_commitment:
                // The URL carries the organization id, the "node" preference and the user id as
                // query parameters. It falls back to "-1" for the ids and an empty node when a
                // preference is missing.
                String url = "https://www.app-host.example/statusweb/h5/yhyd/#/letterList?id=" + SharedPrefUtils.getString(nowActivity, "jydId", "-1")
                        + "&fromApp=1&allotType=2&node=" + SharedPrefUtils.getString(nowActivity, "node", "") + "&userId=" + SharedPrefUtils.getString(nowActivity, "id", "-1") + "&port=scaAndroid";
                H5JsWebViewActivity.start(nowActivity, url);
                break;
            // Only the ids listed in the annotation can reach this switch, so default has nothing
            // to do.
            default:
        }
    }
}
