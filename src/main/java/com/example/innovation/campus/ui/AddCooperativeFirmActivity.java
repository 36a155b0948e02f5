/*
 * Registers a canteen's partner firm. The user types a business licence number, and losing focus
 * or tapping search looks the firm up on the server. If the firm is found, its fields are filled
 * and locked, and "next" passes its id on. Otherwise the user fills the form and picks photos, and
 * "add next" checks the input. It then sends the three photo categories one at a time through a
 * Handler chain driven by num and isUploadSuccess. The form is then posted, and
 * AddCooperativeFirmNextActivity opens with the new id. Each photo list keeps a placeholder at
 * index 0, and only its item at index 1 is sent.
 */
package com.example.innovation.campus.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.example.innovation.activity.BaseActivity;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ChoseCityBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.campus.bean.CooperativeFirmBean;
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
import com.example.innovation.widgets.addresswheel_master.utils.Utils;
import com.example.innovation.widgets.addresswheel_master.view.NewChooseAddressWheel;
import com.example.innovation.widgets.addresswheel_master.view.listener.NewOnAddressChangeListener;
import com.example.innovation.widgets.newdatapic.NewCustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
 * Acts as the listener for the region wheel (onAddressChange) and for the photo dialog (onCamera,
 * onAlbum), so those widgets report straight back into this screen's fields and lists.
 */
public class AddCooperativeFirmActivity extends BaseActivity implements NewOnAddressChangeListener, PhotoDialogs.PhotoCallback {
    @BindView(R.id.ll_production_license_number)
    LinearLayout llProductionLicenseNumber;
    @BindView(R.id.ll_sellLicence_number)
    LinearLayout llSellLicenceNumber;
    @BindView(R.id.ll_supplier_address)
    LinearLayout llSupplierAddress;
    @BindView(R.id.ll_view)
    LinearLayout llView;

