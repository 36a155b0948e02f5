/*
 * Shows one employee and lets the user fill or change the record, starting a new one when no id
 * extra is given. initData binds the views, wires the photo, file and room-tag widgets and starts
 * requests for duties, departments, safety teams, dictionaries and usable rooms; with an id it
 * also loads the record, its health certificate and its face photo. The network callbacks fill
 * shared fields (lists, ids, dates, image paths) that the pickers, onActivityResult and submit
 * later read. The responses can arrive in any order, so getInfo, getTeamList and getUsableRoom
 * each check whether the other side is already loaded before matching the saved team and room
 * selections. Pickers and camera screens report back through onActivityResult, and account
 * generation ends in submit.
 */
package com.example.innovation.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.AiFaceImageBean;
import com.example.innovation.bean.DepartmentBean;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.DutyBean;
import com.example.innovation.bean.EmployeeBean;
import com.example.innovation.bean.GroupBean;
import com.example.innovation.bean.HealthCertificateBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.JkzMo;
import com.example.innovation.bean.MyEvent;
import com.example.innovation.bean.ShianTeamMo;
import com.example.innovation.bean.SpecialRoomMo;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.Constants;
import com.example.innovation.custom.camera.JkzCameraActivity;
import com.example.innovation.network.DealCallBackError;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.Base64ToBitmapUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.utils.ZxingUtils;
import com.example.innovation.widgets.AlertDialog;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.PhotoDialogs;
import com.example.innovation.widgets.PopGrm;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import me.zhouzhuo810.cameracardcrop.CropActivity;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The PhotoCallback methods onCamera and onAlbum are handed to both PhotoAdapter instances through
 * setCallback, so taps inside either list open the crop camera or the album from here.
 */
public class AddEmployeeActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {

    @BindView(R.id.name)
    EditText nameView;

