/*
 * Loads a canteen's cooperation record with one partner, lets the user edit the contact person,
 * dates, cooperation type, main content items and agreement photos, and posts the changes back.
 * initData starts two independent requests. One fills the read-only partner block and licence
 * photos. The other fills the editable cooperation fields and then loads the type dictionary,
 * which picks the content rows for the stored type and marks the stored selections. chosedId and
 * chosedName are shared with MainIngredientsAdapter, and type holds the value sent as
 * cooperateType. Submitting first uploads any newly picked local photos, builds a comma-joined
 * path string from the upload results plus the stored remote paths, then sends the update and, on
 * success, broadcasts an "update" intent and closes.
 */
package com.example.innovation.campus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.campus.adapter.MainIngredientsAdapter;
import com.example.innovation.campus.bean.CooperativeFirmDetailBean;
import com.example.innovation.campus.bean.DictionaryListBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.ButtonUtils;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.MyListView;
import com.example.innovation.widgets.PhotoDialogs;
import com.example.innovation.widgets.addresswheel_master.base.BaseWheelAdapter;
import com.example.innovation.widgets.addresswheel_master.utils.Utils;
import com.example.innovation.widgets.addresswheel_master.view.MyChoseView;
import com.example.innovation.widgets.addresswheel_master.view.listener.OnChangeListener;
import com.example.innovation.widgets.newdatapic.NewCustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 合作企业编辑界面
 */
public class CooperativeModiyActivity extends BaseActivity {

