/*
 * Drives the first step of adding or editing an employee: it collects name, phone, ID card, sex,
 * education, duty, department, team group, food-safety post, appointment-document photos, room
 * tags and a face image. On view creation initData reads intent extras and shared preferences and
 * starts several independent requests that fill the lookup lists behind the wheel pickers and the
 * tag layout. When an id extra is present it also loads the existing record and its AI face image,
 * so responses can land in any order and several callbacks repeat the same matching work.
 * Advancing runs isExistTel, pdGzFirst, isExistCard, uploadFilePic, then parseUploadResult and the
 * handler, and finally pdGz before the host pager moves to page 1. submit posts the form to a save
 * or update endpoint, reports through isFinishLis, and then uploads the face image if a new one
 * was chosen.
 */
package com.example.innovation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.innovation.R;
import com.example.innovation.activity.AddStepEmployeeActivity;
import com.example.innovation.activity.BanzuListActivity;
import com.example.innovation.activity.BumenListActivity;
import com.example.innovation.activity.ShowPicDetailActivity;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.AiFaceImageBean;
import com.example.innovation.bean.DepartmentBean;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.DutyBean;
import com.example.innovation.bean.EmployeeBean;
import com.example.innovation.bean.GroupBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.JkzMo;
import com.example.innovation.bean.ShianTeamMo;
import com.example.innovation.bean.SpecialRoomMo;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.network.DealCallBackError;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.utils.ValidatorUtil;
import com.example.innovation.widgets.LoadingDialog;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PhotoDialogs.PhotoCallback so that onCamera and onAlbum here receive the add-photo
 * actions of fileAdapter, which is registered through setCallback in initData.
 */
public class StepEmployeeFrg extends MyBaseFragment implements PhotoDialogs.PhotoCallback {
    Unbinder unbinder;
    public MyChoseView typeChoseView;

    /**
     * Built again on every education click, unlike the duty and food-safety pickers, which are
     * created once and reused.
     */
    public MyChoseView eduChoseView;
    public PhotoAdapter photoAdapter;
    /**
     * Grid adapter for appointment-document photos over selectedPicsFile and imgPathListFile;
     * onAlbum caps a pick so the grid holds at most six photos.
     */
    public PhotoAdapter fileAdapter;
    public MyChoseView departmentVhoseView;
    public MyChoseView bzChoseView;
    /**
     * Food-safety post picker, created lazily on the first click on ly_sa_xz over teamMoList.
     */
    public MyChoseView saXzChoseView;

