/*
 * Runs one self-check record for the enterprise stored under jydId, from loading its data to
 * posting it. On start, getInfo loads the current statistics or a saved draft and fills the form,
 * while getOrganizationInfo, getTemplateList and getData fill the enterprise card, the template
 * list and the default checker. The user answers a template in SelfQuestionActivity, then picks a
 * result, a conclusion with optional deadline days, an open or closed status, checkers with
 * signatures, a principal signature and photos. Submitting or saving a draft first uploads each
 * new local photo in turn, with the handler's message 1 moving to the next one, and only then
 * posts the form through submit, submitClose or submitDraft. The explain box, listPath, signBeans,
 * conclusion and isClosedFlag are shared by the listeners, activity results and requests, and
 * several listeners add or strip a deadline header in the explain text.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.adapter.GVAdpater;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.adapter.ResultAdapter;
import com.example.innovation.adapter.SimpleListAdapter;
import com.example.innovation.bean.CheckTemplateData;
import com.example.innovation.bean.ChildMo;
import com.example.innovation.bean.EditSelfCheckListBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.Organization;
import com.example.innovation.bean.Rulerbean;
import com.example.innovation.bean.SignBean;
import com.example.innovation.bean.StaffCheckContentUserBean;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.custom.SerializableHashMap;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.CheckSelfListDialog;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.MyGridView;
import com.example.innovation.widgets.PhotoDialogs;
import com.example.innovation.widgets.RulesDialog;
import com.example.innovation.widgets.TakePicture;
import com.example.innovation.widgets.newdatapic.NewCustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for one self-check record. As View.OnClickListener it handles the submit, add, back,
 * date and rules views registered in initData, and as PhotoDialogs.PhotoCallback it receives the
 * camera or album choice through the callback set on photoAdapter.
 */