    @BindView(R.id.name_of_co_operator)
    TextView nameOfCoOperator;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.affiliated_area)
    TextView affiliatedArea;
    @BindView(R.id.et_business_license_number)
    EditText businessLicenseNumber;
    @BindView(R.id.sc_xkz)
    TextView scXkz;
    @BindView(R.id.et_production_license_no)
    EditText productionLicenseNo;
    @BindView(R.id.yy_zz_yxq)
    TextView yyZzYxq;
    @BindView(R.id.sc_xkz_yxq)
    TextView scXkzYxq;
    @BindView(R.id.time_to)
    TextView timeTo;
    @BindView(R.id.photo_qualification_certificate)
    RecyclerView photoQualificationCertificate;

    @BindView(R.id.enterprise_type)
    TextView typeOfCoOperator;
    @BindView(R.id.major_cooperation)
    TextView majorCooperation;
    @BindView(R.id.tv_begin_time)
    TextView initialCooperation;
    @BindView(R.id.tv_end_time)
    TextView terminationOfCooperation;
    @BindView(R.id.et_responsible_personnel)
    EditText responsiblePersonnel;
    @BindView(R.id.et_contact_information)
    EditText contactInformation;
    @BindView(R.id.id_card)
    EditText idNumber;
    @BindView(R.id.photo_cooperative_evidence)
    RecyclerView photoCooperativeEvidence;
    @BindView(R.id.relevant_explanation)
    EditText relevantExplanation;
    @BindView(R.id.chose_listView)
    MyListView choseListView;
    /**
     * Adapter for the read-only licence photos filled by getBillId; its entries carry only server
     * paths in textUrl.
     */
    private PhotoAdapter photoQualificationCertificateAdapter;
    /**
     * Adapter for the agreement photos; its list starts with an empty placeholder at index 0, and
     * new local picks are inserted right after it.
     */
    private PhotoAdapter photoCooperativeEvidenceAdapter;
    private SimpleDateFormat sdf;
    private LoadingDialog progressDialog;

    /**
     * Rows shown in choseListView, replaced whenever the cooperation type changes: either from the
     * chosen dictionary entry's own sub list or, for type value "84", from getMainOfferFood.
     */
    private List<DictionaryListBean.DicData> mainIngredientsDataRows = new ArrayList<>();
    private MainIngredientsAdapter mainIngredientsAdapter;
    /**
     * Selected item ids and names, handed to MainIngredientsAdapter by reference; setData seeds
     * them from the stored record and submit joins them with commas.
     */
    private List<String> chosedId = new ArrayList<>();
    private List<String> chosedName = new ArrayList<>();

    private ArrayList<String> networkQualificationCertificateListPath = new ArrayList<>();
    private ArrayList<ImgUrl> listPathQualificationCertificate = new ArrayList<>();

    /**
     * Agreement image paths already saved on the server; parseUploadResult appends them after the
     * freshly uploaded ones, and clickSure joins them alone when nothing new needs uploading.
     */
    private ArrayList<String> networkCooperativeEvidencePath = new ArrayList<>();
    /**
     * Agreement images as ImgUrl: server entries carry the path in textUrl with an empty valueUrl,
     * device picks carry the local file path in valueUrl with an empty textUrl, and clickSure
     * uploads only entries whose valueUrl is set.
     */
    private ArrayList<ImgUrl> listPathCooperativeEvidence = new ArrayList<>();

    /**********************企业类型*********************/
    private MyChoseView typeChoseView;
    /**
     * Cooperation type dictionary filled by getType, each entry with its own list of content
     * items; also the data behind the type picker.
     */
    private List<DictionaryListBean> dictionaryBeanList ;
    /**
     * Stored cooperation type of the record; getType compares it as a string against each
     * dictionary entry's typeValue to find the current type.
     */
    private int gysType;

    private  PhotoUtils photoUtils;
    /**
     * Local file paths gathered for upload in clickSure; its size tells parseUploadResult when the
     * last upload reply has arrived.
     */
    ArrayList<String> foodListPathUp = new ArrayList<>();
    /**
     * Comma-joined agreement paths sent as agreementImg; cleared before each batch of uploads.
     */
    private String imagePath = "";
    private String chosedNameStr = "";
    /**
     * Number of successful upload replies so far; reset to 0 before uploading and on any failed
     * reply.
     */
    private int imageIndex = 0;
    /**
     * Stored main content names from the record, split into chosedName by setData.
     */
    private String chosse ="";

    private NewCustomDatePicker bcustomDatePicker,ecustomDatePicker;
    private String yydId = "";
    private String createUser = "";
    private String id;
    /**
     * Cooperation type value sent as cooperateType; stays empty unless getType finds the stored
     * type or the user picks one in the type picker.
     */
    private String type ="";
    /**
     * Stored main content ids as one comma-separated string from the detail response; setData
     * normalises it and splits it into chosedId.
     */
    private String strair_type = "";
    /**
     * Form values copied out of the views just before sending; beingTime and endTime keep only the
     * text before the first space.
     */
    private String provideName= "",providePhone= "",provideIdcode= "",beingTime= "",endTime= "",explain= "",compactImg= "";
    private String partnerId;
    /**
     * Last parsed detail response; both detail requests write it, but each fills only its own
     * views right after parsing, so the order in which the replies arrive does not change what is
     * shown.
     */
    private CooperativeFirmDetailBean cooperativeFirmDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_cooperative_modiy;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("合作商编辑");
        // id names the cooperation record for the detail and update requests; partnerId names the
        // partner for getBillId.
        id = getIntent().getStringExtra("id");
        partnerId = getIntent().getStringExtra("partnerId");
        progressDialog = ShowDialog(R.string.please_wait);
        // Licence numbers are shown for reference only and cannot be edited here.
        businessLicenseNumber.setEnabled(false);
        productionLicenseNo.setEnabled(false);
        photoUtils = new PhotoUtils(nowActivity);
        // Placeholder at index 0 of the agreement list: its paths are empty, so the upload loop in
        // clickSure skips it, and it stays first because new picks are inserted at index 1.
        ImgUrl imgUrl0=new ImgUrl();
        imgUrl0.setTextUrl("");
        imgUrl0.setValueUrl("");
        listPathCooperativeEvidence.add(imgUrl0);
        photoQualificationCertificate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoQualificationCertificateAdapter = new PhotoAdapter(CooperativeModiyActivity.this,1,0
                , listPathQualificationCertificate, networkQualificationCertificateListPath,false, true);
        photoQualificationCertificate.setAdapter(photoQualificationCertificateAdapter);

        photoCooperativeEvidence.setLayoutManager(new GridLayoutManager(this, 3));
        photoCooperativeEvidenceAdapter = new PhotoAdapter(CooperativeModiyActivity.this,3,1
                , listPathCooperativeEvidence, networkCooperativeEvidencePath,true, true);
        photoCooperativeEvidenceAdapter.setCallback(new PhotoDialogs.PhotoCallback() {
            @Override
            public void onCamera() {
                // Camera and album results come back through onActivityResult under request codes
                // 909 and 188.
                PictureSelectorUtils.openCamera(CooperativeModiyActivity.this)
                        .forResultActivity(909);
            }

            @Override
            public void onAlbum() {
                PictureSelectionModel selector = PictureSelectorUtils.openAlbum(CooperativeModiyActivity.this);
                // Treats the item count minus one as the photos already present and allows up to
                // three: with an item count of 2 the limit is 3 - (2 - 1) = 2 more.
                selector.setMaxSelectNum(3 - (photoCooperativeEvidenceAdapter.getItemCount()-1));
                selector.forResult(188);
            }
        });
        photoCooperativeEvidence.setAdapter(photoCooperativeEvidenceAdapter);


        dictionaryBeanList = new ArrayList<>();

        mainIngredientsAdapter = new MainIngredientsAdapter(nowActivity, mainIngredientsDataRows, chosedId, chosedName);
        choseListView.setAdapter(mainIngredientsAdapter);
        // 读取本地保存的 jydId 和 id
        yydId = SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "";
        createUser = SharedPrefUtils.getString(nowActivity, "id", "-1") + "";
        // Formatter for the date pickers' upper bound for the start date and for the default day
        // they open on.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        sdf.format(new Date());
        // 获取企业信息
        getBillId();
        // 获取合作内容详情
        getBillId2();
    }

    /**
     * Loads the content items for type value "84" from a separate dictionary query and appends
     * them to mainIngredientsDataRows. Callers clear the list first, and the reply is parsed as a
     * JSON array of DicData.
     */
    private void getMainOfferFood() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("dictType", "scfl");
        map.put("type", "cooperate_type");
        NetWorkUtil.loadPostCampus(nowActivity, "school-common-base/data/sysDictData/getListByDictType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int Code, String msg, int total) {
                progressDialog.cancel();
                Gson gson = new Gson();
                Type type = new TypeToken<List<DictionaryListBean.DicData>>() {
                }.getType();
                List<DictionaryListBean.DicData> dictionaryBeanList_real = gson.fromJson(result, type);
                mainIngredientsDataRows.addAll(dictionaryBeanList_real);
                mainIngredientsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String result, int Code, String msg, int total) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Fetches the editable cooperation record, fills the form, keeps the stored content ids and
     * names for setData, and loads the stored agreement images. It then calls getType, so the
     * dictionary is matched only after gysType is known.
     */
    private void getBillId2() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        //进行判断id有没有
        map.put("id", Util.isEmpty(id)?"":id);
        NetWorkUtil.loadPostCampus(nowActivity, "school-canteen-base/partner/canteenCooperateContent/detail", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int Code, String msg, int total) {
                progressDialog.cancel();
                Gson gson = new Gson();
                Type type = new TypeToken<CooperativeFirmDetailBean>() {
                }.getType();
                 cooperativeFirmDetailBean = gson.fromJson(result, type);
                if (cooperativeFirmDetailBean!=null){
                    gysType =(cooperativeFirmDetailBean.getCooperateType());
                    typeOfCoOperator.setText(cooperativeFirmDetailBean.getCooperateTypeName());
                    majorCooperation.setText("主要合作："+cooperativeFirmDetailBean.getMainContentName());
                    initialCooperation.setText(cooperativeFirmDetailBean.getStartTime());
                    terminationOfCooperation.setText(cooperativeFirmDetailBean.getEndTime());
                    responsiblePersonnel.setText(cooperativeFirmDetailBean.getPrincipalNameAll());
                    contactInformation.setText(cooperativeFirmDetailBean.getPrincipalPhoneAll());
                    idNumber.setText(cooperativeFirmDetailBean.getPrincipalCard());
                    relevantExplanation.setText(cooperativeFirmDetailBean.getComment());
                    strair_type=(cooperativeFirmDetailBean.getMainContentValue());
                    chosse=(cooperativeFirmDetailBean.getMainContentName());


                    if (!TextUtils.isEmpty(cooperativeFirmDetailBean.getAgreementImg())) {
                        // Stored images arrive as one comma-separated string; each non-empty part
                        // goes into the adapter list as a remote entry and into
                        // networkCooperativeEvidencePath, so "a.jpg,,b.jpg" adds a.jpg and b.jpg.
                        String[] split = cooperativeFirmDetailBean.getAgreementImg().split(",");
                        if (split != null) {
                            for (int i = 0; i < split.length; i++) {
                                if (!TextUtils.isEmpty(split[i])) {
                                    ImgUrl imgUrl = new ImgUrl();
                                    imgUrl.setValueUrl("");
                                    imgUrl.setTextUrl(split[i]);
                                    listPathCooperativeEvidence.add(imgUrl);
                                    networkCooperativeEvidencePath.add(split[i]);
                                }
                            }
                            photoCooperativeEvidenceAdapter.notifyDataSetChanged();
                        }
                    }
                }

                // Runs even when the response parsed to null, in which case gysType is still 0.
                getType("cooperate_type");
            }

            @Override
            public void onFailure(String result, int Code, String msg, int total) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Fetches the partner's own details for the read-only header: name, address, licence numbers
     * and expiry dates, region and licence images. It runs alongside getBillId2 and cancels the
     * shared progressDialog on its own reply, so the dialog can close while the other request is
     * still pending.
     */
    private void getBillId() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("partnerId",  partnerId);
        map.put("canteenId",  SharedPrefUtils.getString(nowActivity, "jydId", "-1")+"");
        NetWorkUtil.loadPostCampus(nowActivity, "school-canteen-base/partner/sysPartner/getPartnerDetail", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int Code, String msg, int total) {
                progressDialog.cancel();
                Gson gson = new Gson();
                Type type = new TypeToken<CooperativeFirmDetailBean>() {
                }.getType();
                cooperativeFirmDetailBean = gson.fromJson(result, type);
                if (cooperativeFirmDetailBean!=null){
                    nameOfCoOperator.setText("合作商名称 : "+cooperativeFirmDetailBean.getPartnerName());
                    address.setText("详细地址 : "+cooperativeFirmDetailBean.getPartnerAddress());
                    businessLicenseNumber.setText(cooperativeFirmDetailBean.getLicenseNo());
                    scXkz.setText("生产许可证号："+cooperativeFirmDetailBean.getProductionPermitNo());
                    productionLicenseNo.setText(cooperativeFirmDetailBean.getBusinessPermitNo());
                    yyZzYxq.setText("营业执照有效期至："+cooperativeFirmDetailBean.getLicenseDate());
                    scXkzYxq.setText("生产许可证有效期："+cooperativeFirmDetailBean.getProductionPermitDate());
                    timeTo.setText("食品经营许可证有效期至 : "+cooperativeFirmDetailBean.getBusinessPermitDate());
                    // The four region names are joined with no separator between them.
                    affiliatedArea.setText("所属地区 : "+cooperativeFirmDetailBean.getProvinceName()+cooperativeFirmDetailBean.getCityName()+cooperativeFirmDetailBean.getAreaName()+cooperativeFirmDetailBean.getStreetName());

                    if (!TextUtils.isEmpty(cooperativeFirmDetailBean.getLicenseImg())) {
                        // Licence images are added only as display entries; nothing from this list
                        // is sent by submit.
                        String[] split = cooperativeFirmDetailBean.getLicenseImg().split(",");
                        if (split != null) {
                            for (int i = 0; i < split.length; i++) {
                                if (!TextUtils.isEmpty(split[i])) {
                                    ImgUrl imgUrl = new ImgUrl();
                                    imgUrl.setValueUrl("");
                                    imgUrl.setTextUrl(split[i]);
                                    listPathQualificationCertificate.add(imgUrl);
                                }
                            }
                            photoQualificationCertificateAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }

            @Override
            public void onFailure(String result, int Code, String msg, int total) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }


    /**
     * Loads the cooperation type dictionary under the given parent type. On a non-empty reply it
     * appends the entries to dictionaryBeanList, finds the entry matching the stored gysType, sets
     * type from it and fills the content rows, then calls setData to mark the stored selections. A
     * null or empty reply leaves everything as it was and setData is not called.
     */
    private void getType(final String mtype){
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("type", mtype);

        NetWorkUtil.loadPostCampus(nowActivity, "school-common-base/data/sysDictType/getListByParentType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int Code, String msg, int total) {
                progressDialog.cancel();
                Type listType = new TypeToken<List<DictionaryListBean>>(){}.getType();
                List<DictionaryListBean> objects = new Gson().fromJson(result, listType);
                if (objects != null && objects.size()>0){
                    dictionaryBeanList.addAll(objects);
                    mainIngredientsDataRows.clear();
                    for (DictionaryListBean bean: dictionaryBeanList) {
                        // For gysType 5 the match is the entry whose typeValue is "5"; with no
                        // match type keeps its value and the rows stay empty.
                        if (String.valueOf(gysType).equals(bean.getTypeValue())) {
                            type =(bean.getTypeValue());
                            // The "84" type loads its rows asynchronously through
                            // getMainOfferFood, so they arrive after the notify and setData below
                            // have run; other types carry their rows inline.
                            if ("84".equals(type)) {
                                getMainOfferFood();
                            } else {
                                mainIngredientsDataRows.addAll(bean.getSysDictDataDTOList());
                            }
                        }
                    }
                    mainIngredientsAdapter.notifyDataSetChanged();
                    setData();
                }
            }

            @Override
            public void onFailure(String result, int Code, String msg, int total) {
                progressDialog.cancel();
                // Shows a fixed network error message rather than the server's msg.
                Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Turns the stored comma lists into the shared selection lists so the adapter can mark the
     * stored items. Ids and names are split independently and appended to whatever the lists
     * already hold.
     */
    private void setData() {
        if(!TextUtils.isEmpty(strair_type)){
            strair_type = strair_type.replace(" ","");//去空格
            // Spaces are removed and full-width commas become ASCII ones before splitting, so "12，
            // 15" becomes "12,15" and then the ids "12" and "15".
            strair_type = strair_type.replace("，",",");
            String[] split = strair_type.split(",");

            for (int i = 0; i < split.length; i++) {
                chosedId.add(split[i]);
            }
            mainIngredientsAdapter.notifyDataSetChanged();
        }
        if(!TextUtils.isEmpty(chosse)){
            chosse = chosse.replace(" ","");//去空格
            chosse = chosse.replace("，",",");
            String[] split = chosse.split(",");

            for (int i = 0; i < split.length; i++) {
                chosedName.add(split[i]);
            }
            mainIngredientsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Dispatches clicks on the submit button, the type field and the two date fields.
     */
    @OnClick({R.id.btnSure, R.id.enterprise_type, R.id.tv_begin_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSure: // 提交
                // clickSure runs only when ButtonUtils.isFastDoubleClick returns false for this
                // button id with the value 3000.
                if (!ButtonUtils.isFastDoubleClick(R.id.btnSure, 3000)) {
                    clickSure();
                }
                break;
            case R.id.enterprise_type:
                // The type picker is built once, on the first click, over dictionaryBeanList, so
                // it lists whatever getType has loaded by then.
                if (typeChoseView == null){
                    typeChoseView = new MyChoseView(nowActivity, new BaseWheelAdapter<DictionaryListBean>(nowActivity, dictionaryBeanList) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryListBean dictionaryListBean = dictionaryBeanList.get(index);
                            if(dictionaryListBean != null){
                                return dictionaryListBean.getDictName();
                            }
                            return null;
                        }
                    }, new OnChangeListener<DictionaryListBean>() {
                        @Override
                        public void onChange(DictionaryListBean dictionaryListBean) {
                            // Picking a type replaces type and drops the previous selections and
                            // rows, since content items belong to one type; type "84" reloads rows
                            // from the server, and other types use the entry's own list.
                            type= dictionaryListBean.getTypeValue();
                            typeOfCoOperator.setText(dictionaryListBean.getDictName());
                            chosedId.clear();
                            chosedName.clear();
                            mainIngredientsDataRows.clear();

                            if ("84".equals(type)) {
                                getMainOfferFood();
                            }else {
                                mainIngredientsDataRows.addAll(dictionaryListBean.getSysDictDataDTOList());
                                mainIngredientsAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    typeChoseView.bindData(dictionaryBeanList);
                }
                Utils.hideKeyBoard(nowActivity);
                typeChoseView.show(view);
                break;
            case R.id.tv_begin_time:
                // The start date picker is created once, ranging from its fixed lower bound up to
                // the current minute; the handler keeps only the part before the space, so a
                // picked "yyyy-MM-dd HH:mm" shows as yyyy-MM-dd.
                if (bcustomDatePicker == null) {
                    bcustomDatePicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            initialCooperation.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    bcustomDatePicker.showSpecificTime(false);
                    bcustomDatePicker.setIsLoop(false);
                }
                // Opens on today's date when the field is empty, otherwise on the date already
                // shown.
                if (Util.isEmpty(initialCooperation.getText().toString())) {
                    bcustomDatePicker.show(sdf.format(new Date()).split(" ")[0]);
                } else {
                    bcustomDatePicker.show(initialCooperation.getText().toString());
                }
                break;
            case R.id.tv_end_time:
                // The end date picker allows dates up to its fixed upper bound rather than now, so
                // an end date can lie in the future.
                if (ecustomDatePicker == null) {
                    ecustomDatePicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            terminationOfCooperation.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", "2100-12-31 23:59", true);
                    ecustomDatePicker.showSpecificTime(false);
                    ecustomDatePicker.setIsLoop(false);
                }
                if (Util.isEmpty(terminationOfCooperation.getText().toString())) {
                    ecustomDatePicker.show(sdf.format(new Date()).split(" ")[0]);
                } else {
                    ecustomDatePicker.show(terminationOfCooperation.getText().toString());
                }
                break;
        }
    }


    /**
     * 提交按钮被点击
     */
    private void clickSure() {
        provideName = responsiblePersonnel.getText().toString();
        providePhone = contactInformation.getText().toString();
        provideIdcode = idNumber.getText().toString();
        explain = relevantExplanation.getText().toString();
        progressDialog.show();
        progressDialog.show();
        // With only the placeholder in the list, it submits at once and imagePath keeps its
        // current value. With local picks, each is uploaded and parseUploadResult submits after
        // the last reply. With only remote images, networkCooperativeEvidencePath is joined with
        // commas, e.g. [a, b] gives "a,b".
        if (listPathCooperativeEvidence.size() > 1) {
            foodListPathUp.clear();
            for (int h = 0; h < listPathCooperativeEvidence.size(); h++) {
                if (!Util.isEmpty(listPathCooperativeEvidence.get(h).getValueUrl())) {
                    foodListPathUp.add(listPathCooperativeEvidence.get(h).getValueUrl());
                }
            }

            if (foodListPathUp.size() > 0) {
                // 每次提交重新拼接上传结果
                imagePath = "";
                imageIndex = 0;
                // Each upload's reply goes to parseUploadResult, which counts replies instead of
                // relying on the loop order.
                for (int k = 0; k < foodListPathUp.size(); k++) {
                    NetWorkUtil.uploadPic(nowActivity, foodListPathUp.get(k), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String result) {
                            parseUploadResult(result);
                        }
                    }, false, "idPhoto");
                }
            } else {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < networkCooperativeEvidencePath.size(); i++) {
                    stringBuffer.append(networkCooperativeEvidencePath.get(i));
                    if (i < (networkCooperativeEvidencePath.size() - 1)) {
                        stringBuffer.append(",");
                    }
                }
                imagePath = stringBuffer.toString();
                submit();
            }
        } else {
            submit();
        }
    }

    /**
     * Collects one upload reply. Each non-empty uri, with "%2F" turned back into "/", is appended
     * with a trailing comma until the reply count reaches foodListPathUp.size(). The last uri is
     * appended without one, every stored remote path follows after a comma, and then submit runs.
     * For uploads u1, u2 and remote r, imagePath goes "u1,", then "u1,u2", then "u1,u2,r".
     */
    private void parseUploadResult(String result) {
        // An empty reply or empty uri resets the count, closes the dialog and stops before submit,
        // so the user can press submit again.
        if (TextUtils.isEmpty(result)) {
            imageIndex = 0;
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
        } else {
            UploadResultBean uploadResultBean = new Gson().fromJson(result, UploadResultBean.class);
            String uri = uploadResultBean.getData();
            if (!TextUtils.isEmpty(uri)) {
                uri = uri.replace("%2F", "/");
                imageIndex++;
                if (imageIndex == foodListPathUp.size()) {
                    imagePath = imagePath + uri;
                    for (int j = 0; j < networkCooperativeEvidencePath.size(); j++) {
                        imagePath=imagePath+","+networkCooperativeEvidencePath.get(j);
                    }
                    submit();
                } else {
                    imagePath = imagePath + uri + ",";
                }
            } else {
                imageIndex = 0;
                Log.e(getClass().getSimpleName(), "图片上传失败！");
                progressDialog.cancel();
                Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void submit() {
        // Only the text before the first space is kept, so a value with a time part sends just its
        // date.
        beingTime = initialCooperation.getText().toString().split(" ")[0];
        endTime = terminationOfCooperation.getText().toString().split(" ")[0];
        explain = relevantExplanation.getText().toString().trim();
        // These locals hide the fields of the same name, so what is sent is the current chosedId
        // and chosedName joined with commas, e.g. ["3","7"] gives "3,7", not the strings read at
        // load time.
        String  strair_type = "",chosse_str= "";
        for (int j = 0; j < chosedId.size(); j++) {
            if(!TextUtils.isEmpty(strair_type) ) {
                strair_type =strair_type +  "," + chosedId.get(j);
            }else{
                strair_type = chosedId.get(j);
            }
        }
        for (int j = 0; j < chosedName.size(); j++) {
            if(!TextUtils.isEmpty(chosse_str) ) {
                chosse_str =chosse_str +  "," + chosedName.get(j);
            }else{
                chosse_str = chosedName.get(j);
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("id",id);
        map.put("cooperateType", type);
        map.put("principalName", provideName);
        map.put("principalPhone", providePhone);
        map.put("principalCard", provideIdcode);
        map.put("agreementImg", imagePath);
        map.put("mainContentValue", strair_type);
        map.put("mainContentName", chosse_str);
        map.put("comment", explain);
        map.put("startTime", beingTime);
        map.put("endTime", endTime);

        NetWorkUtil.loadPostCampus(nowActivity, "school-canteen-base/partner/canteenCooperateContent/update", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int Code, String msg, int total) {
                progressDialog.cancel();
                // Broadcasts an intent with action "update" so receivers registered for that
                // action learn of the change, then closes this screen.
                Intent j=new Intent("update");
                sendBroadcast(j);
                ToastUtil.showToast(nowActivity, R.string.com_success);
                finish();
            }

            @Override
            public void onFailure(String result, int Code, String msg, int total) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Left empty; clicks are routed to onViewClicked through ButterKnife.
     */
    @Override
    public void setOnListener() {
    }

    /**
     * Adds camera (909) or album (188) results to the agreement list as local entries, using the
     * compressed file when the library compressed it. Each is inserted at index 1 so the
     * placeholder stays first, which means picks A then B end up as placeholder, B, A.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // 909 相机，188 相册
            if (requestCode == 909 || requestCode == 188) {
                if (data != null) {
                    /**********************支持多选*********************/
                    List<LocalMedia> medias = PictureSelector.obtainSelectorList(data);
                    if(medias != null){
                        if (medias.size() > 0) {
                            for (LocalMedia bean : medias){
                                ImgUrl imgUrl = new ImgUrl();
                                imgUrl.setTextUrl("");
                                if(bean.isCompressed()){ imgUrl.setValueUrl(bean.getCompressPath());}
                                else{ imgUrl.setValueUrl(bean.getPath());}
                                listPathCooperativeEvidence.add(1,imgUrl);
                            }
                            photoCooperativeEvidenceAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }


}
