/*
 * Lists the organization's certificates as rows and opens an add screen for more. The rows are the
 * business licence, operating permit, legal-person ID card, distribution and production licences,
 * then HACCP and ISO records. getInfo posts the organization and permission ids, clears list and
 * chosed, and appends one CertificateBean per licence type that has a number or an image. On
 * success it chains getISOAndHaccpInfo, which appends one row per HACCP or ISO record and then
 * notifies the adapter. chosed collects the keyNumber of every row shown and is sent to the add
 * screen as JSON; a return with result code 1 reloads everything through getInfo.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.CertificateUploadingAdapter;
import com.example.innovation.bean.CertificateBean;
import com.example.innovation.bean.HaccpOrISO;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.YydGetbyidData;
import com.example.innovation.common.Constants;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.LoadingDialog;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertificateUploadingActivity extends BaseActivity {

    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout activityRecyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.btnSure)
    TextView btnSure;
    /**
     * Rows shown by the adapter; getInfo clears it and both requests append to it.
     */
    private List<CertificateBean> list;
    private CertificateUploadingAdapter certificateUploadingAdapter;
    private LoadingDialog progressDialog;
    /**
     * Organization id read from the jydId preference, "-1" when absent, and sent as organizationId
     * by both requests.
     */
    private String id;
    /**
     * keyNumber values of the listed rows in row order; a key appears once per matching row, so
     * two HACCP records add haccpNum twice.
     */
    private List<String> chosed = new ArrayList<>();

    @Override
    public void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both pull gestures are off; the list reloads only when the add screen returns result 1.
        activityRecyclerView.setCanRefresh(false);
        activityRecyclerView.setCanLoadMore(false);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.enterprise_license_upload));
        // The add button is made visible only when checkAuthority passes for the certificate
        // delete permission code; otherwise this code leaves it unchanged.
        if (CommonUtils.checkAuthority(this, "code", Constants.appcomEnterpriseCertificate_delete)) {
            ibAdd.setVisibility(View.VISIBLE);
        }
        id = SharedPrefUtils.getString(this, "jydId", "-1");
        list = new ArrayList<>();
        certificateUploadingAdapter = new CertificateUploadingAdapter(nowActivity, list);
        recyclerView.setAdapter(certificateUploadingAdapter);
        // Must exist before getInfo below, which shows it at once.
        progressDialog = ShowDialog(R.string.please_wait);
        getInfo();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_certificate_uploading;
    }

    @Override
    public void setOnListener() {
    }

    /**
     * Appends and never clears: it relies on getInfo having just cleared list and chosed, so
     * calling it on its own would duplicate the HACCP and ISO rows.
     */
    private void getISOAndHaccpInfo() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", id + "");
        NetWorkUtil.loadPostWfwJson(nowActivity, "zsastatistics/systemIdentify/getIdentifyImgByCondition", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String json, int total, String msg, int code) {
                progressDialog.cancel();
                // Gson gives null for an empty body; null and an empty array both add nothing, and
                // the adapter is still notified below.
                List<HaccpOrISO> Haccpisos = new Gson().fromJson(json, new TypeToken<List<HaccpOrISO>>() {
                }.getType());
                if (Haccpisos == null || Haccpisos.size() == 0) {
                } else {
                    for (HaccpOrISO Haccpiso : Haccpisos) {
                        // Any identifyType other than 1, such as 0 or 2, goes to the ISO branch.
                        if (Haccpiso.getIdentifyType() == 1) {//类型为1时是HACCP
                            CertificateBean bean = new CertificateBean();
                            bean.setKeyImg("haccpImg");
                            bean.setKeyNumber("haccpNum");
                            bean.setNoTitle("HACCP证书号码");
                            bean.setImgTitle("HACCP认证照片");
                            bean.setLicensen(Haccpiso.getIdentifyNumber());
                            ImgUrl imgUrl = new ImgUrl();
                            // An empty picture leaves a row with a number but no images; otherwise
                            // workListPath gets the raw path and listPath an ImgUrl whose valueUrl
                            // is empty.
                            if (!TextUtils.isEmpty(Haccpiso.getIdentifyPic())) {
                                imgUrl.setTextUrl(Haccpiso.getIdentifyPic());
                                imgUrl.setValueUrl("");
                                bean.getWorkListPath().add(Haccpiso.getIdentifyPic());
                                bean.getListPath().add(imgUrl);
                            }
                            // Added even when the record has no number.
                            chosed.add("haccpNum");
                            list.add(bean);
                        } else {//其他类型是ISO
                            CertificateBean bean = new CertificateBean();//传iso的key值
                            bean.setKeyImg("isoImg");
                            bean.setKeyNumber("isoNum");
                            bean.setNoTitle("ISO22000证书号码");
                            bean.setImgTitle("ISO22000认证照片");
                            bean.setLicensen(Haccpiso.getIdentifyNumber());
                            ImgUrl imgUrl = new ImgUrl();
                            if (!TextUtils.isEmpty(Haccpiso.getIdentifyPic())) {
                                imgUrl.setTextUrl(Haccpiso.getIdentifyPic());
                                imgUrl.setValueUrl("");
                                bean.getWorkListPath().add(Haccpiso.getIdentifyPic());
                                bean.getListPath().add(imgUrl);
                            }
                            chosed.add("isoNum");
                            list.add(bean);
                        }
                    }
                }
                // This notify also displays the licence rows built by getInfo, whose success path
                // notifies only when the body is null.
                certificateUploadingAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String json, int total, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
                // On failure the licence rows already appended by getInfo are still drawn.
                certificateUploadingAdapter.notifyDataSetChanged();
            }
        }));
    }


    /**
     * Reloads the whole list; called from initData and again after the add screen returns result
     * 1.
     */
    private void getInfo() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", id + "");
        // The select permission code is sent along with the user and organization ids, both read
        // from preferences with "-1" as the fallback.
        params.put("permissionCode", Constants.appcomEnterpriseCertificate_select);
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        params.put("permissionOrgId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));
        NetWorkUtil.loadDataPost(nowActivity, "https://www.company-host.example/zsacom/app/organization/selectOrganizationLicense", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String json, int total, String msg, int code) {
                progressDialog.cancel();
                // Clearing inside the success callback keeps the old rows on screen when the
                // request fails.
                list.clear();
                chosed.clear();
                YydGetbyidData data = new Gson().fromJson(json, new TypeToken<YydGetbyidData>() {
                }.getType());
                // A null body stops here. The HACCP/ISO request is skipped and the adapter is
                // notified of the cleared list.
                if (data == null) {
                    certificateUploadingAdapter.notifyDataSetChanged();
                } else {
                    // A row is built unless Util.isEmpty holds for both the number and the image,
                    // so a number without an image still gives a row, just one with no images.
                    if (Util.isEmpty(data.getLicenseno()) && Util.isEmpty(data.getLicenseImg())) {

                    } else {
                        CertificateBean bean = new CertificateBean();//传yyzz的key值(营业执照照片)
                        bean.setKeyImg("licenseImg");
                        bean.setKeyNumber("licenseno");
                        bean.setNoTitle("营业执照号码");
                        bean.setImgTitle("营业执照图片");
                        bean.setLicensen(data.getLicenseno());
                        ImgUrl imgUrl = new ImgUrl();
                        if (!TextUtils.isEmpty(data.getLicenseImg())) {
                            imgUrl.setTextUrl(data.getLicenseImg());
                            bean.getWorkListPath().add(data.getLicenseImg());
                            imgUrl.setValueUrl("");
                            bean.getListPath().add(imgUrl);
                        }
                        chosed.add("licenseno");//已经选中了营业执照号码,传给下一个activity
                        list.add(bean);
                    }
                    if (Util.isEmpty(data.getPermitnumberno()) && Util.isEmpty(data.getPermitnumberImg())) {

                    } else {
                        CertificateBean bean = new CertificateBean();
                        bean.setKeyImg("permitnumberImg");//传经营许可证的key值(经营许可证照片)
                        bean.setKeyNumber("permitnumberno");
                        bean.setNoTitle("经营许可证号码");
                        bean.setImgTitle("经营许可证图片");
                        bean.setLicensen(data.getPermitnumberno());
                        ImgUrl imgUrl = new ImgUrl();
                        // Only the operating permit row carries a licence period.
                        bean.setLicensePeriod(data.getLicensePeriod());
                        if (!TextUtils.isEmpty(data.getPermitnumberImg())) {
                            imgUrl.setTextUrl(data.getPermitnumberImg());
                            bean.getWorkListPath().add(data.getPermitnumberImg());
                            imgUrl.setValueUrl("");
                            bean.getListPath().add(imgUrl);
                        }
                        chosed.add("permitnumberno");
                        list.add(bean);
                    }
                    if (Util.isEmpty(data.getIdcard()) && Util.isEmpty(data.getIdcardImg())) {

                    } else {
                        CertificateBean bean = new CertificateBean();
                        bean.setKeyImg("idcardImg");
                        bean.setKeyNumber("idcard");
                        bean.setNoTitle("法人身份证号码");
                        bean.setImgTitle("法人身份证图片");
                        bean.setLicensen(data.getIdcard());
                        // The ID card row also carries icardAll and may hold several images.
                        bean.setIcardAll(data.getIcardAll());
                        if (!TextUtils.isEmpty(data.getIdcardImg())) {
                            // split drops trailing empty parts, so "a,b," gives two parts; an
                            // inner part such as the empty one in "a,,b" is passed to Util.isEmpty
                            // and skipped when it reports it empty.
                            String[] imgs = data.getIdcardImg().split(",");
                            for (int i = 0; i < imgs.length; i++) {
                                if (!Util.isEmpty(imgs[i])) {
                                    ImgUrl imgUrl = new ImgUrl();
                                    imgUrl.setTextUrl(imgs[i]);
                                    imgUrl.setValueUrl("");
                                    bean.getWorkListPath().add(imgs[i]);
                                    bean.getListPath().add(imgUrl);
                                }
                            }
                        }
                        chosed.add("idcard");
                        list.add(bean);
                    }
                    if (Util.isEmpty(data.getSellLicence()) && Util.isEmpty(data.getSellLicenceImg())) {

                    } else {
                        CertificateBean bean = new CertificateBean();
                        bean.setKeyImg("sellLicenceImg");//传经销许可证的key值(经销许可证照片)
                        bean.setKeyNumber("sellLicence");
                        bean.setNoTitle("经销许可证号码");
                        bean.setImgTitle("经销许可证图片");
                        bean.setLicensen(data.getSellLicence());
                        ImgUrl imgUrl = new ImgUrl();
                        if (!TextUtils.isEmpty(data.getSellLicenceImg())) {
                            imgUrl.setTextUrl(data.getSellLicenceImg());
                            imgUrl.setValueUrl("");
                            bean.getWorkListPath().add(data.getSellLicenceImg());
                            bean.getListPath().add(imgUrl);
                        }
                        chosed.add("sellLicence");
                        list.add(bean);
                    }
                    if (Util.isEmpty(data.getProductionLicence()) && Util.isEmpty(data.getProductionLicenceImg())) {

                    } else {
                        CertificateBean bean = new CertificateBean();//传生产许可证的key值(生产许可证照片)
                        bean.setKeyImg("productionLicenceImg");
                        bean.setKeyNumber("productionLicence");
                        bean.setNoTitle("生产许可证号码");
                        bean.setImgTitle("生产许可证图片");
                        bean.setLicensen(data.getProductionLicence());
                        ImgUrl imgUrl = new ImgUrl();
                        if (!TextUtils.isEmpty(data.getProductionLicenceImg())) {
                            imgUrl.setTextUrl(data.getProductionLicenceImg());
                            imgUrl.setValueUrl("");
                            bean.getWorkListPath().add(data.getProductionLicenceImg());
                            bean.getListPath().add(imgUrl);
                        }
                        chosed.add("productionLicence");
                        list.add(bean);
                    }
                    // The second request runs only after this one succeeds with a body, so HACCP
                    // and ISO rows always follow the licence rows; it shows the dialog cancelled
                    // above again.
                    getISOAndHaccpInfo();
                }
            }

            @Override
            public void onFailure(String json, int total, String msg, int code) {
                // No message is shown here; the existing rows remain and are redrawn.
                progressDialog.cancel();
                certificateUploadingAdapter.notifyDataSetChanged();
            }
        }));
    }

    @OnClick({R.id.ib_add,R.id.btnSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_add:
                // chosed is sent as a JSON array string, e.g. ["licenseno","idcard"] when those
                // two rows exist, so the add screen knows which keys are already present.
                startActivityForResult(new Intent(nowActivity, AddCertificateUploadingActivity.class).putExtra("chosed", new Gson().toJson(chosed)), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode; only result 1 triggers the reload.
        switch (resultCode) {
            case 1:
                getInfo();
                break;
        }
    }

}
