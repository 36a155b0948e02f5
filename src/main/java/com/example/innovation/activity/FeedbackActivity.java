/*
 * Collects a feedback form with a date, the departments involved, a duration, a description, a
 * result and up to six photos, and sends it to the server. Any photos are uploaded one at a time:
 * each successful upload appends its returned path to strImage, raises num and posts message 1 to
 * the handler, which either starts the next upload or calls submit. submit posts to one of three
 * save endpoints, chosen by the isSpecial and isThird extras. After a successful save, the task
 * state is synced, and the activity finishes only when that sync also succeeds. The department
 * choices are loaded once in initData.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.DepartmentBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.network.DealCallBackError;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.ChoseMultView;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.PhotoDialogs;
import com.example.innovation.widgets.addresswheel_master.utils.Utils;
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

import okhttp3.Call;

/**
 * 反馈页面
 */
public class FeedbackActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {

    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.disinfection_time)
    TextView disinfectionTime;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.personnel)
    TextView personnel;
    @BindView(R.id.job)
    TextView job;
    @BindView(R.id.event_presentation)
    EditText eventPresentation;
    @BindView(R.id.result_description)
    EditText resultDescription;
    @BindView(R.id.duration)
    EditText duration;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    @BindView(R.id.btn_disinfection_time)
    LinearLayout btnDisinfectionTime;
    @BindView(R.id.btnSure)
    TextView btnSure;

    private NewCustomDatePicker customDatePicker;
    private SimpleDateFormat sdf;

    private ChoseMultView typeChoseView;
    /**
     * selectAlldept fills this list and the department chooser reads from it.
     */
    private List<DepartmentBean> departmentBeanList = new ArrayList<>();

    private ArrayList<String> networkListPath = new ArrayList<>();

    /**
     * Index 0 holds an entry whose text and value URLs are empty, added in initData. Picked photos
     * are inserted from index 1, so a size of 1 means that no photo has been picked.
     */
    private ArrayList<ImgUrl> listPath = new ArrayList<>();

    private LoadingDialog progressDialog;
    private InputMethodManager manager;
    private String subjectId = "";
    private String departmentIds = "";
    private PhotoUtils photoUtils;
    private PhotoAdapter photoAdapter;
    private String resultId = "";
    private String taskId = "";
    /**
     * If both this flag and mIsSpecial are set, mIsSpecial wins when submit picks the endpoint.
     */
    private boolean mIsThird;
    private boolean mIsSpecial;

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        progressDialog = ShowDialog(R.string.please_wait);
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        tvTitle.setText(getString(R.string.add_rapid_warning_fank));
        // Both the default date and the date picker use this format. Only the part before the
        // space, the date, is ever displayed.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String times = sdf.format(new Date());
        disinfectionTime.setText(times.split(" ")[0]);
        Intent intent = getIntent();
        companyName.setText(intent.getStringExtra("comanyName"));
        resultId = intent.getStringExtra("resultId");
        taskId = intent.getStringExtra("taskId");
        mIsThird = intent.getBooleanExtra("isThird", false);
        mIsSpecial = intent.getBooleanExtra("isSpecial", false);
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        listPath.add(imgUrl);
        photoUtils = new PhotoUtils(nowActivity);
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The grid shows three columns, and 6 here is the same number onAlbum uses to work out how
        // many more photos may be picked.
        photoAdapter = new PhotoAdapter(this, 6, 0, listPath, networkListPath, true);
        photoAdapter.setCallback(this);
        photoRecyclerView.setAdapter(photoAdapter);
        selectAlldept();
    }

    @Override
    public void setOnListener() {

    }

    @OnClick({R.id.btn_disinfection_time, R.id.btnSure,R.id.company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.company:
                // The chooser is built once, on the first tap, and reused after that. It is given
                // departmentBeanList itself, which selectAlldept fills.
                if (typeChoseView == null) {
                    typeChoseView = new ChoseMultView<>(nowActivity, departmentBeanList, new ChoseMultView.SetTiemView() {
                        @Override
                        public void setItemTextView(int positon, TextView tvOption) {
                            tvOption.setText(departmentBeanList.get(positon).getName());
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object o) {
                            // departmentIds is reset first, so a null selection leaves it empty,
                            // and submitting is then refused until departments are picked again.
                            departmentIds = "";
                            List<DepartmentBean> mList = (List<DepartmentBean>) o;
                            if (mList != null) {
                                StringBuffer stringBuffer = new StringBuffer();
                                StringBuffer stringBuffers = new StringBuffer();
                                // Names are joined with "、" for display and ids with ",". For
                                // example, picking ids 3 and 7 gives "3,7".
                                for (int i = 0; i < mList.size(); i++) {
                                    stringBuffer.append(mList.get(i).getName());
                                    stringBuffers.append(mList.get(i).getId());
                                    if (i < mList.size() - 1) {
                                        stringBuffer.append("、");
                                        stringBuffers.append(",");
                                    }
                                }
                                departmentIds = stringBuffers.toString();
                                company.setText(stringBuffer.toString());
                            }
                        }
                    });
                }
                Utils.hideKeyBoard(nowActivity);
                typeChoseView.show(view);
                break;
            case R.id.btnSure:
                // The checks run in a fixed order: duration, departments, description, result.
                // Only the first failing check shows its toast.
                if (TextUtils.isEmpty(duration.getText().toString().trim())) {
                    progressDialog.cancel();
                    ToastUtil.showToast(nowActivity, R.string.duration_cannot_be_empty);
                    return;
                }
                if (Util.isEmpty(departmentIds)) {
                    progressDialog.cancel();
                    ToastUtil.showToast(nowActivity, "请选择参与部门");
                    return;
                }
                if (Util.isEmpty(eventPresentation.getText().toString())) {
                    progressDialog.cancel();
                    ToastUtil.showToast(nowActivity, "请输入整改措施");
                    return;
                }
                if (Util.isEmpty(resultDescription.getText().toString())) {
                    progressDialog.cancel();
                    ToastUtil.showToast(nowActivity, "请输入整改结果");
                    return;
                }
                String introduceData = eventPresentation.getText().toString().trim();
                String resultData = resultDescription.getText().toString().trim();
                // With no photos, the form is sent straight away with strImage set to a single
                // ",".
                if (listPath.size() == 1) {
                    progressDialog.show();
                    strImage = ",";
                    submit();
                } else {
                    progressDialog.show();
                    // Uploading starts at listPath index num, which is 1 here, so the empty entry
                    // at index 0 is skipped. Each later upload is started by the handler.
                    NetWorkUtil.uploadPic(nowActivity, listPath.get(num).getValueUrl(), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String url) {
                            parseUploadResult(url);
                        }
                    }, false,"suCheck");
                }
                break;
            case R.id.btn_disinfection_time:
                if (customDatePicker == null) {
                    // The picker is built once. Its upper bound is the time of that first tap, and
                    // its lower bound is a fixed start.
                    customDatePicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            disinfectionTime.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    customDatePicker.showSpecificTime(false);
                    customDatePicker.setIsLoop(false);
                }
                // The picker opens at the date currently shown.
                customDatePicker.show(disinfectionTime.getText().toString());
                break;
        }

    }

    /**
     * A comma-terminated list of uploaded paths, for example "a,b," after two uploads. It is reset
     * to empty after any upload failure and after every submit outcome.
     */
    private String strImage = "";
    /**
     * The listPath index of the next photo to upload. It starts at 1 because of the empty entry at
     * index 0, and it is reset to 1 whenever a run ends.
     */
    private int num = 1;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // num equals listPath.size() once every photo has been uploaded. With two
                    // photos the size is 3: index 1 is uploaded and num becomes 2, then index 2 is
                    // uploaded, num reaches 3, and submit runs.
                    if (num == listPath.size()) {
                        submit();
                        return;
                    }
                    NetWorkUtil.uploadPic(nowActivity, listPath.get(num).getValueUrl(), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String url) {
                            parseUploadResult(url);
                        }
                    }, false,"suCheck");
                    break;
            }
        }
    };

    /**
     * The response is parsed as an UploadResultBean, and its data field holds the stored path. An
     * empty response or empty data ends the run, while a path continues the chain.
     */
    private void parseUploadResult(String response) {
        if (TextUtils.isEmpty(response)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            num = 1;
            strImage = "";
            progressDialog.cancel();
            Toast.makeText(FeedbackActivity.this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        UploadResultBean resultBean = gson.fromJson(response, UploadResultBean.class);
        String url = resultBean.getData();
        if (!TextUtils.isEmpty(url)) {
            // Encoded slashes in the returned path are turned back into "/" before the path is
            // appended.
            String adds = url.replace("%2F", "/");
            strImage = strImage + adds + ",";
            num++;
            // The next upload is started by posting a message to the handler, not by a direct call
            // from this callback.
            handler.sendEmptyMessage(1);
        } else {
            // On failure, num goes back to 1 and the collected paths are cleared, so the next
            // submit uploads from the first photo again.
            num = 1;
            strImage = "";
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            progressDialog.cancel();
            Toast.makeText(FeedbackActivity.this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs only after a successful save and posts the task id. The base URL is taken from the
     * "wfwUrl" preference, with a built-in default.
     */
    private void syncTaskStatusToServer() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", taskId);
        String baseUrl = SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://yq.cloud.service-host.example/pro-api/");
        NetWorkUtil.loadPostWfw(nowActivity, baseUrl + "zsadatamanage/riskRuleScore/zheShiAnTask/updateTaskState", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "状态已同步");
                // The screen closes only on this success. On failure it stays open and shows the
                // server message.
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    private void submit() {
        String mContinueTime = "" + duration.getText().toString().trim();
        String introduce = eventPresentation.getText().toString().trim();
        String resultss = resultDescription.getText().toString().trim();
        // Only the date part of the shown text is sent, whether it came from the default or from
        // the picker.
        String dateTimeData = disinfectionTime.getText().toString().split(" ")[0];
        String userIdData = "" + SharedPrefUtils.getString(nowActivity, "id", "0");
        String url;
        // mIsSpecial is checked before mIsThird, so it takes priority when both are set.
        if (mIsSpecial) {
            url = "https://www.service-host.example/zsacom/app/feedbackSpecial/save";
        } else if (mIsThird) {
            url = "https://www.service-host.example/zsacom/app/feedbackDsf/save";
        } else {
            url = "https://www.service-host.example/zsacom/app/feedback/save";
        }
        Map<String, String> map = new HashMap<>();
        map.put("dateTime", dateTimeData);
        map.put("userId", userIdData);
        map.put("subject", "0");
        map.put("jydId", "" + SharedPrefUtils.getString(nowActivity, "jydId", "0"));
        map.put("continueTime", mContinueTime);
        map.put("department", departmentIds);
        map.put("introduce", introduce);
        map.put("result", resultss);
        map.put("imgs", strImage);
        // A missing resultId is sent as an empty string, not as null.
        map.put("resultId", !Util.isEmpty(resultId) ? resultId : "");
        NetWorkUtil.loadDataPost(nowActivity, url, map, new MyStringCallback(this, new DealCallBackError() {
            @Override
            public void onSuccess(String items, int total, String msg, int errorCode) {
                // Every outcome clears the upload state, so a later tap on the submit button
                // uploads every photo again, starting from index 1.
                num = 1;
                strImage = "";
                progressDialog.cancel();
                // Result code 1 is set before the status sync, so the caller receives it even when
                // the sync fails and the screen stays open.
                setResult(1);
                ToastUtil.showToast(nowActivity, R.string.com_success);
                syncTaskStatusToServer();
            }

            @Override
            public void onFailure(String items, int total, String msg, int errorCode) {
                num = 1;
                strImage = "";
                progressDialog.cancel();
                Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Exception e) {
                num = 1;
                strImage = "";
                progressDialog.cancel();
                Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /*
     *查询所有的部门
     * */
    private void selectAlldept() {
        // Loads the departments of the organisation stored under "jydId".
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", "" + SharedPrefUtils.getString(nowActivity, "jydId", "-1"));
        NetWorkUtil.loadDataPost(nowActivity, "https://www.service-host.example/zsacom/app/department/selectListByOrganizationId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                List<DepartmentBean> dpList = new Gson().fromJson(response, new TypeToken<List<DepartmentBean>>() {
                }.getType());
                if (dpList != null) {
                    // The loaded departments are appended without clearing the list first. A null
                    // parse result adds nothing.
                    departmentBeanList.addAll(dpList);
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 909 comes from onCamera and 188 from onAlbum, and both are handled the same
        // way.
        if (resultCode == RESULT_OK && (requestCode == 909 || requestCode == 188)) {
            if (data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null && selectList.size() > 0) {
                    for (LocalMedia localMedia : selectList) {
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setTextUrl("");
                        // The compressed file is used when the picker produced one. Otherwise the
                        // original path is used.
                        if (localMedia.isCompressed()) {
                            imgUrl.setValueUrl(localMedia.getCompressPath());
                        } else {
                            imgUrl.setValueUrl(localMedia.getPath());
                        }
                        // Each photo is inserted at index 1, ahead of those already there. Picking
                        // A and then B in one batch gives the order empty entry, B, A.
                        listPath.add(1, imgUrl);
                    }
                    photoAdapter.notifyDataSetChanged();
                }
            }

        }

    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_add_feedback;
    }

    @Override
    public void onCamera() {
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this);
        // The limit subtracts the photos already shown from 6. For example, if the adapter reports
        // 3 items, 6 - (3 - 1) = 4 more may be picked.
        model.setMaxSelectNum(6 - (photoAdapter.getItemCount() - 1));
        model.forResult(188);
    }
}