    @BindView(R.id.name)
    EditText nameView;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.ll_username)
    LinearLayout llUsername;
    @BindView(R.id.id_card)
    EditText idCard;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.contact_information)
    EditText contactInformation;
    @BindView(R.id.account_line)
    View accountLine;
    @BindView(R.id.group_sex)
    RadioGroup groupSex;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.department)
    TextView department;
    @BindView(R.id.banzu)
    TextView banzu;

    /**
     * Shown only while radioYes is checked, through the groupSa listener or getInfo.
     */
    @BindView(R.id.ly_sa_xz)
    LinearLayout lySaXz;
    @BindView(R.id.radioNo)
    RadioButton radioNo;
    @BindView(R.id.radioYes)
    RadioButton radioYes;
    @BindView(R.id.tv_sa_xz)
    TextView tvSaXz;
    /**
     * Visible only when the chosen food-safety post text contains one of two titles; pdGz then
     * requires appointmentDocument to be non-empty.
     */
    @BindView(R.id.ly_appoint_file)
    LinearLayout lyAppointFile;
    @BindView(R.id.photo_recycler_view_file)
    RecyclerView fileRv;

    /**
     * Room tags built from mData by mTagAdapter; its selected indices become nodeIds in submit.
     */
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;

    @BindView(R.id.lv_bz)
    LinearLayout lvBz;
    @BindView(R.id.groupSa)
    RadioGroup groupSa;

    /**
     * Dictionary lists keyed by the type string passed to getDictionaryByType ("jkz_lb" and
     * "cyry_jycd"); a key is absent until its request succeeds, and the education picker only
     * opens once "cyry_jycd" is present.
     */
    public Map<String, List<DictionaryBean>> dialogData = new HashMap<>();
    public boolean isEnable = false;


    /**
     * Also used as a request code in onActivityResult, where a result carrying IMAGE_PATH is
     * appended to listPath.
     */
    private static final int ACTION_REQUEST_PERMISSIONS = 0x001;
    public String[] items = {"是", "否"};
    public String isCity;

    private JkzMo mJkzMo;

    public TagAdapter mTagAdapter;

    /**
     * Read from the "jydId" preference with default "0" and sent as organizationId by isUploadAi
     * and submit; the other requests read the same preference with default "-1".
     */
    public String yydId;//场所id
    public String userOrganizationId;
    public String type = "";
    public int check = 0;
    /**
     * Sent by submit only when non-empty.
     */
    public String loginName = "";
    public String devId = "";
    public String name = "";
    /**
     * Passed to photoAdapter together with listPath.
     */
    public ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Face photo list. Index 0 is a placeholder with empty text and value URLs, and request-188
     * results for indexChose 0 are inserted at index 1 so the placeholder stays first.
     */
    public ArrayList<ImgUrl> listPath = new ArrayList<>();
    /**
     * Server paths of appointment documents taken from the loaded record; uploadFilePic and the
     * handler join them into appointmentDocument.
     */
    private ArrayList<String> imgPathListFile = new ArrayList<>();
    /**
     * Appointment-document entries. Index 0 is a placeholder that uploadFilePic skips; entries
     * with a non-empty value URL are local files waiting for upload, and entries filled from the
     * record carry only a text URL.
     */
    private ArrayList<ImgUrl> selectedPicsFile = new ArrayList<>();

    public List<DepartmentBean> departmentBeanList = new ArrayList<>();//部门列表
    /**
     * Set from the loaded record or from the department picker result; the banzu click refuses to
     * open the team-group picker while it is empty.
     */
    private String departmentId;
    public List<GroupBean> groupBeanList = new ArrayList<>();//班组列表
    /**
     * Team group id sent as teamGroup; set by the team-group picker result or the record and
     * cleared whenever getGroupInfo succeeds.
     */
    public String groupid = "";
    /**
     * Room list appended by getUsableRoom and displayed by mTagAdapter; tag positions are indices
     * into this list.
     */
    public List<SpecialRoomMo> mData = new ArrayList<>();
    /**
     * Non-empty only after a new face image is captured or returned; submit uploads the face image
     * only in that case.
     */
    public String tailorUrl = "";
    /**
     * Current time formatted with sdf when initData runs.
     */
    public String now = "";
    private boolean mShowCamera;
    private boolean mToCamera;
    /**
     * The record's sysUserId; submit passes it to submitTailor on the update path.
     */
    public String mUserOrId = "";
    /**
     * Comma-joined appointment document paths. It comes from the record and is then overwritten by
     * uploadFilePic or the handler; submit sends it only when non-empty.
     */
    public String appointmentDocument = "";

    /**
     * Food-safety group id from the record. Both getInfo and getTeamList match it against
     * teamMoList, because either response may arrive first.
     */
    public String groupId = "";
    /**
     * Rooms already assigned to the record; used to preselect tags and sent by submit as
     * "originals".
     */
    public List<EmployeeBean.NodeMo> mCheckedRoom = new ArrayList<>();
    public boolean mHasFaceImage = false;
    /**
     * Either a server path (record or request 67 or 77) or a local compressed path (request 909);
     * shown by ShowPicDetailActivity and uploaded by submitTailor.
     */
    public String mFaceImage = "";
    public boolean isGenerate = false;
    public String from = "";

    /**
     * zoomPhoto1 and mediumPhoto1 are set in getAiFace by inserting "zoom" or "medium" before the
     * last dot of the compressed image path.
     */
    public String zoomPhoto1 = "";
    public String mediumPhoto1 = "";
    public String zoomPhoto2 = "";
    public String mediumPhoto2 = "";
    public String zoomPhoto3 = "";
    public String mediumPhoto3 = "";
    public LoadingDialog progressDialog;
    @BindView(R.id.iv_first)
    ImageView ivFirst;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.first_layout)
    RelativeLayout firstLayout;
    @BindView(R.id.iv_second)
    ImageView ivSecond;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.second_layout)
    LinearLayout secondLayout;
    @BindView(R.id.iv_third)
    ImageView ivThird;
    @BindView(R.id.tv_third)
    TextView tvThird;
    @BindView(R.id.third_layout)
    LinearLayout thirdLayout;
    @BindView(R.id.reupload_layout)
    RelativeLayout reuploadLayout;
    @BindView(R.id.ly_ai_face)
    LinearLayout lyAiFace;
    @BindView(R.id.tv_reupload)
    TextView tvReupload;
    public NewCustomDatePicker customDatePicker;
    public NewCustomDatePicker customDatePickerBrith;
    public SimpleDateFormat sdf;
    /**
     * Education dictionary id; pdGz and pdGzFirst reject an empty value.
     */
    public String eduId = "";
    /**
     * Food-safety posts, cleared at the start of getTeamList and backing saXzChoseView.
     */
    public List<ShianTeamMo> teamMoList = new ArrayList<>();
    /**
     * Chosen food-safety post id; required by both validators while radioYes is checked, and sent
     * as groupId.
     */
    public String teamGroupId = "";
    /**
     * Sent by submit only when non-empty.
     */
    public String sysUserId = "";
    /**
     * Chooses where request-188 results go: 0 puts them into listPath, any other value into
     * selectedPicsFile.
     */
    private int indexChose = 0;
    /**
     * Accumulates uploaded appointment paths; uploadFilePic resets it before each run.
     */
    private String imgPath = "";
    /**
     * Number of finished uploads in the current uploadFilePic run, compared with
     * mlistPathFile.size().
     */
    private int num = 0;
    /**
     * Receives what == 1 once per successful upload from parseUploadResult. When the count reaches
     * the number of files queued, it appends the existing server paths and finishes the step. For
     * example, uploads returning u1 and u2 plus an existing path x give imgPath "u1" and then
     * "u1,u2", and the loop turns it into "u1,u2,x".
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                num++;
                // With two files queued, the first message makes num 1 and does nothing; the
                // second makes num 2 and proceeds. If any upload fails, no message is sent and the
                // step never advances.
                if (num >= mlistPathFile.size()) {
                    for (int j = 0; j < imgPathListFile.size(); j++) {
                        imgPath += "," + imgPathListFile.get(j);
                    }
                    appointmentDocument = imgPath;
                    // pdGz runs only now, after appointmentDocument is set, so the
                    // appointment-file requirement sees the uploaded paths.
                    if (pdGz()) {
                        ((AddStepEmployeeActivity) getContext()).vpStep.setCurrentItem(1);
                    }

                }
            }
        }
    };
    /**
     * Local files collected by uploadFilePic for the current upload run.
     */
    private ArrayList<ImgUrl> mlistPathFile = new ArrayList<>();


    public isFinishLis getIsFinish() { return isFinishLis; }
    /**
     * Result callback for submit: yes receives the new id (the response body) on create or the
     * existing id on update, together with the name and ID card; no is called on failure.
     */
    public interface isFinishLis{
        void no();
        void yes(String id,String name,String idCard);
    }



    /**
     * Must be set through setIsFinish before a submit response arrives, because both callbacks
     * call it without a null check.
     */
    private isFinishLis isFinishLis;

    public void setIsFinish(isFinishLis isFinishLis){
        this.isFinishLis=isFinishLis;
    }
    /**
     * Chooses the target list for the next camera or album result under request 188.
     */
    public void setIndexChose(int i){
        indexChose = i;
    }



    /**
     * Binding has to happen here, before onViewCreated calls initData, because initData uses the
     * bound views.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_step_employee, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * initData starts the requests and builds the adapters; setOnListener then attaches the sex
     * and food-safety radio listeners.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        setOnListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Record id from the intent: empty means a new employee (save endpoint, full ID-card format
     * check); non-empty means the record is loaded and submitted to the update endpoint.
     */
    public String id = "";
    public String relname = "";
    public String tel = "";
    public String midCard = "";
    public String birthDay = "";
    /**
     * "0" matches radio1 and "1" matches radio2, both in the groupSex listener and in getInfo.
     */
    public String sex = "0";
    public String zhiwu = "";
    public String dept = "";
    public String tjrq = "";
    public String jkz = "";
    /**
     * Sent unchanged as healthStatus; nothing in this class changes it.
     */
    public String staus = "1";
    /**
     * tjrq, jkz, jkztp, healthType and healthNum come from intent extras in initData and are
     * passed through unchanged by submit.
     */
    public String jkztp = "";
    public String healthType;
    public String healthNum;

    /**
     * Creates progressDialog first, because every request callback dismisses it. It then reads
     * intent and preference values, builds the tag and photo adapters, and starts all lookup
     * requests without waiting for any of them.
     */
    public void initData() {
        progressDialog = ShowDialog(R.string.please_wait);
        mShowCamera = SharedPrefUtils.getBooelan(getActivity(), "canDiscern", false);

        from = getActivity().getIntent().getStringExtra("isFrom");
        isCity = SharedPrefUtils.getString(getActivity(), "isCity", "");
        yydId = SharedPrefUtils.getString(getActivity(), "jydId", "0") + "";

        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        now = sdf.format(new Date());
        int year = Integer.valueOf(now.split(" ")[0].split("-")[0]);
        Intent intent = getActivity().getIntent();
        id = intent.getStringExtra("id");
        tjrq = intent.getStringExtra("healthBegindate");
        jkz = intent.getStringExtra("healthTime");
        healthType = intent.getStringExtra("healthType");
        jkztp = intent.getStringExtra("healthImg");
        healthNum = intent.getStringExtra("healthNum");
        // Each tag is a TextView inflated from item_tag_flow that shows the room's nodeName.
        mTagAdapter = new TagAdapter<SpecialRoomMo>(mData) {
            @Override
            public View getView(FlowLayout parent, int position, SpecialRoomMo t) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                TextView view = (TextView) inflater.inflate(R.layout.item_tag_flow, flowLayout, false);
                view.setText(t.nodeName);
                return view;
            }
        };
        flowLayout.setAdapter(mTagAdapter);

        // The existing record and its AI face image are fetched only when editing.
        if (!Util.isEmpty(id)) {
            getInfo();
            getAiFace();

        }

        // These requests run concurrently, so their callbacks must not depend on each other's
        // order; preselecting tags and matching groupId are done in both orders.
        getUsableRoom();
        getDictionaryByType("jkz_lb");
        getDictionaryByType("cyry_jycd");
        getDuty();
        getTeamList();
        selectAlldept();
        // getGroupInfo runs here only if a department id is already set; otherwise it runs after
        // the department picker returns.
        if (!TextUtils.isEmpty(departmentId)) {
            getGroupInfo();
        }

        // Team groups can only be picked after a department; the picker receives the current
        // groupBeanList and department id and answers with result code 300.
        banzu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isEmpty(departmentId)) {
                    ToastUtil.showMessage("请先选择部门");
                } else {
                    Intent intent = new Intent(getActivity(), BanzuListActivity.class);
                    intent.putExtra("banzu", (Serializable) groupBeanList);
                    intent.putExtra("bmid", departmentId);
                    startActivityForResult(intent, 400);
                }

            }
        });

        //人脸采集
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        // Placeholder at index 0 of listPath; request-188 inserts go in after it.
        listPath.add(imgUrl);
        photoAdapter = new PhotoAdapter(getActivity(), 1, 0, listPath, networkListPath, true, true, 4);
        //任命文件
        ImgUrl imgUrl1 = new ImgUrl();
        imgUrl1.setTextUrl("");
        imgUrl1.setValueUrl("");
        // Placeholder at index 0 of selectedPicsFile, which uploadFilePic skips by starting at
        // index 1.
        selectedPicsFile.add(imgUrl);
        // Appointment documents are shown three per row.
        fileRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        fileAdapter = new PhotoAdapter(getActivity(), 6, 1, selectedPicsFile, imgPathListFile, true, false, 5);
        // Routes the adapter's camera and album actions to onCamera and onAlbum.
        fileAdapter.setCallback(this);
        fileRv.setAdapter(fileAdapter);
        isUploadAi();
    }

    //是否直接上传ai人脸
    private void isUploadAi() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", yydId);
        // The base URL comes from the "wfwUrl" preference, with a built-in default when the
        // preference is unset.
        String wfwUrl = SharedPrefUtils.getString(getActivity(), "wfwUrl", "https://cloud.platform.example/pro-api/");
        String url = wfwUrl + "faceai/ai/person/image/stranger/device/list";
        NetWorkUtil.loadPostWfw(getActivity(), url, map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int wfwSign) {
                // That reply is plain text, so the JSON parse below throws; the JSONException is
                // caught and devId keeps its previous value.
                if (items.equals("设备不存在")) {
                    lyAiFace.setVisibility(View.GONE);
                }
                try {
                    JSONObject object = new JSONObject(items);
                    // getString throws when aiDeviceId is missing; that is caught, and the section
                    // stays visible.
                    devId = object.getString("aiDeviceId");
                    if (devId == null || devId.equals("")) {
                        lyAiFace.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int wfwSign) {
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    /**
     * Returns the raw, untrimmed field text; it does not read the relname or midCard copies that
     * the validators fill.
     */
    public String getIdCard() {
        return idCard.getText().toString();
    }

    public String getName() {
        return nameView.getText().toString();
    }


    //获取ai人脸
    private void getAiFace() {
        Map<String, String> map = new HashMap<>();
        map.put("userOrganizationId", id);
        String wfwUrl = SharedPrefUtils.getString(getActivity(), "wfwUrl", "https://cloud.platform.example/pro-api/");
        String url = wfwUrl + "faceai/ai/person/image/get";
        NetWorkUtil.loadPostWfw(getActivity(), url, map, new MyStringCallback(getActivity(), new DealCallBacks() {

            @Override
            public void onSuccess(String items, int total, String msg, int wfwSign) {
                AiFaceImageBean aiFaceImageBean = new Gson().fromJson(items, AiFaceImageBean.class);
                if (aiFaceImageBean != null) {
                    mHasFaceImage = true;
                    reuploadLayout.setVisibility(View.VISIBLE);

                    // Full URL of the compressed image, used as the last fallback.
                    String nc = "https://img.platform.example/" + aiFaceImageBean.getCompressImgUrl();
                    if (!Util.isEmpty(aiFaceImageBean.getCompressImgUrl())) {
                        StringBuilder builder = new StringBuilder(aiFaceImageBean.getCompressImgUrl());
                        // The path must contain a dot: for "face/abc.jpg" lastIndexOf(".") is 8,
                        // giving "face/abczoom.jpg" and, below, "face/abcmedium.jpg". Without a
                        // dot the index is -1 and insert throws.
                        zoomPhoto1 = builder.insert(aiFaceImageBean.getCompressImgUrl().lastIndexOf("."), "zoom").toString();
                        StringBuilder builder1 = new StringBuilder(aiFaceImageBean.getCompressImgUrl());
                        mediumPhoto1 = builder1.insert(aiFaceImageBean.getCompressImgUrl().lastIndexOf("."), "medium").toString();
                        Glide.with(getActivity()).load("https://img.platform.example/" + zoomPhoto1).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                ivFirst.setImageDrawable(resource);
                                ivFirst.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // Called only when the zoom variant fails to load.
                                Glide.with(getActivity()).load("https://img.platform.example/" + mediumPhoto1).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        ivFirst.setImageDrawable(resource);
                                        ivFirst.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        // Last fallback, loaded straight into ivFirst without a
                                        // failure handler.
                                        Glide.with(getActivity()).load(nc).into(ivFirst);
                                        ivFirst.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
                    }
                    // Set even when the compressed path is empty, and no image is loaded in that
                    // case.
                    mFaceImage = aiFaceImageBean.getCompressImgUrl();
                } else {
                    reuploadLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(String response, int total, String msg, int wfwSign) {
                // Dismisses the dialog that getInfo showed.
                progressDialog.dismiss();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(getActivity(), msg);
                }
            }
        }));
    }


    //根据部门获取班组信息
    private void getGroupInfo() {
        Map map = new HashMap();
        map.put("departmentId", departmentId);
        map.put("organizationId", SharedPrefUtils.getString(getActivity(), "jydId", "-1") + "");
        NetWorkUtil.loadDataPost(getActivity(), "https://www.platform.example/platform/app/teamGroup/select", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int wfwSign) {
                progressDialog.dismiss();
                groupBeanList.clear();
                banzu.setText(null);
                groupid = "";
                Gson gson = new Gson();
                List<GroupBean> groupBeans = gson.fromJson(items, new TypeToken<List<GroupBean>>() {
                }.getType());
                if (groupBeans != null) {
                    groupBeanList.addAll(groupBeans);
                }

            }

            @Override
            public void onFailure(String response, int total, String msg, int wfwSign) {
                progressDialog.dismiss();
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }


    /**
     * Entry point for leaving this step. pdGzFirst validates the fields and copies them into
     * relname, tel and midCard; the server then checks the phone and, on success, isExistCard
     * continues the chain. A failure shows the server message and stops.
     */
    public void isExistTel() {
        if (pdGzFirst()) {
            Map map = new HashMap();
            map.put("phoneAll", tel);
            map.put("organizationId", SharedPrefUtils.getString(getActivity(), "jydId", "-1") + "");
            // The record id is sent only when editing.
            if (!Util.isEmpty(id)) {
                map.put("userOrganizationId", id);
            }
            NetWorkUtil.loadDataPost(getActivity(), "https://www.platform.example/platform/app/userOrganization/isExistTel", map, new MyStringCallback(getActivity(), new DealCallBacks() {
                @Override
                public void onSuccess(String items, int total, String msg, int wfwSign) {
                    progressDialog.dismiss();
                    isExistCard();
                }

                @Override
                public void onFailure(String response, int total, String msg, int wfwSign) {
                    progressDialog.dismiss();
                    ToastUtil.showToast(getActivity(), msg);
                }
            }));
        }

    }

    /**
     * Second server check, on the ID card copied by pdGzFirst; success moves on to uploadFilePic,
     * failure shows the message and stops.
     */
    private void isExistCard() {
        Map map = new HashMap();
        map.put("icardAll", midCard);
        map.put("organizationId", SharedPrefUtils.getString(getActivity(), "jydId", "-1") + "");
        if (!Util.isEmpty(id)) {
            map.put("userOrganizationId", id);
        }
        NetWorkUtil.loadDataPost(getActivity(), "https://www.platform.example/platform/app/userOrganization/isExistIcard", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int wfwSign) {
                progressDialog.dismiss();
                uploadFilePic();
            }

            @Override
            public void onFailure(String response, int total, String msg, int wfwSign) {
                progressDialog.dismiss();
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    /**
     * Keeps sex in step with the radio group and shows or hides the food-safety sections. Choosing
     * No hides both sections; choosing Yes recomputes the appointment-file section from the post
     * text already displayed.
     */
    public void setOnListener() {
        groupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio1:
                        sex = "0";
                        break;
                    case R.id.radio2:
                        sex = "1";
                        break;
                }
            }
        });


        groupSa.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioNo:
                        lySaXz.setVisibility(View.GONE);
                        lyAppointFile.setVisibility(View.GONE);
                        break;
                    case R.id.radioYes:
                        lySaXz.setVisibility(View.VISIBLE);
                        String text = tvSaXz.getText().toString();
                        // The same two-title rule decides appointment-file visibility in the
                        // picker onChange, getInfo and getTeamList, and pdGz depends on that
                        // visibility.
                        if (text.contains("食安管理员")) {
                            lyAppointFile.setVisibility(View.VISIBLE);
                        } else if (text.contains("食品安全总监")) {
                            lyAppointFile.setVisibility(View.VISIBLE);
                        } else {
                            lyAppointFile.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });

    }

    /**
     * Dispatches clicks on the pickers and on the three face-image areas.
     */
    @OnClick({R.id.department, R.id.first_layout, R.id.position,
            R.id.ly_sa_xz, R.id.tv_education, R.id.second_layout, R.id.third_layout, R.id.reupload_layout})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.department:
                intent = new Intent(getActivity(), BumenListActivity.class);
                intent.putExtra("bumen", (Serializable) departmentBeanList);
                // The picked department comes back under result code 1000; onActivityResult does
                // not check the request code 4008.
                startActivityForResult(intent, 4008);
                break;
            case R.id.first_layout:
                // A displayed face image opens the viewer at position 0; otherwise the camera
                // opens and returns under request code 909.
                if (ivFirst.getVisibility() == View.VISIBLE) {
                    intent = new Intent(getActivity(), ShowPicDetailActivity.class);
                    intent.putExtra("pics", mFaceImage);
                    intent.putExtra("position", 0);
                    intent.putExtra("isBd", "true");
                    startActivity(intent);
                } else {
                    PictureSelectorUtils.openCamera(getActivity()).forResultActivity(909);
                }
                break;
            case R.id.ly_sa_xz:
                if (saXzChoseView == null) {
                    saXzChoseView = new MyChoseView(getActivity(), new BaseWheelAdapter<ShianTeamMo>(getActivity(),
                            teamMoList) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            ShianTeamMo item = teamMoList.get(index);
                            if (item != null) {
                                return item.name;
                            }
                            return null;
                        }
                    }, new OnChangeListener<ShianTeamMo>() {
                        @Override
                        public void onChange(ShianTeamMo obj) {
                            // The post id and the appointment-file visibility are updated
                            // together, so pdGz sees both.
                            teamGroupId = obj.id;
                            tvSaXz.setText(obj.name);
                            String text = tvSaXz.getText().toString();
                            if (text.contains("食安管理员")) {
                                lyAppointFile.setVisibility(View.VISIBLE);
                            } else if (text.contains("食品安全总监")) {
                                lyAppointFile.setVisibility(View.VISIBLE);
                            } else {
                                lyAppointFile.setVisibility(View.GONE);
                            }

                        }
                    });
                    saXzChoseView.bindData(teamMoList);
                }
                Utils.hideKeyBoard(getActivity());
                saXzChoseView.show(view);
                break;
            case R.id.position:
                // Created once; it shows whatever dutyBeanList holds by then.
                if (dutyChoseView == null) {
                    dutyChoseView = new MyChoseView(getActivity(), new BaseWheelAdapter<DutyBean>(getActivity(),
                            dutyBeanList) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DutyBean item = dutyBeanList.get(index);
                            if (item != null) {
                                return item.getName();
                            }
                            return null;
                        }
                    }, new OnChangeListener<DutyBean>() {
                        @Override
                        public void onChange(DutyBean obj) {
                            zhiwu = obj.getId();
                            position.setText(obj.getName());
                        }
                    });
                    dutyChoseView.bindData(dutyBeanList);
                }
                Utils.hideKeyBoard(getActivity());
                dutyChoseView.show(view);
                break;
            case R.id.tv_education:
                // The education list exists only after getDictionaryByType("cyry_jycd") succeeds;
                // before that a no-data toast is shown.
                if (dialogData.get("cyry_jycd") != null) {
                    eduChoseView = new MyChoseView(getActivity(), new BaseWheelAdapter<DictionaryBean>(getActivity(),
                            dialogData.get("cyry_jycd")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean item = dialogData.get("cyry_jycd").get(index);
                            if (item != null) {
                                return item.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean obj) {
                            tvEducation.setText(obj.getKeyValue());
                            eduId = obj.getId();
                        }
                    });
                    eduChoseView.bindData(dialogData.get("cyry_jycd"));
                    Utils.hideKeyBoard(getActivity());
                    eduChoseView.show(view);
                } else {
                    ToastUtil.showToast(getActivity(), getString(R.string.not_data));
                }

                break;

            // The second and third areas open the same mFaceImage in the viewer at positions 1 and
            // 2.
            case R.id.second_layout:
                intent = new Intent(getActivity(), ShowPicDetailActivity.class);
                intent.putExtra("pics", mFaceImage);
                intent.putExtra("position", 1);
                startActivity(intent);
                break;
            case R.id.third_layout:
                intent = new Intent(getActivity(), ShowPicDetailActivity.class);
                intent.putExtra("pics", mFaceImage);
                intent.putExtra("position", 2);
                startActivity(intent);
                break;
            // Asks for confirmation before reopening the face camera.
            case R.id.reupload_layout:
                showSureChangeDialog();
                break;

        }
    }

    public MyChoseView dutyChoseView;


    /**
     * Final validation, run after the appointment documents are resolved. It copies trimmed field
     * text into relname, tel and midCard, and on the first failure it dismisses the dialog, shows
     * a toast and returns false. For a new record the ID card must pass the format check; when
     * editing it only has to be non-empty.
     */
    public boolean pdGz() {
        relname = nameView.getText().toString().trim();
        if (TextUtils.isEmpty(relname)) {
            progressDialog.dismiss();
            ToastUtil.showToast(getActivity(), "请输入姓名");
            return false;
        }
        if (Util.isEmpty(eduId)) {
            progressDialog.dismiss();
            ToastUtil.showMessage("请选择文化程度");
            return false;
        }
        tel = contactInformation.getText().toString().trim();
        if (TextUtils.isEmpty(tel) || !ValidatorUtil.isPhone(tel)) {
            progressDialog.dismiss();
            ToastUtil.showToast(getActivity(), "请输入正确格式的手机号");
            return false;
        }
        midCard = idCard.getText().toString().trim();
        if (Util.isEmpty(id)) {
            if (Util.isEmpty(midCard) || !ValidatorUtil.isIdCard(midCard)) {
                progressDialog.dismiss();
                ToastUtil.showToast(getActivity(), "请输入正确格式的身份证号");
                return false;
            }
        } else {
            if (Util.isEmpty(midCard)) {
                progressDialog.dismiss();
                ToastUtil.showToast(getActivity(), "请输入正确格式的身份证号");
                return false;
            }
        }

        if (radioYes.isChecked()) {
            if (teamGroupId.equals("")) {
                ToastUtil.showToast(getActivity(), "请选择食安管理岗位");
                progressDialog.dismiss();
                return false;
            }
        }


        // For example, a food-safety administrator post with no uploaded document fails here.
        if (lyAppointFile.getVisibility() == View.VISIBLE && TextUtils.isEmpty(appointmentDocument)) {
            progressDialog.dismiss();
            ToastUtil.showToast(getActivity(), "请上传任命文件");
            return false;
        }


        return true;
    }

    /**
     * Same checks as pdGz except the appointment-document rule, which can only be judged once
     * uploadFilePic has set appointmentDocument.
     */
    public boolean pdGzFirst() {
        relname = nameView.getText().toString().trim();
        if (TextUtils.isEmpty(relname)) {
            progressDialog.dismiss();
            ToastUtil.showToast(getActivity(), "请输入姓名");
            return false;
        }
        if (Util.isEmpty(eduId)) {
            progressDialog.dismiss();
            ToastUtil.showMessage("请选择文化程度");
            return false;
        }
        tel = contactInformation.getText().toString().trim();
        if (TextUtils.isEmpty(tel) || !ValidatorUtil.isPhone(tel)) {
            progressDialog.dismiss();
            ToastUtil.showToast(getActivity(), "请输入正确格式的手机号");
            return false;
        }
        midCard = idCard.getText().toString().trim();
        if (Util.isEmpty(id)) {
            if (Util.isEmpty(midCard) || !ValidatorUtil.isIdCard(midCard)) {
                progressDialog.dismiss();
                ToastUtil.showToast(getActivity(), "请输入正确格式的身份证号");
                return false;
            }
        } else {
            if (Util.isEmpty(midCard)) {
                progressDialog.dismiss();
                ToastUtil.showToast(getActivity(), "请输入正确格式的身份证号");
                return false;
            }
        }

        if (radioYes.isChecked()) {
            if (teamGroupId.equals("")) {
                ToastUtil.showToast(getActivity(), "请选择食安管理岗位");
                progressDialog.dismiss();
                return false;
            }
        }


        return true;
    }


    /**
     * Appended by getDuty and shown by dutyChoseView.
     */
    List<DutyBean> dutyBeanList = new ArrayList();

    //根据场所id获取岗位信息
    private void getDuty() {
        Map map = new HashMap();
        map.put("organizationId", SharedPrefUtils.getString(getActivity(), "jydId", "-1") + "");
        NetWorkUtil.loadDataPost(getActivity(), "https://www.platform.example/platform/app/duty/list", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int wfwSign) {
                progressDialog.dismiss();
                Gson gson = new Gson();
                List<DutyBean> dutyBeans = gson.fromJson(items, new TypeToken<List<DutyBean>>() {
                }.getType());
                if (dutyBeans != null) {
                    dutyBeanList.addAll(dutyBeans);
                }

            }

            @Override
            public void onFailure(String response, int total, String msg, int wfwSign) {
                progressDialog.dismiss();
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }


    /**
     * Shows the progress dialog and fills every form field from the stored record.
     */
    private void getInfo() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        NetWorkUtil.loadDataPost(getActivity(), "https://www.platform.example/platform/app/userOrganization/selectById", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int wfwSign) {
                progressDialog.dismiss();
                Log.e("employee", items);
                EmployeeBean employeeBean = new Gson().fromJson(items, EmployeeBean.class);
                if (employeeBean != null) {
                    // Set before the food-safety block so that the document list below can be
                    // rebuilt from it.
                    appointmentDocument = employeeBean.getAppointmentDocument();
                    sysUserId = employeeBean.getSysUserId();
                    relname = employeeBean.getName();
                    nameView.setText(relname);
                    tel = employeeBean.getPhoneAll();
                    contactInformation.setText(tel);
                    sex = employeeBean.getSex();
                    midCard = employeeBean.getIcardAll();

                    groupId = employeeBean.getGroupId();
                    // A stored group id selects Yes; the post name is set here only if teamMoList
                    // has already loaded, and otherwise getTeamList does the matching.
                    if (groupId != null && !TextUtils.isEmpty(groupId)) {
                        radioYes.setChecked(true);
                        lySaXz.setVisibility(View.VISIBLE);
                        if (teamMoList.size() > 0) {
                            for (int i = 0; i < teamMoList.size(); i++) {

                                if (teamMoList.get(i).id.equals(groupId)) {
                                    tvSaXz.setText(teamMoList.get(i).name);
                                    teamGroupId = groupId;
                                    String text = tvSaXz.getText().toString();
                                    if (text.contains("食安管理员")) {
                                        lyAppointFile.setVisibility(View.VISIBLE);
                                    } else if (text.contains("食品安全总监")) {
                                        lyAppointFile.setVisibility(View.VISIBLE);
                                    } else {
                                        lyAppointFile.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    } else {
                        radioNo.setChecked(true);
                        lySaXz.setVisibility(View.GONE);
                    }

                    // Each comma-separated path becomes a text-URL entry after the placeholder and
                    // is also kept in imgPathListFile; "a.jpg,b.jpg" adds two entries.
                    if (!TextUtils.isEmpty(appointmentDocument)) {
                        String[] pictsFile = appointmentDocument.split(",");

                        for (int i = 0; i < pictsFile.length; i++) {
                            ImgUrl imgUrlFile = new ImgUrl();
                            imgUrlFile.setValueUrl("");
                            imgUrlFile.setTextUrl(pictsFile[i]);
                            selectedPicsFile.add(imgUrlFile);
                            imgPathListFile.add(pictsFile[i]);
                        }
                        fileAdapter.notifyDataSetChanged();
                    }
                    idCard.setText(midCard);
                    birthDay = employeeBean.getBirthday();
                    name = employeeBean.getLoginName();
                    mUserOrId = employeeBean.getSysUserId();
                    userOrganizationId = employeeBean.getId();
                    eduId = employeeBean.getEducation();
                    tvEducation.setText(employeeBean.getEducationName());
                    // Tags are preselected here only if rooms have already loaded; getUsableRoom
                    // does the same when it finishes later.
                    if (employeeBean.getAsList() != null && employeeBean.getAsList().size() > 0) {
                        mCheckedRoom = employeeBean.getAsList();
                        if (mData != null && mData.size() > 0) {
                            // Collects indices into mData whose id matches an assigned nodeId: for
                            // room ids r1, r2, r3 and an assigned r3, the set is {2}.
                            Set<Integer> set = new HashSet<>();
                            for (int i = 0; i < mData.size(); i++) {
                                for (EmployeeBean.NodeMo node : employeeBean.getAsList()) {
                                    if (node.nodeId.equals(mData.get(i).id)) {
                                        set.add(i);
                                    }
                                }
                            }
                            mTagAdapter.setSelectedList(set);
                        }
                        mTagAdapter.notifyDataChanged();
                    }
                    // Any value other than "0" or "1" leaves the sex radios as they are.
                    if (!Util.isEmpty(sex)) {
                        switch (sex) {
                            case "0":
                                groupSex.check(R.id.radio1);
                                break;
                            case "1":
                                groupSex.check(R.id.radio2);
                                break;
                        }
                    }
                    zhiwu = employeeBean.getDuty();
                    position.setText(employeeBean.getDutyName());
                    dept = employeeBean.getDepartment();
                    // Copied so that the team-group picker opens without picking the department
                    // again.
                    departmentId = dept;
                    department.setText(employeeBean.getDepartmentName());
                    groupid = employeeBean.getTeamGroup();
                    banzu.setText(employeeBean.getTeamGroupName());



                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int wfwSign) {
                progressDialog.dismiss();
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }


    //查询所有部门信息
    private void selectAlldept() {
        Map mam = new HashMap();
        mam.put("organizationId", SharedPrefUtils.getString(getActivity(), "jydId", "-1") + "");
        NetWorkUtil.loadDataPost(getActivity(), "https://www.platform.example/platform/app/department/selectListByOrganizationId", mam, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int wfwSign) {
                progressDialog.dismiss();
                Gson gson = new Gson();
                List<DepartmentBean> departmentBeans = gson.fromJson(items, new TypeToken<List<DepartmentBean>>() {
                }.getType());
                if (departmentBeans != null) {
                    departmentBeanList.addAll(departmentBeans);
                }

            }

            @Override
            public void onFailure(String response, int total, String msg, int wfwSign) {
                progressDialog.dismiss();
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    /**
     * Dispatches first on the result code: RESULT_OK branches on the request code, while 300 (team
     * group) and 1000 (department) are handled regardless of the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (requestCode == ACTION_REQUEST_PERMISSIONS) {
                    String picPath = data.getStringExtra("IMAGE_PATH");
                    ImgUrl imgUrl = new ImgUrl();
                    imgUrl.setTextUrl("");
                    imgUrl.setValueUrl(picPath);
                    listPath.add(imgUrl);
                    photoAdapter.notifyDataSetChanged();
                }
            }
            // Request 188 comes from onCamera or onAlbum. The compressed path is preferred, and
            // each item is inserted at index 1, so a batch [A, B] ends up as [placeholder, B, A].
            if (requestCode == 188 && data != null) {
                List<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data);
                if (mediaList != null && mediaList.size() > 0) {
                    for (LocalMedia localMedia : mediaList) {
                        ImgUrl imgUrlFile = new ImgUrl();
                        imgUrlFile.setTextUrl("");
                        String picPath;
                        if (localMedia.isCompressed()) {
                            picPath = localMedia.getCompressPath();
                        } else {
                            picPath = localMedia.getPath();
                        }
                        imgUrlFile.setValueUrl(picPath);
                        if (indexChose == 0) {
                            listPath.add(1, imgUrlFile);
                        } else {
                            selectedPicsFile.add(1, imgUrlFile);
                        }
                    }
                    photoAdapter.notifyDataSetChanged();
                    fileAdapter.notifyDataSetChanged();
                }

            } else if (requestCode == 67) {
                mHasFaceImage = true;
                reuploadLayout.setVisibility(View.VISIBLE);
                String avatarIDm = data.getStringExtra("pic0");
                String avatarIDh = data.getStringExtra("pic1");
                String avatarIDc = data.getStringExtra("pic2");
                tailorUrl = data.getStringExtra("strImage");
                mFaceImage = data.getStringExtra("strImage");

                secondLayout.setVisibility(View.VISIBLE);
                thirdLayout.setVisibility(View.VISIBLE);

                Glide.with(getActivity()).load("https://img.platform.example/" + avatarIDm).into(ivFirst);
                Glide.with(getActivity()).load("https://img.platform.example/" + avatarIDh).into(ivSecond);
                Glide.with(getActivity()).load("https://img.platform.example/" + avatarIDc).into(ivThird);
            } else if (requestCode == 909 && data != null) {
                List<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data);
                if (mediaList != null && mediaList.size() > 0) {
                    for (LocalMedia localMedia : mediaList) {
                        mHasFaceImage = true;
                        reuploadLayout.setVisibility(View.VISIBLE);
                        tailorUrl = localMedia.getCompressPath();
                        mFaceImage = localMedia.getCompressPath();
                        Glide.with(getActivity()).load(localMedia.getCompressPath()).into(ivFirst);
                        ivFirst.setVisibility(View.VISIBLE);
                    }
                }
            } else if (requestCode == 77) {
                mHasFaceImage = true;
                reuploadLayout.setVisibility(View.VISIBLE);
                String face_url = data.getStringExtra("faceUrl");
                tailorUrl = face_url;
                mFaceImage = face_url;
                Glide.with(getActivity()).load("https://img.platform.example/" + face_url).into(ivFirst);
                ivFirst.setVisibility(View.VISIBLE);
            }
        } else if (resultCode == 300) {
            GroupBean group = (GroupBean) data.getSerializableExtra("bz");
            System.out.println("--------班组-----" + group);
            if (group != null) {
                this.banzu.setText(group.getName());
                this.groupid = group.getId();
            }
        } else if (resultCode == 1000) {
            DepartmentBean department = (DepartmentBean) data.getSerializableExtra("bm");
            System.out.println("--------部门-----" + department);
            if (department != null) {
                this.department.setText(department.getName());
                this.departmentId = department.getId();
            }
            if (!TextUtils.isEmpty(this.departmentId)) {
                getGroupInfo();
            }

        }
    }


    /**
     * Loads the food-safety posts and matches the stored groupId, in case getInfo finished first.
     * Its failure path shows a toast but does not dismiss the dialog.
     */
    private void getTeamList() {
        teamMoList.clear();
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", SharedPrefUtils.getString(getActivity(), "jydId", "0") + "");
        NetWorkUtil.loadDataPost(getActivity(), "https://www.platform.example/platform/app/safetyGroup/selectGroupList", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int wfwSign) {
                List<ShianTeamMo> mData = new Gson().fromJson(items, new TypeToken<List<ShianTeamMo>>() {
                }.getType());
                if (mData != null && mData.size() > 0) {
                    teamMoList.addAll(mData);
                }
                if (teamMoList.size() > 0) {
                    for (int i = 0; i < teamMoList.size(); i++) {
                        if (teamMoList.get(i).id.equals(groupId)) {
                            tvSaXz.setText(teamMoList.get(i).name);
                            teamGroupId = groupId;
                            String text = tvSaXz.getText().toString();
                            if (text.contains("食安管理员")) {
                                lyAppointFile.setVisibility(View.VISIBLE);
                            } else if (text.contains("食品安全总监")) {
                                lyAppointFile.setVisibility(View.VISIBLE);
                            } else {
                                lyAppointFile.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int wfwSign) {
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }


    /**
     * Camera action from fileAdapter; its result arrives as request 188.
     */
    @Override
    public void onCamera() {
        PictureSelectorUtils.openCamera(getContext()).forResultActivity(188);
    }

    /**
     * Limits the album pick to the free slots: with an item count of 3 the maximum is 6 − (3 − 1)
     * = 4.
     */
    @Override
    public void onAlbum() {
        PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(getContext());
        // This local num hides the field of the same name used by the upload handler.
        int num = 0;
        int picNum = 6;
        num = picNum - (fileAdapter.getItemCount() - 1);
        pictureSelectionModel.setMaxSelectNum(num);
        pictureSelectionModel.forResult(188);
    }

    /**
     * Loads the rooms for the tag layout and preselects those in mCheckedRoom, for the case where
     * getInfo finished first. Errors and failures are ignored without any message.
     */
    private void getUsableRoom() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", SharedPrefUtils.getString(getActivity(), "jydId", "-1") + "");
        NetWorkUtil.loadDataPost(getActivity(), "https://www.platform.example/platform/app/aiFace/selectSecondNode", map, new MyStringCallback(getActivity(), new DealCallBackError() {
            @Override
            public void onSuccess(String items, int total, String msg, int wfwSign) {
                Log.i("getUsableRoom", items);
                List<SpecialRoomMo> mData = new Gson().fromJson(items, new TypeToken<List<SpecialRoomMo>>() {
                }.getType());
                if (mData != null && mData.size() > 0) {
                    StepEmployeeFrg.this.mData.addAll(mData);
                    if (mCheckedRoom != null && mCheckedRoom.size() > 0) {
                        Set<Integer> set = new HashSet<>();
                        for (int i = 0; i < StepEmployeeFrg.this.mData.size(); i++) {
                            for (EmployeeBean.NodeMo node : mCheckedRoom) {
                                if (node.nodeId.equals(StepEmployeeFrg.this.mData.get(i).id)) {
                                    set.add(i);
                                }
                            }
                        }
                        mTagAdapter.setSelectedList(set);
                    }
                    mTagAdapter.notifyDataChanged();

                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onFailure(String items, int total, String msg, int wfwSign) {

            }
        }));
    }

    /**
     * Confirming reopens the face camera under request 909; cancelling does nothing.
     */
    private void showSureChangeDialog() {
        DialogUtils.showAlertDialog(getActivity(), "", "确定要重新上传吗？", new DialogUtils.DialogOnClickSureOrCancle() {
            public void sure() {
                PictureSelectorUtils.openCamera(getActivity()).forResultActivity(909);
            }

            public void cancle() {

            }
        });
    }

    /**
     * Fetches a dictionary by type. The response's "items" field is parsed into a list and stored
     * in dialogData under the same type; a JSON error shows a load-failure toast.
     */
    private void getDictionaryByType(final String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        NetWorkUtil.loadDataPost(getActivity(), "https://www.platform.example/platform/app/dictionary/getDictionaryByType", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int wfwSign) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(items);
                    String t = jsonObject.getString("items");
                    List<DictionaryBean> dictionaryBeans = new Gson().fromJson(t, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                    dialogData.put(type, dictionaryBeans);

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String response, int total, String msg, int wfwSign) {
                progressDialog.dismiss();
                Toast.makeText(getActivity(), "网络连接错误！", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == ACTION_REQUEST_PERMISSIONS) {
            boolean flag = true;
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                }
            }
        }
    }

    /**
     * Chooses the save endpoint for a new record and the update endpoint otherwise, builds the
     * form from the fields the validators copied, and posts it. Most empty values are sent as "",
     * and sex falls back to "0".
     */
    public void submit() {
        progressDialog.show();
        String newPersonUrl;
        if (Util.isEmpty(id)) {
            newPersonUrl = "https://www.platform.example/platform/app/userOrganization/save";
        } else {
            newPersonUrl = "https://www.platform.example/platform/app/userOrganization/updateByUserIdAndOrgId2";
        }
        Map<String, String> map = new HashMap<>();
        // Joins the ids of the selected tags with commas and drops the trailing comma: selected
        // indices 0 and 2 with ids r1 and r3 give "r1,r3". No selection sends "".
        Set<Integer> checks = flowLayout.getSelectedList();
        if (checks != null && flowLayout.getSelectedList().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int index : flowLayout.getSelectedList()) {
                stringBuffer.append(((SpecialRoomMo) mTagAdapter.getItem(index)).id);
                stringBuffer.append(",");
            }
            if (!TextUtils.isEmpty(stringBuffer.toString())) {
                map.put("nodeIds", stringBuffer.substring(0, stringBuffer.toString().length() - 1));
            }
        } else {
            map.put("nodeIds", "");
        }

        if (!TextUtils.isEmpty(userOrganizationId)) {
            map.put("userOrganizationId", userOrganizationId);
        }

        if (!TextUtils.isEmpty(appointmentDocument)) {
            map.put("appointmentDocument", appointmentDocument);
        }

        // The previously assigned room ids, joined with commas and no trailing comma.
        if (mCheckedRoom != null && mCheckedRoom.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mCheckedRoom.size(); i++) {
                buffer.append(mCheckedRoom.get(i).nodeId);
                if (i != mCheckedRoom.size() - 1) {
                    buffer.append(",");
                }
            }
            map.put("originals", buffer.toString());
        }
        map.put("id", Util.isEmpty(id) ? "" : id);
        map.put("organizationId", yydId);
        map.put("teamGroup", Util.isEmpty(groupid) ? "" : groupid);
        map.put("name", Util.isEmpty(relname) ? "" : relname);
        map.put("phone", Util.isEmpty(tel) ? "" : tel);
        map.put("icard", Util.isEmpty(midCard) ? "" : midCard);
        map.put("sex", Util.isEmpty(sex) ? "0" : sex);
        map.put("birthday", Util.isEmpty(birthDay) ? "" : birthDay);
        map.put("duty", Util.isEmpty(zhiwu) ? "" : zhiwu);
        map.put("department", Util.isEmpty(departmentId) ? "" : departmentId);

        map.put("healthStatus", Util.isEmpty(staus) ? "" : staus);
        map.put("healthBegindate", Util.isEmpty(tjrq) ? "" : tjrq);
        map.put("healthTime", Util.isEmpty(jkz) ? "" : jkz);
        map.put("healthImg", Util.isEmpty(jkztp) ? "" : jkztp);
        // The creator id comes from the "id" preference, defaulting to "-1".
        map.put("createUser", SharedPrefUtils.getString(getActivity(), "id", "-1") + "");
        map.put("healthType", TextUtils.isEmpty(healthType) ? "" : healthType);
        map.put("healthNum", TextUtils.isEmpty(healthNum) ? "" : healthNum);
        map.put("education", eduId);
        if (!Util.isEmpty(sysUserId)) {
            map.put("sysUserId", sysUserId);
        }
        if (!Util.isEmpty(loginName)) {
            map.put("loginName", loginName);
        }
        // A food-safety post is sent only while Yes is checked.
        if (radioYes.isChecked()) {
            map.put("groupId", !Util.isEmpty(teamGroupId) ? teamGroupId : "");
        }

        String finalUrl = newPersonUrl;
        NetWorkUtil.loadDataPost(getActivity(), newPersonUrl, map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int wfwSign) {

                // On create the response body is taken as the new record id; on update the
                // existing id is reported.
                if(TextUtils.isEmpty(id)){
                    isFinishLis.yes(items,relname,midCard);
                }else{
                    isFinishLis.yes(id,relname,midCard);
                }

                progressDialog.dismiss();
                // The face image is uploaded only when a new one was chosen in this session.
                if (!TextUtils.isEmpty(tailorUrl)) {
                    if (finalUrl.equals("https://www.platform.example/platform/app/userOrganization/save")) {
                        submitTailor(items, false);
                    } else {
                        submitTailor(mUserOrId, true);
                    }
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int wfwSign) {
                isFinishLis.no();
                progressDialog.dismiss();
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }


    //提交人脸图片
    private void submitTailor(String items, boolean update) {
        String id1 = update ? id : items;
        NetWorkUtil.upLoadAiFace(getActivity(), mFaceImage, Util.isEmpty(devId) ? "" : devId, id1, progressDialog,
                new NetWorkUtil.DoWhenUpImgOver() {
                    @Override
                    public void toDo(String json) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // Success is read from the string value of "success"; any other value
                            // shows the server's msg.
                            if (jsonObject.getString("success").equals("true")) {
                                ToastUtil.showToast(getActivity(), "上传成功！");
                            } else {
                                ToastUtil.showToast(getActivity(), jsonObject.getString("msg"));
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Resolves appointmentDocument before the final check. Local files (non-empty value URL, from
     * index 1) are uploaded and finished through parseUploadResult and the handler. With no local
     * files, the stored server paths are joined directly, validated with pdGz, and the host
     * activity moves to page 1.
     */
    public void uploadFilePic() {
        num = 0;
        imgPath = "";
        mlistPathFile.clear();
        for (int i = 1; i < selectedPicsFile.size(); i++) {
            if (!TextUtils.isEmpty(selectedPicsFile.get(i).getValueUrl())) {
                mlistPathFile.add(selectedPicsFile.get(i));
            }
        }
        if (mlistPathFile.size() != 0) {
            // All uploads start together, so the order of paths in imgPath follows the order in
            // which they finish.
            for (int j = 0; j < mlistPathFile.size(); j++) {
                NetWorkUtil.uploadPic(getContext(), mlistPathFile.get(j).getValueUrl(), progressDialog,
                        new NetWorkUtil.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String json) {
                                parseUploadResult(json);
                            }
                        }, false, "other");
            }
        } else {
            // Joins the stored paths without a leading comma: ["a", "b"] gives "a,b".
            for (int j = 0; j < imgPathListFile.size(); j++) {
                if (TextUtils.isEmpty(imgPath)) {
                    imgPath = imgPathListFile.get(j);
                } else {
                    imgPath += "," + imgPathListFile.get(j);
                }
            }
            appointmentDocument = imgPath;
            // The host must be AddStepEmployeeActivity, because the context is cast to it to reach
            // its pager.
            if (pdGz()) {
                ((AddStepEmployeeActivity) getContext()).vpStep.setCurrentItem(1);
            }
        }

    }

    /**
     * Handles one upload response. An empty body or empty data cancels the dialog and shows a
     * toast, so the handler is never signalled for that file. Otherwise "%2F" is decoded to "/"
     * (for example "img%2F1.jpg" becomes "img/1.jpg"), the path is appended to imgPath and message
     * 1 is posted.
     */
    private void parseUploadResult(String response) {
        if (TextUtils.isEmpty(response)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(getContext(), "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }

        UploadResultBean result = new Gson().fromJson(response, UploadResultBean.class);
        String imag = result.getData();
        if (!TextUtils.isEmpty(imag)) {
            imag = imag.replace("%2F", "/");
            if (TextUtils.isEmpty(imgPath)) {
                imgPath = imag;
            } else {
                imgPath = imgPath + "," + imag;
            }
            handler.sendEmptyMessage(1);
        } else {
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            progressDialog.cancel();
            Toast.makeText(getContext(), "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

}
