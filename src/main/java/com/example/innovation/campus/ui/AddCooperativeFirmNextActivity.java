/*
 * Collects the second page of a canteen partner registration and posts it to the campus backend.
 * The form takes the partner's name and id from the launching intent, the contact fields, a date
 * range and a cooperation type from a dictionary. It also takes the main-content items that go
 * with that type, plus ID-card and agreement photos. On submit, any ID-card photo is uploaded
 * first. A Handler then chains the agreement photo uploads one at a time, keeping its place in the
 * shared counter num, and the last step posts the form and broadcasts "update".
 */
package com.example.innovation.campus.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.example.innovation.bean.AddPurchaseProviderMo;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.campus.adapter.MainIngredientsAdapter;
import com.example.innovation.campus.bean.DictionaryListBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.ButtonUtils;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Photos picked from the camera or album are routed by indexChose into one of two ImgUrl lists,
 * each of which keeps a placeholder at index 0.
 */
public class AddCooperativeFirmNextActivity extends BaseActivity {

    @BindView(R.id.gys_name)
    TextView tvOrganizationProvideName;
    @BindView(R.id.responsible_person)
    EditText responsiblePerson;
    @BindView(R.id.contact_information)
    EditText contactInformation;
    @BindView(R.id.id_card)
    EditText idCard;
    @BindView(R.id.photo_recycler_id_card)
    RecyclerView photoRecyclerIdCard;
    /**
     * The same list instance is handed to both PhotoAdapters.
     */
    private ArrayList<String> networkListPath = new ArrayList<>();
    private ArrayList<String> yyzznetworkListPath = new ArrayList<>();
    /**
     * Index 0 always holds the shared placeholder ImgUrl, and real ID-card photos start at index
     * 1, so the upload loop skips index 0.
     */
    private ArrayList<ImgUrl> idCardlistPath = new ArrayList<>();
    /**
     * Agreement photos use the same layout as the ID-card list: the placeholder sits at index 0
     * and real photos follow. Both the upload chain and the album limit rely on this.
     */
    private ArrayList<ImgUrl> hlixyzstPath = new ArrayList<>();

    /**
     * Chooses which list onActivityResult adds to: 0 for ID card, 1 for agreement, anything else
     * drops the photo. It is set through the public setter and reset to -1 when picking is
     * cancelled.
     */
    private int indexChose = -1;
    private LoadingDialog progressDialog;

    private String licenseno;
    private String permitnumberno;
    private String organizationProvideId;
    private String organizationProvideName;
    /**
     * Read from the "isAdd" extra. When true, the success response is parsed so that the "update"
     * broadcast carries the new provider's id and name.
     */
    private boolean mIsAdd;
    private String yydId = "";
    private String createUser = "";
    private PhotoAdapter idCardphotoAdapter;
    private PhotoUtils photoUtils;
    @BindView(R.id.enterprise_type)
    TextView enterpriseType;
    private MyChoseView typeChoseView;
    /**
     * Filled by getType. The type chooser and the gysType lookup both index into this list.
     */
    private List<DictionaryListBean> dictionaryBeanList;
    @BindView(R.id.chose_listView)
    MyListView choseListView;

    private MainIngredientsAdapter mainIngredientsAdapter;
    /**
     * Rows shown in the main-content list. They are refilled either from the chosen type's own
     * sub-list or, for type "84", from a separate request.
     */
    private List<DictionaryListBean.DicData> mainIngredientsDataRows = new ArrayList<>();
    /**
     * These two list objects are given to the adapter, cleared when the type changes, and
     * flattened into comma-separated strings by submit.
     */
    private List<String> chosedId = new ArrayList<>();
    private List<String> chosedName = new ArrayList<>();
    public void setIndexChose(int indexChose) {
        this.indexChose = indexChose;
    }