public class SelfCheckActivity extends BaseActivity implements View.OnClickListener, PhotoDialogs.PhotoCallback {
    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Set once the user picks a time in the date picker; after that, getInfo no longer overwrites
     * the shown time with the record's createTime.
     */
    private boolean isSetTime;
    /**
     * Compared with the explain box only in onBackPressed, so any difference there counts as an
     * edit.
     */
    private String mStartExplain;//进入后EditText 中的内容
    /**
     * Time formatted when initData runs. The back checks treat the date as edited when the record
     * has no createTime and the shown date differs from this value.
     */
    private String lastDate;
    /**
     * Check category sent with the requests; initData sets it to "-1".
     */
    private String check;
    /**
     * Result name shown in tv_check_result_summary after getInfo, taken from the draft or from the
     * record itself.
     */
    private String isQualifiedName = "";
    /**
     * Template being answered or last answered. It is set from the list dialog, from the only
     * template in mCheckList, or from the first rule of a loaded record, and it is passed to
     * SelfQuestionActivity.
     */
    private String mTemplateId = "";
    /**
     * Copy of the explain box, used only while editSelfCheckListBean is null; the etCheckInfo
     * watcher writes it on every change.
     */
    private String mCurrentExplain;
    /**
     * Result index at load time. The back checks compare it with
     * resultAdapter.getIsQualifiedName() to decide whether the result was changed.
     */
    private int mCurrentIndex;
    /**
     * Conclusion at load time as an int. The back checks compare its string form with conclusion,
     * so 1 against "1" counts as unchanged.
     */
    private int mCurrentResult;
    /**
     * Comma-separated staff ids of the checkers, for example "3,5", sent as userOrganizationId.
     */
    private String selectItemsID = "";
    /**
     * Deadline days last typed in the day box or restored from a draft's programmeDay. When empty,
     * the header shows "_" in place of the number.
     */
    private String str;
    /**
     * Position of the signer tapped in gvQm. It is read back when a result with code 30000 brings
     * that signer's new signature.
     */
    private int current;
    String titleName;
    /**
     * Id of the loaded record, empty until getInfo returns one. While it is empty and the status
     * is open, the submit button opens a template instead of posting.
     */
    private String mid = "";
    /**
     * Enterprise id read from preferences in initData, defaulting to "-1". Every request about the
     * checked enterprise sends it.
     */
    private String jydId;
    private RelativeLayout llDay;
    /**
     * Result loaded from the draft or record. It is handed to ResultAdapter as its initial
     * selection.
     */
    private int isQualified;
    /**
     * Open or closed status at load. A difference from isClosedFlag counts as an edit in the back
     * checks.
     */
    private int mStartClosedFlag;
    /**
     * 0 for an open check and 1 for a closed one, set by mStatusRg. It chooses between submit and
     * submitClose and whether the result sections are visible.
     */
    private int isClosedFlag;
    private int isPublicity = 0;
    private GVAdpater gvAdpater;
    private RulesDialog rulesDialog;
    private LoadingDialog progressDialog;
    /**
     * Image file path under the app's external files directory, named by the time initData ran.
     */
    public static String path1;
    /**
     * File that the case 110 result decodes for the preview and uploads as the principal
     * signature.
     */
    public static String path;
    @BindView(R.id.gv_qm)
    MyGridView gvQm;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.gv)
    MyGridView gv;
    @BindView(R.id.day)
    EditText day;
    @BindView(R.id.tv_bc)
    TextView tvBc;
    @BindView(R.id.btn_enterprise_security_rules)
    RelativeLayout btnEnterpriseSecurityRules;
    @BindView(R.id.qydz)
    TextView qydz;
    @BindView(R.id.tv_qyname)
    TextView tvQyname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_view)
    View mChangeDayView;
    @BindView(R.id.iv_sigin_fzr)
    ImageView ivSiginFzr;
    private String principalSignatureImg = "";
    /**
     * Photos shown by photoAdapter. Index 0 is the empty placeholder added first in initData, so
     * size() > 1 means at least one real photo. New local photos carry a valueUrl; photos restored
     * from a draft carry only a textUrl.
     */
    private ArrayList<ImgUrl> listPath = new ArrayList<>();
    /**
     * Server paths collected by the upload chain. It is sent as the image field, with "[a, b]"
     * turned into "a,b".
     */
    private ArrayList<String> uploadedPicPathList = new ArrayList<>();
    /**
     * Pattern with two spaces between date and time. The date picker, lastDate and the default
     * shown date all use it.
     */
    static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
    static Date currDate;
    @BindView(R.id.check_info)
    EditText checkInfo;
    private EditText etCheckInfo;
    @BindView(R.id.tvCheckDate)
    TextView tvCheckDate;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Set to true whenever result code 1 comes back from the question page.
     */
    private boolean isMakeQuetion = false; //是否答题 false
    private NewCustomDatePicker mDatePicker;
    private PhotoAdapter photoAdapter;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;

    @BindView(R.id.tv_job)
    TextView tvJob;//职位
    @BindView(R.id.tv_check_person)
    TextView tvCheckPerson;//检查人员
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;//被检查企业名称
    @BindView(R.id.tvCompanyContacts)
    TextView tvCompanyContacts;//被检查人
    @BindView(R.id.tvCompanyAddress)
    TextView tvCompanyAddress;//被检查单位地址
    @BindView(R.id.tv_company_phoneNum)
    TextView tvCompanyPhoneNum;//被检查企业电话

    @BindView(R.id.tv_check_result)
    TextView tvCheckResult;//检查结果
    @BindView(R.id.camera_tv)
    SurfaceView cameraTv;
    @BindView(R.id.tvCommonly)
    TextView tvCommonly;//一般项
    @BindView(R.id.tvKeyItem)
    TextView tvKeyItem;//关键项
    @BindView(R.id.tvAllCommonly)
    TextView tvAllCommonly;//总的一般项项总数
    @BindView(R.id.tvAllKeyItem)
    TextView tvAllKeyItem;//总的关键项总数
    @BindView(R.id.tv_submit_people)
    TextView tvSubmitPeople;//检查人名字
    @BindView(R.id.tv_check_result_summary)
    TextView tv_check_result_summary;//检查结果说明
    @BindView(R.id.tvCompanyLicense)
    TextView tvCompanyLicense;//被检查企业许可证
    @BindView(R.id.has_grade_layout)
    LinearLayout mHasGradeLayout;
    @BindView(R.id.no_grade_layout)
    LinearLayout mNoGradeLayout;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_bjf)
    TextView tvBjfGrade;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tvAllItem)
    TextView tvAllItem;
    @BindView(R.id.tvAllItems)
    TextView tvAllItems;
    @BindView(R.id.tv_general)
    TextView tvGeneral;
    @BindView(R.id.tvx)
    TextView tvx;
    @BindView(R.id.tv_jl)
    TextView tv_jl;

    /**
     * Half-size principal signature decoded from path and shown in ivSiginFzr.
     */
    private Bitmap bm;
    /**
     * File in the disk cache where TakePicture saves its capture; runnableCapture copies it into
     * netCaptureUrl.
     */
    public static String pathCapture;
    /**
     * Index into mNeedUploadImgs of the upload in flight. goOn and toDraft reset it to 0, and each
     * message 1 moves it one step on.
     */
    private int currUploadPicIndex;
    /**
     * Last reply of getInfo, null until the first reply. Once it is set, the etCheckInfo watcher
     * writes the box text into its explain field.
     */
    private EditSelfCheckListBean editSelfCheckListBean;
    /**
     * Null until a non-empty ruleList arrives. While it is null, submit skips the result check and
     * sends no isQualified.
     */
    private ResultAdapter resultAdapter;
    private List<Rulerbean> mRulerbeans;
    /**
     * Set by any result that changes photos, checkers, template or signatures, and by the back
     * checks; when true, leaving shows the save-draft prompt.
     */
    private boolean mHasEdit = false;
    private boolean mChange = false;
    private List<StaffCheckContentUserBean> staffCheckContentUserBeanList = new ArrayList<>();
    /**
     * Capture path sent with each photo whose isCapture is "0". goOn clears it when no capture was
     * taken.
     */
    private String netCaptureUrl = "";
    /**
     * Whether a principal signature exists, taken from the case 110 result and passed to the
     * signature page on the next tap.
     */
    private boolean mHasSign;
    /**
     * It also selects which conclusion radio is checked and whether the day box is enabled.
     */
    private String conclusion = "1"; //检查结论id  1 符合 2限期整改 3停业整顿
    @BindView(R.id.status_rg)
    RadioGroup mStatusRg;
    @BindView(R.id.open_rb)
    RadioButton openRb;
    @BindView(R.id.close_rb)
    RadioButton closeRb;
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.status_view)
    View statusView;
    @BindView(R.id.checkResult_layout)
    LinearLayout mCheckResultLayout;
    @BindView(R.id.checkResult_view)
    View mCheckResultView;
    @BindView(R.id.resultHandle_layout)
    RelativeLayout mResultHandleLayout;
    @BindView(R.id.resultHandle_view)
    View mResultHandleView;
    @BindView(R.id.ll_jcry)
    RelativeLayout llJcry;
    /**
     * Becomes true only in runnableCapture after TakePicture has saved; once it is true, later
     * camera photos start no new capture.
     */
    private boolean isCapture = false; //当前是否检测到摄像头
    @BindView(R.id.checkway)
    TextView checkway;//设置选择检查内容的方式
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio_qualified)
    RadioButton radioQualified;
    @BindView(R.id.radio_deadline_rectification)
    RadioButton radioDeadlineRectification;
    @BindView(R.id.radio_winding_up)
    RadioButton radioWindingUp;
    /**
     * Task id from the "taskId" extra, -1 when absent. When set, a closed check also finishes that
     * task, and syncTaskStatusToServer sends it.
     */
    private long mTaskId;

    /**
     * Templates from getTemplateList. The list stays empty until that reply arrives, so the add
     * and submit buttons only show a toast before then.
     */
    List<CheckTemplateData> mCheckList = new ArrayList<>();
    /**
     * Last template dialog, kept so that a result code of 3 can dismiss it.
     */
    CheckSelfListDialog dialog = null;
    /**
     * True for a draft save. When the upload chain ends, the handler then calls submitDraft
     * instead of submit or submitClose.
     */
    private boolean mIsDraft = false;
    /**
     * Entries of listPath with a non-empty valueUrl, which are the new local photos. Photos
     * restored from a draft are not uploaded again.
     */
    private ArrayList<ImgUrl> mNeedUploadImgs = new ArrayList<>();
    /**
     * Advances the photo upload chain on the activity's main thread. Each message 1 comes from
     * parseUploadResult after one photo's server path was stored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {//一张图片上传完成
                // For example, with three new photos goOn uploads index 0; the first two messages
                // start uploads 1 and 2, and the third moves the index to 3, which ends the chain
                // and posts the form.
                currUploadPicIndex++;
                // The ending call depends on mIsDraft and isClosedFlag, both set before the chain
                // started.
                if (currUploadPicIndex >= mNeedUploadImgs.size()) {   //所有图片上传完毕，上传检查信息
                    if (mIsDraft) {
                        submitDraft();
                    } else {
                        if (isClosedFlag == 0) {
                            submit();
                        } else {
                            submitClose();
                        }
                    }
                } else {
                    // "0" marks a camera photo, sent with netCaptureUrl; "1" marks an album pick,
                    // sent with an empty capture path. Any other value starts no upload, so the
                    // chain stops there.
                    if (mNeedUploadImgs.get(currUploadPicIndex).getIsCapture().equals("0")) {   //继续上传下一张图片
                        NetWorkUtil.uploadPicCapture(nowActivity, mNeedUploadImgs.get(currUploadPicIndex).getValueUrl(), netCaptureUrl, progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String response) {
                                parseUploadResult(response);
                            }
                        }, true, "suCheck", titleName);
                    } else if (mNeedUploadImgs.get(currUploadPicIndex).getIsCapture().equals("1")) {
                        NetWorkUtil.uploadPicCapture(nowActivity, mNeedUploadImgs.get(currUploadPicIndex).getValueUrl(), "", progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String response) {
                                parseUploadResult(response);
                            }
                        }, true, "suCheck", titleName);
                    }
                }
            }
        }
    };
    /**
     * Server paths of photos restored from a draft, shared with photoAdapter. It is the starting
     * content of uploadedPicPathList.
     */
    private ArrayList<String> networkListPath = new ArrayList<>();
    private List<String> siginersName = new ArrayList<>();
    /**
     * Answers returned by SelfQuestionActivity under result code 1, replaced on each return.
     */
    private HashMap<Integer, Integer> resultMap = new HashMap<>();
    private HashMap<Integer, String> isFocus = new HashMap<>();
    private HashMap<Integer, String> isReasonBug = new HashMap<>();
    private ArrayList<Integer> checkedStatus = new ArrayList<>();
    /**
     * Signature paths of the checkers, cleared and refilled together with signBeans.
     */
    List<String> siginImagesUrl_fzr = new ArrayList<>();
    /**
     * Checkers with id, name and signature path, shown by gvAdpater. Requests send them as
     * "id$path" entries joined by commas.
     */
    List<SignBean> signBeans = new ArrayList<>();


    /**
     * Before dispatching, marks the template in mCheckList whose id equals mTemplateId as
     * submitted, so any list dialog built afterwards from mCheckList carries that flag.
     */
    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(mTemplateId)) {
            for (int i = 0; i < mCheckList.size(); i++) {
                String id = mCheckList.get(i).getId();
                if (mTemplateId.equals(id)) {
                    mCheckList.get(i).setSubmited(true);
                }
            }
        }

        switch (v.getId()) {
            case R.id.btn_enterprise_security_rules:
                if (rulesDialog == null) {
                    rulesDialog = new RulesDialog(this, R.mipmap.img_rules_dialog);
                }
                rulesDialog.show();
                break;
            case R.id.btn_submit:
                // A new open record (mid still empty) is not posted directly: the button opens the
                // only template, or the list dialog when there are several, and returns.
                if (isClosedFlag == 0 && TextUtils.isEmpty(mid)) {//新建
                    if (mCheckList.size() != 0) {
                        if (mCheckList.size() == 1) {
                            mTemplateId = mCheckList.get(0).getId();
                            toDati();
                        } else {
                            startListDialog(mCheckList);
                        }
                    } else {
                        ToastUtil.showToast(nowActivity, "当前暂无表");
                    }
                    return;
                }
                // A selection of -1 or 0 counts as no result chosen. The check is skipped for a
                // closed record and when no rule list was loaded.
                if (isClosedFlag == 0) { //判断只有是符合时没有选就提示
                    if (resultAdapter != null) {
                        int selectPosition = resultAdapter.getSelectPosition();
                        if (selectPosition == -1 || selectPosition == 0) {
                            progressDialog.cancel();
                            ToastUtil.showToast(this, "请选择检查结果");
                            return;
                        }
                    }
                }

                for (int i = 0; i < signBeans.size(); i++) {
                    Util.isEmpty(signBeans.get(i).getSiginerImageUrl());
                }
                // Goes straight on to goOn, which uploads photos and then posts.
                isPublic();
                break;
            case R.id.iv_add:

                // Acts only when CommonUtils.isFastClick() returns false, so quick repeated taps
                // do nothing.
                if (!CommonUtils.isFastClick()) {
                    if (mCheckList.size() != 0) {
                        if (mCheckList.size() == 1) {
                            mTemplateId = mCheckList.get(0).getId();
                            toDati();
                        } else {
                            startListDialog(mCheckList);
                        }
                    } else {
                        ToastUtil.showToast(nowActivity, "当前暂无表");
                    }
                }
                break;
            // Same edit detection as onBackPressed, except that the box is not compared with
            // mStartExplain; any change leads to the save-draft prompt instead of closing.
            case R.id.iv_back:
                //返回时是否修改过
                if (editSelfCheckListBean != null) {
                    if (!TextUtils.isEmpty(editSelfCheckListBean.getCreateTime())) {
                        if (!tvCheckDate.getText().toString().trim().equals(editSelfCheckListBean.getCreateTime())) {
                            mHasEdit = true;
                        }
                    } else {
                        if (!tvCheckDate.getText().toString().trim().equals(lastDate)) {
                            mHasEdit = true;
                        }
                    }

                    // Empty on both sides counts as equal; otherwise the trimmed box text is
                    // compared with the stored explain.
                    if (TextUtils.isEmpty(etCheckInfo.getText().toString().trim()) && !Util.isEmpty(editSelfCheckListBean.getExplain())) {
                        mHasEdit = true;
                    } else if (!TextUtils.isEmpty(etCheckInfo.getText().toString().trim()) && Util.isEmpty(editSelfCheckListBean.getExplain())) {
                        mHasEdit = true;
                    } else if (!TextUtils.isEmpty(etCheckInfo.getText().toString().trim()) && !Util.isEmpty(editSelfCheckListBean.getExplain())) {
                        if (!etCheckInfo.getText().toString().trim().equals(editSelfCheckListBean.getExplain())) {
                            mHasEdit = true;
                        }
                    }
                    if (isClosedFlag == 0) {
                        if (resultAdapter != null) {
                            if (mCurrentIndex != resultAdapter.getIsQualifiedName()) {
                                mHasEdit = true;
                            }
                        }
                        // The conclusion and result are compared only for an open check, because
                        // closing hides them.
                        if (!String.valueOf(mCurrentResult).equals(conclusion)) {
                            mHasEdit = true;
                        }
                    }
                    if (mStartClosedFlag != isClosedFlag) {
                        mHasEdit = true;
                    }

                    if (mHasEdit) {
                        showTips();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.tvCheckDate:
                // The picker is built on the first tap. Its range runs from a fixed start to the
                // time of that tap, and each later show opens on the time currently displayed.
                if (mDatePicker == null) {
                    mDatePicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            isSetTime = true;
                            tvCheckDate.setText(time);
                        }
                    }, "2010-01-01 00:00", format.format(new Date()), true);
                    mDatePicker.showSpecificTime(true); // 显示时和分
                    mDatePicker.setIsLoop(false); // 不循环滚动
                }
                mDatePicker.show(tvCheckDate.getText().toString().trim());
                break;
        }
    }


    /**
     * Shows the templates in a new CheckSelfListDialog on each call. Tapping a row stores that
     * template's id and opens the question page.
     */
    public void startListDialog(List<CheckTemplateData> list) {
        dialog = new CheckSelfListDialog(list);
        dialog.showDialog(this);
        dialog.adapter.setOnClickListener(new SimpleListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mTemplateId = list.get(position).getId();
                toDati();
            }
        });
    }

    /**
     * Opens SelfQuestionActivity with request code 1 for mTemplateId, appending "内容" to the title
     * and sending an empty enterprise id when jydId is empty.
     */
    private void toDati() {
        Intent intent = new Intent(SelfCheckActivity.this, SelfQuestionActivity.class);
        intent.putExtra("titleName", titleName + "内容");
        intent.putExtra("check", check);
        intent.putExtra("yydId", TextUtils.isEmpty(jydId) ? "" : jydId);
        intent.putExtra("templateId", mTemplateId);
        startActivityForResult(intent, 1);
    }

    /**
     * Posts the form after uploading new photos one at a time. With only the placeholder it posts
     * at once; with only draft photos it sends their paths; otherwise it uploads
     * mNeedUploadImgs[0] and leaves the rest to the handler.
     */
    private void goOn() {//点击提交按钮开始上传
        // Without a capture, photos go up with an empty capture path.
        if (!isCapture) {
            netCaptureUrl = "";
        }
        progressDialog.show();
        // More than one entry is needed because index 0 is the placeholder.
        if (null != listPath && listPath.size() > 1) {
            mIsDraft = false;
            mNeedUploadImgs = new ArrayList<>();
            for (int i = 0; i < listPath.size(); i++) {
                if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                    mNeedUploadImgs.add(listPath.get(i));
                }
            }
            if (mNeedUploadImgs != null && mNeedUploadImgs.size() > 0) {//有新增的图片
                // The list is rebuilt from the server photos here so that URLs from an earlier,
                // abandoned upload run are not submitted again.
                uploadedPicPathList = new ArrayList<>(networkListPath);
                currUploadPicIndex = 0;
                // The first photo follows the same isCapture rule as the handler uses for the
                // others.
                if (mNeedUploadImgs.get(0).getIsCapture().equals("0")) {//判断第一张是不是拍的照，是拍照开始上传了
                    NetWorkUtil.uploadPicCapture(nowActivity, mNeedUploadImgs.get(currUploadPicIndex).getValueUrl(), netCaptureUrl, progressDialog, new NetWorkUtil.DoWhenUpImgOver() {//拍照开始上传，
                        @Override
                        public void toDo(String response) {
                            parseUploadResult(response);
                        }
                    }, true, "suCheck", titleName);
                } else if (mNeedUploadImgs.get(currUploadPicIndex).getIsCapture().equals("1")) {
                    NetWorkUtil.uploadPicCapture(nowActivity, mNeedUploadImgs.get(currUploadPicIndex).getValueUrl(), "", progressDialog, new NetWorkUtil.DoWhenUpImgOver() {//系统裁剪，开始上传
                        @Override
                        public void toDo(String response) {
                            parseUploadResult(response);
                        }
                    }, true, "suCheck", titleName);
                }

            } else {
                StringBuffer sbUrl = new StringBuffer();
                for (int i = 0; i < networkListPath.size(); i++) {
                    sbUrl.append(networkListPath.get(i));
                    if (i < networkListPath.size() - 1) {
                        sbUrl.append(",");
                    }
                }
                // uploadedPicPathList now refers to the same list as networkListPath, so the image
                // field lists only the draft photos.
                uploadedPicPathList = networkListPath;
                if (isClosedFlag == 0) {
                    submit();
                } else {
                    submitClose();
                }
            }

        } else {
            // No real photos: the form is posted straight away, and the image field is built from
            // whatever uploadedPicPathList holds.
            if (isClosedFlag == 0) {
                submit();
            } else {
                submitClose();
            }
        }

    }

    /**
     * Only forwards to goOn.
     */
    private void isPublic() {
        goOn();
    }

    /**
     * 先获取图片的网络url，再提交检查内容
     */

    private void uploadPics() {
        // Clears the collected paths and uploads listPath[1], the first entry after the
        // placeholder, without a capture path. The reply goes through parseUploadResult like the
        // other uploads.
        uploadedPicPathList.clear();
        currUploadPicIndex = 1;
        if (currUploadPicIndex < listPath.size()) {
            String valueUrl = listPath.get(currUploadPicIndex).getValueUrl();
            NetWorkUtil.uploadPic(nowActivity, valueUrl, progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                @Override
                public void toDo(String response) {
                    parseUploadResult(response);
                }
            }, true, "suCheck");
        }
    }


    /**
     * Handles one photo's upload reply. It stores the returned path with "%2F" turned back into
     * "/", e.g. "img%2Fa.jpg" becomes "img/a.jpg", and sends message 1. An empty reply only shows
     * a toast, and empty data closes the dialog; in both cases no message is sent and the chain
     * stops.
     */
    private void parseUploadResult(String response) {
        if (TextUtils.isEmpty(response)) {
            Toast.makeText(SelfCheckActivity.this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
        } else {
            UploadResultBean uploadResultBean = new Gson().fromJson(response, UploadResultBean.class);
            String data = uploadResultBean.getData();
            if (!TextUtils.isEmpty(data)) {
                data = data.replace("%2F", "/");
                uploadedPicPathList.add(data);
                handler.sendEmptyMessage(1);
            } else {
                progressDialog.cancel();
                Toast.makeText(SelfCheckActivity.this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Parses the reply in the same way, but the path replaces netCaptureUrl and the dialog closes
     * on success instead of a message being sent.
     */
    private void parseUploadResultCapture(String response) {
        if (TextUtils.isEmpty(response)) {
            Toast.makeText(SelfCheckActivity.this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
        } else {
            UploadResultBean uploadResultBean = new Gson().fromJson(response, UploadResultBean.class);
            String data = uploadResultBean.getData();
            if (!TextUtils.isEmpty(data)) {
                data = data.replace("%2F", "/");
                netCaptureUrl = data;
                progressDialog.cancel();
            } else {
                progressDialog.cancel();
                Toast.makeText(SelfCheckActivity.this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts the final record for an open check. isQualified is read directly from resultAdapter
     * and is left out when no rule list was loaded.
     */
    private void submit() {
        // The day box and explain box are read trimmed when the request is built, after all photo
        // uploads have finished.
        String s = day.getText().toString().trim();
        String trim = etCheckInfo.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        // The "0" default is used when no user id is stored.
        map.put("createUser", SharedPrefUtils.getString(SelfCheckActivity.this, "id", "0") + "");
        map.put("id", TextUtils.isEmpty(mid) ? "" : mid);
        map.put("createTime", tvCheckDate.getText().toString().trim());
        map.put("userOrganizationId", selectItemsID);
        map.put("organizationId", TextUtils.isEmpty(jydId) ? "" : jydId);//检查企业id
        selectItemsID.split(",");

        //检查工号加签名
        StringBuilder sb = new StringBuilder();
        // Each checker becomes "id$path", joined by commas, e.g. "3$a.png,5$b.png"; a null path is
        // appended as the text "null".
        for (int i = 0; i < signBeans.size(); i++) {
            String siginerImageUrl = signBeans.get(i).getSiginerImageUrl();
            sb.append(signBeans.get(i).getId()).append("$").append(siginerImageUrl);
            if (i < signBeans.size() - 1) {
                sb.append(",");
            }
        }
        map.put("userOrgIdAndSignatureImg", sb.toString());//checkUserSignatureDTOList
        map.put("check", check + "");//检查类别

        map.put("conclusion", conclusion);

        map.put("sysOrganizationId", SharedPrefUtils.getString(SelfCheckActivity.this, "organizationId", ""));
        // The result is taken from the adapter's current selection, which onClick has already
        // checked is not -1 or 0.
        if (resultAdapter != null) {
            map.put("isQualified", resultAdapter.getSelectPosition() + ""); //检查结果
        }
        map.put("programmeDay", Util.isEmpty(s) ? "" : s);
        map.put("explain", TextUtils.isEmpty(trim) ? "" : trim);
        map.put("principalSignatureImg", principalSignatureImg);
        map.put("explain", TextUtils.isEmpty(trim) ? "" : trim);
        // The list's toString form "[a, b]" becomes "a,b" by dropping brackets and spaces.
        map.put("image", uploadedPicPathList.toString().replace("[", "").replace("]", "").replace(" ", "").trim());
        map.put("isClosedFlag", "0");
        // On success it broadcasts the "update" action, asks for a task state sync and closes. On
        // failure it only closes the dialog and shows the message, so the user can try again.
        NetWorkUtil.loadDataPost(nowActivity, "https://www.selfcheck-platform.example/zsacom/app/selfCheck/newConclusionSave", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                Intent broadcastIntent = new Intent("update");
                sendBroadcast(broadcastIntent);
                //检查结束后同步任务状态
                syncTaskStatusToServer();
                ToastUtil.showToast(SelfCheckActivity.this, "提交成功");
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));

    }


    /**
     * Posts a closed check. It sends no conclusion, result or deadline days and no record id;
     * isClosedFlag is "1" and isShowToGzd comes from isPublicity.
     */
    private void submitClose() {
        String trim = etCheckInfo.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("createUser", SharedPrefUtils.getString(SelfCheckActivity.this, "id", "0") + "");//用户id
        map.put("createTime", tvCheckDate.getText().toString().trim());//检查时间
        map.put("userOrganizationId", selectItemsID);//检查人工号
        map.put("organizationId", TextUtils.isEmpty(jydId) ? "" : jydId);//检查企业id
        map.put("isClosedFlag", "1");
        // isPublicity is sent as its int value in text form.
        map.put("isShowToGzd", String.valueOf(isPublicity));

        map.put("check", check);

        //检查工号加签名
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < signBeans.size(); i++) {
            String siginerImageUrl = signBeans.get(i).getSiginerImageUrl();
            sb.append(signBeans.get(i).getId()).append("$").append(siginerImageUrl);
            if (i < signBeans.size() - 1) {
                sb.append(",");
            }
        }
        map.put("userOrgIdAndSignatureImg", sb.toString());//checkUserSignatureDTOList
        map.put("sysOrganizationId", SharedPrefUtils.getString(SelfCheckActivity.this, "organizationId", ""));
        map.put("principalSignatureImg", principalSignatureImg);
        map.put("explain", TextUtils.isEmpty(trim) ? "" : trim);
        map.put("image", uploadedPicPathList.toString().replace("[", "").replace("]", "").replace(" ", "").trim());
        NetWorkUtil.loadDataPost(nowActivity, "https://www.selfcheck-platform.example/zsacom/app/selfCheck/checkClose", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                Intent broadcastIntent = new Intent("update");
                sendBroadcast(broadcastIntent);
                //检查结束后同步任务状态
                syncTaskStatusToServer();

                // With a task id, the reply body is passed on as the check id to finish that task,
                // and commitFinishTaskWithId closes the screen. Without a task id it closes here.
                if (mTaskId != -1L) {
                    commitFinishTaskWithId(response);
                } else {
                    ToastUtil.showToast(SelfCheckActivity.this, "提交成功");
                    finish();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Marks task mTaskId as finished by the current user, with the given check id and an empty
     * problemResult. On success it syncs the task state again, returns RESULT_OK and finishes; on
     * failure the screen stays open.
     */
    private void commitFinishTaskWithId(String checkId) {
        Map<String, String> params = new HashMap<>();
        params.put("dealUser", "" + SharedPrefUtils.getString(SelfCheckActivity.this, "id", "0"));
        params.put("id", String.valueOf(mTaskId));
        params.put("problemResultId", checkId);
        params.put("problemResult", "");
        NetWorkUtil.loadDataPost(nowActivity, "https://www.selfcheck-platform.example/zsacom/app/randomTask/finishTask", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {

                ToastUtil.showToast(SelfCheckActivity.this, "提交成功");
                syncTaskStatusToServer();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(SelfCheckActivity.this, msg);
            }
        }));
    }

    //检查结束后同步任务状态
    private void syncTaskStatusToServer() {
        // Sends the request without waiting on it: success is ignored and failure shows a toast. A
        // task id of -1 and an empty mid are both sent as empty strings.
        Map<String, String> params = new HashMap<>();
        //任务id
        String taskId = mTaskId == -1L ? null : String.valueOf(mTaskId);
        params.put("id", taskId == null ? "" : taskId);
        //检查表id
        params.put("checkId", !TextUtils.isEmpty(mid) ? mid : "");
        // The base address comes from the "wfwUrl" preference, with the built-in default when it
        // is absent, and the endpoint path is appended to it directly.
        String urlR = SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://cloud.selfcheck-platform.example/pro-api/");
        String url = urlR + "zsadatamanage/riskRuleScore/zheShiAnTask/updateTaskState";
        NetWorkUtil.loadPostWfw(nowActivity, url, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {

            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Loads the enterprise's templates with type "-1" and replaces mCheckList with the parsed
     * list. On failure mCheckList keeps its previous content.
     */
    private void getTemplateList() {
        Map<String, String> map = new HashMap<>();
        map.put("orgId", jydId);//企业id
        map.put("type", "-1");
        NetWorkUtil.loadDataPost(nowActivity, "https://www.selfcheck-platform.example/zsacom/app/educateModule/getTemplatelist", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                Gson gson = new Gson();
                List<CheckTemplateData> list = gson.fromJson(response, new TypeToken<List<CheckTemplateData>>() {
                }.getType());
                // The list dialog and the single-template shortcut both read from this list.
                mCheckList = list;
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /*获取其他信息*/
    private void getOrganizationInfo() {
        // Fills the enterprise card and the check count in tvBc from one request. Failures are
        // ignored and leave the card as it was.
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", jydId);
        params.put("checkWay", check);
        params.put("userId", "" + SharedPrefUtils.getString(nowActivity, "id", "-1"));

        NetWorkUtil.loadDataPost(nowActivity, "https://www.selfcheck-platform.example/zsacom/app/organization/selectOrganizationMessage", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                Organization organization = (new Gson()).fromJson(response, Organization.class);
                if (organization != null) {
                    tvCompanyName.setText(organization.getName());
                    tvCompanyAddress.setText(organization.getDetailAddress());
                    tvCompanyLicense.setText(organization.getPermitnumberno());
                    tvCompanyContacts.setText(organization.getReperson());
                    tvCompanyPhoneNum.setText(organization.getTel());

                    if (organization.getJob() != null)
                        tvJob.setText(organization.getJob());

                    // checkCount is read as a field, not through a getter, and shown as a number.
                    tvBc.setText(String.valueOf(organization.checkCount));
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
            }
        }));
    }


    /**
     * Dispatches on resultCode, not requestCode. RESULT_OK carries picked photos (requests 909 and
     * 188) or chosen checkers (request 67), while 1, 3, 110 and 30000 are custom result codes,
     * each handled on its own.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (resultCode) {
            case RESULT_OK:
                // Photo results always mark the form as edited, even when the list comes back
                // empty.
                if ((requestCode == 909 || requestCode == 188) && intent != null) {
                    mHasEdit = true;
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(intent);
                    if (selectList != null && selectList.size() > 0) {
                        for (LocalMedia localMedia : selectList) {
                            ImgUrl imgUrl = new ImgUrl();
                            imgUrl.setTextUrl("");
                            // The selector's compressed file is used when it compressed the image,
                            // and the original path otherwise.
                            if (localMedia.isCompressed()) {
                                imgUrl.setValueUrl(localMedia.getCompressPath());
                            } else {
                                imgUrl.setValueUrl(localMedia.getPath());
                            }
                            if (requestCode == 909) {//是拍照
                                imgUrl.setIsCapture("0"); //未完成抓拍
                                // The first camera photo taken without a capture starts
                                // TakePicture on a background thread with the SurfaceView. When it
                                // saves, runnableCapture runs 200 ms later on handlerCapture;
                                // until then the progress dialog stays open.
                                if (!isCapture) {//没有检测到摄像头
                                    progressDialog.show();
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new TakePicture(nowActivity, cameraTv, new TakePicture.SaveCallBack() {
                                                @Override
                                                public void saveSuccess() {
                                                    handlerCapture.postDelayed(runnableCapture, 200);
                                                }
                                            });
                                        }
                                    }).start();
                                }
                            } else {
                                imgUrl.setIsCapture("1"); //系统裁剪
                            }
                            listPath.add(imgUrl);
                        }
                        photoAdapter.notifyDataSetChanged();
                    }
                } else if (requestCode == 67) {
                    // Replaces all checkers: it clears the three lists, then rebuilds
                    // selectItemsID, the names and signBeans from the "ids", "names" and
                    // "imageurl" extras.
                    mHasEdit = true;
                    if (intent != null) {
                        if (signBeans.size() > 0) {
                            signBeans.clear();
                        }
                        if (siginImagesUrl_fzr.size() > 0) {
                            siginImagesUrl_fzr.clear();
                        }
                        if (siginersName.size() > 0) {
                            siginersName.clear();
                        }
                        gvAdpater.notifyDataSetChanged();
                        String ids = intent.getStringExtra("ids");
                        if (!TextUtils.isEmpty(ids)) {
                            // A trailing comma is dropped, e.g. "3,5," becomes "3,5"; an empty ids
                            // extra keeps the old selectItemsID.
                            if (ids.endsWith(",")) {
                                selectItemsID = ids.substring(0, ids.length() - 1);
                            } else {
                                selectItemsID = ids;
                            }
                        }
                        String names = intent.getStringExtra("names");
                        Log.i("gsc", "传过来的name:" + names);
                        String[] split = names.split(",");
                        for (int i = 0; i < split.length; i++) {
                            String s = split[i];
                            siginersName.add(s);
                        }

                        // Each map key becomes a SignBean id and each ChildMo supplies its name
                        // and signature, so signBeans follows the map's iteration order.
                        Map<Integer, ChildMo> imageurl = (Map<Integer, ChildMo>) intent.getSerializableExtra("imageurl");

                        //遍历map中的键
                        Set<Map.Entry<Integer, ChildMo>> entries = imageurl.entrySet();
                        for (Map.Entry<Integer, ChildMo> entry : entries) {
                            Integer key = entry.getKey();
                            ChildMo value = entry.getValue();
                            SignBean signBean = new SignBean();
                            signBean.setSiginerImageUrl(value.getSignatureImg());
                            signBean.setSiginerName(value.getChild());
                            signBean.setId(key + "");
                            signBeans.add(signBean);
                        }
                        gvAdpater.notifyDataSetChanged();
                        StringBuffer sbName = new StringBuffer();
                        for (int i = 0; i < signBeans.size(); i++) {
                            sbName.append(signBeans.get(i).getSiginerName());
                            if (i < signBeans.size() - 1) {
                                sbName.append(",");
                            }
                        }
                        // The label changes only when at least one name was built; otherwise the
                        // previous names stay shown.
                        if (!TextUtils.isEmpty(sbName.toString())) {
                            if (sbName.toString().endsWith(",")) {
                                tvCheckPerson.setText(sbName.toString().substring(0, sbName.toString().length() - 1));
                            } else {
                                tvCheckPerson.setText(sbName.toString());
                            }
                        }
                    }
                }
                break;
            // Result code 1 from the question page stores the answer maps and checked list. It
            // marks the questions as answered even when no intent came back.
            case 1:
                if (intent != null) {
                    SerializableHashMap serializableHashMap = (SerializableHashMap) intent.getSerializableExtra("serializableHashMap");
                    resultMap = serializableHashMap.getResultMap();
                    isFocus = serializableHashMap.getIsFocus();
                    isReasonBug = serializableHashMap.getIsReasonBug();
                    checkedStatus = intent.getIntegerArrayListExtra("checkedStatus");
                }
                isMakeQuetion = true; //答过题
                break;
            // Template switch: re-applies the conclusion radio, flags only the chosen template as
            // submitted, closes the list dialog and reloads the statistics for that template.
            case 3://切换检查模板
                mHasEdit = true;
                //当前使用的模板
                String templateId = intent.getStringExtra("templateId");
                // Checking the radio runs the conclusion listener, which rewrites the explain box
                // for the current conclusion.
                if (conclusion.equals("1")) {
                    radioGroup.check(R.id.radio_qualified);
                }
                if (conclusion.equals("2")) {
                    radioGroup.check(R.id.radio_deadline_rectification);
                }
                if (conclusion.equals("3")) {
                    radioGroup.check(R.id.radio_winding_up);
                }

                // Each template other than the chosen one is reset to not submitted.
                for (int i = 0; i < mCheckList.size(); i++) {
                    String id = mCheckList.get(i).getId();
                    if (id.equals(templateId)) {
                        mCheckList.get(i).setSubmited(true);
                    } else {
                        mCheckList.get(i).setSubmited(false);
                    }
                }
                if (dialog != null && dialog.mAlertDialog != null) {
                    dialog.mAlertDialog.dismiss();
                }
                // Passing a template id makes getInfo skip draft photos and saved checkers, so
                // they are not added twice. With questions "1" it warns when automatic rating
                // failed.
                getInfo(templateId, false, "1");
                break;
            // Principal signature result. The bitmap is decoded at half size (inSampleSize 2) only
            // to show it. The progress dialog stays open until the upload reply arrives.
            case 110:
                mHasEdit = true;
                if (intent != null) {
                    mHasSign = intent.getBooleanExtra("hasSign", true);//是否签名默认true
                    if (mHasSign) {//签名
                        // The dialog stays open until the upload reply arrives, or until the
                        // decode fails below.
                        progressDialog.show();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;
                        bm = BitmapFactory.decodeFile(path, options);
                        if (bm != null) {
                            // The reply closes the dialog and stores the path with "%2F" turned
                            // into "/"; a reply without data leaves principalSignatureImg as it
                            // was. The preview is set at once, before the upload ends.
                            NetWorkUtil.uploadPic(nowActivity, path, progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                                @Override
                                public void toDo(String response) {
                                    progressDialog.cancel();
                                    UploadResultBean uploadResultBean = (new Gson()).fromJson(response, UploadResultBean.class);
                                    String url = uploadResultBean == null ? null : uploadResultBean.getData();
                                    if (!TextUtils.isEmpty(url)) {
                                        url = url.replace("%2F", "/");
                                        principalSignatureImg = url;
                                        Log.i("gsc", "上传签名的地址？？？？" + principalSignatureImg);
                                    }
                                }
                            }, false, "suCheck");
                            ivSiginFzr.setImageBitmap(bm);
                        } else {
                            progressDialog.cancel();
                            principalSignatureImg = "";
                            ivSiginFzr.setImageBitmap(null);
                        }
                    } else {
                        principalSignatureImg = "";
                        ivSiginFzr.setImageBitmap(null);
                    }
                }
                break;
            // Signature result for the checker at position current, tapped in gvQm. The file comes
            // from the "newPatch" extra and is uploaded without a progress wait.
            case 30000:
                mHasEdit = true;
                if (intent != null) {
                    boolean hasSign = intent.getBooleanExtra("hasSign", true);//是否签名默认true
                    String path = intent.getStringExtra("newPatch");
                    if (hasSign) {//签名
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;
                        BitmapFactory.decodeFile(path, options);

                        NetWorkUtil.uploadPic(nowActivity, path, progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String response) {
                                UploadResultBean uploadResultBean = (new Gson()).fromJson(response, UploadResultBean.class);
                                String url = uploadResultBean == null ? null : uploadResultBean.getData();
                                if (!TextUtils.isEmpty(url)) {
                                    url = url.replace("%2F", "/");
                                    // The uploaded path replaces that checker's signature, and the
                                    // grid is refreshed to show it.
                                    signBeans.get(current).setSiginerImageUrl(url);
                                    gvAdpater.notifyDataSetChanged();
                                }
                            }
                        }, false, "suCheck");
                    } else {//取消签名
                        // A cancelled signature clears that checker's path but keeps the checker
                        // in the list.
                        signBeans.get(current).setSiginerImageUrl("");
                        gvAdpater.notifyDataSetChanged();
                    }
                }
                break;
        }

    }


    /**
     * Created with the activity on the main thread, so runnableCapture runs there even when posted
     * from TakePicture's thread.
     */
    private Handler handlerCapture = new Handler();
    /**
     * Marks the capture as done: closes the dialog, points netCaptureUrl at the saved file and
     * sets isCapture.
     */
    private Runnable runnableCapture = new Runnable() {
        @Override
        public void run() {
            progressDialog.cancel();
            netCaptureUrl = pathCapture;
            isCapture = true;
        }
    };

    /**
     * Builds the form in order: photo placeholder, adapters and listeners, file paths, enterprise,
     * category and title defaults, then the text watchers. progressDialog is created before
     * getInfo because getInfo shows it at once; getTemplateList runs last.
     */
    @Override
    public void initData() {
        // Placeholder at index 0 with empty value and text, which is why the photo checks
        // elsewhere test for size() > 1.
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        listPath.add(imgUrl);
        btnSubmit.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        gvAdpater = new GVAdpater(signBeans, this);
        gvQm.setAdapter(gvAdpater);
        gvQm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SelfCheckActivity.this, SiginPageListActvity.class);
                intent.putExtra("titleName", titleName);
                intent.putExtra("imageurl", (Serializable) gvAdpater.getItem(position));
                current = position;
                startActivityForResult(intent, 30000);
            }
        });
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(SelfCheckActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter receives listPath and networkListPath themselves, so additions to them show
        // after notifyDataSetChanged.
        photoAdapter = new PhotoAdapter(SelfCheckActivity.this, 6, 0, listPath, networkListPath, true);
        photoAdapter.setCallback(this);
        photoRecyclerView.setAdapter(photoAdapter);
        etCheckInfo = (EditText) findViewById(R.id.check_info);
        llDay = (RelativeLayout) findViewById(R.id.ll);
        currDate = new Date();
        // Both names use the current time in milliseconds, so they are set once per initData.
        path1 = getExternalFilesDir(null).getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        path = getExternalFilesDir(null).getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        pathCapture = CommonUtils.getDiskCachePath(nowActivity) + "/myPicture.jpg";

        lastDate = format.format(currDate);
        tvCheckDate.setText(lastDate);
        tvCheckDate.setOnClickListener(this);
        btnEnterpriseSecurityRules.setOnClickListener(this);

        // "-1" is used when no enterprise id is stored.
        jydId = SharedPrefUtils.getString(SelfCheckActivity.this, "jydId", "-1") + "";
        check = "-1";
        titleName = "食安自检";

        // Absent extra gives -1, which the task-related calls treat as no task.
        mTaskId = getIntent().getLongExtra("taskId", -1);

        llJcry.setOnClickListener(this);
        tvName.setText(titleName);
        checkway.setText(titleName);
        // conclusion is still "1" at this point, so the day box starts disabled until a draft or
        // the radio sets "2".
        if (conclusion.equals("2")) {
            day.setEnabled(true);
        } else {
            day.setEnabled(false);
        }
        // Rebuilds the explain box whenever the day count changes. Setting the box fires the
        // etCheckInfo watcher, which stores the text back into editSelfCheckListBean or
        // mCurrentExplain, so the next change splits the updated text.
        day.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                str = s.toString();
                if (Util.isEmpty(str)) {
                    str = "";
                }
                if (editSelfCheckListBean != null) {
                    String explain = editSelfCheckListBean.getExplain();
                    if (!TextUtils.isEmpty(explain)) {
                        if (explain.contains("天内整改并做反馈")) {
                            // Splitting "以下内容限7天内整改并做反馈\nclean floor" on the marker plus newline
                            // gives "以下内容限7" and "clean floor", so typing 10 gives
                            // "以下内容限10天内整改并做反馈\nclean floor". For a conclusion other than "2",
                            // only the body is kept.
                            String[] split = explain.split("天内整改并做反馈\n");
                            if (!"2".equals(conclusion)) {
                                if (split.length >= 2) {
                                    etCheckInfo.setText(split[1]);
                                } else {
                                    etCheckInfo.setText(explain);
                                }
                            } else {
                                if (split.length >= 2) {
                                    etCheckInfo.setText("以下内容限" + str + "天内整改并做反馈\n" + split[1]);
                                } else {
                                    etCheckInfo.setText("以下内容限" + str + "天内整改并做反馈");
                                }
                            }
                        } else {
                            // Text without the marker gets the header put in front of it.
                            etCheckInfo.setText("以下内容限" + str + "天内整改并做反馈" + "\n" + explain);
                        }

                    } else {
                        etCheckInfo.setText("以下内容限" + str + "天内整改并做反馈");
                    }
                } else {
                    // Same rules as above, applied to mCurrentExplain when no record was loaded.
                    if (!TextUtils.isEmpty(mCurrentExplain)) {

                        if (mCurrentExplain.contains("天内整改并做反馈")) {
                            String[] split = mCurrentExplain.split("天内整改并做反馈\n");
                            if (!"2".equals(conclusion)) {
                                if (split.length >= 2) {
                                    etCheckInfo.setText(split[1]);
                                } else {
                                    etCheckInfo.setText(mCurrentExplain);
                                }
                            } else {
                                if (split.length >= 2) {
                                    etCheckInfo.setText("以下内容限" + str + "天内整改并做反馈" + "\n" + split[1]);
                                } else {
                                    etCheckInfo.setText("以下内容限" + str + "天内整改并做反馈");
                                }
                            }
                        } else {
                            etCheckInfo.setText("以下内容限" + str + "天内整改并做反馈" + "\n" + mCurrentExplain);
                        }
                    } else {
                        etCheckInfo.setText("以下内容限" + str + "天内整改并做反馈");
                    }
                }
            }
        });
        // Keeps the stored explain equal to the box text, untrimmed; the loaded record takes
        // priority over mCurrentExplain.
        etCheckInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editSelfCheckListBean != null) {
                    editSelfCheckListBean.setExplain(s.toString());
                } else {
                    mCurrentExplain = s.toString();
                }
            }
        });
        // Shared progress dialog that the uploads and requests show and cancel.
        progressDialog = DialogUtils.createLoadingDialog(nowActivity, "请稍等...");

        if (null != SharedPrefUtils.getString(nowActivity, "username", "")) {
            tvSubmitPeople.setText(SharedPrefUtils.getString(nowActivity, "username", ""));
        }
        // First load: no template and getSignInfo true, so a default checker is looked up when the
        // record is not a draft.
        getInfo("", true, "");
        getOrganizationInfo();
        //检查结论选项监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Each conclusion rebuilds the box from the stored explain. "1" and "3" strip the
                // deadline header and hide the day row, and "2" adds the header with the typed
                // days or "_" and shows the row.
                switch (checkId) {
                    case R.id.radio_qualified:
                        conclusion = "1";
                        day.setEnabled(false);
                        llDay.setVisibility(View.GONE);
                        if (editSelfCheckListBean != null) {
                            if (!TextUtils.isEmpty(editSelfCheckListBean.getExplain())) {
                                if (editSelfCheckListBean.getExplain().contains("天内整改并做反馈")) {
                                    String[] split = editSelfCheckListBean.getExplain().split("天内整改并做反馈\n");
                                    if (split.length >= 2) {
                                        etCheckInfo.setText(split[1]);
                                    } else {
                                        etCheckInfo.setText("");
                                    }
                                } else {
                                    etCheckInfo.setText(editSelfCheckListBean.getExplain());
                                }
                            } else {
                                etCheckInfo.setText("");
                            }

                        } else {
                            if (!TextUtils.isEmpty(mCurrentExplain)) {

                                if (mCurrentExplain.contains("天内整改并做反馈")) {
                                    String[] split = mCurrentExplain.split("天内整改并做反馈\n");
                                    if (split.length >= 2) {
                                        etCheckInfo.setText(split[1]);
                                    } else {
                                        etCheckInfo.setText("");
                                    }
                                } else {
                                    etCheckInfo.setText(mCurrentExplain);
                                }
                            } else {
                                etCheckInfo.setText("");
                            }
                        }
                        break;
                    // With str "7" and stored explain "clean floor", the box becomes
                    // "以下内容限7天内整改并做反馈\nclean floor"; with str empty the 7 is shown as "_".
                    case R.id.radio_deadline_rectification:
                        conclusion = "2";
                        day.setEnabled(true);
                        if (editSelfCheckListBean != null) {
                            String explain = editSelfCheckListBean.getExplain();
                            if (!TextUtils.isEmpty(explain)) {
                                if (explain.contains("天内整改并做反馈")) {
                                    String[] split = explain.split("天内整改并做反馈\n");

                                    if (TextUtils.isEmpty(str)) {
                                        if (split.length >= 2) {
                                            // When the text holds only the header, with nothing
                                            // after the newline, it is kept unchanged.
                                            etCheckInfo.setText("以下内容限" + "_" + "天内整改并做反馈" + "\n" + split[1]);
                                        } else {
                                            etCheckInfo.setText(explain);
                                        }
                                    } else {
                                        if (split.length >= 2) {
                                            etCheckInfo.setText("以下内容限" + str + "天内整改并做反馈" + "\n" + split[1]);
                                        } else {
                                            etCheckInfo.setText(explain);
                                        }
                                    }

                                } else {
                                    if (TextUtils.isEmpty(str)) {
                                        etCheckInfo.setText("以下内容限" + "_" + "天内整改并做反馈" + "\n" + explain);
                                    } else {
                                        etCheckInfo.setText("以下内容限" + str + "天内整改并做反馈" + "\n" + explain);
                                    }
                                }

                            } else {
                                if (TextUtils.isEmpty(str)) {
                                    etCheckInfo.setText("以下内容限" + "_" + "天内整改并做反馈");
                                } else {
                                    etCheckInfo.setText("以下内容限" + str + "天内整改并做反馈");
                                }
                            }
                        } else if (!TextUtils.isEmpty(mCurrentExplain)) {

                            if (mCurrentExplain.contains("天内整改并做反馈")) {
                                String[] split = mCurrentExplain.split("天内整改并做反馈\n");
                                if (TextUtils.isEmpty(str)) {
                                    if (split.length >= 2) {
                                        etCheckInfo.setText("以下内容限" + "_" + "天内整改并做反馈" + "\n" + split[1]);
                                    } else {
                                        etCheckInfo.setText(mCurrentExplain);
                                    }
                                } else if (split.length >= 2) {
                                    etCheckInfo.setText("以下内容限" + str + "天内整改并做反馈" + "\n" + split[1]);
                                } else {
                                    etCheckInfo.setText(mCurrentExplain);
                                }
                            } else {
                                if (TextUtils.isEmpty(str)) {
                                    etCheckInfo.setText("以下内容限" + "_" + "天内整改并做反馈" + "\n" + mCurrentExplain);
                                } else {
                                    etCheckInfo.setText("以下内容限" + str + "天内整改并做反馈" + "\n" + mCurrentExplain);
                                }
                            }
                        } else {
                            if (TextUtils.isEmpty(str)) {
                                etCheckInfo.setText("以下内容限" + "_" + "天内整改并做反馈");
                            } else {
                                etCheckInfo.setText("以下内容限" + str + "天内整改并做反馈");
                            }

                        }
                        llDay.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radio_winding_up:
                        conclusion = "3";
                        day.setEnabled(false);
                        llDay.setVisibility(View.GONE);
                        if (editSelfCheckListBean != null) {
                            if (!TextUtils.isEmpty(editSelfCheckListBean.getExplain())) {
                                if (editSelfCheckListBean.getExplain().contains("天内整改并做反馈")) {
                                    String[] split = editSelfCheckListBean.getExplain().split("天内整改并做反馈\n");
                                    if (split.length >= 2) {
                                        etCheckInfo.setText(split[1]);
                                    } else {
                                        etCheckInfo.setText("");
                                    }
                                } else {
                                    etCheckInfo.setText(editSelfCheckListBean.getExplain());
                                }
                            } else {
                                etCheckInfo.setText("");
                            }
                        } else {

                            if (!TextUtils.isEmpty(mCurrentExplain)) {

                                if (mCurrentExplain.contains("天内整改并做反馈")) {
                                    String[] split = mCurrentExplain.split("天内整改并做反馈\n");
                                    if (split.length >= 2) {
                                        etCheckInfo.setText(split[1]);
                                    } else {
                                        etCheckInfo.setText("");
                                    }
                                } else {
                                    etCheckInfo.setText(mCurrentExplain);
                                }
                            } else {
                                etCheckInfo.setText("");
                            }

                        }
                        break;

                }

            }
        });
        // Switches between open (0) and closed (1). Closing hides the result, handling, summary
        // and day sections and the add button; opening shows them again.
        mStatusRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.open_rb:
                        isClosedFlag = 0;
                        ivAdd.setVisibility(View.VISIBLE);
                        mCheckResultLayout.setVisibility(View.VISIBLE);
                        mCheckResultView.setVisibility(View.VISIBLE);
                        mResultHandleLayout.setVisibility(View.VISIBLE);
                        mResultHandleView.setVisibility(View.VISIBLE);
                        tv_check_result_summary.setVisibility(View.VISIBLE);
                        if ("2".equals(conclusion)) {
                            ll.setVisibility(View.VISIBLE);
                            mChangeDayView.setVisibility(View.VISIBLE);
                            String trim = etCheckInfo.getText().toString().trim();
                            if (!TextUtils.isEmpty(trim)) {
                                // Reopening with conclusion "2" adds the header unless it is
                                // already there; "_" stands for days not yet typed.
                                if (!trim.contains("天内整改并做反馈")) {
                                    CharSequence days = !TextUtils.isEmpty(str) ? str : "_";
                                    etCheckInfo.setText("以下内容限" + days + "天内整改并做反馈\n" + trim);
                                }
                            } else {
                                CharSequence days = !TextUtils.isEmpty(str) ? str : "_";
                                etCheckInfo.setText("以下内容限" + days + "天内整改并做反馈\n");
                            }
                        }
                        break;
                    case R.id.close_rb:
                        isClosedFlag = 1;
                        ivAdd.setVisibility(View.GONE);
                        mCheckResultLayout.setVisibility(View.GONE);
                        mCheckResultView.setVisibility(View.GONE);
                        mResultHandleLayout.setVisibility(View.GONE);
                        mResultHandleView.setVisibility(View.GONE);
                        tv_check_result_summary.setVisibility(View.GONE);
                        ll.setVisibility(View.GONE);
                        mChangeDayView.setVisibility(View.GONE);
                        // Closing strips the header, and text that held only the header becomes
                        // empty.
                        String trim = etCheckInfo.getText().toString().trim();
                        if (!TextUtils.isEmpty(trim)) {
                            if (trim.contains("天内整改并做反馈")) {
                                String[] split = trim.split("天内整改并做反馈\n");
                                if (split.length >= 2) {
                                    etCheckInfo.setText(split[1]);
                                } else {
                                    etCheckInfo.setText("");
                                }
                            }
                        }
                        break;
                }
            }
        });
        getTemplateList();
    }

    /**
     * Loads the statistics for templateId (empty on first load) and fills the form. A non-null
     * problemResultDrat restores a draft's result, conclusion, days, signature, photos and status;
     * otherwise the record's own rating is used. questions "1" turns on the warning when automatic
     * rating fails.
     */
    public void getInfo(String templateId, boolean getSignInfo, String questions) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("yydId", TextUtils.isEmpty(jydId) ? "" : jydId);//企业id
        map.put("type", "1");
        map.put("checkWay", check + "");//检查类别
        map.put("templateId", templateId);//检查模板id
        NetWorkUtil.loadDataPost(nowActivity, "https://www.selfcheck-platform.example/zsacom/app/selfCheck/getStatistics", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                Gson gson = new Gson();
                // The whole reply is parsed into the bean, which later back checks and watchers
                // use.
                editSelfCheckListBean = gson.fromJson(response, new TypeToken<EditSelfCheckListBean>() {
                }.getType());
                if (editSelfCheckListBean != null) {
                    mStartExplain = editSelfCheckListBean.getExplain();
                    if (editSelfCheckListBean.getRuleList() != null && editSelfCheckListBean.getRuleList().size() > 0) {
                        // The first rule gives the template id used for the next question page.
                        mTemplateId = editSelfCheckListBean.getRuleList().get(0).getTemplateId() + "";
                    }
                    EditSelfCheckListBean.ResultMo resultDrat = editSelfCheckListBean.problemResultDrat;
                    if (resultDrat != null) {
                        // A null or zero result or conclusion in the draft keeps the current
                        // values.
                        if (resultDrat.isQualified != null && resultDrat.isQualified != 0) {
                            mCurrentIndex = resultDrat.isQualified;
                            isQualified = resultDrat.isQualified;
                            isQualifiedName = resultDrat.isQualifiedName;
                        }
                        if (resultDrat.conclusion != null && resultDrat.conclusion != 0) {
                            mCurrentResult = resultDrat.conclusion;
                            conclusion = String.valueOf(resultDrat.conclusion);
                        }
                        if (!TextUtils.isEmpty(resultDrat.programmeDay)) {
                            str = resultDrat.programmeDay;
                        }
                        if (!TextUtils.isEmpty(resultDrat.principalSignatureImg)) {
                            // The stored path is shown by loading it from the file server base.
                            principalSignatureImg = editSelfCheckListBean.principalSignatureImg;
                            Glide.with(SelfCheckActivity.this).load("https://files.selfcheck-platform.example/" + principalSignatureImg).into(ivSiginFzr);

                        }
                        // Draft photos are added only on the first load (empty templateId). For
                        // example, "a.jpg,,b.jpg" gives two server photos, each placed in listPath
                        // with an empty valueUrl and also in networkListPath.
                        if (!TextUtils.isEmpty(resultDrat.image) && TextUtils.isEmpty(templateId)) {
                            String[] split = resultDrat.image.split(",");
                            if (split != null) {
                                for (int i = 0; i < split.length; i++) {
                                    if (!TextUtils.isEmpty(split[i])) {
                                        ImgUrl imgUrl = new ImgUrl();
                                        imgUrl.setValueUrl("");
                                        imgUrl.setTextUrl(split[i]);
                                        listPath.add(imgUrl);
                                        networkListPath.add(split[i]);
                                    }
                                }
                                photoAdapter.notifyDataSetChanged();

                            }

                        }

                        // For a draft, the staff lookup runs on the first load only; getData(true)
                        // adds the user only when no checkers are known yet.
                        if (TextUtils.isEmpty(templateId)) {
                            getData(true);
                        }

                        // Checking the status radio runs the mStatusRg listener, which sets
                        // visibility and adjusts the explain header.
                        mStartClosedFlag = resultDrat.isClosedFlag;
                        isClosedFlag = resultDrat.isClosedFlag;
                        if (isClosedFlag == 0) {
                            mStatusRg.check(R.id.open_rb);
                        } else {
                            mStatusRg.check(R.id.close_rb);
                        }
                    } else {
                        // Not a draft: the record's own result is used, and the initial index and
                        // conclusion "1" are recorded only on the first load.
                        isQualifiedName = editSelfCheckListBean.getIsQualifiedName();
                        isQualified = editSelfCheckListBean.getIsQualified();
                        if (TextUtils.isEmpty(templateId)) {
                            mCurrentIndex = isQualified;
                            mCurrentResult = 1;
                        }
                        if (getSignInfo) {
                            getData(false);
                        }
                    }


                    // On the initial load, signers saved in the record are appended to signBeans.
                    // selectItemsID becomes their ids joined by commas, for example "3,5".
                    List<EditSelfCheckListBean.CheckerMo> signatureVos = editSelfCheckListBean.problemResultSignatureVos;
                    if (signatureVos != null && signatureVos.size() > 0 && TextUtils.isEmpty(templateId)) {
                        StringBuffer checkName = new StringBuffer();
                        StringBuffer sbIds = new StringBuffer();
                        for (int i = 0; i < signatureVos.size(); i++) {
                            checkName.append(signatureVos.get(i).name);
                            sbIds.append(signatureVos.get(i).id);
                            if (i < signatureVos.size() - 1) {
                                checkName.append(",");
                                sbIds.append(",");
                            }

                            String signatureImgs = signatureVos.get(i).signatureImg;
                            SignBean signBean = new SignBean();
                            signBean.setId(signatureVos.get(i).id);
                            signBean.setSiginerImageUrl(signatureImgs);
                            signBean.setSiginerName(signatureVos.get(i).name);
                            signBeans.add(signBean);
                            siginImagesUrl_fzr.add(signatureImgs);
                        }

                        tvCheckPerson.setText(checkName.toString());
                        selectItemsID = sbIds.toString();
                    }

                    //conclusion  1 符合 2限期整改 3停业整顿
                    if (conclusion.equals("1")) {//符合
                        // For conclusion "1", and likewise "3" below, the header is stripped from
                        // the stored explain; for "2", an explain without the header gets one
                        // built from str or "_". The matching radio is then checked.
                        if (editSelfCheckListBean != null) {
                            if (!TextUtils.isEmpty(editSelfCheckListBean.getExplain())) {
                                if (editSelfCheckListBean.getExplain().contains("天内整改并做反馈")) {
                                    String[] split = editSelfCheckListBean.getExplain().split("天内整改并做反馈\n");
                                    if (split.length >= 2) {
                                        etCheckInfo.setText(split[1]);
                                    } else {
                                        etCheckInfo.setText("");
                                    }
                                } else {
                                    etCheckInfo.setText(editSelfCheckListBean.getExplain());
                                }

                            } else {
                                etCheckInfo.setText("");
                            }
                        } else {
                            etCheckInfo.setText("");
                        }
                        llDay.setVisibility(View.GONE);
                        radioQualified.setChecked(true);

                    } else if (conclusion.equals("2")) {//限期整改 需要显示天数
                        // Setting the day box fires its watcher, which rebuilds the explain box
                        // from str before the lines below set it again.
                        day.setText(str);
                        day.setEnabled(true);
                        if (editSelfCheckListBean != null) {
                            if (!TextUtils.isEmpty(editSelfCheckListBean.getExplain())) {
                                if (editSelfCheckListBean.getExplain().contains("天内整改并做反馈")) {
                                    etCheckInfo.setText(editSelfCheckListBean.getExplain());
                                } else {
                                    if (!TextUtils.isEmpty(str)) {
                                        etCheckInfo.setText("以下内容限" + str + "天内整改并做反馈" + "\n" + editSelfCheckListBean.getExplain());
                                    } else {
                                        etCheckInfo.setText("以下内容限_天内整改并做反馈" + "\n" + editSelfCheckListBean.getExplain());
                                    }
                                }

                            } else {
                                etCheckInfo.setText("");
                            }
                        } else {
                            etCheckInfo.setText("");
                        }
                        radioDeadlineRectification.setChecked(true);
                    } else if (conclusion.equals("3")) {//停业整顿
                        if (editSelfCheckListBean != null) {
                            if (!TextUtils.isEmpty(editSelfCheckListBean.getExplain())) {
                                if (editSelfCheckListBean.getExplain().contains("天内整改并做反馈")) {
                                    String[] split = editSelfCheckListBean.getExplain().split("天内整改并做反馈\n");
                                    if (split.length >= 2) {
                                        etCheckInfo.setText(split[1]);
                                    } else {
                                        etCheckInfo.setText("");
                                    }
                                } else {
                                    etCheckInfo.setText(editSelfCheckListBean.getExplain());
                                }

                            } else {
                                etCheckInfo.setText("");
                            }
                        } else {
                            etCheckInfo.setText("");
                        }
                        radioWindingUp.setChecked(true);
                    } else {//其他结论
                        // The literal text "null" counts as an empty explain.
                        if (!"null".equals(editSelfCheckListBean.getExplain()) && !Util.isEmpty(editSelfCheckListBean.getExplain())) {
                            etCheckInfo.setText(editSelfCheckListBean.getExplain());
                        } else {
                            etCheckInfo.setText("");
                        }
                    }
                    // templateType 507 shows the counts layout: totals are the sum of key and
                    // general items, e.g. importantcon "3" and commonlycon "5" show "结果项(8)", and
                    // the bug counts are summed the same way.
                    if (editSelfCheckListBean.templateType == 507) {//显示普通检查表记录
                        mNoGradeLayout.setVisibility(View.VISIBLE);
                        mHasGradeLayout.setVisibility(View.GONE);
                        tvPoint.setText("重点项(" + editSelfCheckListBean.getImportantcon() + ")");
                        tvGeneral.setText("一般项(" + editSelfCheckListBean.getCommonlycon() + ")");
                        tvCheckResult.setText("结果项(" + (Integer.valueOf(editSelfCheckListBean.getImportantcon()) + Integer.valueOf(editSelfCheckListBean.getCommonlycon())) + ")");
                        tvKeyItem.setText((int) editSelfCheckListBean.getBugImportantNum() + "");
                        tvAllKeyItem.setText((int) editSelfCheckListBean.getImportantNum() + "");
                        tvCommonly.setText((int) editSelfCheckListBean.getBugCommonlyNum() + "");
                        tvAllCommonly.setText((int) editSelfCheckListBean.getCommonlyNum() + "");
                        tvAllItem.setText((int) (editSelfCheckListBean.getBugCommonlyNum() + editSelfCheckListBean.getBugImportantNum()) + "");
                        tvAllItems.setText((int) (editSelfCheckListBean.getImportantNum() + editSelfCheckListBean.getCommonlyNum()) + "");
                    } else if (editSelfCheckListBean.templateType == 506 || editSelfCheckListBean.templateType == 1889) {//显示有评分检查表记录
                        mNoGradeLayout.setVisibility(View.GONE);
                        mHasGradeLayout.setVisibility(View.VISIBLE);
                        tvTotal.setText(editSelfCheckListBean.total);
                        tvGrade.setText(editSelfCheckListBean.score);
                        tvBjfGrade.setText(editSelfCheckListBean.bjfScore);
                    }

                    // From here on mid holds the record id, so the submit button posts instead of
                    // opening a template.
                    mid = editSelfCheckListBean.getId();
                    //设置默认判定符合不符合，根据评分判定结果显示提示语句
                    if (!Util.isEmpty(String.valueOf(editSelfCheckListBean.getIsDefaultLevel()))) {
                        // The warning appears only after a template switch (questions "1") and
                        // when isDefaultLevel is 2.
                        if (editSelfCheckListBean.getIsDefaultLevel() == 2 && "1".equals(questions)) {
                            ToastUtil.showToast(SelfCheckActivity.this, "本次检查结果不符合自动评定标准，请手动设置");
                        }
                    }
                    tv_check_result_summary.setText(isQualifiedName);
                    // A time the user picked is kept; otherwise the record's createTime replaces
                    // the default, when present.
                    if (!isSetTime) {
                        if (!TextUtils.isEmpty(editSelfCheckListBean.getCreateTime())) {
                            tvCheckDate.setText(editSelfCheckListBean.getCreateTime());
                        }
                    }

                    if (editSelfCheckListBean.getJob() != null)
                        tvJob.setText(editSelfCheckListBean.getJob());
                    if (editSelfCheckListBean.getUserName() != null)
                        tvSubmitPeople.setText(editSelfCheckListBean.getUserName());


                } else {
                    // A null body still looks up the default checker and hides the day row and
                    // both result layouts.
                    getData(false);
                    llDay.setVisibility(View.GONE);
                    mNoGradeLayout.setVisibility(View.GONE);
                    mHasGradeLayout.setVisibility(View.GONE);
                }
                // ruleList is read again from the raw JSON to build the result grid. A missing key
                // throws JSONException, which is printed, and the checker grid is then not
                // refreshed here.
                try {
                    JSONObject object = new JSONObject(response);
                    String ruleLists = object.getString("ruleList");
                    if (!TextUtils.isEmpty(ruleLists)) {
                        mRulerbeans = gson.fromJson(ruleLists, new TypeToken<List<Rulerbean>>() {
                        }.getType());
                        if (mRulerbeans != null && mRulerbeans.size() > 0) {
                            // The grid opens with isQualified selected, the value restored above.
                            resultAdapter = new ResultAdapter(mRulerbeans, SelfCheckActivity.this, isQualified);
                            if (resultAdapter != null) {
                                gv.setAdapter(resultAdapter);
                            }
                        }
                    }

                    gvAdpater.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));

    }

    //page -1为查询全部 拿到最新的检查人
    private void getData(boolean isDraft) {
        // Loads all staff of the stored organization (page "-1") and finds the entry whose
        // sysUserId equals the logged-in user id. For a new record that user becomes the checker;
        // for a draft, only when signBeans is still empty. getInfo appends a draft's saved
        // checkers later in the same callback that starts this request.
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        map.put("page", "-1");
        NetWorkUtil.loadDataPost(nowActivity, "https://www.selfcheck-platform.example/zsacom/app/userOrganization/selectPeopleList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                try {
                    JSONObject object = new JSONObject(response);
                    String rows = object.getString("rows");
                    Gson gson1 = new Gson();
                    List<StaffCheckContentUserBean> list = gson1.fromJson(rows, new TypeToken<List<StaffCheckContentUserBean>>() {
                    }.getType());
                    if (null != list) {
                        // The staff list is appended to, not replaced, on each call.
                        staffCheckContentUserBeanList.addAll(list);
                        //获取用户id
                        String id = SharedPrefUtils.getString(nowActivity, "id", "0") + "";
                        // The loop stops at the first match; tv_jl shows that user's name in both
                        // cases.
                        for (int i = 0; i < list.size(); i++) {
                            if (id.equals(list.get(i).getSysUserId() + "")) {
                                if (!isDraft) {//不是草稿进来的 是新建进来的
                                    tvCheckPerson.setText(list.get(i).getName());
                                    selectItemsID = list.get(i).getId();
                                    String signatureImgs = list.get(i).getSignatureImg();
                                    SignBean signBean = new SignBean();
                                    if (!TextUtils.isEmpty(list.get(i).getId())) {
                                        signBean.setId(list.get(i).getId());
                                    }
                                    signBean.setSiginerImageUrl(signatureImgs);
                                    signBean.setSiginerName(list.get(i).getName());
                                    signBeans.add(signBean);
                                    siginImagesUrl_fzr.add(signatureImgs);
                                } else {//草稿进来的
                                    if (signBeans == null || signBeans.size() == 0) {
                                        tvCheckPerson.setText(list.get(i).getName());
                                        selectItemsID = list.get(i).getId();
                                        String signatureImgs = list.get(i).getSignatureImg();
                                        SignBean signBean = new SignBean();
                                        if (!TextUtils.isEmpty(list.get(i).getId())) {
                                            signBean.setId(list.get(i).getId());
                                        }
                                        signBean.setSiginerImageUrl(signatureImgs);
                                        signBean.setSiginerName(list.get(i).getName());
                                        signBeans.add(signBean);
                                        siginImagesUrl_fzr.add(signatureImgs);
                                    }
                                }
                                tv_jl.setText(list.get(i).getName());
                                break;
                            }
                        }
                    }

                    gvAdpater.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.ac_lhpj_check;
    }

    @Override
    public void setOnListener() {
    }

    @Override
    public void onCamera() {
        // Request 909 takes the camera branch of onActivityResult, which marks the photo as a
        // capture photo.
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(this);
        // The limit counts the placeholder out: with getItemCount 3 it is 6 - 2 = 4 more photos.
        pictureSelectionModel.setMaxSelectNum(6 - (photoAdapter.getItemCount() - 1));
        pictureSelectionModel.forResult(188);
    }

    /**
     * Opens the principal signature page with request code 900, passing whether a signature
     * exists, checkType 1 and the stored path.
     */
    @OnClick(R.id.iv_sigin_fzr)
    public void onClick() {
        Intent intent = new Intent(SelfCheckActivity.this, SiginCheckPageActvity.class);
        intent.putExtra("titleName", titleName);
        intent.putExtra("hasSign", mHasSign);
        intent.putExtra("checkType", 1);
        intent.putExtra("principalSignatureImg", principalSignatureImg);
        startActivityForResult(intent, 900);
    }


    /**
     * "是" saves a draft through toDraft, which uploads photos first; "否" closes the screen without
     * saving.
     */
    private void showTips() {
        String title = "温馨提示";
        String msg = "您的检查内容尚未保存，是否保存为草稿？";
        DialogUtils.showAlertDialog(this, title, msg, "是", "否", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                toDraft();
            }

            @Override
            public void cancle() {
                finish();
            }
        });
    }

    /**
     * Same edit checks as the back icon, plus a comparison of the trimmed box with mStartExplain,
     * the explain at load. Without a loaded record it simply leaves.
     */
    @Override
    public void onBackPressed() {
        //返回时是否修改过
        if (editSelfCheckListBean != null) {
            if (!TextUtils.isEmpty(editSelfCheckListBean.getCreateTime())) {
                if (!tvCheckDate.getText().toString().trim().equals(editSelfCheckListBean.getCreateTime())) {
                    mHasEdit = true;
                }
            } else {
                if (!tvCheckDate.getText().toString().trim().equals(lastDate)) {
                    mHasEdit = true;
                }
            }
            // Any difference from the explain at load marks an edit, even if the stored explain
            // was updated to match the box.
            if (!etCheckInfo.getText().toString().trim().equals(mStartExplain)) {
                mHasEdit = true;
            }
            if (TextUtils.isEmpty(etCheckInfo.getText().toString().trim()) && !Util.isEmpty(editSelfCheckListBean.getExplain())) {
                mHasEdit = true;
            } else if (!TextUtils.isEmpty(etCheckInfo.getText().toString().trim()) && Util.isEmpty(editSelfCheckListBean.getExplain())) {
                mHasEdit = true;
            } else if (!TextUtils.isEmpty(etCheckInfo.getText().toString().trim()) && !Util.isEmpty(editSelfCheckListBean.getExplain())) {
                if (!etCheckInfo.getText().toString().trim().equals(editSelfCheckListBean.getExplain())) {
                    mHasEdit = true;
                }
            }
            if (isClosedFlag == 0) {
                if (resultAdapter != null) {
                    if (mCurrentIndex != resultAdapter.getIsQualifiedName()) {
                        mHasEdit = true;
                    }
                }
                if (!String.valueOf(mCurrentResult).equals(conclusion)) {
                    mHasEdit = true;
                }
            }
            if (mStartClosedFlag != isClosedFlag) {
                mHasEdit = true;
            }
            if (mHasEdit) {
                showTips();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Same flow as goOn, but with mIsDraft set so that the chain ends in submitDraft. The first
     * photo goes through uploadPic without a capture path; later ones follow the handler's
     * isCapture rule.
     */
    private void toDraft() {
        progressDialog.show();
        if (listPath != null && listPath.size() > 1) {
            mIsDraft = true;
            mNeedUploadImgs = new ArrayList<>();
            for (int i = 0; i < listPath.size(); i++) {
                if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                    mNeedUploadImgs.add(listPath.get(i));
                }
            }
            if (mNeedUploadImgs != null && mNeedUploadImgs.size() > 0) {
                // As in goOn: the draft keeps its server photos beside the new ones.
                uploadedPicPathList = new ArrayList<>(networkListPath);
                currUploadPicIndex = 0;
                NetWorkUtil.uploadPic(nowActivity, mNeedUploadImgs.get(currUploadPicIndex).getValueUrl(), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                    @Override
                    public void toDo(String response) {
                        parseUploadResult(response);
                    }
                }, true, "suCheck");
            } else {
                StringBuffer sbUrl = new StringBuffer();
                for (int i = 0; i < networkListPath.size(); i++) {
                    sbUrl.append(networkListPath.get(i));
                    if (i < networkListPath.size() - 1) {
                        sbUrl.append(",");
                    }
                }
                // As in goOn, only the draft photos are sent when nothing new was added.
                uploadedPicPathList = networkListPath;
                submitDraft();
            }

        } else {
            submitDraft();
        }
    }

    /**
     * Posts a draft with the real status. An open draft sends its conclusion and, only for "2",
     * the typed days; a closed draft sends conclusion "1" and empty days.
     */
    private void submitDraft() {
        String s = day.getText().toString().trim();
        String trim = etCheckInfo.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("createUser", SharedPrefUtils.getString(SelfCheckActivity.this, "id", "0") + "");//用户id
        map.put("id", TextUtils.isEmpty(mid) ? "" : mid);
        map.put("createTime", tvCheckDate.getText().toString().trim());//检查时间
        map.put("userOrganizationId", selectItemsID);//检查人工号
        map.put("organizationId", TextUtils.isEmpty(jydId) ? "" : jydId);//检查企业id
        if (null != signBeans && signBeans.size() > 0) {
            //检查工号加签名
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < signBeans.size(); i++) {
                String siginerImageUrl = signBeans.get(i).getSiginerImageUrl();
                sb.append(signBeans.get(i).getId()).append("$").append(siginerImageUrl);
                if (i < signBeans.size() - 1) {
                    sb.append(",");
                }
            }

            map.put("userOrgIdAndSignatureImg", sb.toString());//checkUserSignatureDTOList
        } else {
            map.put("userOrgIdAndSignatureImg", "");
        }
        map.put("check", check + "");//检查类别
        if (isClosedFlag == 0) {
            map.put("conclusion", conclusion);//检查结论
            if ("2".equals(conclusion)) {
                map.put("programmeDay", Util.isEmpty(s) ? "" : s);
            } else {
                map.put("programmeDay", "");
            }
        } else {
            map.put("conclusion", "1");//检查结论
            map.put("programmeDay", "");
        }

        // Any chosen result, including position 0, is sent; only -1 is left out.
        if (resultAdapter != null) {
            int selectPosition = resultAdapter.getSelectPosition();
            if (selectPosition != -1) {
                map.put("isQualified", selectPosition + ""); //检查结果
            }
        }

        map.put("sysOrganizationId", SharedPrefUtils.getString(SelfCheckActivity.this, "organizationId", ""));

        map.put("principalSignatureImg", principalSignatureImg);
        map.put("explain", TextUtils.isEmpty(trim) ? "" : trim);


        // An empty path list sends an empty image field instead of the text "".
        if (null != uploadedPicPathList && uploadedPicPathList.size() > 0) {
            map.put("image", uploadedPicPathList.toString().replace("[", "").replace("]", "").replace(" ", "").trim());
        } else {
            map.put("image", "");
        }
        map.put("isClosedFlag", isClosedFlag + "");
        // Success shows a toast and closes the screen; failure closes the dialog and keeps the
        // form for another try.
        NetWorkUtil.loadDataPost(nowActivity, "https://www.selfcheck-platform.example/zsacom/app/selfCheck/saveDraft", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }
}
