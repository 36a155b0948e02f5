/*
 * Lets the user add one enterprise certificate. The screen picks a certificate type that is not
 * yet on file and collects its number, an optional validity date for the business permit, and
 * photos. On save it uploads the photos one at a time, posts the record, and closes with result 1.
 * initData chooses the type and builds the photo list, setOnListener wires the type popup that can
 * switch it, and onViewClicked starts the save. The photo list, imageIndex and ImagePath are
 * shared by the click handler, parseUploadResult, the Handler and submit, which together form a
 * sequential upload loop that ends in submit.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.PopCertificateBean;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.Constants;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.PhotoDialogs;
import com.example.innovation.widgets.PopCertificate;
import com.example.innovation.widgets.newdatapic.NewCustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
 * Also serves as the PhotoDialogs callback, so the camera and album choices from the photo adapter
 * arrive in onCamera and onAlbum.
 */
public class AddCertificateUploadingActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {

     /**
      * Adapter over foodListPath; index 0 holds an empty placeholder entry and picked photos
      * occupy index 1 and up.
      */
     PhotoAdapter foodPhotoAdapter;
    @BindView(R.id.jkz_number)
    TextView jkzNumber;
    @BindView(R.id.ll_jkz)
    LinearLayout llJkz;
    @BindView(R.id.btn_show)
    TextView btnShow;
    @BindView(R.id.llview)
    LinearLayout llview;
    @BindView(R.id.btnScreen)
    FrameLayout btnScreen;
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
    /**
     * Arrow icons for btnShow: up while the type popup is open, down after it closes.
     */
    private  Drawable drawableup;
    private  Drawable drawabledown;
    private PopCertificate popCertificate;
    /**
     * The seven certificate types offered in the popup, each pairing an image field key, a number
     * field key and the two on-screen labels.
     */
    private List<PopCertificateBean> metaDataRows;
    private List<String> chosedKey;
    /**
     * Request field names used by the non-ISO/HACCP submit: keyImage carries the joined photo
     * names and keyValue the typed number.
     */
    private String keyImage = "licenseImg";
    private String keyValue = "licenseno";
    /**
     * Number keys already on file, read as a JSON string list from the "chosed" intent extra.
     */
    private List<String> chosed;
    private String id;
    private SimpleDateFormat sdf;
    private LoadingDialog progressDialog;
    /**
     * Passed to the adapter alongside foodListPath; nothing in this class writes to it.
     */
    ArrayList<String> foodetworkListPath = new ArrayList<>();
    ArrayList<ImgUrl> foodListPath = new ArrayList<ImgUrl>();
    /**
     * Comma-joined server file names built during the upload loop; it is reset to empty before
     * each save.
     */
    private String ImagePath="";
    /**
     * Index into foodListPath of the next photo to upload. It starts at 1 to skip the placeholder
     * and is reset to 1 on each failure path.
     */
    private int imageIndex = 1;
    /**
     * Handler created on the activity's thread; parseUploadResult posts message 1 after each
     * successful upload so the next step runs back on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                // Once imageIndex passes the last photo, every upload has finished and the record
                // is posted. Otherwise the photo at imageIndex is uploaded and its result comes
                // back through parseUploadResult again.
                if(imageIndex==foodListPath.size()){
                    submit();
                }else {
                    NetWorkUtil.uploadPic(nowActivity, foodListPath.get(imageIndex).getValueUrl(),
                            progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                                @Override
                                public void toDo(String json) {
                                    parseUploadResult(json);
                                }
                            },false,"idPhoto");
                }
            }

        }
    };
    private PhotoUtils photoUtils;

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }


    @Override
    public void initData() {
        tvTitle.setText("新增企业证照");
        // Minute-precision formatter; the date part before the space fills and bounds the validity
        // date picker.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        sdf.format(new Date());
        metaDataRows = new ArrayList<>();
        chosedKey = new ArrayList<>();
        metaDataRows.add(new PopCertificateBean("licenseImg","licenseno","营业执照号码","营业执照图片"));
        metaDataRows.add(new PopCertificateBean("permitnumberImg","permitnumberno","经营许可证号码","经营许可证图片"));
        metaDataRows.add(new PopCertificateBean("idcardImg","idcard","法人身份证号码","法人身份证图片"));
        metaDataRows.add(new PopCertificateBean("sellLicenceImg","sellLicence","经销许可证号码","经销许可证图片"));
        metaDataRows.add(new PopCertificateBean("productionLicenceImg","productionLicence","生产许可证号码","生产许可证图片"));
        metaDataRows.add(new PopCertificateBean("haccpImg","haccpNum","HACCP证书号码","HACCP证书图片"));
        metaDataRows.add(new PopCertificateBean("isoImg","isoNum","ISO质量认证号码","ISO质量认证图片"));
        String chosedData = getIntent().getStringExtra("chosed");
        chosed = new Gson().fromJson(chosedData, new TypeToken<List<String>>() {
        }.getType());
        progressDialog = ShowDialog(R.string.please_wait);
        // Organization id from preferences, "-1" when none is stored; it is sent as
        // organizationId.
        id=SharedPrefUtils.getString(this, "jydId", "-1");
        Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down);
         drawabledown = drawable;
        // setCompoundDrawables draws with the bounds as given, so the bounds must be set here or
        // the arrow would have zero size.
        drawabledown.setBounds(0, 0, drawabledown.getMinimumWidth(), drawabledown.getMinimumHeight());
        Drawable up = getResources().getDrawable(R.mipmap.arrow_up);
        drawableup = up;
        drawableup.setBounds(0, 0, drawableup.getMinimumWidth(), drawableup.getMinimumHeight());
        String title="";
        String noTitles = "";
        // The default is the first type whose number key is missing from chosed, checked in a
        // fixed order: business licence, business permit, legal-person ID, distribution,
        // production, HACCP, then ISO. If all seven are present, the form and save button are
        // hidden and setup returns here, so the placeholder, photo list and adapter are not set
        // up. With a null or empty list the field defaults stay, which are the business licence
        // keys, and both labels are left empty.
        if(chosed!=null&&chosed.size()>0){
            if(!chosed.contains("licenseno")){
                keyValue = "licenseno";
                keyImage = "licenseImg";
                noTitles = "营业执照号码";
                title = "营业执照图片";
            }else if(!chosed.contains("permitnumberno")){
                keyValue = "permitnumberno";
                keyImage = "permitnumberImg";
                noTitles = "经营许可证号码";
                title = "经营许可证图片";
            }else if(!chosed.contains("idcard")){
                keyValue = "idcard";
                keyImage = "idcardImg";
                noTitles = "法人身份证号码";
                title = "法人身份证图片";
            }else if(!chosed.contains("sellLicence")){
                keyValue = "sellLicence";
                keyImage = "sellLicenceImg";
                noTitles = "经销许可证号码";
                title = "经销许可证图片";
            }else if(!chosed.contains("productionLicence")){
                keyValue = "productionLicence";
                keyImage = "productionLicenceImg";
                noTitles = "生产许可证号码";
                title = "生产许可证图片";
            }else if(!chosed.contains("haccpNum")){
                keyValue = "haccpNum";
                keyImage = "haccpImg";
                noTitles = "HACCP证书号码";
                title = "HACCP证书图片";
            }else if(!chosed.contains("isoNum")){
                keyValue = "isoNum";
                keyImage = "isoImg";
                noTitles = "ISO质量认证号码";
                title = "ISO质量证书图片";
            }else{
                keyValue = "";
                keyImage = "";
                llview.setVisibility(View.GONE);
                btnSure.setVisibility(View.GONE);
                return;
            }
        }
        // The validity date row is shown only for the business permit.
        if(!Util.isEmpty(keyValue)&&"permitnumberno".equals(keyValue)){
            llJkz.setVisibility(View.VISIBLE);
        }else{
            llJkz.setVisibility(View.GONE);
        }

        // Records the default choice in the list shared with the popup.
        chosedKey.add(keyValue);
        noTitle.setText(noTitles);
        imageTitle.setText(title);
        businessLicenseNumber.setHint("请输入"+noTitles);
        // Maximum input length is 15 characters for HACCP, 14 for ISO and 18 for every other type.
        if(!"isoNum".equals(keyValue)&&!"haccpNum".equals(keyValue)){
            businessLicenseNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        }else if("haccpNum".equals(keyValue)){
            businessLicenseNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }else {
            businessLicenseNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});

        }
        photoUtils = new PhotoUtils(nowActivity);
        // Empty placeholder at index 0 of foodListPath; the upload loop and the size check in
        // onViewClicked both count photos after it.
        ImgUrl photo = new ImgUrl();
        photo.setTextUrl("");
        photo.setValueUrl("");
        businessLicensePhotoRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        foodListPath.add(photo);
        foodPhotoAdapter = new PhotoAdapter(this, 1, 1, foodListPath,foodetworkListPath,true,false,3);
        foodPhotoAdapter.setCallback(AddCertificateUploadingActivity.this);
        businessLicensePhotoRecyclerView.setAdapter(foodPhotoAdapter);
        // The save button stays visible only when CommonUtils.checkAuthority grants the
        // appcomEnterpriseCertificate_delete code.
        if(!CommonUtils.checkAuthority(nowActivity,"code",Constants.appcomEnterpriseCertificate_delete)){
            btnSure.setVisibility(View.GONE);
        }

    }

    @Override
    public void setOnListener() {
        // The popup receives the keys already on file, the type table and chosedKey; closing it
        // restores the down arrow.
        popCertificate = new PopCertificate(btnShow, this,chosed, new PopCertificate.toDoWhenPopDimiss() {
            @Override
            public void toDo() {
                btnShow.setCompoundDrawables(null, null, drawabledown, null);
            }
        }, metaDataRows, chosedKey, new PopCertificate.toDoClickItem() {
            @Override
            public void toDo(PopCertificateBean popCertificateBean) {
                // Switching type updates the request keys, the labels, the hint and the date row
                // visibility. The input length filter set in initData is left as it was.
                keyImage = popCertificateBean.getKeyImage();
                keyValue = popCertificateBean.getKeyValue();
                if(!Util.isEmpty(keyValue)&&"permitnumberno".equals(keyValue)){
                    llJkz.setVisibility(View.VISIBLE);
                }else{
                    llJkz.setVisibility(View.GONE);
                }
                noTitle.setText(popCertificateBean.getNoTitle());
                imageTitle.setText(popCertificateBean.getImgTitle());
                businessLicenseNumber.setHint("请输入"+popCertificateBean.getNoTitle());
            }
        });
    }

    private NewCustomDatePicker customDatePicker;

    /**
     * ButterKnife routes taps on all three bound clickable views here.
     */
    @OnClick({R.id.btnScreen, R.id.btnSure, R.id.jkz_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnScreen:
                btnShow.setCompoundDrawables(null, null, drawableup, null);
                popCertificate.showPopu();
                break;
            case R.id.jkz_number:
                // The picker is built on the first tap only, limited to dates from 2010-01-01 up
                // to the moment it is built, with hours and minutes hidden.
                if (customDatePicker == null) {
                    customDatePicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            // The picker returns a date and time separated by a space; only the
                            // date part is kept.
                            jkzNumber.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    customDatePicker.showSpecificTime(false); // 不显示时和分
                    customDatePicker.setIsLoop(false); // 不允许循环滚动
                }
                String currentDate = jkzNumber.getText().toString();
                // If no date has been chosen yet, the picker opens on today.
                if (Util.isEmpty(currentDate)) {
                    currentDate = sdf.format(new Date()).split(" ")[0];
                }
                customDatePicker.show(currentDate);
                break;
            case R.id.btnSure:
                // Inputs are stored in fields because submit runs later, after the asynchronous
                // uploads finish.
                keyValueEdit = businessLicenseNumber.getText().toString().trim();
                if(!Util.isEmpty(keyValue)&&"permitnumberno".equals(keyValue)){
                    licensePeriod = jkzNumber.getText().toString().trim();
                }else{
                    licensePeriod = "";
                }

                ImagePath = "";
                progressDialog.show();
                // A size above 1 means at least one real photo besides the placeholder, so the
                // chain starts at imageIndex and continues through parseUploadResult and the
                // Handler. With no photos the record is posted at once with an empty image value.
                if(foodListPath.size()>1){
                    NetWorkUtil.uploadPic(nowActivity, foodListPath.get(imageIndex).getValueUrl(),
                            progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                                @Override
                                public void toDo(String json) {
                                    parseUploadResult(json);
                                }
                            },false,"idPhoto");
                }else{
                    submit();
                }
                break;
        }

    }
    /**
     * Handles one upload response. An empty response or a missing file name cancels the dialog,
     * resets imageIndex and stops the chain. Otherwise the name is appended, with a comma unless
     * it is the last photo. Example with two photos (size 3): the first success moves imageIndex
     * to 2 and gives "a,"; the second moves it to 3 and gives "a,b"; the Handler then calls
     * submit.
     */
    private void parseUploadResult(String json) {
        if (TextUtils.isEmpty(json)) {
            imageIndex = 1;
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        String fileName = new Gson().fromJson(json, UploadResultBean.class).getData();
        if (!TextUtils.isEmpty(fileName)) {
            // Turns URL-encoded slashes in the returned name back into "/".
            fileName = fileName.replace("%2F", "/");
            imageIndex++;
            if(imageIndex==foodListPath.size()){
                ImagePath = ImagePath + fileName;
            }else  ImagePath = ImagePath + fileName+",";
            handler.sendEmptyMessage(1);
        } else {
            imageIndex = 1;
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }
    String keyValueEdit = "";
    private String licensePeriod = "";
    /**
     * Posts the collected values. HACCP and ISO are sent as JSON to the system identify endpoint,
     * with identifyType "1" for HACCP or "2" for ISO. Every other type is sent as form fields
     * named by keyValue and keyImage to the organization licence endpoint, with licensePeriod
     * added only for the business permit. Either success closes the activity with result 1. A
     * failure resets imageIndex, so a retry uploads again from the first photo while onViewClicked
     * empties ImagePath.
     */
    private void submit(){
        Map<String,String> map = new HashMap<>();
        if("isoNum".equals(keyValue)||"haccpNum".equals(keyValue)){
            map.put("organizationId",""+id);
            map.put("identifyNumber",Util.isEmpty(keyValueEdit)?"":keyValueEdit);
            map.put("identifyPic",Util.isEmpty(ImagePath)?"":ImagePath);
            String url="";
            if("isoNum".equals(keyValue)){
                map.put("identifyType","2");
            }else{
                map.put("identifyType","1");
            }
            url="zsastatistics/systemIdentify/insertOrUpdate";
            NetWorkUtil.loadPostWfwJson(nowActivity, url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
                @Override
                public void onSuccess(String json, int total, String msg, int flag) {
                    progressDialog.cancel();
                    ToastUtil.showToast(nowActivity,"上传成功!");
                    setResult(1);
                    finish();
                }
                @Override
                public void onFailure(String result, int errorCode, String error,int flag) {
                    progressDialog.cancel();
                    imageIndex = 1;
                    ToastUtil.showToast(nowActivity,error);
                }
            }));
        }else{
            map.put("organizationId",""+id);
            if(!Util.isEmpty(keyValue)&&"permitnumberno".equals(keyValue)){
                map.put("licensePeriod",licensePeriod);
            }
            map.put(keyValue,Util.isEmpty(keyValueEdit)?"":keyValueEdit);
            map.put(keyImage,Util.isEmpty(ImagePath)?"":ImagePath);
            String url = "https://www.certificate-service.example/zsacom/app/organization/updateOrganizationLicense";
            NetWorkUtil.loadDataPost(nowActivity, url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
                @Override
                public void onSuccess(String json, int total, String msg, int flag) {
                    progressDialog.cancel();
                    ToastUtil.showToast(nowActivity,"上传成功!");
                    setResult(1);
                    finish();
                }

                @Override
                public void onFailure(String result, int errorCode, String error,int flag) {
                    progressDialog.cancel();
                    imageIndex = 1;
                    ToastUtil.showToast(nowActivity,error);
                }
            }));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 909: camera, 188: album
            if (requestCode == 909||requestCode == 188) {
                if (data != null) {
                    List<LocalMedia> localMedias = PictureSelector.obtainSelectorList(data);
                    if(localMedias!=null&&localMedias.size()>0){
                        for (LocalMedia localMedia : localMedias) {
                            ImgUrl photo = new ImgUrl();
                            photo.setTextUrl("");
                            // The compressed file is used when the selector produced one.
                            if (localMedia.isCompressed()) {
                                photo.setValueUrl(localMedia.getCompressPath());
                            } else {
                                photo.setValueUrl(localMedia.getPath());
                            }
                            // Each picked photo is inserted right after the placeholder, so
                            // picking A and then B gives placeholder, B, A; earlier photos shift
                            // to higher indexes.
                            foodListPath.add(1,photo);
                        }
                        foodPhotoAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_add_certificate_uploading;
    }

    @Override
    public void onCamera() {
        // The result returns to onActivityResult with request code 909.
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        // One photo per album opening; the result returns to onActivityResult with request code
        // 188.
        PictureSelectorUtils.openAlbum(this).setMaxSelectNum(1).forResult(188);
    }
}