    @BindView(R.id.business_license_number)
    EditText businessLicenseNumber;
    @BindView(R.id.btn_search)
    TextView btnSearch;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.enterprise_name)
    EditText enterpriseName;

    @BindView(R.id.production_license_number)
    EditText productionLicenseNumber;

    @BindView(R.id.photo_recycler_view_product)
    RecyclerView photoRecyclerViewProduct;

    @BindView(R.id.license_key)
    EditText licenseKey;

    @BindView(R.id.sellLicence_number)
    EditText sellLicenceNumber;

    @BindView(R.id.yy_zz_time)
    TextView yyZzTime;
    @BindView(R.id.btn_yy_zz_time)
    LinearLayout btnYyZzTime;
    @BindView(R.id.ll_zj)
    LinearLayout llZj;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_hzs_dz)
    TextView tvHzsDz;

    @BindView(R.id.chosed_address)
    TextView chosedAddress;
    @BindView(R.id.btn_chose_address)
    LinearLayout btnChoseAddress;
    @BindView(R.id.supplier_address)
    EditText supplierAddress;
    @BindView(R.id.photo_recycler_view_license)
    RecyclerView photoRecyclerViewLicense;
    @BindView(R.id.photo_recycler_business_license)
    RecyclerView photoRecyclerBusinessLicense;
    @BindView(R.id.disinfection_time)
    TextView disinfectionTime;
    @BindView(R.id.btn_disinfection_time)
    LinearLayout btnDisinfectionTime;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.btn_add_next)
    TextView btnAddNext;
    @BindView(R.id.sc_xkz_time)
    TextView scXkzTime;

    /**
     * One dialog is shared by lookup, upload and submit. It is shown before each of these and
     * cancelled on every outcome path, including the validation failures in clickSure.
     */
    private LoadingDialog progressDialog;
    private PhotoUtils photoUtils;

    private PhotoAdapter yyzzphotoAdapter;
    /**
     * Remote image URLs for the licence list. The matching ImgUrl list stores a remote image as
     * TextUrl with an empty ValueUrl, and a local pick as ValueUrl with an empty TextUrl.
     */
    private ArrayList<String> yyzznetworkListPath = new ArrayList<>();
    private ArrayList<ImgUrl> yyzzlistPath = new ArrayList<>();

    private PhotoAdapter xkzphotoAdapter;
    private ArrayList<String> xkznetworkListPath = new ArrayList<>();
    private ArrayList<ImgUrl> xkzlistPath = new ArrayList<>();

    private PhotoAdapter productPhotoAdapter;
    private ArrayList<String> productNetWorkListPath = new ArrayList<>();
    private ArrayList<ImgUrl> productListPath = new ArrayList<>();

    private NewChooseAddressWheel chooseAddressWheel = null;
    private int indexChose = -1; //打开图片选择器的  0 营业执照 1 许可证 2 产品图片
    private boolean isUploadSuccess;//图片是否上传成功
    /**
     * Counts finished upload steps in the handler chain. It also serves as the type passed to
     * parseUploadResult, so at 0 the result becomes licenseImg, at 1 permitnumberImg and at 2
     * productImg.
     */
    private int num = 0;//上传的图片计数器 0 营业执照 1 许可证 2 产品图片

    /**
     * Format "yyyy-MM-dd HH:mm". It gives the date pickers their upper bound and supplies today's
     * date when a date field is empty.
     */
    private SimpleDateFormat sdf;
    private NewCustomDatePicker customDatePicker;//经营许可证日期选择器
    private NewCustomDatePicker customScXkzPicker;//生产许可证日期选择器
    private NewCustomDatePicker customYyZzPicker;//营业执照日期选择器


    private boolean mIsAdd;//是否是新增包进来的

    @Override
    protected int setContentViewId() {
        return R.layout.activity_add_cooperativefirm_campus;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (isUploadSuccess) {
                        // After the first message num is 1, so the licence photo is next, then
                        // the product photo at 2; at 3 the data is submitted.
                        num++;
                        switch (num) {
                            case 1:
                                // A size of 1 means only the placeholder is present, so there is
                                // no licence photo and the chain goes on to the product photo.
                                if (xkzlistPath.size() != 1) {
                                    // An item with no local path but with a remote URL came from
                                    // the lookup, so its URL is reused as is and no upload is
                                    // made.
                                    if (TextUtils.isEmpty(xkzlistPath.get(1).getValueUrl()) && !TextUtils.isEmpty(xkzlistPath.get(1).getTextUrl())) {
                                        permitnumberImg = xkzlistPath.get(1).getTextUrl();
                                        isUploadSuccess = true;
                                        handler.sendEmptyMessage(1);
                                    } else {
                                        // The callback reads num only when the upload ends.
                                        // Nothing advances num while it waits, so it is still 1
                                        // and the returned path is stored in permitnumberImg.
                                        NetWorkUtil.uploadPic(nowActivity, xkzlistPath.get(1).getValueUrl(), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                                            @Override
                                            public void toDo(String response) {
                                                parseUploadResult(num, response);
                                            }
                                        }, false, "idPhoto");
                                    }
                                } else {
                                    handler.sendEmptyMessage(1);
                                }
                                break;
                            case 2:
                                // Same pattern for the product photo: a lone placeholder skips the
                                // step, a remote URL is reused, and a local file is uploaded.
                                if (productListPath.size() != 1) {
                                    if (TextUtils.isEmpty(productListPath.get(1).getValueUrl()) && !TextUtils.isEmpty(productListPath.get(1).getTextUrl())) {
                                        productImg = productListPath.get(1).getTextUrl();
                                        isUploadSuccess = true;
                                        handler.sendEmptyMessage(1);
                                    } else {
                                        // num is still 2 when this result comes back, so
                                        // parseUploadResult writes it to productImg.
                                        NetWorkUtil.uploadPic(nowActivity, productListPath.get(1).getValueUrl(), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                                            @Override
                                            public void toDo(String response) {
                                                parseUploadResult(num, response);
                                            }
                                        }, false, "idPhoto");
                                    }
                                } else {
                                    handler.sendEmptyMessage(1);
                                }
                                break;
                            case 3:
                                // By now each image field holds an uploaded path, a reused URL, or
                                // its earlier value if that list had no photo.
                                submit();//提交数据
                                break;
                        }
                    } else {
                        // A failed step stops the chain. Nothing is submitted, and the next tap on
                        // "add next" starts over from the business licence photo.
                        num = 0;
                    }
                    break;
            }
        }
    };
    /**
     * Form values are copied here from the views in clickSure or from the lookup result, and
     * submit reads them.
     */
    private String fullName = "";
    private String licenseno = "";
    private String permitnumberno = "";
    private String productionLicence = "";
    private String licensePeriod = "";
    private String yyZzPeriod = "";
    private String scXkzPeriod = "";
    private String province = "";
    private String provinceName = "";
    private String city = "";
    private String cityName = "";
    private String area = "";
    private String areaName = "";
    private String street = "";
    private String streetName = "";
    private String detailAddress = "";
    /**
     * These three hold the server paths of the business licence, licence and product photos. The
     * upload chain fills them in that order.
     */
    private String licenseImg = "";
    private String permitnumberImg = "";
    private String productImg = "";
    private String creatUser = "";
    /**
     * Unlike the fields above it, this has no initial value and stays null until clickSure reads
     * the sell licence field.
     */
    private String sellLicence;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       ButterKnife.bind(this);
    }


    /**
     * Records which list the next picked photo joins: 0 is the business licence, 1 the licence, 2
     * the product. onActivityResult ignores picks while it holds any other value.
     */
    public void setIndexChose(int indexChose) {
        this.indexChose = indexChose;
    }

    @Override
    public void initView() {
        // This flag is forwarded only on the new-partner path in submit. The "next" button path
        // does not pass it.
        mIsAdd = getIntent().getBooleanExtra("isAdd", false);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // A stored node value of "4" changes both the title and the address label for the supplier
        // wording.
        if (SharedPrefUtils.getString(nowActivity, "node", "").equals("4")) {
            tvTitle.setText("供应厂商录入");
            tvHzsDz.setText("供应商地址");
        } else {
            tvTitle.setText(getString(R.string.vendor_registration_entry));
        }
        progressDialog = ShowDialog(R.string.please_wait);
        // Falls back to "-1" when no user id is stored.
        creatUser = SharedPrefUtils.getString(nowActivity, "id", "-1") + "";
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String nowDate = sdf.format(new Date());
        photoUtils = new PhotoUtils(nowActivity);


        // The same placeholder instance goes into all three lists. Index 0 is kept for it, and
        // real photos start at index 1, so a list of size 1 has no photo.
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        yyzzlistPath.add(imgUrl);
        xkzlistPath.add(imgUrl);
        productListPath.add(imgUrl);

        photoRecyclerBusinessLicense.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The third argument is 0, 1 and 2 for the three adapters, the same numbers that
        // indexChose and num use for these lists.
        yyzzphotoAdapter = new PhotoAdapter(this, 1, 0, yyzzlistPath, yyzznetworkListPath, true);
        yyzzphotoAdapter.setCallback(this);
        photoRecyclerBusinessLicense.setAdapter(yyzzphotoAdapter);

        photoRecyclerViewLicense.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        xkzphotoAdapter = new PhotoAdapter(this, 1, 1, xkzlistPath, xkznetworkListPath, true);
        xkzphotoAdapter.setCallback(this);
        photoRecyclerViewLicense.setAdapter(xkzphotoAdapter);


        photoRecyclerViewProduct.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        productPhotoAdapter = new PhotoAdapter(this, 1, 2, productListPath, productNetWorkListPath, true);
        productPhotoAdapter.setCallback(this);
        photoRecyclerViewProduct.setAdapter(productPhotoAdapter);
    }

    @Override
    public void setOnListener() {
        chooseAddressWheel = new NewChooseAddressWheel(this, "1");
        chooseAddressWheel.setOnAddressChangeListener(this);
        // Leaving the licence number field with text in it runs the same lookup as the search
        // button.
        businessLicenseNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                //如果营业执照失去焦点，并且不为空，则搜索信息
                if (!b&&!TextUtils.isEmpty(businessLicenseNumber.getText().toString())){
                    getGysByYyzz();
                }
            }
        });
    }

    /**
     * type picks the field that receives the path: 0 is licenseImg, 1 permitnumberImg, 2
     * productImg. An encoded slash in the returned path is decoded, so "a%2Fb.jpg" becomes
     * "a/b.jpg". Every call ends by posting message 1, so the handler either moves on or resets
     * num.
     */
    private void parseUploadResult(int type, String response) {
        if (TextUtils.isEmpty(response)) {
            Log.e(this.getClass().getSimpleName(), "上传错误，返回为空！");
            isUploadSuccess = false;
            // With isUploadSuccess false, this message makes the handler set num back to 0 and
            // stop the chain.
            handler.sendEmptyMessage(1);
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }

        Gson gson = new Gson();
        UploadResultBean uploadResultBean = gson.fromJson(response, UploadResultBean.class);
        String s = uploadResultBean.getData();
        // An answer that parses but has no data counts as a failed upload, the same as an empty
        // response.
        if (!TextUtils.isEmpty(s)) {
            s = s.replace("%2F", "/");
            switch (type) {
                case 0:
                    licenseImg = s;
                    break;
                case 1:
                    permitnumberImg = s;
                    break;
                case 2:
                    productImg = s;
                    break;
            }
            isUploadSuccess = true;
        } else {
            Log.e(this.getClass().getSimpleName(), "图片上传失败！");
            isUploadSuccess = false;
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
        handler.sendEmptyMessage(1);
    }

    private String mid;
    private void submit() {
        // Keeps only the part before the first space. Text with no space, including an empty
        // field, is kept whole.
        licensePeriod = disinfectionTime.getText().toString().split(" ")[0];
        yyZzPeriod = yyZzTime.getText().toString().split(" ")[0];
        scXkzPeriod = scXkzTime.getText().toString().split(" ")[0];
        // The permit number passed to the next screen prefers the licence key, then the production
        // licence, then the sell licence. If all three are empty, the value from an earlier lookup
        // stays.
        if(!Util.isEmpty(permitnumberno)){
            mpermitnumberno = permitnumberno;
        }else if(!Util.isEmpty(productionLicence)) {
            mpermitnumberno = productionLicence;
        }else if(!Util.isEmpty(sellLicence)){
            mpermitnumberno = sellLicence;
        }

        Map<String, String> map = new HashMap<>();//数据集合
        // The canteen id comes from the stored "jydId" and falls back to "-1".
        map.put("canteenId", SharedPrefUtils.getString(nowActivity,"jydId","-1")+"");
        map.put("partnerName", fullName);
        map.put("licenseNo", licenseno);
        map.put("licenseDate", yyZzPeriod);
        map.put("partnerAddress", detailAddress);
        map.put("province", province);
        map.put("provinceName", provinceName);
        map.put("city", city);
        map.put("cityName", cityName);
        map.put("area", area);
        map.put("areaName", areaName);
        map.put("licenseImg", licenseImg);
        // Optional permit numbers are sent as empty strings when blank.
        map.put("businessPermitNo", Util.isEmpty(sellLicence) ? "" : sellLicence);
        map.put("businessPermitDate", licensePeriod);
        map.put("productionPermitNo", Util.isEmpty(productionLicence) ? "" : productionLicence);
        map.put("productionPermitDate", scXkzPeriod);
        // The product photo list supplies the production permit image, and the licence photo list
        // supplies the business permit image.
        map.put("productionPermitImg", productImg);
        map.put("businessPermitImg", permitnumberImg);

        NetWorkUtil.loadPostCampus(nowActivity, "school-canteen-base/partner/sysPartner/addForApp", map, new MyStringCallback(nowActivity, new DealCallBacks() {

            @Override
            public void onSuccess(String response, int total, String msg,int error) {
                progressDialog.cancel();
                // The response body is taken as the id of the new partner, and the next screen
                // gets it as gysId.
                mid= response;
                startActivity(new Intent(nowActivity, AddCooperativeFirmNextActivity.class)
                        .putExtra("isAdd", mIsAdd)
                        .putExtra("gysId", mid)
                        .putExtra("organizationProvideName", fullName)
                        .putExtra("licenseno", licenseno)
                        .putExtra("permitnumberno", mpermitnumberno));
                ToastUtil.showToast(nowActivity, "请继续完成合作关系！");
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg,int error) {
                // Resetting num lets another tap on "add next" run the whole upload chain again.
                num = 0;
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    String mpermitnumberno = "";
    /**
     * Looks up an existing partner by business licence number. A match fills and locks the form
     * and switches to the "next" button. No match, or a failed request, clears the form and photo
     * lists and unlocks the entry fields for a new partner.
     */
    private void getGysByYyzz() {
        // The dialog is shown before the empty check, so that check has to cancel it again.
        progressDialog.show();
        //获取营业执照号码
        licenseno = businessLicenseNumber.getText().toString().trim();
        if (TextUtils.isEmpty(licenseno)) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, R.string.please_enter_the_business_license_number);
            return;
        }
        Map<String, String> map = new HashMap<>();//数据集合
        map.put("licenseNo", licenseno);
        NetWorkUtil.loadPostCampus(nowActivity, "school-canteen-base/partner/sysPartner/getOneByLicenseNo", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String response, int total, String msg,int error) {
                progressDialog.cancel();
                CooperativeFirmBean bean = new Gson().fromJson(response, new TypeToken<CooperativeFirmBean>() {
                }.getType());
                // A null result is handled as "not found" in the else branch.
                if (bean != null) {
                    // mid holds the existing partner's id for the "next" button.
                    mid = bean.getId();
                    btnAddNext.setVisibility(View.GONE);
                    btnNext.setVisibility(View.VISIBLE);
                    llView.setVisibility(View.GONE);
                    licenseKey.setEnabled(false);
                    enterpriseName.setEnabled( false);
                    productionLicenseNumber.setEnabled( false);
                    enterpriseName.setText(bean.getPartnerName());
                    fullName = bean.getPartnerName();
                    licenseno = bean.getLicenseNo();
                    // This path prefers the production permit number and falls back to the
                    // business permit number.
                    if(!Util.isEmpty(bean.getProductionPermitNo())){
                        mpermitnumberno=bean.getProductionPermitNo();
                    }else if(!Util.isEmpty(bean.getBusinessPermitNo())){
                        mpermitnumberno=bean.getBusinessPermitNo();
                    }
                    productionLicenseNumber.setText(bean.getProductionPermitNo());
                    licenseKey.setText(bean.getBusinessPermitNo());
                    disinfectionTime.setText(bean.getBusinessPermitDate());
                    yyZzTime.setText(bean.getLicenseDate());
                    scXkzTime.setText(bean.getProductionPermitDate());
                    supplierAddress.setText(bean.getPartnerAddress());
                    // Remote images are appended after whatever the list already holds. Their
                    // empty ValueUrl tells the upload chain to reuse the URL rather than upload
                    // it.
                    if (!TextUtils.isEmpty(bean.getLicenseImg())) {
                        yyzznetworkListPath.add(bean.getLicenseImg());
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setTextUrl(bean.getLicenseImg());
                        imgUrl.setValueUrl("");
                        yyzzlistPath.add(imgUrl);
                        yyzzphotoAdapter.notifyDataSetChanged();
                    }

                    if (!TextUtils.isEmpty(bean.getBusinessPermitImg())) {
                        xkznetworkListPath.add(bean.getBusinessPermitImg());
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setTextUrl(bean.getBusinessPermitImg());
                        imgUrl.setValueUrl("");
                        xkzlistPath.add(imgUrl);
                        xkzphotoAdapter.notifyDataSetChanged();
                    }

                    if (!TextUtils.isEmpty(bean.getProductionPermitImg())) {
                        productNetWorkListPath.add(bean.getProductionPermitImg());
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setTextUrl(bean.getProductionPermitImg());
                        imgUrl.setValueUrl("");
                        productListPath.add(imgUrl);
                        productPhotoAdapter.notifyDataSetChanged();
                    }

                }else{
                    // Not found: clear the fields and reduce each photo list to a single
                    // placeholder, so clickSure again requires a business licence photo.
                    ToastUtil.showToast(nowActivity, "未能查询到合作商信息");
                    enterpriseName.setText("");
                    productionLicenseNumber.setText("");
                    licenseKey.setText("");
                    supplierAddress.setText("");
                    yyzzlistPath.clear();
                    yyzznetworkListPath.clear();
                    // One new placeholder instance is shared by all three reset lists, as in
                    // initData.
                    ImgUrl imgUrl = new ImgUrl();
                    imgUrl.setTextUrl("");
                    imgUrl.setValueUrl("");
                    yyzzlistPath.add(imgUrl);
                    yyzzphotoAdapter.notifyDataSetChanged();

                    xkzlistPath.clear();
                    xkznetworkListPath.clear();
                    xkzlistPath.add(imgUrl);
                    xkzphotoAdapter.notifyDataSetChanged();

                    productListPath.clear();
                    productNetWorkListPath.clear();
                    productListPath.add(imgUrl);
                    productPhotoAdapter.notifyDataSetChanged();
                    llView.setVisibility(View.VISIBLE);
                    btnAddNext.setVisibility(View.VISIBLE);
                    btnNext.setVisibility(View.GONE);
                    enterpriseName.setEnabled( true);
                    licenseKey.setEnabled( true);
                    productionLicenseNumber.setEnabled( true);
                }
            }

            @Override
            public void onFailure(String response, int total, String msg,int error) {
                // A failed request resets the screen in the same way as "not found", after showing
                // the server message.
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
                enterpriseName.setText("");
                productionLicenseNumber.setText("");
                licenseKey.setText("");
                supplierAddress.setText("");
                yyzzlistPath.clear();
                yyzznetworkListPath.clear();
                ImgUrl imgUrl = new ImgUrl();
                imgUrl.setTextUrl("");
                imgUrl.setValueUrl("");
                yyzzlistPath.add(imgUrl);
                yyzzphotoAdapter.notifyDataSetChanged();

                xkzlistPath.clear();
                xkznetworkListPath.clear();
                xkzlistPath.add(imgUrl);
                xkzphotoAdapter.notifyDataSetChanged();

                productListPath.clear();
                productNetWorkListPath.clear();
                productListPath.add(imgUrl);
                productPhotoAdapter.notifyDataSetChanged();
                llView.setVisibility(View.VISIBLE);
                btnAddNext.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.GONE);
                enterpriseName.setEnabled( true);
                licenseKey.setEnabled( true);
                productionLicenseNumber.setEnabled( true);
            }
        }));
    }

    /**
     * Checks the required input in this order: licence number, licence validity date, firm name,
     * business licence photo. The first failure cancels the dialog, shows a toast and returns. It
     * then reads the optional fields and starts the upload chain, which ends in submit.
     */
    private void clickSure(){

        //获取营业执照号码
        licenseno = businessLicenseNumber.getText().toString().trim();
        if (TextUtils.isEmpty(licenseno)) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, R.string.please_enter_the_business_license_number);
            return;
        }

        if (TextUtils.isEmpty(yyZzTime.getText())) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请输入营业执照有效期!");
            return;
        }
        //获取营业执照中的公司全名
        fullName = enterpriseName.getText().toString().trim();
        if (TextUtils.isEmpty(fullName)) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, R.string.please_enter_the_supplier_name);
            return;
        }

        // A size below 2 means only the placeholder is there, so no business licence photo has
        // been picked or loaded.
        if (yyzzlistPath.size() < 2) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请上传营业执照！");
            return;
        }

        // These permit numbers are optional. They are read here so that submit can send them and
        // choose the one passed on.
        productionLicence = productionLicenseNumber.getText().toString().trim();
        permitnumberno = licenseKey.getText().toString().trim();
        sellLicence = sellLicenceNumber.getText().toString().trim();
        //地址
        String address = chosedAddress.getText().toString().trim();

        detailAddress = supplierAddress.getText().toString().trim();

        if (yyzzlistPath.size() != 1) {
            // The chain starts again at the licence photo, also after an upload that got no answer.
            num = 0;
            progressDialog.show();
            // A business licence photo from the lookup is reused without uploading, and the chain
            // moves straight to the licence photo.
            if (TextUtils.isEmpty(yyzzlistPath.get(1).getValueUrl()) && !TextUtils.isEmpty(yyzzlistPath.get(1).getTextUrl())) {
                //表示远程图片不需要上传
                licenseImg = yyzzlistPath.get(1).getTextUrl();
                isUploadSuccess = true;
                handler.sendEmptyMessage(1);
            } else {
                // num was just set to 0, so this result is stored in licenseImg. The handler then
                // moves to step 1.
                NetWorkUtil.uploadPic(nowActivity, yyzzlistPath.get(1).getValueUrl(), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                    @Override
                    public void toDo(String response) {
                        parseUploadResult(num, response);
                    }
                }, false, "idPhoto");
            }
        }
    }

    /**
     * Sends each tapped view to its action: the three date pickers, the region wheel, the lookup,
     * and the two ways forward.
     */
    @OnClick({R.id.btn_sc_xkz_time,R.id.btn_search, R.id.btn_yy_zz_time, R.id.chosed_address, R.id.btn_disinfection_time, R.id.btn_next,R.id.btn_add_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sc_xkz_time:
                // Each picker is built once and reused. It allows 2010-01-01 00:00 up to the time
                // it was built, with the time part hidden, and only the date part is written to
                // the field.
                if(customScXkzPicker ==null){
                    customScXkzPicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            scXkzTime.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    customScXkzPicker.showSpecificTime(false);
                    customScXkzPicker.setIsLoop(false);
                }
                // The picker opens on the field's current text, or on today's date when the field
                // is empty.
                String sScXkzTime = scXkzTime.getText().toString();
                if (Util.isEmpty(sScXkzTime)) {
                    sScXkzTime = sdf.format(new Date()).split(" ")[0];
                }
                customScXkzPicker.show(sScXkzTime);
                break;
            case R.id.btn_add_next:
                // The route for a new partner: validate, upload photos, then submit.
                clickSure();
                break;
            case R.id.btn_search:
                getGysByYyzz();
                break;
            case R.id.btn_next:
                // This button is visible only after a lookup found a partner, so mid is that
                // partner's id. isAdd is not passed here.
                startActivity(new Intent(nowActivity, AddCooperativeFirmNextActivity.class)
                        .putExtra("gysId", mid)
                        .putExtra("organizationProvideName", fullName)
                        .putExtra("licenseno", licenseno)
                        .putExtra("permitnumberno", mpermitnumberno));
                finish();
                break;
            case R.id.btn_yy_zz_time:
                if(customYyZzPicker ==null){
                    customYyZzPicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            yyZzTime.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    customYyZzPicker.showSpecificTime(false);
                    customYyZzPicker.setIsLoop(false);
                }
                String sYyZzTime = yyZzTime.getText().toString();
                if (Util.isEmpty(sYyZzTime)) {
                    sYyZzTime = sdf.format(new Date()).split(" ")[0];
                }
                customYyZzPicker.show(sYyZzTime);
                break;

            case R.id.chosed_address:
                Utils.hideKeyBoard(this);
                // The keyboard is hidden first so it does not cover the region wheel.
                chooseAddressWheel.show(view);
                break;

            case R.id.btn_disinfection_time:
                if (customDatePicker == null) {
                    customDatePicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            disinfectionTime.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    customDatePicker.showSpecificTime(false);
                    customDatePicker.setIsLoop(false);
                }
                // The same fallback to today's date as the other two pickers.
                String s = disinfectionTime.getText().toString();
                String s1 = "";
                if (Util.isEmpty(s)) {
                    s1 = sdf.format(new Date()).split(" ")[0];
                } else {
                    s1 = s;
                }
                customDatePicker.show(s1);
                break;
        }
    }

    /**
     * Asks the server whether the partner in mid already works with the canteen stored as "jydId".
     * A response of "0" shows a toast, "1" opens the next screen, and any other value does
     * nothing.
     */
    private void isHaseRelation() {
        Map<String, String> map = new HashMap<>();//数据集合
        map.put("organizationProvideId",mid);
        map.put("organizationReceiveId",SharedPrefUtils.getString(nowActivity,"jydId","-1")+"");
        NetWorkUtil.loadDataPost(nowActivity, "https://www.supplier-portal.example/app/partnership/selectIsRelationship", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg,int error) {
                switch (response) {
                    case "0":
                        ToastUtil.showToast(nowActivity, "已有合作关系");
                        break;
                    case "1":
                        startActivity(new Intent(nowActivity, AddCooperativeFirmNextActivity.class)
                                .putExtra("gysId",mid)
                                .putExtra("organizationProvideName", fullName)
                                .putExtra("licenseno", licenseno)
                                .putExtra("permitnumberno", mpermitnumberno));
                        finish();
                        break;
                }
            }

            @Override
            public void onFailure(String response, int total, String msg,int error) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 909 is the camera request and 188 the album request, as set in onCamera and onAlbum.
            if ((requestCode == 909 || requestCode == 188) && data != null) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null && selectList.size() > 0) {
                    for (LocalMedia info : selectList) {
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setTextUrl("");
                        // The compressed file is preferred when the picker made one, so the
                        // smaller file is uploaded.
                        if (info.isCompressed()) {
                            //图片是否压缩了
                            imgUrl.setValueUrl(info.getCompressPath());
                        } else {
                            imgUrl.setValueUrl(info.getPath());
                        }
                        // Each pick is inserted at index 1, so the newest pick is the one the
                        // upload chain sends. For example, [placeholder, A] with B picked becomes
                        // [placeholder, B, A], and B is uploaded.
                        switch (indexChose) {
                            case 0:
                                yyzzlistPath.add(1, imgUrl);
                                yyzzphotoAdapter.notifyDataSetChanged();
                                break;
                            case 1:
                                xkzlistPath.add(1, imgUrl);
                                xkzphotoAdapter.notifyDataSetChanged();
                                break;
                            case 2:
                                productListPath.add(1, imgUrl);
                                productPhotoAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                }
            }
        } else {
            // A cancelled or failed pick clears the target, so a later result with no new target
            // is dropped.
            indexChose = -1;
        }
    }

    @Override
    public void onAddressChange(ChoseCityBean mprovinceEntity, ChoseCityBean mcityEntity, ChoseCityBean mareaEntity, ChoseCityBean mstreetEntity) {
        String text = "";
        if (mprovinceEntity != null) {
            province = mprovinceEntity.getRegionId();
            provinceName = mprovinceEntity.getRegionName();
            text = text + mprovinceEntity.getRegionName();
        }
        if (mcityEntity != null) {
            city = mcityEntity.getRegionId();
            cityName = mcityEntity.getRegionName();
            text = text + mcityEntity.getRegionName();
        }
        if (mareaEntity != null) {
            area = mareaEntity.getRegionId();
            areaName = mareaEntity.getRegionName();
            text = text + mareaEntity.getRegionName();
        }
        if (mstreetEntity != null) {
            street = mstreetEntity.getRegionId();
            streetName = mstreetEntity.getRegionName();
            text = text + mstreetEntity.getRegionName();
        }
        chosedAddress.setText(text);
    }


    @Override
    public void onCamera() {
        // The camera result comes back with request code 909.
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(this);
        // The album allows a single selection, and its result comes back with request code 188.
        pictureSelectionModel.setMaxSelectNum(1);
        pictureSelectionModel.forResult(188);
    }
}
