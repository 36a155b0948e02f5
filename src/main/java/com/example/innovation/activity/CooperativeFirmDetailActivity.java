package com.example.innovation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.campus.bean.CooperativeFirmDetailBean;
import com.example.innovation.campus.ui.CooperativeModiyActivity;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One partnership as the list opens it (extras "id" and "partnerId"): the firm, its licences and
 * licence photos, and the cooperation's type, content, period, person in charge and agreement
 * photos. The title's right button opens the partnership's edit screen.
 */
public class CooperativeFirmDetailActivity extends BaseActivity {
    /**
     * These are set by the ButterKnife.bind call at the top of initView; every use below comes
     * after it.
     */
    TextView tvRight;
    TextView nameOfCoOperator;
    TextView typeOfCoOperator;
    TextView majorCooperation;
    TextView initialCooperation;
    TextView terminationOfCooperation;
    TextView businessLicenseNumber;
    TextView productionLicenseNo;
    TextView timeTo;
    TextView affiliatedArea;
    TextView address;
    TextView responsiblePersonnel;
    TextView contactInformation;
    TextView idNumber;
    TextView relevantExplanation;
    RecyclerView photoQualificationCertificate;
    RecyclerView photoCooperativeEvidence;
    TextView yyZzYxq;
    TextView scXkz;
    TextView scXkzYxq;

    private LoadingDialog progressDialog;
    private String id;
    private String partnerId;
    private ArrayList<ImgUrl> licencePhotos = new ArrayList<>();
    private ArrayList<ImgUrl> agreementPhotos = new ArrayList<>();
    private PhotoAdapter licenceAdapter;
    private PhotoAdapter agreementAdapter;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_cooperative_firm_detail;
    }

    @Override
    public void initView() {
        // Binding must come first, because the right button and both photo lists are used straight
        // after.
        ButterKnife.bind(this);
        tvTitle.setText("合作商详情");
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);
        // Licence photos scroll in one horizontal row, while agreement photos wrap in a
        // three-column grid.
        photoQualificationCertificate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each adapter is given a field list, and photos() clears and refills those same lists
        // before notifying, never assigning new ones.
        licenceAdapter = new PhotoAdapter(this, 1, 0, licencePhotos, new ArrayList<>(), false, true);
        photoQualificationCertificate.setAdapter(licenceAdapter);
        photoCooperativeEvidence.setLayoutManager(new GridLayoutManager(this, 3));
        agreementAdapter = new PhotoAdapter(this, 3, 1, agreementPhotos, new ArrayList<>(), false, true);
        photoCooperativeEvidence.setAdapter(agreementAdapter);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        partnerId = getIntent().getStringExtra("partnerId");
        // The dialog stays up until one of the two callbacks cancels it.
        progressDialog = ShowDialog(R.string.please_wait);
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // A missing "id" extra is sent as an empty string rather than as a null value.
        map.put("id", id == null ? "" : id);
        NetWorkUtil.loadDataPost(nowActivity, HttpUrl.ORGANIZATION_SELECTER_PARTNERSHIP_DETAIL, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                CooperativeFirmDetailBean bean = new Gson().fromJson(response, CooperativeFirmDetailBean.class);
                // Gson returns null for an empty response, and then every field keeps its layout
                // text.
                if (bean != null) {
                    show(bean);
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    public void setOnListener() {
        tvRight.setOnClickListener(v -> {
            // Both extras are forwarded unchanged. Finishing here means Back from the editor skips
            // this detail, whose data may then be out of date.
            startActivity(new Intent(nowActivity, CooperativeModiyActivity.class).putExtra("id", id).putExtra("partnerId", partnerId));
            finish();
        });
    }

    /**
     * Every field gets a label prefix, and null values print as empty so the label still shows on
     * its own.
     */
    private void show(CooperativeFirmDetailBean bean) {
        nameOfCoOperator.setText("合作商名称 : " + text(bean.getPartnerName()));
        typeOfCoOperator.setText("合作类型 : " + text(bean.getCooperateTypeName()));
        majorCooperation.setText("主要合作 : " + text(bean.getMainContentName()));
        initialCooperation.setText("开始合作时间 : " + text(bean.getStartTime()));
        terminationOfCooperation.setText("终止合作时间 : " + text(bean.getEndTime()));
        businessLicenseNumber.setText("营业执照号 : " + text(bean.getLicenseNo()));
        yyZzYxq.setText("营业执照有效期至 : " + text(bean.getLicenseDate()));
        productionLicenseNo.setText("食品经营许可证号 : " + text(bean.getBusinessPermitNo()));
        timeTo.setText("食品经营许可证有效期至 : " + text(bean.getBusinessPermitDate()));
        scXkz.setText("生产许可证号 : " + text(bean.getProductionPermitNo()));
        scXkzYxq.setText("生产许可证有效期至 : " + text(bean.getProductionPermitDate()));
        // The four region names are joined with no separator, e.g. "A", "B", null and "C" give
        // "ABC".
        affiliatedArea.setText("所属地区 : " + text(bean.getProvinceName()) + text(bean.getCityName()) + text(bean.getAreaName()) + text(bean.getStreetName()));
        address.setText("详细地址 : " + text(bean.getPartnerAddress()));
        responsiblePersonnel.setText("负责人 : " + text(bean.getPrincipalNameAll()));
        contactInformation.setText("联系方式 : " + text(bean.getPrincipalPhoneAll()));
        idNumber.setText("身份证号 : " + text(bean.getPrincipalCard()));
        relevantExplanation.setText("相关说明 : " + text(bean.getComment()));
        photos(bean.getLicenseImg(), licencePhotos, licenceAdapter);
        photos(bean.getAgreementImg(), agreementPhotos, agreementAdapter);
    }

    /** Shows the comma-separated server paths as the grid's photos. */
    private void photos(String paths, ArrayList<ImgUrl> list, PhotoAdapter adapter) {
        // Clearing first means a reload replaces the photos instead of adding to them. Empty
        // pieces are skipped, so "a,,b" yields two photos.
        list.clear();
        if (!TextUtils.isEmpty(paths)) {
            for (String path : paths.split(",")) {
                if (!TextUtils.isEmpty(path)) {
                    ImgUrl imgUrl = new ImgUrl();
                    // Only the text URL carries the server path; the value URL is left empty.
                    imgUrl.setValueUrl("");
                    imgUrl.setTextUrl(path);
                    list.add(imgUrl);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