    @Override
    public void initView() {
        // Read before binding views. It is only used later, when the submit response arrives.
        mIsAdd = getIntent().getBooleanExtra("isAdd", false);
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_add_cooperativefirm_next;
    }
    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.vendor_registration_entry));
        progressDialog = ShowDialog(R.string.please_wait);
        organizationProvideName = getIntent().getStringExtra("organizationProvideName");
        tvOrganizationProvideName.setText(organizationProvideName);
        licenseno = getIntent().getStringExtra("licenseno");
        permitnumberno = getIntent().getStringExtra("permitnumberno");
        // The canteen id stored under "jydId", defaulting to "-1". Appending "" guarantees a
        // String, and submit reads the same key again for canteenId.
        yydId = SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "";
        createUser = SharedPrefUtils.getString(nowActivity, "id", "-1") + "";
        organizationProvideId = getIntent().getStringExtra("gysId");
        // Index into the dictionary list that getType uses to preselect the cooperation type. It
        // defaults to 0 when the extra is absent.
        gysType = getIntent().getIntExtra("type", 0);


        // Both date labels start at today. Only the part before the space, "yyyy-MM-dd", is shown,
        // because the pattern also carries hours and minutes.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String begin_tme = sdf.format(new Date());
        beginTime.setText(begin_tme.split(" ")[0]);
        tvendTime.setText(begin_tme.split(" ")[0]);

        photoUtils = new PhotoUtils(nowActivity);

        // A single ImgUrl with empty URLs is placed at index 0 of both photo lists as the
        // placeholder entry.
        ImgUrl add = new ImgUrl();
        add.setTextUrl("");
        add.setValueUrl("");
        idCardlistPath.add(add);
        hlixyzstPath.add(add);

        photoRecyclerIdCard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        idCardphotoAdapter = new PhotoAdapter(this, 1, 0, idCardlistPath, networkListPath, true);
        idCardphotoAdapter.setCallback(new PhotoDialogs.PhotoCallback() {
            @Override
            public void onCamera() {
                // Camera results come back with request code 909 and album results with 188.
                // onActivityResult accepts both and routes them by indexChose.
                PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openCamera(AddCooperativeFirmNextActivity.this);
                pictureSelectionModel.forResultActivity(909);
            }

            @Override
            public void onAlbum() {
                PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(AddCooperativeFirmNextActivity.this);
                // The ID-card album picker allows one image per pick.
                pictureSelectionModel.setMaxSelectNum(1);
                pictureSelectionModel.forResult(188);
            }
        });
        photoRecyclerIdCard.setAdapter(idCardphotoAdapter);

        photoRecyclerViewCooperationAgreement.setLayoutManager(new GridLayoutManager(this, 3));
        hzxyphotoAdapter = new PhotoAdapter(this, 3, 1, hlixyzstPath, networkListPath, true);
        hzxyphotoAdapter.setCallback(new PhotoDialogs.PhotoCallback() {
            @Override
            public void onCamera() {

                PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openCamera(AddCooperativeFirmNextActivity.this);
                pictureSelectionModel.forResultActivity(909);
            }

            @Override
            public void onAlbum() {
                PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(AddCooperativeFirmNextActivity.this);
                // For example, if the adapter reports 2 items, one real photo plus the
                // placeholder, then 3 - 1 = 2 more may be picked.
                pictureSelectionModel.setMaxSelectNum(3 - (hzxyphotoAdapter.getItemCount() - 1));//最多3张，减去添加按钮占位
                pictureSelectionModel.forResult(188);
            }
        });
        photoRecyclerViewCooperationAgreement.setAdapter(hzxyphotoAdapter);

        //类型
        dictionaryBeanList = new ArrayList<>();
        mainIngredientsAdapter = new MainIngredientsAdapter(nowActivity, mainIngredientsDataRows,chosedId,chosedName);
        choseListView.setAdapter(mainIngredientsAdapter);
        // Loads the cooperation types asynchronously. Until it returns, dictionaryBeanList is
        // empty and type stays "".
        getType("cooperate_type");
    }


    @Override
    public void setOnListener() {

    }

    /**
     * Index into hlixyzstPath of the next agreement photo to upload. It starts at 1 to skip the
     * placeholder, and every failure path sets it back to 1.
     */
    private int num = 1;

    //用于handler中判断照片是否传输
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://协议之类图片
                    // With agreement photos [placeholder, A, B], num goes 1, 2, 3. A and B are
                    // uploaded in turn, and once num equals the size of 3, submit runs. With only
                    // the placeholder, num 1 equals size 1, so it submits at once.
                    if (num == hlixyzstPath.size()) {
                        submit();
                    }else {
                        // Each agreement upload's result re-enters parseUploadResult as type 1,
                        // which raises num and sends message 1 again, so uploads run strictly one
                        // after another.
                        NetWorkUtil.uploadPic(nowActivity, hlixyzstPath.get(num).getValueUrl(), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String compressPath) {
                                parseUploadResult(1, compressPath);
                            }
                        }, false, "idPhoto");
                    }
                    break;
                case 2:
                    // When the list holds only the placeholder there is nothing to upload, so the
                    // form is posted directly. Otherwise the same step as message 1 runs.
                    if (hlixyzstPath.size() != 1) {
                        if (num == hlixyzstPath.size()) {
                            submit();
                        }else {
                            NetWorkUtil.uploadPic(nowActivity, hlixyzstPath.get(num).getValueUrl(), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                                @Override
                                public void toDo(String compressPath) {
                                    parseUploadResult(1, compressPath);
                                }
                            }, false, "idPhoto");
                        }
                    } else {
                        submit();
                    }
                    break;
            }
        }
    };

    /**
     * @param type    0代表身份证图片类型，1代表合作协议图片类型
     * @param compress 上传接口返回的内容
     */
    private void parseUploadResult(int type, String compress) {
        if (TextUtils.isEmpty(compress)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            // An empty response stops the chain and resets num, so the next tap on the submit
            // button restarts the agreement uploads from the first real photo.
            num = 1;
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The upload reply is JSON whose data field holds the stored image URL.
        UploadResultBean uploadResultNewBean = new Gson().fromJson(compress, UploadResultBean.class);
        String url = uploadResultNewBean.getData();
        if (!TextUtils.isEmpty(url)) {
            // Encoded slashes in the returned URL are turned back into "/" before it is stored.
            String str = url.replace("%2F", "/");
            switch (type) {
                case 0:
                    // The ID-card URL overwrites any earlier one. num does not move, so the
                    // message sent below starts the agreement chain at index 1.
                    provideIdcodeImg = str;
                    break;
                case 1://协议
                    // Agreement URLs are joined with commas in upload order, for example
                    // "urlA,urlB". clickSure empties compactImg first, so a retry does not repeat
                    // old URLs.
                    if (TextUtils.isEmpty(compactImg)) {
                        compactImg = str;
                    } else {
                        compactImg = compactImg + "," + str;
                    }
                    num++;
                    break;
            }
            handler.sendEmptyMessage(1);
        } else {
            num = 1;
            Log.e(getClass().getSimpleName(), "图片上传失败！");

            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    @BindView(R.id.photo_recycler_view_cooperation_agreement)//合作协议图片
            RecyclerView photoRecyclerViewCooperationAgreement;


    private PhotoAdapter hzxyphotoAdapter;
    /**
     * The typeValue of the chosen cooperation type, sent as cooperateType.
     */
    private String type = "";
    @BindView(R.id.begin_time)
    TextView beginTime;
    private String provideName = "";
    private String providePhone = "";
    private String provideIdcode = "";
    private String beingTime = "";
    private String endTime = "";
    private String explain = "";
    /**
     * Filled by parseUploadResult from the upload replies and sent as principalCardImg and
     * agreementImg.
     */
    private String provideIdcodeImg = "";
    private String compactImg = "";


    private SimpleDateFormat sdf;
    @BindView(R.id.about_description)
    EditText aboutDescription;
    @BindView(R.id.end_time)
    TextView tvendTime;
    @BindView(R.id.btn_begin_time)
    LinearLayout btnBeginTime;
    @BindView(R.id.btn_end_time)
    LinearLayout btnEndTime;
    @BindView(R.id.btnSure)
    TextView btnSure;
    /**
     * Index into dictionaryBeanList for the initial type. The list returned by getType must be
     * longer than this value.
     */
    private int gysType;


    /**
     * 提交合作单位信息
     */
    private void submit() {
        // Only the date part before any space is sent, in the form "yyyy-MM-dd".
        beingTime = beginTime.getText().toString().split(" ")[0];
        endTime =tvendTime.getText().toString().split(" ")[0];
        explain = aboutDescription.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        // The canteen id is read from preferences again here rather than taken from yydId.
        params.put("canteenId", SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "");
        params.put("partnerId", organizationProvideId);
        params.put("cooperateType", type);
        params.put("principalName", provideName);
        params.put("principalPhone", providePhone);
        params.put("principalCard", provideIdcode);
        params.put("principalCardImg", provideIdcodeImg);
        params.put("agreementImg", compactImg);
        params.put("comment", explain);
        params.put("createUser", createUser);

        params.put("endTime", endTime);
        params.put("startTime", beingTime);

        // List.toString gives "[12, 15]", and removing the brackets and spaces turns it into
        // "12,15". An empty list becomes "".
        String replace = chosedId.toString().replace("[", "").replace("]", "").replace(" ","");
        String replace1 = chosedName.toString().replace("[", "").replace("]", "").replace(" ", "");
        params.put("mainContentValue",replace);
        params.put("mainContentName",replace1);
        NetWorkUtil.loadPostCampus(nowActivity, "school-canteen-base/partner/canteenCooperateContent/addForApp", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String arg0, int total, String msg, int code) {
                // The "update" broadcast is sent every time the post succeeds. The provider extras
                // are added only in add mode, taken from the parsed response.
                Intent intent = new Intent("update");
                if (mIsAdd) {
                    Gson gson = new Gson();
                    AddPurchaseProviderMo provider = gson.fromJson(arg0,
                            AddPurchaseProviderMo.class);
                    intent.putExtra("providerId", provider.id);
                    intent.putExtra("providerName", provider.organizationProvideName);
                }

                sendBroadcast(intent);
                ToastUtil.showToast(nowActivity, R.string.com_success);
                finish();
            }

            @Override
            public void onFailure(String arg0, int total, String msg, int code) {
                ToastUtil.showToast(nowActivity, msg);
                // Resetting num lets the next tap restart the agreement uploads from index 1.
                num = 1;
                progressDialog.cancel();
            }
        }));
    }

    @OnClick({R.id.btnSure,R.id.btn_begin_time, R.id.btn_end_time
            ,R.id.enterprise_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSure://提交
                // Taps on the submit button within 3000 ms of the previous one are ignored, so the
                // upload chain cannot be started twice.
                if (!ButtonUtils.isFastDoubleClick(R.id.btnSure, 3000L))
                    clickSure();
                break;
            case R.id.btn_begin_time:
                // The picker is built once and reused. It allows dates from 2010-01-01 up to the
                // moment it is first created, and it opens at the date currently shown in the
                // label.
                if (bcustomDatePicker == null) {
                    bcustomDatePicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            beginTime.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    bcustomDatePicker.showSpecificTime(false); // 不显示时和分
                    bcustomDatePicker.setIsLoop(false); // 不允许循环滚动
                }
                bcustomDatePicker.show(beginTime.getText().toString());
                break;
            case R.id.btn_end_time:
                if (ecustomDatePicker == null) {
                    ecustomDatePicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            tvendTime.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    ecustomDatePicker.showSpecificTime(false); // 不显示时和分
                    ecustomDatePicker.setIsLoop(false); // 不允许循环滚动
                }
                ecustomDatePicker.show(tvendTime.getText().toString());
                break;
            case R.id.enterprise_type:
                // The chooser is built on first tap and bound to the same dictionaryBeanList
                // object that getType fills.
                if (typeChoseView == null) {
                    typeChoseView = new MyChoseView<DictionaryListBean>(nowActivity, new BaseWheelAdapter(nowActivity, dictionaryBeanList) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryListBean bean = dictionaryBeanList.get(index);
                            if (bean != null) {
                                return bean.getDictName();
                            }
                            return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object o) {
                            DictionaryListBean bean = (DictionaryListBean) o;
                            type = bean.getTypeValue();
                            enterpriseType.setText(bean.getDictName());
                            // Changing the type throws away the earlier main-content selection and
                            // rows before new ones load.
                            chosedId.clear();
                            chosedName.clear();
                            mainIngredientsDataRows.clear();
                            // The type value "84" takes its rows from a separate dictionary
                            // request. Every other type uses the sub-list carried by its own
                            // dictionary entry.
                            if ("84".equals(type)) {
                                getMainOfferFood();
                            } else {
                                mainIngredientsDataRows.addAll(bean.getSysDictDataDTOList());
                                mainIngredientsAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    typeChoseView.bindData(dictionaryBeanList);
                }
                // The soft keyboard is hidden before the chooser pops up.
                Utils.hideKeyBoard(nowActivity);
                typeChoseView.show(view);
                break;

            default:
                break;
        }
    }

    private NewCustomDatePicker bcustomDatePicker, ecustomDatePicker;


    /**
     * Name and phone are required. The ID number and all photos may be left empty.
     */
    private void clickSure() {
        provideName = responsiblePerson.getText().toString().trim();
        if (TextUtils.isEmpty(provideName)) {
            // The dialog is not yet showing at this point, so cancelling it only guards against
            // one left open earlier.
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请输入负责人姓名");
            return;
        }
        providePhone = contactInformation.getText().toString().trim();

        if (TextUtils.isEmpty(providePhone)) {
            progressDialog.cancel();
            ToastUtil.showToast(nowActivity, "请输入负责人联系电话");
            return;
        }

        provideIdcode = idCard.getText().toString().trim();

        progressDialog.show();
        // Agreement URLs are rebuilt from scratch on every submit attempt.
        compactImg = "";

        if (idCardlistPath.size() != 1) {
            // Starts one upload for each ID-card photo after the placeholder. Each result goes
            // through parseUploadResult as type 0, which sends message 1 and starts the agreement
            // chain.
            for (int i = 1; i < idCardlistPath.size(); i++) {
                NetWorkUtil.uploadPic(nowActivity, idCardlistPath.get(i).getValueUrl(), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                    @Override
                    public void toDo(String compressPath) {
                        parseUploadResult(0, compressPath);
                    }
                }, false, "idPhoto");
            }
        } else {
            // With no ID-card photo, message 2 starts the chain, or submits directly when there
            // are no agreement photos either.
            handler.sendEmptyMessage(2);
        }


    }

    /**
     * Fetches the dictionary entries under mtype and preselects the entry at gysType, showing its
     * name and loading its main-content rows.
     */
    private void getType(final String mtype) {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("type", mtype);
        NetWorkUtil.loadPostCampus(nowActivity, "school-common-base/data/sysDictType/getListByParentType", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String data, int total, String msg, int code) {
                progressDialog.cancel();
                Gson gson = new Gson();
                List<DictionaryListBean> dictionaryBeans = gson.fromJson(data, new TypeToken<List<DictionaryListBean>>() {
                }.getType());
                if (dictionaryBeans != null && dictionaryBeans.size() > 0) {
                    // Entries are appended, so the chooser sees them through the shared list. An
                    // empty or null reply leaves type as "" and the list empty.
                    dictionaryBeanList.addAll(dictionaryBeans);
                    type = dictionaryBeanList.get(gysType).getTypeValue();

                    enterpriseType.setText(dictionaryBeanList.get(gysType).getDictName());
                    mainIngredientsDataRows.clear();
                    // Follows the same rule for "84" as the chooser's change handler does, so the
                    // initial rows are loaded the same way as later changes.
                    if ("84".equals(type)){
                        getMainOfferFood();
                    }else {
                        mainIngredientsDataRows.addAll(dictionaryBeanList.get(gysType).getSysDictDataDTOList());
                        mainIngredientsAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFailure(String data, int total, String msg, int code) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
            }
        }));
    }


    /**
     * Appends the main-content rows for dictType "scfl". Callers clear mainIngredientsDataRows
     * first, so the rows are not doubled.
     */
    private void getMainOfferFood() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("dictType", "scfl");
        params.put("type", "cooperate_type");
        NetWorkUtil.loadPostCampus(nowActivity, "school-common-base/data/sysDictData/getListByDictType", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String data, int total, String msg, int code) {
                progressDialog.cancel();
                Gson gson = new Gson();
                List<DictionaryListBean.DicData> DicDatas = gson.fromJson(data, new TypeToken<List<DictionaryListBean.DicData>>() {
                }.getType());
                mainIngredientsDataRows.addAll(DicDatas);
                mainIngredientsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String data, int total, String msg, int code) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();

            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only the camera (909) and album (188) requests set up in initData are handled. Any
            // other OK result is ignored.
            if (requestCode == 909 || requestCode == 188) {
                if (data != null) {
                    List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                    if (result != null && result.size() > 0) {
                        for (LocalMedia media : result) {
                            ImgUrl imgUrl = new ImgUrl();
                            imgUrl.setTextUrl("");
                            // The compressed file is preferred when the selector made one, and
                            // otherwise the original path is used.
                            if (media.isCompressed()) {
                                imgUrl.setValueUrl(media.getCompressPath());
                            } else {
                                imgUrl.setValueUrl(media.getPath());
                            }
                            switch (indexChose) {
                                case 0:
                                    // Each photo is inserted at index 1, just after the
                                    // placeholder, so the newest appears first. Several album
                                    // picks end up in reverse order.
                                    idCardlistPath.add(1, imgUrl);
                                    idCardphotoAdapter.notifyDataSetChanged();
                                    break;
                                case 1:
                                    hlixyzstPath.add(1, imgUrl);
                                    hzxyphotoAdapter.notifyDataSetChanged();
                                    break;
                            }
                        }
                    }
                }
            }
        } else {
            // A cancelled or failed pick clears the target list, so a stray result cannot land in
            // the wrong list.
            indexChose = -1;
        }
    }
}
