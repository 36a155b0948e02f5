/*
 * Collects a cooperating firm's business licence data, licence photos, validity dates and address,
 * then either reuses an existing record or creates a new one before opening the next step.
 * Entering a business licence number (on focus loss or via the search button) looks the firm up; a
 * hit fills and locks the form and shows the plain "next" button, while a miss clears it and shows
 * the "add" button. Saving runs a chain driven by the handler: upload or reuse the business
 * licence photo (step 0), then the permit photo (step 1), then post the record (step 2). Each step
 * records the result in shared fields and sends message 1 to advance. The server's new id is then
 * passed to AddCooperativeFirmNextActivity.
 */
package com.example.innovation.activity;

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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ChoseCityBean;
import com.example.innovation.bean.GysInfoBean;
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
import com.example.innovation.widgets.addresswheel_master.utils.Utils;
import com.example.innovation.widgets.addresswheel_master.view.NewChooseAddressWheel;
import com.example.innovation.widgets.addresswheel_master.view.listener.NewOnAddressChangeListener;
import com.example.innovation.widgets.newdatapic.NewCustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AddCooperativeFirmActivity extends BaseActivity implements NewOnAddressChangeListener, PhotoDialogs.PhotoCallback {
    /**
     * Read from the "isAdd" intent extra and forwarded unchanged to the next screen after a
     * successful insert.
     */
    private boolean mIsAdd;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.license_key)
    EditText licenseKey;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.enterprise_name)
    EditText enterpriseName;
    @BindView(R.id.disinfection_time)
    TextView disinfectionTime;
    @BindView(R.id.supplier_address)
    EditText supplierAddress;
    @BindView(R.id.chosed_address)
    TextView chosedAddress;
    @BindView(R.id.btn_chose_address)
    LinearLayout btnChoseAddress;
    @BindView(R.id.business_license_number)
    EditText businessLicenseNumber;
    @BindView(R.id.photo_recycler_business_license)
    RecyclerView photoRecyclerBusinessLicense;
    @BindView(R.id.production_license_number)
    EditText productionLicenseNumber;
    @BindView(R.id.photo_recycler_view_license)
    RecyclerView photoRecyclerViewLicense;
    @BindView(R.id.btn_disinfection_time)
    LinearLayout btnDisinfectionTime;
    @BindView(R.id.btn_add_next)
    TextView btnAddNext;
    @BindView(R.id.btn_yy_zz_time)
    LinearLayout btnYyZzTime;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.sellLicence_number)
    EditText sellLicenceNumber;
    @BindView(R.id.yy_zz_time)
    TextView yyZzTime;
    @BindView(R.id.sc_xkz_time)
    TextView scXkzTime;
    @BindView(R.id.ll_sellLicence_number)
    LinearLayout llSellLicenceNumber;
    @BindView(R.id.ll_production_license_number)
    LinearLayout llProductionLicenseNumber;
    @BindView(R.id.ll_supplier_address)
    LinearLayout llSupplierAddress;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.tv_hzs_dz)
    TextView tvHzsDz;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.ll_zj)
    LinearLayout llZj;

    /**
     * Adapter over yyzzlistPath; created with index 0 so its photo callbacks belong to the
     * business licence list.
     */
    private PhotoAdapter yyzzphotoAdapter;
    /**
     * Adapter over xkzlistPath; created with index 1 for the production or inspection permit list.
     */
    private PhotoAdapter xkzphotoAdapter;
    private LoadingDialog progressDialog;   //进度条显示
    private SimpleDateFormat sdf;
    /**
     * Created lazily on first click and reused afterwards, so each picker keeps its own state
     * between openings.
     */
    private NewCustomDatePicker customDatePicker, customYyZzPicker, customScXkzPicker;
    //营业执照
    private ArrayList<String> yyzznetworkListPath = new ArrayList<>();
    /**
     * Slot 0 is a blank placeholder added in initData; real photos sit from index 1 on, and only
     * index 1 is ever uploaded, so a size below 2 means no photo was given.
     */
    private ArrayList<ImgUrl> yyzzlistPath = new ArrayList<>();
    //生产许可证
    private ArrayList<String> xkznetworkListPath = new ArrayList<>();
    /**
     * Same layout as yyzzlistPath: placeholder at 0, newest photo at 1.
     */
    private ArrayList<ImgUrl> xkzlistPath = new ArrayList<>();

    private PhotoUtils photoUtils;
    private NewChooseAddressWheel chooseAddressWheel = null;    //选择的地址
    /**
     * Outcome of the last chain step; the handler advances num only while this is true.
     */
    private boolean isUploadSuccess;
    /**
     * Picks the list a returned photo goes into in onActivityResult: 0 business licence, 1 permit,
     * -1 none.
     */
    private int indexChose = -1;
    /**
     * Step counter of the save chain: 0 after the licence photo is started, 1 after it succeeds, 2
     * after the permit photo succeeds.
     */
    private int num = 0;
    /**
     * Each message 1 moves the save chain one step; a failed step resets num to 0 so the switch
     * matches nothing and the chain stops until the user saves again.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    if (isUploadSuccess) {
                        num++;
                    } else {
                        num = 0;
                    }
                    // Example: licence photo succeeds so num goes 0 to 1 and the permit photo is
                    // handled; if that succeeds num becomes 2 and the record is submitted.
                    switch (num) {
                        case 1:
                            // A size of 1 means only the placeholder, so with no permit photo the
                            // chain goes straight to submit.
                            if (xkzlistPath.size() != 1) {
                                // An entry with a remote URL in textUrl and no local path came
                                // from the lookup and is already on the server, so it is reused
                                // instead of uploaded.
                                if (TextUtils.isEmpty(xkzlistPath.get(1).getValueUrl()) && !TextUtils.isEmpty(xkzlistPath.get(1).getTextUrl())) {
                                    permitnumberImg = xkzlistPath.get(1).getTextUrl();
                                    isUploadSuccess = true;
                                    handler.sendEmptyMessage(1);
                                } else {
                                    NetWorkUtil.uploadPic(nowActivity, xkzlistPath.get(1).getValueUrl(), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                                        @Override
                                        public void toDo(String result) {
                                            // num is 1 at this point, so the returned URL lands in
                                            // permitnumberImg.
                                            parseUploadResult(num, result);
                                        }
                                    }, false, "idPhoto");
                                }
                            } else {
                                submit();
                            }
                            break;
                        case 2:
                            submit();
                            break;
                    }
                    break;
                }
            }
        }
    };
    /**
     * The fields below hold the values that submit sends; they are filled by clickSure, the
     * lookup, the address wheel and the upload chain.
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
    private String licenseImg = "";
    private String permitnumberImg = "";
    private String creatUser = "";
    private String sellLicence;
    /**
     * Set by a successful lookup or by a successful insert, and sent as gysId to the next screen.
     */
    private String mid;     //合作伙伴信息id
    /**
     * First non-empty of permitnumberno, productionLicence and sellLicence, in that order; when
     * all are empty it keeps its earlier value.
     */
    String mpermitnumberno = "";

    /**
     * Stores which photo list the next camera or album result should be added to.
     */
    public void setIndexChose(int chose) {
        indexChose = chose;
    }


    @Override
    public void initView() {
        // Defaults to false when the extra is missing.
        mIsAdd = getIntent().getBooleanExtra("isAdd", false);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Node "4" in shared preferences switches the title and address label to the supplier
        // wording.
        if (SharedPrefUtils.getString(nowActivity, "node", "").equals("4")) {
            tvTitle.setText("供应厂商录入");
            tvHzsDz.setText("供应商地址");
        } else tvTitle.setText(getString(R.string.vendor_registration_entry));
        progressDialog = ShowDialog(R.string.please_wait);
        // Falls back to "-1" when no user id is stored; submit also sends it as createUser.
        creatUser = "" + SharedPrefUtils.getString(nowActivity, "id", "-1");
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        sdf.format(new Date());
        photoUtils = new PhotoUtils(nowActivity);
        //营业执照
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        yyzzlistPath.add(imgUrl);
        xkzlistPath.add(imgUrl);
        //营业执照
        photoRecyclerBusinessLicense.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        yyzzphotoAdapter = new PhotoAdapter(this, 1, 0, yyzzlistPath, yyzznetworkListPath, true);
        yyzzphotoAdapter.setCallback(this);
        photoRecyclerBusinessLicense.setAdapter(yyzzphotoAdapter);
        //上传生产许可证和商检证
        photoRecyclerViewLicense.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        xkzphotoAdapter = new PhotoAdapter(this, 1, 1, xkzlistPath, xkznetworkListPath, true);
        xkzphotoAdapter.setCallback(this);
        photoRecyclerViewLicense.setAdapter(xkzphotoAdapter);
    }

    @Override
    public void setOnListener() {
        // Built once here, so the address wheel exists before any click on chosed_address can show
        // it.
        chooseAddressWheel = new NewChooseAddressWheel(this, "1");
        chooseAddressWheel.setOnAddressChangeListener(this);
        businessLicenseNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Looks the firm up only when the licence number field loses focus with text in
                // it.
                if (!b && !TextUtils.isEmpty(businessLicenseNumber.getText().toString()))
                    getGysByYyzz();
            }
        });

    }

    //解析上传后返回的结果
    private void parseUploadResult(int num, String result) {
        // An empty reply counts as failure; the message sent here makes the handler set num back
        // to 0.
        if (TextUtils.isEmpty(result)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            isUploadSuccess = false;
            handler.sendEmptyMessage(1);
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        // Assumes the reply parses into UploadResultBean; its data field carries the stored file's
        // URL.
        UploadResultBean resultBean = gson.fromJson(result, UploadResultBean.class);
        String urlResult = resultBean.getData();

        if (!TextUtils.isEmpty(urlResult)) {
            // Turns encoded slashes back into plain ones, e.g. "img%2Fa.jpg" becomes "img/a.jpg".
            String url = urlResult.replace("%2F", "/");
            // Only steps 0 and 1 store a URL; any other num still marks success and advances the
            // handler.
            switch (num) {
                case 0:
                    licenseImg = url;
                    break;
                case 1:
                    permitnumberImg = url;   //生产许可证
                    break;
            }
            isUploadSuccess = true;
        } else {
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            isUploadSuccess = false;
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
        handler.sendEmptyMessage(1);
    }

    /**
     * Builds the insert request from the fields gathered by clickSure, the lookup, the address
     * wheel and the upload chain.
     */
    private void submit() {
        // The pickers write plain dates, but split(" ")[0] also strips a time part if one is
        // present, e.g. "yyyy-MM-dd HH:mm" keeps only "yyyy-MM-dd".
        licensePeriod = disinfectionTime.getText().toString().split(" ")[0];
        yyZzPeriod = yyZzTime.getText().toString().split(" ")[0];
        scXkzPeriod = scXkzTime.getText().toString().split(" ")[0];
        if(!Util.isEmpty(permitnumberno)){
            mpermitnumberno=permitnumberno;
        }else if(!Util.isEmpty(productionLicence)){
            mpermitnumberno=productionLicence;
        }else if(!Util.isEmpty(sellLicence)){
            mpermitnumberno=sellLicence;
        }
        Map<String, String> map = new HashMap<>();
        map.put("enterpriseNature", "1");
        map.put("licenseno", licenseno);
        map.put("businessLicensePeriod", yyZzPeriod);
        map.put("productionLicensePeriod", scXkzPeriod);
        map.put("fullName", fullName);
        // The optional licence numbers go out as empty strings when unset; sellLicence starts as
        // null until clickSure reads it.
        map.put("permitnumberno", Util.isEmpty(permitnumberno) ? "" : permitnumberno);
        map.put("licensePeriod", licensePeriod);
        map.put("sellLicence", Util.isEmpty(sellLicence) ? "" : sellLicence);
        map.put("detailAddress", detailAddress);
        map.put("permitnumberImg", permitnumberImg);
        map.put("productionLicence", Util.isEmpty(productionLicence) ? "" : productionLicence);
        // The user id is sent under both "creatUser" and "createUser".
        map.put("creatUser", creatUser);
        map.put("licenseImg", licenseImg);
        map.put("province", province);
        map.put("provinceName", provinceName);
        map.put("city", city);
        map.put("cityName", cityName);
        map.put("area", area);
        map.put("areaName", areaName);
        map.put("street", street);
        map.put("streetName", streetName);
        map.put("createUser",""+ SharedPrefUtils.getString(nowActivity, "id", "-1"));
        NetWorkUtil.loadDataPost(nowActivity, "https://service.example/api/app/partnership/insertPartnershipOranizationDetail", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int errorCode) {
                progressDialog.cancel();
                // The success response body is taken as the new partner id.
                mid = response;//合作伙伴ID
                startActivity(new Intent(nowActivity, AddCooperativeFirmNextActivity.class).putExtra("isAdd", mIsAdd)
                        .putExtra("gysId", mid).putExtra("organizationProvideName", fullName).putExtra("licenseno", licenseno).putExtra("permitnumberno", mpermitnumberno));
                ToastUtil.showToast(nowActivity, "请继续完成合作关系！");
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int errorCode) {
                // Resetting num lets a later save start the chain from the first step.
                num = 0;
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Looks the firm up on the server by business licence number and switches the screen between
     * the "existing firm" and "new firm" layouts.
     */
    private void getGysByYyzz() {
        // The dialog is shown before validation, so the empty-number branch has to cancel it
        // again.
        progressDialog.show();
        licenseno = businessLicenseNumber.getText().toString().trim();//营业执照号
        if (TextUtils.isEmpty(licenseno)) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, R.string.please_enter_the_business_license_number);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("licenseno", licenseno);
        NetWorkUtil.loadDataPost(nowActivity, "https://service.example/api/app/partnership/selectOrganizationDetailByLicenseno", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int errorCode) {
                progressDialog.cancel();
                Type type = new TypeToken<GysInfoBean>() {
                }.getType();
                GysInfoBean bean = new Gson().fromJson(response, type);
                // A parsed record means the firm already exists: its fields are shown read-only
                // and only the plain next button stays visible.
                if (bean != null) {
                    mid = bean.getId();
                    btnAddNext.setVisibility(View.GONE);
                    btnNext.setVisibility(View.VISIBLE);
                    llView.setVisibility(View.GONE);
                    licenseKey.setEnabled(false);
                    enterpriseName.setEnabled(false);
                    productionLicenseNumber.setEnabled(false);
                    enterpriseName.setText(bean.getFullName());
                    fullName = bean.getFullName();
                    licenseno = bean.getLicenseno();
                    // Same priority as in submit: permit number, then production licence, then
                    // selling licence.
                    if(!Util.isEmpty(bean.getPermitnumberno())){
                        mpermitnumberno=bean.getPermitnumberno();
                    }else if(!Util.isEmpty(bean.getProductionLicence())){
                        mpermitnumberno=bean.getProductionLicence();
                    }else if(!Util.isEmpty(bean.getSellLicence())){
                        mpermitnumberno=bean.getSellLicence();
                    }
                    productionLicenseNumber.setText(bean.getProductionLicence());
                    licenseKey.setText(bean.getPermitnumberno());
                    disinfectionTime.setText(bean.getLicensePeriod());
                    yyZzTime.setText(bean.getBusinessLicensePeriod());
                    scXkzTime.setText(bean.getProductionLicensePeriod());
                    supplierAddress.setText(bean.getDetailAddress());
                    if (!TextUtils.isEmpty(bean.getLicenseImg())) {
                        // Remote images are added with a textUrl and an empty valueUrl, which the
                        // save chain treats as already uploaded.
                        yyzznetworkListPath.add(bean.getLicenseImg());
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setTextUrl(bean.getLicenseImg());
                        imgUrl.setValueUrl("");
                        yyzzlistPath.add(imgUrl);
                        yyzzphotoAdapter.notifyDataSetChanged();
                    }
                    if (!TextUtils.isEmpty(bean.getPermitnumberImg())) {
                        xkznetworkListPath.add(bean.getPermitnumberImg());
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setTextUrl(bean.getPermitnumberImg());
                        imgUrl.setValueUrl("");
                        xkzlistPath.add(imgUrl);
                        xkzphotoAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showToast(nowActivity, "未能查询到合作商信息");
                    enterpriseName.setText("");
                    productionLicenseNumber.setText("");
                    licenseKey.setText("");
                    supplierAddress.setText("");
                    yyzzlistPath.clear();
                    yyzznetworkListPath.clear();
                    // One new ImgUrl becomes slot 0 of both lists, just as in initData.
                    ImgUrl imgUrl = new ImgUrl();
                    imgUrl.setTextUrl("");
                    imgUrl.setValueUrl("");
                    yyzzlistPath.add(imgUrl);
                    yyzzphotoAdapter.notifyDataSetChanged();

                    xkzlistPath.clear();
                    xkznetworkListPath.clear();
                    xkzlistPath.add(imgUrl);
                    xkzphotoAdapter.notifyDataSetChanged();
                    llView.setVisibility(View.VISIBLE);
                    btnAddNext.setVisibility(View.VISIBLE);
                    btnNext.setVisibility(View.GONE);
                    enterpriseName.setEnabled(true);
                    licenseKey.setEnabled(true);
                    productionLicenseNumber.setEnabled(true);
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int errorCode) {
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
                llView.setVisibility(View.VISIBLE);
                btnAddNext.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.GONE);
                enterpriseName.setEnabled(true);
                licenseKey.setEnabled(true);
                productionLicenseNumber.setEnabled(true);
            }
        }));
    }

    /**
     * One click handler for the three date pickers, the address wheel, save, search and next.
     */
    @OnClick({R.id.chosed_address, R.id.btn_yy_zz_time, R.id.btn_disinfection_time, R.id.btn_sc_xkz_time,
            R.id.btn_add_next, R.id.btn_search, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_disinfection_time:
                if (customDatePicker == null) {
                    // The picker's range runs from a fixed earliest date to now, formatted with
                    // sdf.
                    customDatePicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            disinfectionTime.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    customDatePicker.showSpecificTime(false); // 不显示时和分
                    customDatePicker.setIsLoop(false); // 不允许循环滚动
                }
                // Opens on the date already shown, or on today's date part when the field is
                // empty.
                String year = disinfectionTime.getText().toString();
                if (Util.isEmpty(year)) {
                    year = sdf.format(new Date()).split(" ")[0];
                }
                customDatePicker.show(year);
                break;
            case R.id.btn_yy_zz_time:
                if (customYyZzPicker == null) {
                    customYyZzPicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            yyZzTime.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    customYyZzPicker.showSpecificTime(false); // 不显示时和分
                    customYyZzPicker.setIsLoop(false); // 不允许循环滚动
                }
                String year1 = yyZzTime.getText().toString();
                if (Util.isEmpty(year1)) {
                    year1 = sdf.format(new Date()).split(" ")[0];
                }
                customYyZzPicker.show(year1);

                break;
            case R.id.btn_sc_xkz_time:
                if (customScXkzPicker == null) {
                    customScXkzPicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            scXkzTime.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    customScXkzPicker.showSpecificTime(false); // 不显示时和分
                    customScXkzPicker.setIsLoop(false); // 不允许循环滚动
                }
                String year2 = scXkzTime.getText().toString();
                if (Util.isEmpty(year2)) {
                    year2 = sdf.format(new Date()).split(" ")[0];
                }
                customScXkzPicker.show(year2);

                break;
            case R.id.chosed_address:
                // Hides the keyboard before the wheel opens, since the wheel was built in
                // setOnListener.
                Utils.hideKeyBoard(this);
                chooseAddressWheel.show(view);
                break;
            case R.id.btn_add_next:
                clickSure();
                break;
            case R.id.btn_search:
                getGysByYyzz();
                break;
            case R.id.btn_next:
                // Continues with the id found by the lookup; unlike submit, no isAdd extra is
                // added here.
                startActivity(new Intent(nowActivity, AddCooperativeFirmNextActivity.class).putExtra("gysId", mid)
                        .putExtra("organizationProvideName", fullName).putExtra("licenseno", licenseno).putExtra("permitnumberno", mpermitnumberno));
                finish();
                break;
        }
    }

    // 点击确定按钮的监听
    private void clickSure() {
        licenseno = businessLicenseNumber.getText().toString().trim();//营业执照号
        if (TextUtils.isEmpty(licenseno)) {
            // Cancelling the dialog is harmless when it is not showing, and keeps every early exit
            // consistent.
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, R.string.please_enter_the_business_license_number); //请输入营业执照号
            return;
        }
        if (TextUtils.isEmpty(yyZzTime.getText())) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请输入营业执照有效期!"); //营业执照
            return;
        }
        fullName = enterpriseName.getText().toString().trim();//企业名称
        if (TextUtils.isEmpty(fullName)) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, R.string.please_enter_the_supplier_name);    //请输入合作商名称
            return;
        }
        // Fewer than two entries means only the placeholder is present, i.e. no licence photo.
        if (yyzzlistPath.size() < 2) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请上传营业执照！"); //营业执照
            return;
        }
        productionLicence = productionLicenseNumber.getText().toString().trim();//生产许可证或商检证号
        permitnumberno = licenseKey.getText().toString().trim();//食品流通许可证号
        sellLicence = sellLicenceNumber.getText().toString().trim();//食品经营许可证号
        // This value is read but not sent; the address ids and names come from onAddressChange.
        String address = chosedAddress.getText().toString().trim();//地址下拉
        detailAddress = supplierAddress.getText().toString().trim();//详细地址
        // The size check above leaves at least two entries, so this branch is always taken here.
        if (yyzzlistPath.size() != 1) {
            // The chain starts again at the licence photo, also after an upload that got no answer.
            num = 0;
            progressDialog.show();
            // A photo already on the server (from the lookup) skips uploading; its URL is used and
            // the handler is advanced at once.
            if (TextUtils.isEmpty(yyzzlistPath.get(1).getValueUrl()) && !TextUtils.isEmpty(yyzzlistPath.get(1).getTextUrl())) {
                licenseImg = yyzzlistPath.get(1).getTextUrl();
                isUploadSuccess = true;
                handler.sendEmptyMessage(1);
            } else {
                NetWorkUtil.uploadPic(nowActivity, yyzzlistPath.get(1).getValueUrl(), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                    @Override
                    public void toDo(String result) {
                        // num is 0 here, so the URL fills licenseImg.
                        parseUploadResult(num, result);
                    }
                }, false, "idPhoto");
            }
        }
    }

    //判断合作关系
    private void isHaseRelation() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationProvideId", mid);
        map.put("organizationReceiveId", "" + SharedPrefUtils.getString(nowActivity, "jydId", "-1"));
        NetWorkUtil.loadDataPost(nowActivity, "https://service.example/api/app/partnership/selectIsRelationship", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int errorCode) {
                // "0" only shows that a relation exists; "1" moves on to the next screen; any
                // other reply does nothing.
                switch (response) {
                    case "0":
                        ToastUtil.showToast(nowActivity, "已有合作关系");
                        break;
                    case "1":
                        startActivity(new Intent(nowActivity, AddCooperativeFirmNextActivity.class).putExtra("gysId", mid)
                                .putExtra("organizationProvideName", fullName).putExtra("licenseno", licenseno).putExtra("permitnumberno", mpermitnumberno));
                        finish();
                        break;
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int errorCode) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Turns camera or album results into local photo entries inside the list chosen by indexChose.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera and album results share one path, since both return LocalMedia items.
                case PictureConfig.CHOOSE_REQUEST:// 选择照片和相机回来的共同处理
                case PictureConfig.REQUEST_CAMERA:
                    if (data != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                        if (selectList != null && selectList.size() > 0) {
                            for (LocalMedia media : selectList) {
                                ImgUrl imgUrl = new ImgUrl();
                                imgUrl.setTextUrl("");
                                // Uses the compressed file when compression ran, otherwise the
                                // original path.
                                if (media.isCompressed())//如果图片被压缩
                                {
                                    imgUrl.setValueUrl(media.getCompressPath());
                                } else {
                                    imgUrl.setValueUrl(media.getPath());
                                }
                                // New photos go to index 1, right after the placeholder, so index
                                // 1 always holds the latest pick, which is the one the save chain
                                // uploads.
                                switch (indexChose) {
                                    case 0: //第二张的营业执照上传
                                        yyzzlistPath.add(1, imgUrl);
                                        yyzzphotoAdapter.notifyDataSetChanged();
                                        break;
                                    case 1: //第二张的生产许可证或商检证上传
                                        xkzlistPath.add(1, imgUrl);
                                        xkzphotoAdapter.notifyDataSetChanged();
                                        break;
                                }
                            }
                        }
                    }
                    break;
            }
        } else {//取消了图片操作
            // Any result other than RESULT_OK clears the choice, so a later result is not filed
            // into the wrong list.
            indexChose = -1;
        }
    }


    /**
     * Stores region ids and names for each level given; a null level keeps its earlier values.
     */
    @Override
    public void onAddressChange(ChoseCityBean mprovinceEntity, ChoseCityBean mcityEntity, ChoseCityBean mareaEntity, ChoseCityBean mstreetEntity) {
        // 选择好的地址回调
        String s = "";
        if (mprovinceEntity != null) {
            province = mprovinceEntity.getRegionId();
            provinceName = mprovinceEntity.getRegionName();
            s += mprovinceEntity.getRegionName();
        }
        if (mcityEntity != null) {
            city = mcityEntity.getRegionId();
            cityName = mcityEntity.getRegionName();
            s += mcityEntity.getRegionName();
        }
        if (mareaEntity != null) {
            area = mareaEntity.getRegionId();
            areaName = mareaEntity.getRegionName();
            s += mareaEntity.getRegionName();
        }
        if (mstreetEntity != null) {
            street = mstreetEntity.getRegionId();
            streetName = mstreetEntity.getRegionName();
            s += mstreetEntity.getRegionName();
        }
        // Names are joined with no separator, e.g. province "A", city "B", area "C" show as "ABC".
        chosedAddress.setText(s);
    }

    /**
     * Opens the camera; the photo comes back through onActivityResult with REQUEST_CAMERA.
     */
    @Override
    public void onCamera() {
        PictureSelectorUtils.openCamera(this)
                .forResultActivity(PictureConfig.REQUEST_CAMERA);
    }

    /**
     * Opens the album limited to one photo; the result comes back with CHOOSE_REQUEST.
     */
    @Override
    public void onAlbum() {
        PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(this);
        //单图
        pictureSelectionModel.setMaxSelectNum(1);
        pictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_add_cooperativefirm;
    }
}