    /**
     * Looked up with findViewById in initData rather than bound, so it stays null until initData
     * has run; every use below assumes that.
     */
    private TextView banzu;

    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.ib_add)
    ImageButton mIbMenu;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.ll_username)
    LinearLayout llUserName;
    @BindView(R.id.contact_information)
    EditText contactInformation;
    @BindView(R.id.id_card)
    EditText idCard;
    @BindView(R.id.account_line)
    View accountLine;
    @BindView(R.id.time_line)
    View timeLine;
    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.btn_grm)
    Button btnGrm;
    @BindView(R.id.ehc_time)
    TextView ehcTime;
    @BindView(R.id.ehc_time_begin)
    TextView ehcTimeBegin;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.iv_qr_code)
    ImageView ivQRCode;
    @BindView(R.id.ll_health)
    LinearLayout llHealth;
    @BindView(R.id.tv_abnormal_reason)
    TextView tvReason;
    @BindView(R.id.time)
    LinearLayout time;
    @BindView(R.id.et_jkzCode)
    EditText mEtJkzCode;
    @BindView(R.id.et_jkzProvider)
    EditText mEtJkzProvider;
    @BindView(R.id.group_sex)
    RadioGroup groupSex;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.groupSa)
    RadioGroup groupSa;
    @BindView(R.id.radioNo)
    RadioButton radioNo;
    @BindView(R.id.radioYes)
    RadioButton radioYes;
    @BindView(R.id.iv_health_card)
    RoundedImageView ivHealthCard;
    @BindView(R.id.iv_health_card_code)
    ImageView ivHealthCardCode;
    @BindView(R.id.img_cuo)
    ImageView imgCuo;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_health_certificate)
    LinearLayout llHealthCertificate;
    @BindView(R.id.tv_health_name)
    TextView tvHealthName;
    @BindView(R.id.tv_health_number)
    TextView tvHealthNumber;
    @BindView(R.id.tv_health_age)
    TextView tvHealthAge;
    @BindView(R.id.tv_health_sex)
    TextView tvHealthSex;
    @BindView(R.id.tv_health_issuing_time)
    TextView tvHealthIssuingTime;
    @BindView(R.id.tv_health_issuing_unit)
    TextView tvHealthIssuingUnit;
    @BindView(R.id.tv_health_validity_term)
    TextView tvHealthTerm;
    @BindView(R.id.tv_health_work_type)
    TextView tvHealthType;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radio4)
    RadioButton radio4;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    @BindView(R.id.department)
    TextView department;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.ib_back)
    ImageButton mIbBack;
    @BindView(R.id.tv_save)
    TextView tvRight;
    @BindView(R.id.iv_first)
    ImageView mIvFirst;
    @BindView(R.id.tv_first)
    TextView mTvFirst;
    @BindView(R.id.first_layout)
    RelativeLayout mFirstLayout;
    @BindView(R.id.iv_second)
    ImageView mIvSecond;
    @BindView(R.id.tv_second)
    TextView mTvSecond;
    @BindView(R.id.second_layout)
    LinearLayout mSecondLayout;
    @BindView(R.id.iv_third)
    ImageView mIvThird;
    @BindView(R.id.tv_third)
    TextView mTvThird;
    @BindView(R.id.third_layout)
    LinearLayout mThirdLayout;
    @BindView(R.id.reupload_layout)
    RelativeLayout mReUpload;
    @BindView(R.id.tv_jkz)
    TextView mTvJkz;
    @BindView(R.id.jkz_layout)
    LinearLayout mJkzLayout;
    @BindView(R.id.flowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    @BindView(R.id.tv_reupload)
    TextView tvReupload;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.tv_jkzType)
    TextView mTvJkzType;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.lv_bz)
    LinearLayout lv_bz;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.photo_recycler_view_file)
    RecyclerView fileRv;
    @BindView(R.id.ly_appoint_file)
    LinearLayout lyAppointFile;
    @BindView(R.id.ly_jkz)
    LinearLayout lyJkz;
    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    @BindView(R.id.ly_ai_face)
    LinearLayout lyAiFace;
    @BindView(R.id.ly_sa_xz)
    LinearLayout lySaXz;
    @BindView(R.id.tv_sa_xz)
    TextView tvSaXz;

    /**
     * Wheel pickers: typeChoseView and eduChoseView are rebuilt on each tap from dialogData, while
     * dutyChoseView and saXzChoseView are built on the first tap and then reused.
     */
    private MyChoseView typeChoseView;
    private MyChoseView dutyChoseView;
    private NewCustomDatePicker customDatePicker;
    private NewCustomDatePicker customDatePickerBrith;
    private MyChoseView departmentVhoseView;
    private MyChoseView bzChoseView;
    private MyChoseView eduChoseView;
    private MyChoseView saXzChoseView;
    /**
     * One loading dialog shared by all requests here; several requests can be in flight at once,
     * so the first callback to cancel it hides it for all of them.
     */
    private LoadingDialog progressDialog;
    private PhotoAdapter photoAdapter;
    /**
     * fileAdapter and its two lists are public, unlike the photo pair, so the appointment-document
     * rows can be reached from outside the activity.
     */
    public PhotoAdapter fileAdapter;
    private PhotoUtils photoUtils;
    private static final String[] NEEDED_PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Set to true on both account-generation paths.
     */
    private boolean isEnable = false;
    private String[] items = {"是", "否"};
    private String type = "";
    private int check = 0;
    private String loginName = "";
    private String devId = "";
    /**
     * The organisation id is read from the "jydId" preference, with "0" as the default; string
     * concatenation turns a null result into "null".
     */
    private String yydId;
    private String name = "";
    /**
     * Health-certificate photo lists: listPath always begins with an empty ImgUrl at index 0, and
     * the certificate picture is put at index 1 by setJkzData, getWlDzJkz and the album result.
     * networkListPath only gains remote paths here and is never cleared in this class.
     */
    private ArrayList<String> networkListPath = new ArrayList<>();
    private ArrayList<ImgUrl> listPath = new ArrayList<>();
    public ArrayList<String> fileNetworkListPath = new ArrayList<>();
    public ArrayList<ImgUrl> fileListPath = new ArrayList<>();
    private List<DepartmentBean> departmentBeanList = new ArrayList<>();
    private List<GroupBean> groupBeanList = new ArrayList<>();
    /**
     * Team-group id picked through banzu and BanzuListActivity; not the same as groupId below,
     * which holds the safety-team id read from the record.
     */
    private String groupid = "";
    /**
     * Set from the loaded record or from the department picker; the banzu click refuses to open
     * the group picker while this is empty.
     */
    private String departmentId;
    /**
     * Rooms shown as tags in mFlowLayout. mTagAdapter reads this list directly, so getUsableRoom
     * adds to it and then calls notifyDataChanged.
     */
    private List<SpecialRoomMo> mData = new ArrayList<>();
    private TagAdapter mTagAdapter;
    /**
     * Written only through setIndexChose.
     */
    private int indexChose = -1;
    private static final int ACTION_REQUEST_PERMISSIONS = 0x001;
    /**
     * Minute-precision formatter; its output is split on the space to get the "yyyy-MM-dd" part
     * where only the day is needed.
     */
    private SimpleDateFormat sdf;
    /**
     * Dictionary id of the health-certificate category; it is filled from the record, the
     * certificate service, the recognition result or the category picker, whichever writes last.
     */
    private String healthType;
    /**
     * Face image path, set next to mFaceImage by the face-photo results (requests 67, 77 and 909).
     */
    private String tailorUrl = "";
    private String isCity;
    private String now = "";
    private String mUserOrId = "";
    private String groupId = "";
    private List<EmployeeBean.NodeMo> mCheckedRoom = new ArrayList<>();
    /**
     * True once a face image is known, either loaded by getAiFace or just captured; mReUpload is
     * shown at the same points.
     */
    private boolean mHasFaceImage = false;
    /**
     * The face image path handed to ShowPicDetailActivity and to the face upload; it holds a
     * server-relative path after getAiFace or request 77, and a local compressed path after
     * request 909.
     */
    private String mFaceImage = "";
    /**
     * True after allotUserName has obtained a login name and until submit succeeds; while true,
     * the back button asks for confirmation before closing.
     */
    private boolean isGenerate = false;
    private String eduId = "";
    /**
     * Safety teams from getTeamList; the safety-team picker and the selection matching in getInfo
     * and getTeamList read it.
     */
    private List<ShianTeamMo> teamMoList = new ArrayList<>();
    private String teamGroupId = "";
    private String sysUserId = "";
    /**
     * Comma-separated list of appointment-document paths from the record; getInfo splits it into
     * fileListPath.
     */
    private String appointmentDocument = "";
    private String userOrganizationId;
    /**
     * Taken from the "id" intent extra. When it is empty the screen is in add mode: nothing is
     * loaded and submit posts to the save endpoint instead of the update endpoint.
     */
    private String id = "";
    private String relname = "";
    private String tel = "";
    private String birthDay = "";

    /**
     * Stores the value only; nothing in this class reads indexChose.
     */
    public void setIndexChose(int indexChose) {
        this.indexChose = indexChose;
    }

    @Override
    public void initView() {
        // Must run before any @BindView field or @OnClick handler is used; initView is expected to
        // be called by BaseActivity before initData.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData; without it EventBus would keep a reference to
        // a destroyed activity and keep delivering events to it.
        super.onDestroy();
        // 解除注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Read from the "isFrom", "fromName" and "fromIdCard" extras. "add" in from gives the "新增员工"
     * (add employee) title and keeps the health-code section hidden.
     */
    private String from = "";
    private String fromName = "";
    private String fromIdCard = "";

    /**
     * EventBus (greenrobot 2.x) calls methods named onEventMainThread on the main thread for every
     * posted MyEvent, because initData registered this activity.
     */
    public void onEventMainThread(MyEvent event) {
        // For event code 980 the duties, departments and groups are fetched again; the department
        // and group lists are emptied first and the group label reset to "请选择" (please select),
        // since getGroupInfo and selectAlldept only append.
        if (event.getMsgcode() == 980) {
            getDuty();
            if (departmentBeanList.size() > 0)
                departmentBeanList.clear();
            banzu.setText("请选择");
            selectAlldept();
            if (groupBeanList.size() > 0)
                groupBeanList.clear();
            getGroupInfo();
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_add_employee;
    }

    /**
     * Builds the screen and sends the first batch of requests. The order matters: banzu must be
     * looked up before anything that sets its text, progressDialog must exist before any request
     * shows or cancels it, and listPath needs its placeholder before the recognition data is
     * applied.
     */
    @Override
    public void initData() {
        // Without the people-manager permission both the edit button and the right-hand title
        // action are hidden, so the screen is read-only.
        if (!CommonUtils.checkAuthority(this, "code", Constants.appcomPeopleManager_delete)) {
            btnSure.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        }
        // The "canDiscern" preference decides whether health-certificate recognition is offered;
        // it changes how the title action and the menu button behave in getInfo and allotUserName.
        mShowCamera = SharedPrefUtils.getBooelan(this, "canDiscern", false);
        // The first 5 characters, "健康证照片" (health certificate photo), keep the default style; from
        // index 5 to the end the explanatory note is shown in gray at 12sp.
        SpannableString ss = new SpannableString("健康证照片(拍照时请务必正面，近距离，保证照片清晰，对涉及隐私的部分可遮盖关键内容)");
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 5, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(CommonUtils.spToPx(this, 12)), 5, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvJkz.setText(ss);

        // A missing "isFrom" extra makes from null, which still falls through to the
        // staff-management title because the comparison calls equals on the literal.
        from = getIntent().getStringExtra("isFrom");
        fromName = getIntent().getStringExtra("fromName");
        fromIdCard = getIntent().getStringExtra("fromIdCard");
        isCity = SharedPrefUtils.getString(this, "isCity", "");

        if ("add".equals(from)) {
            tvTitle.setText("新增员工");
        } else {
            tvTitle.setText(getString(R.string.staff_management));
        }
        // department is already bound by ButterKnife; looking it up again gives the same view.
        banzu = findViewById(R.id.banzu);
        department = findViewById(R.id.department);
        // Registered here and unregistered in onDestroy, so onEventMainThread gets events only
        // while the activity exists.
        EventBus.getDefault().register(this);
        progressDialog = ShowDialog(R.string.please_wait);
        // The + "" turns a null preference value into the string "null" rather than a null map
        // value.
        yydId = SharedPrefUtils.getString(getApplicationContext(), "jydId", "0") + "";

        //获取时间
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        long time = System.currentTimeMillis();
        Date dt = new Date(time);
        // now holds the current time as "yyyy-MM-dd HH:mm"; the year parsed from it on the next
        // line is not used afterwards.
        now = sdf.format(dt);
        int year = Integer.valueOf(now.split(" ")[0].split("-")[0]).intValue();
        id = getIntent().getStringExtra("id");
        photoUtils = new PhotoUtils(nowActivity);

        //照片
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Shown before the first requests are sent; whichever callback cancels it first hides it.
        progressDialog.show();
        // An empty ImgUrl at index 0 keeps a slot at the front of the photo list; the certificate
        // image code below puts real pictures at index 1 to keep it in place.
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        listPath.add(imgUrl);
        photoAdapter = new PhotoAdapter(AddEmployeeActivity.this, 1, 0, listPath, networkListPath, true, true, 4);
        photoAdapter.setCallback(this);
        photoRecyclerView.setAdapter(photoAdapter);

        //文件
        fileRv.setLayoutManager(new GridLayoutManager(this, 3));
        // The appointment-document adapter starts empty and is filled by getInfo from
        // appointmentDocument.
        fileAdapter = new PhotoAdapter(AddEmployeeActivity.this, 6, 1, fileListPath, fileNetworkListPath, false, false, 5);
        fileAdapter.setCallback(this);
        fileRv.setAdapter(fileAdapter);
        // Tags render each room's nodeName; selections are applied later through setSelectedList
        // once both the rooms and the record's checked rooms are known.
        mTagAdapter = new TagAdapter<SpecialRoomMo>(mData) {
            @Override
            public View getView(FlowLayout parent, int position, SpecialRoomMo specialRoomMo) {
                TextView tv = (TextView) LayoutInflater.from(AddEmployeeActivity.this).inflate(R.layout.item_tag_flow, mFlowLayout, false);
                tv.setText(specialRoomMo.nodeName);
                return tv;
            }
        };
        mFlowLayout.setAdapter(mTagAdapter);
        // A recognition result passed in with the "jkz" extra fills the form right away; with
        // "toCamera" set, the "jkzMo" bundle value then replaces it, and setJkzData runs again.
        mJkzMo = (JkzMo) getIntent().getSerializableExtra("jkz");
        if (mJkzMo != null) {
            setJkzData();
        }
        mToCamera = getIntent().getBooleanExtra("toCamera", false);
        if (mToCamera) {
            Bundle bundle = getIntent().getExtras();
            mJkzMo = (JkzMo) bundle.get("jkzMo");
            setJkzData();
        }

        // Hidden until a certificate service answers with data; getWlDzJkz and getHealthInfo show
        // it then.
        llHealthCertificate.setVisibility(View.GONE);
        // Only an existing record loads details and a face image; in add mode the certificate
        // section stays hidden.
        if (!Util.isEmpty(id)) {
            getInfo();
            getAiFace();
            mJkzLayout.setVisibility(View.VISIBLE);
        }

        // These requests run in parallel and do not depend on each other; each callback updates
        // its own list.
        getUsableRoom();
        getDictionaryByType("jkz_lb");
        getDictionaryByType("cyry_jycd");
        getDuty();
        getTeamList();
        selectAlldept();
        // departmentId is still unset at this point unless it was assigned earlier; otherwise
        // groups load only after getInfo or the department picker set it.
        if (!TextUtils.isEmpty(departmentId))
            getGroupInfo();
        // Groups belong to a department, so picking one needs departmentId; the current
        // groupBeanList goes to the picker, which answers with result code 300.
        banzu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isEmpty(departmentId)) {
                    ToastUtil.showMessage("请先选择部门");
                    return;
                }
                Intent intenetBan = new Intent(nowActivity, BanzuListActivity.class);
                intenetBan.putExtra("banzu", (Serializable) groupBeanList);
                intenetBan.putExtra("bmid", departmentId);
                // The result is dispatched by result code in onActivityResult, not by this request
                // code.
                startActivityForResult(intenetBan, 400);
            }
        });

        if (!CommonUtils.checkAuthority(this, "code", Constants.appcomPeopleManager_delete)) {
            tvRight.setVisibility(View.GONE);
        }
        // Checks whether the organisation has a face device and hides the face section when it
        // does not.
        isUploadAi();
    }

    /**
     * midCard holds the ID card number; it is refreshed from the record, the recognition result
     * and the input field before submit.
     */
    private String midCard = "";
    /**
     * Flags set just before the recognition camera or the edit screen are opened; onRestart reads
     * them and then clears both.
     */
    private boolean fromJkzCamera;
    private boolean fromEditScreen;


    @Override
    protected void onRestart() {
        super.onRestart();
        // Details are reloaded only on return from the edit screen so changes made there show up
        // here; not on return from pickers or the recognition camera, whose choices the reload would overwrite.
        if (!Util.isEmpty(id) && fromEditScreen && !fromJkzCamera) {
            getInfo();
            getAiFace();
            mJkzLayout.setVisibility(View.VISIBLE);
        }
        fromJkzCamera = false;
        fromEditScreen = false;
    }

    /**
     * Asks whether the organisation has a face device. A "设备不存在" (device does not exist) reply or
     * an empty aiDeviceId hides the face section; otherwise devId is kept for the face upload in
     * submitTailor.
     */
    private void isUploadAi() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", yydId);

        String wfwUrl = SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://cloud.foodsafety.example/pro-api/");
        String url = wfwUrl + "zsaai/ai/person/image/stranger/device/list";

        NetWorkUtil.loadPostWfw(nowActivity, url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int error) {
                // The plain-text reply is checked before parsing; it is not JSON, so the parse
                // below throws JSONException, which is caught and only logged.
                if (result.equals("设备不存在")) {
                    lyAiFace.setVisibility(View.GONE);
                }
                // getString throws JSONException when aiDeviceId is missing, so a missing key also
                // lands in the catch and leaves the section visible.
                try {
                    JSONObject object = new JSONObject(result);
                    devId = object.getString("aiDeviceId");
                    if (devId == null || devId.equals("")) {
                        lyAiFace.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int error) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));

    }

    /**
     * Looks up the health certificate stored for this record (by id) and shows it on the
     * certificate card. When one is found it also copies the name, number, type, issuer and dates
     * into the form fields and locks the name and ID inputs; otherwise it shows the manual form.
     */
    private void getHealthInfo(String relName, String midCard) {
        Map<String, String> map = new HashMap<>();
        map.put("userOrganizationId", id);

        String url = "https://www.foodsafety.example/zsacom/app/healthCertificate/getHealthCertificate";
        NetWorkUtil.loadDataPost(nowActivity, url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int error) {
                HealthCertificateBean health = new Gson().fromJson(result, new TypeToken<HealthCertificateBean>() {
                }.getType());
                // The button label changes to "修改员工信息" (modify employee information) on any
                // successful reply, whether or not a certificate came back.
                btnSure.setText("修改员工信息");
                if (health != null) {
                    lyJkz.setVisibility(View.GONE);
                    llHealthCertificate.setVisibility(View.VISIBLE);
                    tvHealthName.setText(health.getName());
                    nameView.setText(health.getName());
                    // Name and ID card are locked because they now come from the certificate.
                    nameView.setEnabled(false);
                    idCard.setEnabled(false);
                    tvHealthNumber.setText(health.getHealthNum());
                    tvHealthAge.setText(health.getAge());
                    tvHealthSex.setText(health.getSex());
                    if (!Util.isEmpty(health.getSex())) {
                        switch (sex) {
                            case "0":
                                groupSex.check(R.id.radio1);
                                break;
                            case "1":
                                groupSex.check(R.id.radio2);
                                break;
                        }
                    }
                    tvHealthType.setText(health.getHealthTypeName());
                    tvHealthIssuingTime.setText(health.getHealthBeginDate());
                    tvHealthTerm.setText(health.getValidityTime());
                    tvHealthIssuingUnit.setText(health.getHealthFrom());
                    if (!Util.isEmpty(health.getPhoto())) {
                        // The Base64 photo is decoded once to check it and again to show it, so a
                        // string that fails to decode leaves the old image in place.
                        if (Base64ToBitmapUtil.base64ToBitmap(health.getPhoto()) != null) {
                            ivHealthCard.setImageBitmap(Base64ToBitmapUtil.base64ToBitmap(health.getPhoto()));
                        }
                    }

                    if (health.getHealthStampImg() != null && !TextUtils.isEmpty(health.getHealthStampImg())) {
                        // Stamp images are stored as relative paths and joined to the image host
                        // prefix.
                        Glide.with(nowActivity).load("https://img.foodsafety.example/" + health.getHealthStampImg()).into(imgCuo);
                    }

                    if (!Util.isEmpty(health.getHealthQrImg())) {
                        ivHealthCardCode.setImageBitmap(Base64ToBitmapUtil.base64ToBitmap(health.getHealthQrImg()));
                    }
                    healthType = health.getHealthType();
                    mTvJkzType.setText(health.getHealthTypeName());
                    mEtJkzCode.setText(health.getHealthNum());
                    mEtJkzProvider.setText(health.getHealthFrom());
                    tjrq = health.getHealthBeginDate();
                    ehcTimeBegin.setText(tjrq);
                    ehcTime.setText(health.getHealthTime());

                } else {
                    lyJkz.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(String result, int total, String msg, int error) {
                llHealthCertificate.setVisibility(View.GONE);
                ToastUtil.showToast(nowActivity, msg);
                lyJkz.setVisibility(View.VISIBLE);
            }
        }));
    }

    /**
     * Loads the face image stored for this record. When one exists it marks mHasFaceImage, shows
     * the re-upload option and loads a preview into mIvFirst, falling back from the zoom variant
     * to the medium variant and then to the stored image.
     */
    private void getAiFace() {
        Map<String, String> map = new HashMap<>();
        map.put("userOrganizationId", id);

        String wfwUrl = SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://cloud.foodsafety.example/pro-api/");
        String url = wfwUrl + "zsaai/ai/person/image/get";
        NetWorkUtil.loadPostWfw(nowActivity, url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int error) {
                // Gson gives null for an empty body, which leads to the branch that hides the
                // re-upload option.
                AiFaceImageBean faceBean = new Gson().fromJson(result, AiFaceImageBean.class);
                if (faceBean != null) {
                    mHasFaceImage = true;
                    mReUpload.setVisibility(View.VISIBLE);
                    // Despite its name, mediumFacePath is the image host prefix plus the unchanged
                    // stored path; it is the last fallback below.
                    String mediumFacePath = "https://img.foodsafety.example/" + faceBean.getCompressImgUrl();
                    if (!Util.isEmpty(faceBean.getCompressImgUrl())) {
                        // The variant names are built by inserting a suffix before the last '.':
                        // "a/b.jpg" becomes "a/bzoom.jpg" and "a/bmedium.jpg". A path with no '.'
                        // gives index -1, and StringBuilder.insert throws there.
                        StringBuilder zoomPath = new StringBuilder(faceBean.getCompressImgUrl());
                        zoomPhoto1 = zoomPath.insert(faceBean.getCompressImgUrl().lastIndexOf("."), "zoom").toString();
                        StringBuilder mediumPath = new StringBuilder(faceBean.getCompressImgUrl());
                        mediumPhoto1 = mediumPath.insert(faceBean.getCompressImgUrl().lastIndexOf("."), "medium").toString();
                        // 依次尝试 zoom、medium、原图
                        Glide.with(nowActivity).load("https://img.foodsafety.example/" + zoomPhoto1)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        mIvFirst.setImageDrawable(resource);
                                        mIvFirst.setVisibility(View.VISIBLE);
                                    }

                                    // Each failure tries the next variant, so mIvFirst ends up
                                    // with the first of zoom, medium or the stored image that
                                    // loads.
                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        Glide.with(nowActivity)
                                                .load("https://img.foodsafety.example/" + mediumPhoto1)
                                                .into(new SimpleTarget<Drawable>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                        mIvFirst.setImageDrawable(resource);
                                                        mIvFirst.setVisibility(View.VISIBLE);
                                                    }

                                                    @Override
                                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                        super.onLoadFailed(errorDrawable);
                                                        Glide.with(AddEmployeeActivity.this).load(mediumFacePath).into(mIvFirst);
                                                        mIvFirst.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                    }
                                });
                    }
                    // Kept as the server-relative path; the picture viewer and the face upload use
                    // it.
                    mFaceImage = faceBean.getCompressImgUrl();
                } else {
                    mReUpload.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int error) {
                // The failure branch cancels the loading dialog; the success branch leaves it to
                // other callbacks.
                progressDialog.cancel();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showToast(nowActivity, msg);
                }
            }
        }));
    }

    /**
     * Fetches the team groups of departmentId. On success the group list, the banzu label and
     * groupid are reset before the new list is stored, so changing the department drops the
     * earlier group choice.
     */
    private void getGroupInfo() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("departmentId", departmentId);
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "");

        String schoolUrl = "https://www.foodsafety.example/zsacom/app/teamGroup/select";
        NetWorkUtil.loadDataPost(nowActivity, schoolUrl, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int error) {
                progressDialog.cancel();
                // The reset happens only on success; after a failure the old groups stay listed.
                groupBeanList.clear();
                banzu.setText(null);
                groupid = "";
                List<GroupBean> beanList = new Gson().fromJson(result, new TypeToken<List<GroupBean>>() {
                }.getType());
                if (beanList != null) {
                    groupBeanList.addAll(beanList);
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Single click handler bound by ButterKnife for all listed ids; each case either opens a
     * picker or screen, or runs one of the network flows.
     */
    @OnClick({R.id.btnSure, R.id.btn_grm, R.id.department, R.id.ib_back, R.id.ib_add, R.id.tv_save, R.id.first_layout, R.id.second_layout, R.id.third_layout, R.id.reupload_layout, R.id.tv_jkzType, R.id.tv_education, R.id.ehc_time_begin, R.id.ly_sa_xz, R.id.position})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the edit screen with the current record id and certificate values;
            // fromEditScreen makes onRestart reload the details when the user comes back.
            case R.id.btnSure:
                Intent intent = new Intent(nowActivity, AddStepEmployeeActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", "编辑员工");
                // the health certificate shown here (the record's or the recognised one) is saved with the form
                intent.putExtra("healthBegindate", tjrq).putExtra("healthTime", jkz).putExtra("healthType", healthType)
                        .putExtra("healthImg", jkztp).putExtra("healthNum", mEtJkzCode.getText().toString().trim());
                fromEditScreen = true;
                startActivity(intent);
                break;
            case R.id.btn_grm:
                // The popup is created with the record id and organisation id and is not kept in a
                // field.
                new PopGrm(nowActivity, id, yydId);
                break;
            case R.id.department:
                //跳到部门选择界面
                Intent intentBu = new Intent(nowActivity, BumenListActivity.class);
                // The department list goes to the picker as a Serializable; the picker answers
                // with result code 1000.
                intentBu.putExtra("bumen", (Serializable) departmentBeanList);
                startActivityForResult(intentBu, 4008);
                break;
            case R.id.ib_back:
                // While a generated account has not been submitted (isGenerate), leaving needs
                // confirmation; cancel keeps the screen open.
                if (isGenerate) {
                    DialogUtils.showAlertDialog(this, "", "生成的账号尚未提交，是否确认返回？", "确认", "取消", new DialogUtils.DialogOnClickSureOrCancle() {
                        @Override
                        public void sure() {
                            finish();
                        }

                        @Override
                        public void cancle() {

                        }
                    });
                } else {
                    finish();
                }
                break;
            case R.id.ib_add:
                showMenuPopup();
                break;
            case R.id.tv_save:
                // The right-hand action is chosen by its label, which getInfo and allotUserName
                // set: "健康证识别" (health certificate recognition) opens the recognition camera with
                // request 68, and "生成账号" (generate account) asks for confirmation and then fetches
                // a login name.
                if ("健康证识别".equals(tvRight.getText().toString().trim())) {
                    fromJkzCamera = true;
                    startActivityForResult(new Intent(nowActivity, JkzCameraActivity.class), 68);
                } else if ("生成账号".equals(tvRight.getText().toString().trim())) {
                    AlertDialog alertDialog = new AlertDialog(nowActivity).builder();
                    alertDialog.setNegativeButton(getResources().getString(R.string.cancel), null);
                    alertDialog.setCancelable(false).setTitle("生成账号").setMsg("是否确认为该人员生成账号？").setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The username row is shown straight away; allotUserName fills it once
                            // the server answers and then submits.
                            llUserName.setVisibility(View.VISIBLE);
                            isEnable = true;
                            allotUserName();
                        }
                    }).show();
                }
                break;
            // Picking the check date also sets the end date to one day before the same date a year
            // later; the picker is created once and reused.
            case R.id.ehc_time_begin://体检时间
                if (customDatePicker == null) {
                    customDatePicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            ehcTimeBegin.setText(time.split(" ")[0]);
                            // Example: a pick of year Y, month 5, day 10 builds "(Y+1)-5-10"; this
                            // parses as yyyy-MM-dd even without zero padding, and one day is
                            // subtracted, giving "(Y+1)-05-09".
                            int beginYear = Integer.valueOf(time.split(" ")[0].split("-")[0]).intValue() + 1;
                            int beginMonth = Integer.valueOf(time.split(" ")[0].split("-")[1]).intValue();
                            int beginDay = Integer.valueOf(time.split(" ")[0].split("-")[2]).intValue();
                            SimpleDateFormat bSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                            String beginDate = beginYear + "-" + beginMonth + "-" + beginDay;
                            long beginTime = CommonUtils.getStringToDate(beginDate, "yyyy-MM-dd");
                            // 24 * 60 * 60 * 1000 is one day in milliseconds, computed in int; at
                            // 86,400,000 it fits without overflow.
                            long aftertime = beginTime - (24 * 60 * 60 * 1000);
                            Date date = new Date(aftertime);
                            String endTime = bSdf.format(date);
                            ehcTime.setText(endTime);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    customDatePicker.showSpecificTime(false); // 不显示时和分
                    customDatePicker.setIsLoop(false); // 不允许循环滚动
                }
                // 日期格式为yyyy-MM-dd
                String startTime = ehcTimeBegin.getText().toString().trim();
                // An empty field opens the picker on today's date, taken from sdf and cut to the
                // day part.
                if (Util.isEmpty(startTime)) {
                    startTime = sdf.format(new Date()).split(" ")[0];
                }
                customDatePicker.show(startTime);
                break;
            case R.id.ly_sa_xz:
                // Built on the first tap with teamMoList; the wheel adapter keeps that list
                // reference.
                if (saXzChoseView == null) {
                    saXzChoseView = new MyChoseView<>(nowActivity, new BaseWheelAdapter<ShianTeamMo>(nowActivity, teamMoList) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            ShianTeamMo husband = teamMoList.get(index);
                            if (husband != null) {
                                return husband.name;
                            } else {
                                return null;
                            }
                        }
                    }, new OnChangeListener<ShianTeamMo>() {
                        @Override
                        public void onChange(ShianTeamMo value) {
                            // teamGroupId takes the chosen team's id, and the appointment-file
                            // section is shown only for names containing "食安管理员" (food safety
                            // administrator) or "食品安全总监" (food safety director).
                            teamGroupId = value.id;
                            tvSaXz.setText(value.name);
                            String selS = tvSaXz.getText().toString();
                            if (selS.contains("食安管理员")) {
                                lyAppointFile.setVisibility(View.VISIBLE);
                            } else if (selS.contains("食品安全总监")) {
                                lyAppointFile.setVisibility(View.VISIBLE);
                            } else {
                                lyAppointFile.setVisibility(View.GONE);
                            }
                        }
                    });
                    // bindData runs only when the picker is created; later taps show the same
                    // instance.
                    saXzChoseView.bindData(teamMoList);
                }
                Utils.hideKeyBoard(nowActivity);
                saXzChoseView.show(view);
                break;
            case R.id.position:
                if (dutyChoseView == null) {
                    // Built once with dutyBeanList; a choice stores the duty id in zhiwu and its
                    // name in position.
                    dutyChoseView = new MyChoseView<>(nowActivity, new BaseWheelAdapter<DutyBean>(nowActivity, dutyBeanList) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DutyBean duty = dutyBeanList.get(index);
                            if (duty != null) {
                                return duty.getName();
                            } else {
                                return null;
                            }
                        }
                    }, new OnChangeListener<DutyBean>() {
                        @Override
                        public void onChange(DutyBean value) {
                            zhiwu = value.getId();
                            position.setText(value.getName());
                        }
                    });
                    dutyChoseView.bindData(dutyBeanList);
                }
                Utils.hideKeyBoard(nowActivity);
                dutyChoseView.show(view);
                break;
            case R.id.tv_education:
                // dialogData gets a key only after getDictionaryByType succeeds for it, so until
                // then a tap only shows the "no data" toast.
                if (dialogData.get("cyry_jycd") != null) {
                    // The picker is rebuilt on every tap, so it always reflects the current
                    // dictionary list; the choice fills eduId.
                    eduChoseView = new MyChoseView<>(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("cyry_jycd")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean husband = dialogData.get("cyry_jycd").get(index);
                            if (husband != null) {
                                return husband.getKeyValue();
                            } else {
                                return null;
                            }
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean value) {
                            tvEducation.setText(value.getKeyValue());
                            eduId = value.getId();
                        }
                    });
                    eduChoseView.bindData(dialogData.get("cyry_jycd"));
                    Utils.hideKeyBoard(nowActivity);
                    eduChoseView.show(view);
                } else {
                    ToastUtil.showToast(nowActivity, getString(R.string.not_data));
                }
                break;
            case R.id.tv_jkzType:
                // Same pattern as education, for the "jkz_lb" dictionary; the choice stores the
                // item id in healthType and its label in mTvJkzType.
                if (dialogData.get("jkz_lb") != null) {
                    typeChoseView = new MyChoseView<>(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("jkz_lb")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean husband = dialogData.get("jkz_lb").get(index);
                            if (husband != null) {
                                return husband.getKeyValue();
                            } else {
                                return null;
                            }
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean value) {
                            mTvJkzType.setText(value.getKeyValue());
                            healthType = value.getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("jkz_lb"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(view);
                } else {
                    ToastUtil.showToast(nowActivity, getString(R.string.not_data));
                }
                break;
            case R.id.reupload_layout:
                showSureChangeDialog();
                break;
            case R.id.first_layout:
                // When a preview is visible the tap opens the full picture at index 0 with "isBd"
                // set; otherwise it opens the camera, whose result comes back as request 909.
                if (mIvFirst.getVisibility() == View.VISIBLE) {
                    Intent facePic = new Intent(this, ShowPicDetailActivity.class);
                    facePic.putExtra("pics", mFaceImage);
                    facePic.putExtra("position", 0);
                    facePic.putExtra("isBd", "true");
                    startActivity(facePic);
                } else {
                    PictureSelectorUtils.openCamera(AddEmployeeActivity.this).forResultActivity(909);
                }
                break;
            case R.id.second_layout:
                // The second and third tiles open the same viewer on mFaceImage at positions 1 and
                // 2.
                Intent picIntent = new Intent(this, ShowPicDetailActivity.class);
                picIntent.putExtra("pics", mFaceImage);
                picIntent.putExtra("position", 1);
                startActivity(picIntent);
                break;
            case R.id.third_layout:
                Intent picIntent1 = new Intent(this, ShowPicDetailActivity.class);
                picIntent1.putExtra("pics", mFaceImage);
                picIntent1.putExtra("position", 2);
                startActivity(picIntent1);
                break;

        }

    }

    /**
     * Posts the record id, tel, loginName and organisation id to the allot-account endpoint;
     * success only toasts and leaves the fields as they are.
     */
    private void saveLoginName() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("phone", tel);
        map.put("loginName", loginName);
        map.put("organizationId", yydId);

        String url = "https://www.foodsafety.example/zsacom/app/userOrganization/allotAccount";
        NetWorkUtil.loadDataPost(nowActivity, url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "提交成功");
            }

            @Override
            public void onFailure(String result, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }


    /**
     * Asks the server for a login name for this record, shows it, sets isGenerate and immediately
     * calls submit so the name is saved with the form.
     */
    private void allotUserName() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        String url = "https://www.foodsafety.example/zsacom/app/userOrganization/getLoginName";
        NetWorkUtil.loadDataPost(nowActivity, url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int error) {
                progressDialog.cancel();
                // The raw response body is taken as the login name with no parsing.
                loginName = result;
                userName.setText(loginName);
                isGenerate = true;
                // Once an account exists the generate action is no longer needed: without
                // recognition the title action is hidden, and with it the menu button is hidden
                // and the title action becomes "健康证识别".
                if (!mShowCamera) {
                    tvRight.setVisibility(View.GONE);
                } else {
                    mIbMenu.setVisibility(View.GONE);
                    if (CommonUtils.checkAuthority(AddEmployeeActivity.this, "code", Constants.appcomPeopleManager_delete)) {
                        tvRight.setVisibility(View.VISIBLE);
                    }
                    tvRight.setText("健康证识别");
                }
                // submit includes loginName because it is now non-empty; its success clears
                // isGenerate again.
                submit();
            }

            @Override
            public void onFailure(String result, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
        // Runs right after the request is sent, before any response, so it only hides the action
        // for users without permission.
        if (!CommonUtils.checkAuthority(this, "code", Constants.appcomPeopleManager_delete)) {
            tvRight.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the organisation's duties to dutyBeanList; it never clears the list, so each call
     * appends what the server returns.
     */
    private void getDuty() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "");

        String schoolUrl = "https://www.foodsafety.example/zsacom/app/duty/list";
        NetWorkUtil.loadDataPost(nowActivity, schoolUrl, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int error) {
                progressDialog.cancel();
                List<DutyBean> beanList = new Gson().fromJson(result, new TypeToken<List<DutyBean>>() {
                }.getType());
                if (beanList != null) {
                    dutyBeanList.addAll(beanList);
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Loads the record for id and spreads it over the form: identity, contacts, safety team,
     * appointment documents, rooms, account state, sex, duty, department, group, health dates,
     * status and certificate type, and the health-code panel when not in add mode.
     */
    private void getInfo() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // An empty id is sent as "" rather than null, because the request map takes strings.
        map.put("id", TextUtils.isEmpty(id) ? "" : id);

        String url = "https://www.foodsafety.example/zsacom/app/userOrganization/selectById";
        NetWorkUtil.loadDataPost(nowActivity, url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int error) {
                Log.e("employee", result);
                EmployeeBean eb = new Gson().fromJson(result, EmployeeBean.class);
                if (eb != null) {
                    // These fields are kept for submit and the appointment-file list in addition
                    // to being shown.
                    appointmentDocument = eb.getAppointmentDocument();
                    sysUserId = eb.getSysUserId();
                    relname = eb.getName();
                    nameView.setText(relname);
                    tel = eb.getPhoneAll();
                    contactInformation.setText(tel);
                    sex = eb.getSex();
                    midCard = eb.getIcardAll();
                    // Sent during this callback, so the certificate lookup uses the record's name
                    // and ID card. When it returns a certificate, its type, number, issuer and
                    // dates replace the values this callback writes further down, as long as it is
                    // handled after this method.
                    getWlDzJkz(relname, midCard);
                    groupId = eb.getGroupId();
                    // A non-empty safety-team id checks "yes" and shows the team row; the team
                    // name is filled here only if getTeamList has already filled teamMoList, and
                    // otherwise getTeamList's callback matches groupId itself.
                    if (groupId != null && !TextUtils.isEmpty(groupId)) {
                        radioYes.setChecked(true);
                        lySaXz.setVisibility(View.VISIBLE);
                        if (teamMoList.size() > 0) {
                            for (int i = 0; i < teamMoList.size(); i++) {
                                if (teamMoList.get(i).id.equals(groupId)) {
                                    tvSaXz.setText(teamMoList.get(i).name);
                                    teamGroupId = groupId;

                                    String selS = tvSaXz.getText().toString();
                                    if (selS.contains("食安管理员")) {
                                        lyAppointFile.setVisibility(View.VISIBLE);
                                    } else if (selS.contains("食品安全总监")) {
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

                    // 任命文件
                    if (!TextUtils.isEmpty(appointmentDocument)) {
                        // Both lists are cleared first, so reloading on return from the edit
                        // screen does not duplicate entries. Example: "a.pdf,b.jpg" gives two
                        // ImgUrl rows with textUrl set and valueUrl empty.
                        fileListPath.clear();
                        fileNetworkListPath.clear();
                        String[] strings = appointmentDocument.split(",");
                        for (int j = 0; j < strings.length; j++) {
                            ImgUrl imgUrl = new ImgUrl();
                            imgUrl.setValueUrl("");
                            imgUrl.setTextUrl(strings[j]);
                            fileListPath.add(imgUrl);
                            fileNetworkListPath.add(strings[j]);
                        }
                        fileAdapter.notifyDataSetChanged();
                    }

                    idCard.setText(midCard);

                    birthDay = eb.getBirthday();
                    name = eb.getLoginName();
                    mUserOrId = eb.getSysUserId();
                    userOrganizationId = eb.getId();

                    eduId = eb.getEducation();
                    tvEducation.setText(eb.getEducationName());

                    // The checked rooms are kept in mCheckedRoom either way, so getUsableRoom can
                    // apply them if the room list arrives later.
                    if (eb.getAsList() != null && eb.getAsList().size() > 0) {
                        mCheckedRoom = eb.getAsList();
                        if (mData != null && mData.size() > 0) {
                            // Tag indexes whose room id equals any nodeId of the record. Example:
                            // mData ids [r1, r2, r3] and a single checked nodeId r3 give the set
                            // {2}.
                            Set<Integer> selectedList = new HashSet<>();
                            for (int i = 0; i < mData.size(); i++) {
                                for (EmployeeBean.NodeMo roomMo : eb.getAsList()) {
                                    if (roomMo.nodeId.equals(mData.get(i).id)) {
                                        selectedList.add(i);
                                    }
                                }
                            }
                            mTagAdapter.setSelectedList(selectedList);
                        }
                        mTagAdapter.notifyDataChanged();
                    }

                    // An empty login name means no account yet. Without recognition the title
                    // action offers "生成账号"; with it, the menu button is shown, whose popup offers
                    // both account generation and recognition.
                    if (Util.isEmpty(name)) {
                        if (!mShowCamera) {
                            tvRight.setText("生成账号");
                            if (CommonUtils.checkAuthority(AddEmployeeActivity.this, "code", Constants.appcomPeopleManager_delete)) {
                                tvRight.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mIbMenu.setImageResource(R.mipmap.ic_menu);
                            mIbMenu.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llUserName.setVisibility(View.VISIBLE);
                        userName.setText(name);
                        if (!mShowCamera) {
                            tvRight.setVisibility(View.GONE);
                        } else {
                            if (CommonUtils.checkAuthority(AddEmployeeActivity.this, "code", Constants.appcomPeopleManager_delete)) {
                                tvRight.setVisibility(View.VISIBLE);
                            }
                            tvRight.setText("健康证识别");
                        }
                    }
                    // Sex "0" checks radio1 and "1" checks radio2; any other value leaves the
                    // group unchanged.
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
                    zhiwu = eb.getDuty();
                    position.setText(eb.getDutyName());
                    // Both dept and departmentId take the record's department, so the banzu picker
                    // works without the user choosing a department first.
                    dept = eb.getDepartment();
                    departmentId = eb.getDepartment();
                    department.setText(eb.getDepartmentName());
                    groupid = eb.getTeamGroup();
                    banzu.setText(eb.getTeamGroupName());

                    // tjrq and jkz hold the check date and the end date shown in ehcTimeBegin and
                    // ehcTime; the edit button passes them on.
                    tjrq = eb.getHealthBegindate();
                    ehcTimeBegin.setText(tjrq);
                    jkz = eb.getHealthTime();
                    ehcTime.setText(jkz);
                    // Health status "0" hides the certificate photo section and checks radio4, "1"
                    // shows it and checks radio3; staus keeps its default "1" for other values.
                    staus = eb.getHealthStatus();
                    if (!Util.isEmpty(staus)) {
                        switch (staus) {
                            case "0":
                                mJkzLayout.setVisibility(View.GONE);
                                group.check(R.id.radio4);
                                break;
                            case "1":
                                mJkzLayout.setVisibility(View.VISIBLE);
                                group.check(R.id.radio3);
                                break;
                        }
                    }
                    // Record values for the certificate type, number and issuer; getWlDzJkz can
                    // replace them later.
                    healthType = eb.getHealthType();
                    mTvJkzType.setText(eb.getHealthTypeName());
                    mEtJkzCode.setText(eb.getHealthNum());
                    mEtJkzProvider.setText(eb.getHealthFrom());
                }

                // eb is used here, so this block runs only with a non-null parse result.
                if (!"add".equals(from) && eb != null) {
                    // The health-code panel appears only outside add mode and only when the record
                    // parsed; the code colour depends on getMzt.
                    llHealth.setVisibility(View.VISIBLE);
                    if (!Util.isEmpty(eb.getMzt())) {
                        int color = 0;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                        tvUpdateTime.setText("更新时间：" + sdf.format(new Date()));
                        // Red and yellow codes show the reason text, which comes from getHmcmyy;
                        // green hides it. A value that matches none of the cases leaves color at
                        // 0, which as ARGB is fully transparent.
                        switch (eb.getMzt()) {
                            case "红码":
                                color = 0xFFFC6A6D;
                                tvReason.setVisibility(View.VISIBLE);
                                tvReason.setTextColor(Color.parseColor("#FC6A6D"));
                                tvReason.setText(eb.getMzt() + ":" + eb.getHmcmyy());
                                break;
                            case "黄码":
                                color = 0xFFF7CD00;
                                tvReason.setVisibility(View.VISIBLE);
                                tvReason.setTextColor(Color.parseColor("#FC6A6D"));
                                tvReason.setText(eb.getMzt() + ":" + eb.getHmcmyy());
                                break;
                            case "绿码":
                                color = 0xFF1BBF98;
                                tvReason.setVisibility(View.GONE);
                                break;
                        }
                        int finalColor = color;
                        // The QR bitmap is built on a worker thread, and runOnUiThread hands the
                        // result back because views can only be changed on the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The QR content is getMdz when present, otherwise the employee
                                // name; the image is 300 by 300 pixels in the chosen colour.
                                Bitmap zbitmap = ZxingUtils.createBitmapByColor(Util.isEmpty(eb.getMdz()) ? eb.getName() : eb.getMdz(), 300, 300, null, finalColor);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivQRCode.setImageBitmap(zbitmap);
                                    }
                                });

                            }
                        }).start();
                    } else {
                        // Without a code status the panel shows a prompt to enter an ID card
                        // number and hides the QR image.
                        tvUpdateTime.setTextColor(getResources().getColor(R.color.title_color));
                        tvUpdateTime.setText("录入个人身份证号后方可更新健康码");
                        ivQRCode.setVisibility(View.GONE);
                    }
                } else {
                    llHealth.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Looks up the newest health certificate by name, ID card and, when known, the record id. A
     * result fills the read-only card from its nested ehealthCertificate and the editable form
     * from its top-level fields, then picks card or form by the certificate source.
     */
    public void getWlDzJkz(String relName, String midCard) {
        Map<String, String> map = new HashMap<>();
        map.put("name", Util.isEmpty(relName) ? "" : relName);
        map.put("icard", Util.isEmpty(midCard) ? "" : midCard);
        // In add mode the lookup goes by name and ID card only.
        if (!Util.isEmpty(id))
            map.put("userOrganizationId", id);

        String wfwUrl = SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://cloud.foodsafety.example/pro-api/");
        String url = wfwUrl + "zsabasedata/userOrganization/getEmployeeNewHealthCertificate";

        NetWorkUtil.loadPostWfw(nowActivity, url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int error) {
                // getInfo shows the dialog and leaves it open, and this callback closes it, so the
                // screen stays busy until the certificate lookup also answers.
                progressDialog.dismiss();
                HealthCertificateBean health = new Gson().fromJson(result, new TypeToken<HealthCertificateBean>() {
                }.getType());
                if (health != null) {
                    lyJkz.setVisibility(View.GONE);
                    llHealthCertificate.setVisibility(View.VISIBLE);
                    // The nested object feeds only the read-only card; the editable form below
                    // takes the top-level values of the same reply.
                    HealthCertificateBean.EhealthCertificate healthR = health.getEhealthCertificate();
                    tvHealthName.setText(healthR.getName());
                    tvHealthNumber.setText(healthR.getHealthNum());
                    tvHealthAge.setText(healthR.getAge());
                    tvHealthSex.setText(healthR.getSex());
                    tvHealthIssuingTime.setText(healthR.getHealthBeginDate());
                    tvHealthIssuingUnit.setText(healthR.getHealthFrom());
                    tvHealthTerm.setText(healthR.getValidityTime());
                    tvHealthType.setText(healthR.getHealthTypeName());
                    jkztp = health.getHealthImg();
                    // Index 1 is the certificate picture slot, so the old picture is dropped
                    // before the new one is added at the end, after the placeholder at index 0.
                    if (listPath.size() > 1)
                        listPath.remove(1);
                    // An empty image path leaves only the placeholder in the list.
                    if (!Util.isEmpty(jkztp)) {
                        networkListPath.add(jkztp);
                        ImgUrl imgJkz = new ImgUrl();
                        imgJkz.setTextUrl(jkztp);
                        listPath.add(imgJkz);
                    }
                    photoAdapter.notifyDataSetChanged();
                    if (!Util.isEmpty(healthR.getPhoto())) {
                        if (Base64ToBitmapUtil.base64ToBitmap(healthR.getPhoto()) != null) {
                            ivHealthCard.setImageBitmap(Base64ToBitmapUtil.base64ToBitmap(healthR.getPhoto()));
                        }
                    }

                    if (healthR.getHealthStampImg() != null && !TextUtils.isEmpty(healthR.getHealthStampImg())) {
                        Glide.with(nowActivity).load("https://img.foodsafety.example/" + healthR.getHealthStampImg()).into(imgCuo);
                    }

                    if (!Util.isEmpty(healthR.getHealthQrImg())) {
                        ivHealthCardCode.setImageBitmap(Base64ToBitmapUtil.base64ToBitmap(healthR.getHealthQrImg()));
                    }
                    // Replaces the record's certificate type, number, issuer and dates with the
                    // service values; jkz takes the expiry date.
                    healthType = health.getHealthType();
                    mTvJkzType.setText(health.getHealthTypeName());
                    mEtJkzCode.setText(health.getHealthNum());
                    mEtJkzProvider.setText(health.getHealthFrom());
                    tjrq = health.getHealthBeginDate();
                    ehcTimeBegin.setText(tjrq);
                    jkz = health.getHealthExpireDate();
                    ehcTime.setText(jkz);

                    // Source "1" shows only the read-only card; any other source shows the
                    // editable form instead.
                    if (health.getHealthCertificateSource().equals("1")) {
                        lyJkz.setVisibility(View.GONE);
                        llHealthCertificate.setVisibility(View.VISIBLE);
                    } else {
                        lyJkz.setVisibility(View.VISIBLE);
                        llHealthCertificate.setVisibility(View.GONE);
                    }

                } else {
                    lyJkz.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(String result, int total, String msg, int error) {
                // On failure the card is hidden and the manual form shown, so the user can still
                // enter certificate data.
                progressDialog.dismiss();
                llHealthCertificate.setVisibility(View.GONE);
                ToastUtil.showToast(nowActivity, msg);
                lyJkz.setVisibility(View.VISIBLE);
            }
        }));
    }

    /**
     * 提交
     */
    public void submit() {
        // Saves the basic profile: name, education, phone, ID card, health status, creator and,
        // when known, the system user id and login name. A new record goes to the save endpoint
        // and an existing one to the update endpoint.
        progressDialog.show();
        String url;
        // The choice depends only on id, so a record opened from the list is always updated in
        // place.
        if (Util.isEmpty(id)) {
            url = "https://www.foodsafety.example/zsacom/app/userOrganization/save";
        } else {
            url = "https://www.foodsafety.example/zsacom/app/userOrganization/updateByUserIdAndOrgId2";
        }
        Map<String, String> mapInfo = new HashMap<>();
        // Set only after getInfo has loaded a record.
        if (!TextUtils.isEmpty(userOrganizationId))
            mapInfo.put("userOrganizationId", userOrganizationId);
        // Phone and ID card are read from the inputs here, so edits made after loading are what
        // gets sent.
        tel = contactInformation.getText().toString().trim();
        midCard = idCard.getText().toString().trim();
        mapInfo.put("id", Util.isEmpty(id) ? "" : id);
        mapInfo.put("organizationId", yydId);
        mapInfo.put("name", Util.isEmpty(nameView.getText().toString()) ? "" : nameView.getText().toString());
        mapInfo.put("education", Util.isEmpty(eduId) ? "" : eduId);
        mapInfo.put("phone", Util.isEmpty(tel) ? "" : tel);
        mapInfo.put("icard", Util.isEmpty(midCard) ? "" : midCard);
        mapInfo.put("createUser", SharedPrefUtils.getString(nowActivity, "id", "-1") + "");
        // Sends the status last loaded from the record, or the default "1" when none was loaded.
        mapInfo.put("healthStatus", !Util.isEmpty(staus) ? staus : "");
        // Optional keys are left out rather than sent empty.
        if (!Util.isEmpty(sysUserId))
            mapInfo.put("sysUserId", sysUserId);
        if (!Util.isEmpty(loginName))
            mapInfo.put("loginName", loginName);
        NetWorkUtil.loadDataPost(nowActivity, url, mapInfo, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int error) {
                // Clears the unsaved-account flag, so the back button stops asking for
                // confirmation.
                isGenerate = false;
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(String result, int total, String msg, int error) {
                progressDialog.dismiss();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Uploads mFaceImage to the face device devId and ties it to an organisation record: with
     * isUpdate the current record id, otherwise the userOrId given.
     */
    private void submitTailor(String userOrId, boolean isUpdate) {
        String devOrgId;
        if (isUpdate) {
            devOrgId = id;
        } else {
            devOrgId = userOrId;
        }
        NetWorkUtil.upLoadAiFace(nowActivity, mFaceImage, devId, devOrgId, progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
            @Override
            public void toDo(String result) {
                progressDialog.cancel();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The reply is read as JSON with a "success" string; any other value toasts
                    // the server's msg and enables btnSure again.
                    if (jsonObject.getString("success").equals("true")) {
                        ToastUtil.showToast(nowActivity, "上传成功！");
                    } else {
                        ToastUtil.showToast(nowActivity, jsonObject.getString("msg"));
                        btnSure.setEnabled(true);
                    }
                    // setResult(1) runs after both outcomes, unless the reply could not be parsed.
                    setResult(1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Handles an upload reply: an empty body or a missing data path reports the failure and closes
     * the dialog; otherwise it stores the path in jkztp and continues with the certificate lookup
     * or the profile submit.
     */
    private void parseUploadResult(String result) {
        // An empty body is reported and stops here, before any Gson parsing.
        if (TextUtils.isEmpty(result)) {
            Log.e(this.getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        // The uploaded file's server path is read from the data field of the reply.
        UploadResultBean uploadResultBean = gson.fromJson(result, UploadResultBean.class);
        String path = uploadResultBean.getData();
        if (!TextUtils.isEmpty(path)) {
            // The path arrives with "%2F" in place of "/", e.g. "img%2Fa.jpg" becomes "img/a.jpg".
            // When btnSure reads "下一步" (next step) the certificate lookup runs with the typed name
            // and ID card; otherwise the form is submitted.
            jkztp = path.replace("%2F", "/");
            //上传文件成功之后，再提交
            if (btnSure.getText().equals("下一步")) {
                getWlDzJkz(nameView.getText().toString(), idCard.getText().toString());
            } else {
                submit();
            }
        } else {
            btnSure.setEnabled(true);
            Log.e(this.getClass().getSimpleName(), "图片上传失败！");
            jkztp = "";
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 查询机构下的所有部门
     */
    private void selectAlldept() {
        // Adds the organisation's departments to departmentBeanList, the list handed to the
        // department picker.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "");

        String schoolUrl = "https://www.foodsafety.example/zsacom/app/department/selectListByOrganizationId";
        NetWorkUtil.loadDataPost(nowActivity, schoolUrl, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int error) {
                progressDialog.cancel();
                List<DepartmentBean> beanList = new Gson().fromJson(result, new TypeToken<List<DepartmentBean>>() {
                }.getType());
                if (beanList != null) {
                    // The list is only appended to; the event 980 handler empties it first before
                    // calling this again.
                    departmentBeanList.addAll(beanList);
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }


    /**
     * Dispatches by result code first: RESULT_OK covers the cameras and pickers started here,
     * which are told apart by request code, while the group and department pickers answer with
     * result codes 300 and 1000.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Request 1 is the crop camera started by onCamera; the cropped file path is
                // appended to the end of the photo list as a local valueUrl.
                if (data != null && requestCode == 1) {
                    String imagePath = data.getStringExtra("IMAGE_PATH");
                    ImgUrl imgJkz = new ImgUrl();
                    imgJkz.setTextUrl("");
                    imgJkz.setValueUrl(imagePath);
                    listPath.add(imgJkz);
                    photoAdapter.notifyDataSetChanged();
                }
                // Album picks from onAlbum go to index 1, just after the placeholder, using the
                // compressed copy when one exists.
                if (requestCode == 188 && data != null) {
                    List<LocalMedia> localMediaList = PictureSelector.obtainSelectorList(data);
                    if (localMediaList != null && localMediaList.size() > 0) {
                        for (LocalMedia localMedia : localMediaList) {
                            ImgUrl imgJkz = new ImgUrl();
                            imgJkz.setTextUrl("");
                            if (localMedia.isCompressed()) {
                                imgJkz.setValueUrl(localMedia.getCompressPath());
                            } else {
                                imgJkz.setValueUrl(localMedia.getPath());
                            }
                            // Each pick is inserted at index 1, so with more than one pick the
                            // last one ends up first; onAlbum limits the selection to one.
                            listPath.add(1, imgJkz);
                        }
                        photoAdapter.notifyDataSetChanged();
                    }
                } else if (requestCode == 67) {
                    // Request 67 returns three face pictures as server paths plus the main image
                    // in "strImage"; all three tiles become visible.
                    mHasFaceImage = true;
                    mReUpload.setVisibility(View.VISIBLE);
                    String pic0 = data.getStringExtra("pic0");
                    String pic1 = data.getStringExtra("pic1");
                    String pic2 = data.getStringExtra("pic2");
                    // tailorUrl and mFaceImage both take "strImage", the image later used for
                    // viewing and uploading.
                    tailorUrl = data.getStringExtra("strImage");
                    mFaceImage = data.getStringExtra("strImage");
                    mSecondLayout.setVisibility(View.VISIBLE);
                    mThirdLayout.setVisibility(View.VISIBLE);
                    Glide.with(this).load("https://img.foodsafety.example/" + pic0).into(mIvFirst);
                    Glide.with(this).load("https://img.foodsafety.example/" + pic1).into(mIvSecond);
                    Glide.with(this).load("https://img.foodsafety.example/" + pic2).into(mIvThird);
                } else if (requestCode == 68) {
                    // Request 68 is the recognition camera, started from the title action or the
                    // menu; its JkzMo fills the form through setJkzData.
                    mJkzMo = (JkzMo) data.getSerializableExtra("jkz");
                    setJkzData();
                } else if (requestCode == 909 && data != null) {
                    // Request 909 is the face camera; every returned item overwrites the same
                    // fields, so with several items the last one wins.
                    List<LocalMedia> localMedias = PictureSelector.obtainSelectorList(data);
                    if (localMedias != null && localMedias.size() > 0) {
                        for (LocalMedia localMediaCheck : localMedias) {
                            mHasFaceImage = true;
                            mReUpload.setVisibility(View.VISIBLE);
                            // The compressed local path is used both for the preview and as
                            // mFaceImage.
                            tailorUrl = localMediaCheck.getCompressPath();
                            mFaceImage = localMediaCheck.getCompressPath();
                            Glide.with(this).load(localMediaCheck.getCompressPath()).into(mIvFirst);
                            mIvFirst.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (requestCode == 77) {
                    // Request 77 returns a server-relative face path in "faceUrl", which is shown
                    // through the image host prefix.
                    mHasFaceImage = true;
                    mReUpload.setVisibility(View.VISIBLE);
                    String url = data.getStringExtra("faceUrl");
                    tailorUrl = url;
                    mFaceImage = url;
                    Glide.with(this).load("https://img.foodsafety.example/" + url).into(mIvFirst);
                    mIvFirst.setVisibility(View.VISIBLE);
                }
                break;
            // Group picker result: a null bean leaves the current group unchanged.
            case 300://班组
                GroupBean groupBean = (GroupBean) data.getSerializableExtra("bz");
                System.out.println("--------班组-----" + groupBean);
                if (groupBean != null) {
                    banzu.setText(groupBean.getName());
                    groupid = groupBean.getId();
                }
                break;
            // Department picker result; the groups are then reloaded for it, and getGroupInfo
            // clears the earlier group choice.
            case 1000://部门
                DepartmentBean departmentBean = (DepartmentBean) data.getSerializableExtra("bm");
                System.out.println("--------部门-----" + departmentBean);
                if (departmentBean != null) {
                    department.setText(departmentBean.getName());
                    departmentId = departmentBean.getId();
                }

                if (!TextUtils.isEmpty(departmentId))
                    getGroupInfo();
                break;
        }
    }

    /**
     * Reloads the organisation's safety teams and, if the record's groupId is already known, shows
     * the matching team name and the appointment-file section when that team needs it.
     */
    private void getTeamList() {
        // Cleared when the request starts, so the picker built on this list sees it empty until
        // the reply arrives.
        teamMoList.clear();
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", SharedPrefUtils.getString(this, "jydId", "0") + "");

        String url = "https://www.foodsafety.example/zsacom/app/safetyGroup/selectGroupList";
        NetWorkUtil.loadDataPost(this, url, map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int error) {
                List<ShianTeamMo> sList = new Gson().fromJson(result, new TypeToken<List<ShianTeamMo>>() {
                }.getType());
                if (sList != null && sList.size() > 0) {
                    teamMoList.addAll(sList);
                }
                // Covers the case where getInfo answered first: the team name and appointment-file
                // visibility are set here instead of there.
                if (teamMoList.size() > 0) {
                    for (int i = 0; i < teamMoList.size(); i++) {
                        if (teamMoList.get(i).id.equals(groupId)) {
                            tvSaXz.setText(teamMoList.get(i).name);
                            teamGroupId = groupId;
                            String selS = tvSaXz.getText().toString();
                            if (selS.contains("食安管理员")) {
                                lyAppointFile.setVisibility(View.VISIBLE);
                            } else if (selS.contains("食品安全总监")) {
                                lyAppointFile.setVisibility(View.VISIBLE);
                            } else {
                                lyAppointFile.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int error) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Opens the card-crop camera for the certificate photo; the cropped file comes back as request
     * 1 and is read from "IMAGE_PATH".
     */
    @Override
    public void onCamera() {
        Intent intent = new Intent(nowActivity, CropActivity.class);
        // 4:3 frame covering 95% of the width, a translucent black mask and a green frame corner,
        // given as ARGB ints.
        intent.putExtra("ratio_width", 4);
        intent.putExtra("ratio_height", 3);
        intent.putExtra("percent_large", 0.95f);
        intent.putExtra("mask_color", 0x5F000000);
        intent.putExtra("top_offset", 0);
        intent.putExtra("rect_corner_color", 0xff00ff00);
        intent.putExtra("text_color", 0x0000ffff);
        intent.putExtra("hint_text", "请将方框对准证件拍照");
        // The file is written under CameraCardCrop in external storage with the current time in
        // milliseconds as its name, so each capture gets a new file.
        intent.putExtra("IMAGE_PATH", Environment.getExternalStorageDirectory().getAbsolutePath() + "/CameraCardCrop/" + System.currentTimeMillis() + ".jpg");
        startActivityForResult(intent, 1);
    }

    /**
     * A single album pick, returned as request 188.
     */
    @Override
    public void onAlbum() {
        PictureSelectionModel picSelectionModel = PictureSelectorUtils.openAlbum(this);
        picSelectionModel.setMaxSelectNum(1);
        picSelectionModel.forResult(188);
    }

    /**
     * Loads the rooms the employee can be assigned to and shows them as tags, then selects those
     * already saved on the record if getInfo has already answered.
     */
    private void getUsableRoom() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "");

        String url = "https://www.foodsafety.example/zsacom/app/aiFace/selectSecondNode";
        // DealCallBackError with empty failure and error handlers, so a failed room load changes
        // nothing on screen and shows no message.
        NetWorkUtil.loadDataPost(nowActivity, url, map, new MyStringCallback(AddEmployeeActivity.this, new DealCallBackError() {
            @Override
            public void onSuccess(String result, int total, String msg, int error) {
                Log.i("getUsableRoom", result);
                List<SpecialRoomMo> dataList = new Gson().fromJson(result, new TypeToken<List<SpecialRoomMo>>() {
                }.getType());
                if (dataList != null && dataList.size() > 0) {
                    mData.addAll(dataList);
                    // Mirrors the matching in getInfo: whichever of the two replies arrives second
                    // applies the selection.
                    if (mCheckedRoom != null && mCheckedRoom.size() > 0) {
                        Set<Integer> selectedList = new HashSet<>();
                        for (int i = 0; i < mData.size(); i++) {
                            for (EmployeeBean.NodeMo roomMo : mCheckedRoom) {
                                if (roomMo.nodeId.equals(mData.get(i).id)) {
                                    selectedList.add(i);
                                }
                            }
                        }
                        mTagAdapter.setSelectedList(selectedList);
                    }
                    mTagAdapter.notifyDataChanged();
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int error) {

            }

            @Override
            public void onError(Call call, Exception e) {

            }
        }));
    }

    /**
     * Form values read and written across the callbacks: sex uses "0" and "1", tjrq and jkz hold
     * the begin and end dates, and jkztp the certificate image path.
     */
    private String sex = "0";
    private String zhiwu = "";
    private String dept = "";
    private String tjrq = "";
    private String jkz = "";

    /**
     * Defaults to "1", so submit sends "1" as health status until a record supplies another value.
     */
    private String staus = "1";
    private String jkztp = "";

    /**
     * Duties from getDuty, used directly by the duty wheel; package-private unlike the other
     * lists.
     */
    List<DutyBean> dutyBeanList = new ArrayList<>();
    private PopupWindow mMenuPopup = null;
    /**
     * Read from the "canDiscern" preference in initData.
     */
    private boolean mShowCamera;
    private boolean mToCamera;

    private JkzMo mJkzMo;
    /**
     * Confirms before replacing the face photo; confirming opens the same camera as the empty
     * first tile, with request 909.
     */
    private void showSureChangeDialog() {
        DialogUtils.showAlertDialog(AddEmployeeActivity.this, "", "确定要重新上传吗？", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                PictureSelectorUtils.openCamera(AddEmployeeActivity.this).forResultActivity(909);
            }

            @Override
            public void cancle() {

            }
        });
    }

    /**
     * Variant paths built by getAiFace from the stored face path; the loading fallbacks read them.
     */
    private String zoomPhoto1 = "";
    private String mediumPhoto1 = "";
    private String zoomPhoto2 = "";
    private String mediumPhoto2 = "";
    private String zoomPhoto3 = "";
    private String mediumPhoto3 = "";

    /**
     * Fetches the dictionary of the given type and stores its "items" array in dialogData under
     * that type, for the education and certificate-type pickers.
     */
    private void getDictionaryByType(final String type) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);

        String url = "https://www.foodsafety.example/zsacom/app/dictionary/getDictionaryByType";
        NetWorkUtil.loadDataPost(nowActivity, url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int error) {
                try {
                    JSONObject object = new JSONObject(result);
                    // The reply is a JSON object whose "items" field holds the list, so it is
                    // taken out as a string and parsed again with Gson.
                    String items = object.getString("items");
                    List<DictionaryBean> dictionaryBeans = new Gson().fromJson(items, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                    // Written on success only; a failed or unparsable reply leaves the key
                    // missing, and the matching picker then shows "no data".
                    dialogData.put(type, dictionaryBeans);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int error) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
            }
        }));
    }
    /**
     * Keys are the dictionary types requested in initData: "jkz_lb" for certificate categories and
     * "cyry_jycd" for education levels.
     */
    private Map<String, List<DictionaryBean>> dialogData = new HashMap<>();

    /**
     * Builds the menu popup once and shows it below the menu button. Its first item generates an
     * account and its second opens the recognition camera.
     */
    private void showMenuPopup() {
        if (mMenuPopup == null) {
            mMenuPopup = new PopupWindow();
            View listView = LayoutInflater.from(this).inflate(R.layout.popup_of_menu, null);
            // The popup is fixed at 115 by 96 dp, sized for the two menu rows.
            mMenuPopup.setWidth(CommonUtils.dpToPx(115));
            mMenuPopup.setHeight(CommonUtils.dpToPx(96));
            mMenuPopup.setContentView(listView);
            // A background drawable together with outside-touchable lets a tap outside the popup
            // close it.
            mMenuPopup.setBackgroundDrawable(new BitmapDrawable());
            mMenuPopup.setOutsideTouchable(true);
            mMenuPopup.setFocusable(true);
            TextView tvFirst = listView.findViewById(R.id.tv_first);
            // Generates the account at once, without the confirmation the title action asks for,
            // and hides btnSure.
            tvFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMenuPopup.dismiss();
                    llUserName.setVisibility(View.VISIBLE);
                    isEnable = true;
                    btnSure.setVisibility(View.GONE);
                    allotUserName();
                }
            });
            TextView tvSecond = listView.findViewById(R.id.tv_second);
            // fromJkzCamera is set before the recognition camera opens, so onRestart does not
            // reload and overwrite the recognised values.
            tvSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMenuPopup.dismiss();
                    Intent intent = new Intent(nowActivity, JkzCameraActivity.class);
                    fromJkzCamera = true;
                    startActivityForResult(intent, 68);
                }
            });
        }
        // Reuses the same popup on each tap.
        mMenuPopup.showAsDropDown(mIbMenu);
    }

    /**
     * Copies a recognition result (mJkzMo, which must be non-null) into the form; only non-empty
     * fields are applied, so any value that was not recognised keeps what was shown before.
     */
    private void setJkzData() {
        if (!TextUtils.isEmpty(mJkzMo.name)) {
            relname = mJkzMo.name;
            nameView.setText(relname);
        }
        if (!TextUtils.isEmpty(mJkzMo.sex)) {
            // "男" maps to "0" and "女" to "1"; any other text falls back to "0".
            switch (mJkzMo.sex.trim()) {
                case "男":
                    sex = "0";
                    break;
                case "女":
                    sex = "1";
                    break;
                default:
                    sex = "0";
                    break;
            }
            switch (sex) {
                case "0":
                    groupSex.check(R.id.radio1);
                    break;
                case "1":
                    groupSex.check(R.id.radio2);
                    break;
            }
        }
        if (!TextUtils.isEmpty(mJkzMo.cardId)) {
            midCard = mJkzMo.cardId.trim();
            idCard.setText(midCard);
        }
        // Type id and label are applied only as a pair, so healthType never ends up with a label
        // it does not match.
        if (!TextUtils.isEmpty(mJkzMo.id) && !TextUtils.isEmpty(mJkzMo.type)) {
            healthType = mJkzMo.id;
            mTvJkzType.setText(mJkzMo.type);
        }
        if (!TextUtils.isEmpty(mJkzMo.number)) {
            mEtJkzCode.setText(mJkzMo.number);
        }
        if (!TextUtils.isEmpty(mJkzMo.mechanism)) {
            mEtJkzProvider.setText(mJkzMo.mechanism);
        }
        // From a check date the end is one year later minus one day: a date in year Y, month 3,
        // day 1 gives year Y+1, the last day of February.
        if (mJkzMo.date != null && !TextUtils.isEmpty(mJkzMo.date)) {
            tjrq = mJkzMo.date.trim();
            ehcTimeBegin.setText(tjrq);
            Calendar beginCalendar = Calendar.getInstance();
            long beginTime = CommonUtils.getStringToDate(tjrq, "yyyy-MM-dd");
            beginCalendar.setTime(new Date(beginTime));
            beginCalendar.add(Calendar.YEAR, 1);
            SimpleDateFormat bSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // Subtracting the day in milliseconds instead of through Calendar gives the same day
            // as long as the day length does not change.
            jkz = bSdf.format(beginCalendar.getTimeInMillis() - (24 * 60 * 60 * 1000));
            Log.e("bbbb", jkz);
            ehcTime.setText(jkz);
        }
        // Runs after the check-date step, so when both are recognised the effective date decides:
        // the end is taken as given and the begin becomes end plus one day, minus one year.
        if (mJkzMo.effectiveDate != null && !TextUtils.isEmpty(mJkzMo.effectiveDate)) {
            jkz = mJkzMo.effectiveDate.trim();
            ehcTime.setText(jkz);
            Calendar jkzCalendar = Calendar.getInstance();
            long jkzTime = CommonUtils.getStringToDate(mJkzMo.effectiveDate.trim(), "yyyy-MM-dd");
            // Example: an end in year Y, month 5, day 9 gives month 5, day 10, then year Y-1, so
            // the begin is that date one year earlier.
            jkzCalendar.setTime(new Date(jkzTime + (24 * 60 * 60 * 1000)));
            jkzCalendar.add(Calendar.YEAR, -1);
            SimpleDateFormat jSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            tjrq = jSdf.format(jkzCalendar.getTimeInMillis());
            ehcTimeBegin.setText(tjrq);
        }

        // The recognised picture becomes the certificate image: the list is reset to the
        // placeholder when it already holds a picture, and the new one goes in at index 1.
        if (!TextUtils.isEmpty(mJkzMo.picUrl)) {
            jkztp = mJkzMo.picUrl.trim();
            // With two or more rows, everything after the placeholder is dropped, including album
            // or camera additions.
            if (listPath.size() >= 2) {
                listPath.clear();
                ImgUrl imgUrl = new ImgUrl();
                imgUrl.setTextUrl("");
                imgUrl.setValueUrl("");
                listPath.add(imgUrl);
            }
            networkListPath.add(jkztp);
            ImgUrl imgJkz = new ImgUrl();
            imgJkz.setTextUrl(jkztp);
            listPath.add(1, imgJkz);
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * True when every permission is granted, and also for a null or empty array.
     */
    private boolean checkPermissions(String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        boolean allGranted = true;
        for (String perm : permissions) {
            // Each check is ANDed in, so a single denial makes the result false while the loop
            // still checks the rest.
            allGranted &= ContextCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED;
        }
        return allGranted;
    }

    /**
     * Set to false when the permission request reported a denial.
     */
    private boolean registerSuccess = false;

    /**
     * Only answers for ACTION_REQUEST_PERMISSIONS; any denied result clears registerSuccess, while
     * an empty result array changes nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == ACTION_REQUEST_PERMISSIONS) {
            boolean flag = true;
            // flag stays true only while every result is PERMISSION_GRANTED.
            for (int result : grantResults) {
                flag = flag && (result == PackageManager.PERMISSION_GRANTED);
            }
            if (!flag) {
                registerSuccess = false;
            }
        }
    }

    @Override
    public void setOnListener() {

    }
}
