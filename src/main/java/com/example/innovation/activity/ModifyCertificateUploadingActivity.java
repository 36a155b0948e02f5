/*
 * Lets the user edit one enterprise certificate record, received as JSON: its number, a validity
 * date for one record type, and its photos, then saves it to the server. initData fills the form
 * from the record and seeds the photo list. The confirm click uploads any newly picked local
 * photos through NetWorkUtil.uploadPic. parseUploadResult joins the returned paths into one
 * comma-separated string, and submit then posts the fields. Camera and album picks arrive in
 * onActivityResult and go into the same list the adapter was given. The record's key names, held
 * in keyImage and keyValue, choose the endpoint and the parameter names that submit sends.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.CertificateBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.PhotoDialogs;
import com.example.innovation.widgets.newdatapic.NewCustomDatePicker;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Passes itself to the photo adapter as callback; onCamera and onAlbum start the picker with
 * request codes 909 and 188, which onActivityResult checks.
 */
public class ModifyCertificateUploadingActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {
    @BindView(R.id.ll_jkz)
    LinearLayout llJkz;
    @BindView(R.id.jkz_number)
    TextView jkzNumber;
    @BindView(R.id.no_title)
    TextView noTitle;
    @BindView(R.id.business_license_number)
    EditText businessLicenseNumber;
    @BindView(R.id.image_title)
    TextView imageTitle;
    @BindView(R.id.business_license_photo_recycler_view)
    RecyclerView businessLicensePhotoRecyclerView;
    @BindView(R.id.btnSure)
    TextView btnSure;
    //    通用变量字段keyImage为图片名称，keyValue为键名key
    private String keyImage = "licenseImg";
    /**
     * initData replaces both defaults with the record's keys. In submit's default branch they
     * become the parameter names for the number and the image paths.
     */
    private String keyValue = "licenseno";
    PhotoAdapter foodPhotoAdapter;
    /**
     * Paths of images already on the server, taken from the record; they are appended after any
     * newly uploaded paths.
     */
    ArrayList<String> foodetworkListPath = new ArrayList<>();
    /**
     * Adapter list. initData puts an empty entry first and picks are inserted after it, so a size
     * above 1 means there are photos to handle.
     */
    ArrayList<ImgUrl> foodListPath = new ArrayList<>();
    /**
     * Local files picked in this session; its size is the number of upload responses
     * parseUploadResult waits for before submitting.
     */
    ArrayList<String> foodListPathUp = new ArrayList<>();
    private String id;
    private PhotoUtils photoUtils;
    private LoadingDialog progressDialog;
    /**
     * Comma-joined image paths that submit sends, built either in onViewClicked or in
     * parseUploadResult.
     */
    private String ImagePath = "";
    /**
     * Counts successful upload responses for the current save; reset to 0 before uploading and on
     * any upload failure.
     */
    private int imageIndex = 0;
    //    输入的证照号码
    String keyValueEdit = "";
    /**
     * Minute-precision pattern, the same form as the date picker's bounds strings.
     */
    private SimpleDateFormat sdf;
    private NewCustomDatePicker customDatePicker;
    private CertificateBean certificateBean;
    /**
     * Holds the text of the date field only when keyValue is permitnumberno, and is empty
     * otherwise.
     */
    private String licensePeriod = "";

    @Override
    public int setContentViewId() {
        return R.layout.activity_modify_certificate_uploading;
    }

    @Override
    public void setOnListener() {

    }


    @Override
    public void initView() {
        ButterKnife.bind(this);


    }

    @Override
    public void initData() {
        tvTitle.setText("编辑企业证照");
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        sdf.format(new Date());
        // Starts the date field empty, so it shows a value only when the record has one.
        jkzNumber.setText(null);
        progressDialog = ShowDialog(R.string.please_wait);
        // Falls back to "-1" when no id was stored; submit sends this value as organizationId.
        id = SharedPrefUtils.getString(this, "jydId", "-1");
//        证照档案详情
        String certificate = getIntent().getStringExtra("certificateBean");
        // Gson returns null for a missing extra. The defaults then stay and only the empty first
        // entry is shown.
        certificateBean = new Gson().fromJson(certificate, CertificateBean.class);
        photoUtils = new PhotoUtils(nowActivity);
        ImgUrl url = new ImgUrl();
        url.setTextUrl("");
        url.setValueUrl("");
        businessLicensePhotoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Empty first entry; every later entry is either an existing server image or a new local
        // pick.
        foodListPath.add(url);
        if (null != certificateBean) {
            keyImage = certificateBean.getKeyImg();
            keyValue = certificateBean.getKeyNumber();
            if (!Util.isEmpty(keyValue)) {
                // The date row is shown only for the permitnumberno record type.
                if ("permitnumberno".equals(keyValue)) {
                    llJkz.setVisibility(View.VISIBLE);
                } else {
                    llJkz.setVisibility(View.GONE);
                }
            } else {
                llJkz.setVisibility(View.GONE);
            }
            noTitle.setText(certificateBean.getNoTitle());
            imageTitle.setText(certificateBean.getImgTitle());
            if (!Util.isEmpty(keyValue)) {
                // The idcard record type reads its number from getIcardAll; every other type, or
                // no key, uses getLicensen.
                if ("idcard".equals(keyValue)) {
//                    身份证
                    businessLicenseNumber.setText(certificateBean.getIcardAll());
                } else {
//                    营业执照
                    businessLicenseNumber.setText(certificateBean.getLicensen());
                }
            } else {
//                营业执照
                businessLicenseNumber.setText(certificateBean.getLicensen());
            }

            businessLicenseNumber.setHint("请输入");
            // Caps input length: 15 characters for haccpNum, 14 for isoNum, 18 for every other
            // key.
            if ("isoNum".equals(keyValue) || "haccpNum".equals(keyValue)) {
                if ("haccpNum".equals(keyValue)) {
                    businessLicenseNumber.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(15)
                    });
                } else {
                    businessLicenseNumber.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(14)
                    });
                }
            } else {
                businessLicenseNumber.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(18)
                });
            }
            if (!Util.isEmpty(certificateBean.getLicensePeriod())) {
                jkzNumber.setText(certificateBean.getLicensePeriod());
            }
            // Blank paths are skipped. Each kept path goes into the server-path list and into the
            // adapter list as a textUrl-only entry with an empty valueUrl.
            if (null != certificateBean.getWorkListPath()) {
                for (int i = 0; i < certificateBean.getWorkListPath().size(); i++) {
                    if (!Util.isEmpty(certificateBean.getWorkListPath().get(i))) {
                        ImgUrl pa = new ImgUrl();
                        pa.setTextUrl(certificateBean.getWorkListPath().get(i));
                        pa.setValueUrl("");
                        foodetworkListPath.add(certificateBean.getWorkListPath().get(i));
                        foodListPath.add(pa);
                    }
                }
            }
        }

        // The adapter receives the same two list objects that onActivityResult and onViewClicked
        // later read and change.
        foodPhotoAdapter = new PhotoAdapter(this, 1, 1, foodListPath, foodetworkListPath, true, true);
        foodPhotoAdapter.setCallback(this);
        businessLicensePhotoRecyclerView.setAdapter(foodPhotoAdapter);

    }


    @OnClick({R.id.btnSure, R.id.jkz_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                keyValueEdit = businessLicenseNumber.getText().toString().trim();
                if (!Util.isEmpty(keyValue)) {
                    // Reads the date only for the permit type, so other types never send a stale
                    // date.
                    if ("permitnumberno".equals(keyValue)) {
//                    许可证号
                        licensePeriod = jkzNumber.getText().toString().trim();
                    } else {
                        licensePeriod = "";
                    }
                } else {
                    licensePeriod = "";
                }
                // Shown before any branch; it is cancelled in parseUploadResult on failure or in a
                // submit callback.
                progressDialog.show();
                if (foodListPath.size() > 1) {
                    foodListPathUp.clear();
                    for (int i = 0; i < foodListPath.size(); i++) {
                        // Only entries with a local valueUrl need uploading; existing server
                        // images carry an empty valueUrl.
                        if (!Util.isEmpty(foodListPath.get(i).getValueUrl())) {
                            foodListPathUp.add(foodListPath.get(i).getValueUrl());
                        }
                    }
                    if (foodListPathUp.size() > 0) {
//                        有相册图片
                        imageIndex = 0;
                        ImagePath = "";
                        for (int i = 0; i < foodListPathUp.size(); i++) {
                            // All uploads start at once and each response is appended as it
                            // arrives. Example: new photos answered with a then b, plus server
                            // path s, gives "a," after the first response and "a,b,s" after the
                            // second, which then submits.
                            NetWorkUtil.uploadPic(nowActivity, foodListPathUp.get(i),
                                    progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                                        @Override
                                        public void toDo(String result) {
                                            parseUploadResult(result);
                                        }
                                    }, false, "idPhoto");
                        }
                    } else {
//                        无相册图片
                        StringBuffer stringBufferPath = new StringBuffer();
                        // No new photos, so only the existing server paths are joined; for example
                        // x and y become "x,y".
                        for (int i = 0; i < foodetworkListPath.size(); i++) {
                            stringBufferPath.append(foodetworkListPath.get(i));
                            if (i < foodetworkListPath.size() - 1) {
                                stringBufferPath.append(",");
                            }
                        }
                        ImagePath = stringBufferPath.toString();
                        submit();
                    }

                } else {
                    // Only the empty first entry is present, so submit runs without gathering any
                    // paths here.
                    submit();
                }
                break;
//            许可证有效期
            case R.id.jkz_number:
                // Created once and then reused; dates run from 2010-01-01 up to the current time.
                if (customDatePicker == null) {
                    customDatePicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // Keeps only the yyyy-MM-dd part of the picked "yyyy-MM-dd HH:mm"
                            // string.
                            jkzNumber.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    customDatePicker.showSpecificTime(false);
                    customDatePicker.setIsLoop(false);
                }
                String value = jkzNumber.getText().toString();
                // With an empty field the picker opens at today's date part.
                if (Util.isEmpty(value)) {
                    value = sdf.format(new Date());
                    value = value.split(" ")[0];
                }
                customDatePicker.show(value);
                break;
        }
    }

    /**
     * Handles one upload response. An empty or unusable response aborts the whole save; otherwise
     * the returned path is appended, and the response that makes imageIndex reach
     * foodListPathUp.size() triggers submit.
     */
    private void parseUploadResult(String result) {

        if (TextUtils.isEmpty(result)) {
            imageIndex = 0;
            Log.e(this.getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(ModifyCertificateUploadingActivity.this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The response's data field is the server path of the uploaded image.
        String imgPath = new Gson().fromJson(result, UploadResultBean.class).getData();
        if (!TextUtils.isEmpty(imgPath)) {
            // Turns encoded slashes back into "/", so "img%2Fa.jpg" becomes "img/a.jpg".
            imgPath = imgPath.replace("%2F", "/");
            imageIndex++;
            // Last expected response: append this path without a comma, then each existing server
            // path preceded by a comma.
            if (imageIndex == foodListPathUp.size()) {
                ImagePath = ImagePath + imgPath;
                for (int i = 0; i < foodetworkListPath.size(); i++) {
                    ImagePath = ImagePath + "," + foodetworkListPath.get(i);
                }
                submit();
            } else {
                // More responses are still due, so a trailing comma is left for the next path.
                ImagePath = ImagePath + imgPath + ",";
            }
        } else {
            // A response without a path stops the save, and no submit happens for this attempt.
            imageIndex = 0;
            Log.e(this.getClass().getSimpleName(), "图片上传失败！");
            progressDialog.cancel();
            Toast.makeText(ModifyCertificateUploadingActivity.this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the edited fields to one of two endpoints, chosen by keyValue. Both close the dialog,
     * and on success return result code 1 and finish.
     */
    private void submit() {
        Map<String, String> params = new HashMap<>();
//        上传系统判断的信息
        if ("isoNum".equals(keyValue) || "haccpNum".equals(keyValue)) {
            params.put("organizationId", "" + id);
            params.put("identifyNumber", Util.isEmpty(keyValueEdit) ? "" : keyValueEdit);
            params.put("identifyPic", Util.isEmpty(ImagePath) ? "" : ImagePath);
            if ("isoNum".equals(keyValue)) {
                params.put("identifyType", "2");
            } else {
                params.put("identifyType", "1");
            }
            NetWorkUtil.loadPostWfwJson(nowActivity, "zsastatistics/systemIdentify/insertOrUpdate", params,
                    new MyStringCallback(nowActivity, new DealCallBacks() {
                        @Override
                        public void onSuccess(String response, int rows, String code, int count) {
                            progressDialog.cancel();
                            ToastUtil.showToast(nowActivity, "上传成功!");
                            // Result code 1 tells the starting screen that the record changed.
                            setResult(1);
                            finish();
                        }

                        @Override
                        public void onFailure(String response, int rows, String code, int count) {
                            progressDialog.cancel();
                            imageIndex = 1;
                            // Shows the failure code from the callback as the message.
                            ToastUtil.showToast(nowActivity, code);
                        }
                    }));
        } else {
//            上传基本信息企业证照档案编辑
            params.put("organizationId", "" + id);
            if (!Util.isEmpty(keyValue)) {
                if ("permitnumberno".equals(keyValue)) {
//                    许可证号
                    params.put("licensePeriod", licensePeriod);
                }
            }
            params.put(keyValue, Util.isEmpty(keyValueEdit) ? "" : keyValueEdit);
            params.put(keyImage, Util.isEmpty(ImagePath) ? "" : ImagePath);
            String url = "https://api.certplatform.example/zsacom/app/organization/updateOrganizationLicense";
            NetWorkUtil.loadDataPost(nowActivity, url, params,
                    new MyStringCallback(nowActivity, new DealCallBacks() {
                        @Override
                        public void onSuccess(String response, int rows, String code, int count) {
                            progressDialog.cancel();
                            ToastUtil.showToast(nowActivity, "修改成功!");
                            setResult(1);
                            finish();
                        }

                        @Override
                        public void onFailure(String response, int rows, String code, int count) {
                            progressDialog.cancel();
                            imageIndex = 1;
                            ToastUtil.showToast(nowActivity, code);
                        }
                    }));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
//            909 拍照，188 相册
            if (requestCode == 909 || requestCode == 188) {
                if (data != null) {
                    //图片选择结果回调
                    List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                    if (null != result && result.size() > 0) {
                        for (LocalMedia media : result) {
                            ImgUrl url = new ImgUrl();
                            url.setTextUrl("");
                            // Prefers the compressed file when the picker made one.
                            if (media.isCompressed()) {
                                url.setValueUrl(media.getCompressPath());
                            } else {
                                url.setValueUrl(media.getPath());
                            }
                            // Inserting at index 1 keeps the empty entry first and puts the newest
                            // pick right after it. Several results in one return therefore end up
                            // in reverse order.
                            foodListPath.add(1, url);
                        }
                        foodPhotoAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onCamera() {
        // Result arrives in onActivityResult under code 909.
        PictureSelectorUtils.openCamera(this).forResultActivity(909);

    }

    @Override
    public void onAlbum() {
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this);
        // One image per album pick; repeated picks still add to the list.
        model.setMaxSelectNum(1);
        model.forResult(188);
    }
}
