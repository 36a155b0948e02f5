/*
 * Shows one self-check task fetched by taskId: its status icon, audit time and opinion, audit
 * images, and an expandable list of check groups and their items. In edit mode, tapping an item
 * opens an explanation panel where the user writes a problem description and attaches photos.
 * "Complete" uploads each new local photo one at a time, chaining through a Handler message, and
 * joins the returned URLs with the kept server URLs into one comma-separated string. It then posts
 * that string and the description for the item. When every item has submitStatus "1", the save
 * button submits the whole task and closes the screen. In detail mode editing is blocked and the
 * save button opens the rejection panel instead. Both image strips and the panel share listPath,
 * networkListPath and photoAdapter, so whichever loaded last is what all of them show.
 */
package com.example.innovation.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.adapter.SelfInspectionTaskAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.SelfCheckInfo;
import com.example.innovation.bean.SelfCheckTaskBean;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.ExplainPopupWindow;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.PhotoDialogs;
import com.example.innovation.widgets.TakePicture;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelfInspectionTaskActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_save_check)
    RelativeLayout rlSave;
    @BindView(R.id.ll_explain)
    LinearLayout llExplain;
    @BindView(R.id.tv_explain_title)
    TextView tvExplainTitle;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.tv_save_check)
    TextView tvSave;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.ll_reject)
    LinearLayout llReject;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_img_explain)
    TextView tvImgExplain;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.rv_reject_img)
    RecyclerView rvRejectImg;
    /**
     * Surface handed to TakePicture when a result with request code 909 arrives.
     */
    @BindView(R.id.camera_tv)
    SurfaceView cameraTv;

    private SelfInspectionTaskAdapter adapter;
    /**
     * Groups and items from the server; their isOpen flags decide which group and which item the
     * adapter shows expanded.
     */
    private List<SelfCheckInfo> list;
    /**
     * Read from the intent; true means read-only detail mode, where ShowSaveExplain returns early
     * and save shows the rejection panel.
     */
    private boolean isDetail = false;
    private String taskId;
    private LoadingDialog loadingDialog;
    /**
     * Remote URLs of the images already on the server for the set currently shown; kept images are
     * re-sent by URL and are not uploaded again.
     */
    private ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Entries shown by photoAdapter. In the explanation panel, index 0 is an empty placeholder and
     * new picks are inserted at index 1. Entries with a non-empty valueUrl are local files waiting
     * for upload.
     */
    private ArrayList<ImgUrl> listPath = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    /**
     * Snapshot of the local entries to upload, built in submit and consumed in order using mIndex.
     */
    private ArrayList<ImgUrl> mUploadPath = new ArrayList<>();
    /**
     * Comma-joined URLs collected while the upload chain runs, then sent as the item's img.
     */
    private String mStrImage = "";//保存有效的网络地址
    /**
     * Index into mUploadPath of the next photo to upload; parseUploadResult advances it after each
     * success.
     */
    private int mIndex; // 计数器

    /**
     * Second path passed to uploadPicCapture: empty for camera or album photos ("1"), and
     * pathCapture for "0" entries.
     */
    private String netCaptureUrl = "";
    private String pathCapture = "";
    /**
     * Set once runnableCapture has run; after that, later 909 results no longer start a capture
     * thread.
     */
    private boolean isCapture = false;

    private Handler handlerCapture = new Handler();
    /**
     * Posted to the main thread 200 ms after TakePicture reports a save; it closes the wait dialog
     * and points netCaptureUrl at the saved capture file.
     */
    private Runnable runnableCapture = new Runnable() {
        @Override
        public void run() {
            loadingDialog.cancel();
            netCaptureUrl = pathCapture;
            isCapture = true;
        }
    };

    @Override
    protected int setContentViewId() {
        return R.layout.activity_self_inspection_task;
    }

    @Override
    public void initView() {
        // Views must be bound before the layout managers and adapters below touch them.
        ButterKnife.bind(this);
        // One dialog, reused by every network call and upload step on this screen.
        loadingDialog = ShowDialog(R.string.please_wait);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rvImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvRejectImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {
        tvTitle.setText("自查任务");
        // Fixed file in the disk cache; every capture writes to and reads from this same path.
        pathCapture = CommonUtils.getDiskCachePath(nowActivity) + "/myPicture" + ".jpg";
        taskId = getIntent().getStringExtra("taskId");
        isDetail = getIntent().getBooleanExtra("isDetail", false);
        if (isDetail) {
            rlStatus.setVisibility(View.VISIBLE);
            tvSave.setText("查看驳回原因");
        } else {
            tvSave.setText("提交本次自查");
        }

        list = new ArrayList<>();
        adapter = new SelfInspectionTaskAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);
        adapter.setType(isDetail);

        // The last argument is the inverse of isDetail, so the adapter gets the opposite of the
        // read-only flag.
        photoAdapter = new PhotoAdapter(SelfInspectionTaskActivity.this, 6, 0, listPath, networkListPath, !isDetail);
        photoAdapter.setCallback(this);
        // Both strips use the same adapter and lists, so any change to listPath shows in both.
        rvImg.setAdapter(photoAdapter);
        rvRejectImg.setAdapter(photoAdapter);

        // A null currentId makes processSellerList open the first already-submitted item, or else
        // the first group.
        getData(null);
    }


    /**
     * Posts the task id. On success the JSON goes to processSellerList, and on failure the server
     * message is shown as a toast.
     */
    private void getData(String currentId) {
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", taskId);
        MyStringCallback myStringCallback = new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String data, int total, String msg, int error) {
                loadingDialog.cancel();
                processSellerList(data, currentId);
            }

            @Override
            public void onFailure(String data, int total, String msg, int error) {
                loadingDialog.cancel();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
        NetWorkUtil.loadPostWfwJson(nowActivity, "zsadatamanage/riskRuleCheck/zheShiAnSelfCheckTask/querySelfCheckInfo",
                map, myStringCallback);

    }

    /**
     * Parses the task, fills the header and the audit images, then picks which single group and
     * item start expanded.
     */
    private void processSellerList(String data, String currentId) {
        Gson gson = new Gson();
        Type type = new TypeToken<SelfCheckTaskBean>() {
        }.getType();
        SelfCheckTaskBean bean = gson.fromJson(data, type);
        if (bean != null) {
            tvCheckName.setText(bean.selfCheckTaskName);
            tvTime.setText("审核时间：" + bean.auditTime);
            // Status values other than "2", "3" or "4" leave the icon as it was.
            switch (bean.taskStatus) {
                case "2":
                    ivStatus.setImageResource(R.mipmap.ic_in_review);
                    break;
                case "3":
                    ivStatus.setImageResource(R.mipmap.ic_pass);
                    break;
                case "4":
                    ivStatus.setImageResource(R.mipmap.ic_reject);
                    break;
            }
            if (isDetail) {
                //自查任务为驳回状态才能提交自查任务
                rlSave.setVisibility("4".equals(bean.taskStatus) ? View.VISIBLE : View.GONE);
            }
            tvReason.setText(bean.auditOpinion);
            // The audit images get no placeholder entry, unlike the lists ShowSaveExplain builds.
            networkListPath.clear();
            listPath.clear();
            if (!TextUtils.isEmpty(bean.auditImg)) {
                // For example, "a.jpg,b.jpg" gives two entries, each with only its text URL set.
                for (String path : bean.auditImg.split(",")) {
                    networkListPath.add(path);
                    ImgUrl imgUrl = new ImgUrl();
                    imgUrl.setTextUrl(path);
                    listPath.add(imgUrl);
                }
            } else {
                tvImgExplain.setVisibility(View.GONE);
            }
            photoAdapter.notifyDataSetChanged();
            // With no item list, the method returns before the adapter is notified, and the list
            // keeps whatever it held.
            if (bean.selfCheckInfoVoList == null)
                return;
            // The items are appended to whatever the list already holds.
            list.addAll(bean.selfCheckInfoVoList);
            boolean flag = false;
            // Resets every flag first, so at most one group and one item end up open.
            for (SelfCheckInfo info : list) {
                info.isOpen = false;
                for (SelfCheckInfo.SelfCheckItem item : info.selfCheckInfoVos) {
                    item.isOpen = false;
                }
            }
            // Opens the first item, in list order, whose id equals currentId or whose submitStatus
            // is "1". For example, with a null currentId and a first group whose items have
            // statuses "0" then "1", the first group and its second item open.
            for (SelfCheckInfo info : list) {
                if (flag)
                    break;
                for (SelfCheckInfo.SelfCheckItem item : info.selfCheckInfoVos) {
                    if (!Util.isEmpty(currentId) && currentId.equals(item.id)) {
                        flag = true;
                        info.isOpen = true;
                        item.isOpen = true;
                        break;
                    } else if ("1".equals(item.submitStatus)) {
                        flag = true;
                        info.isOpen = true;
                        item.isOpen = true;
                        break;
                    }
                }
            }
            // Fallback when nothing matched: open the first group and its first item, if it has
            // one.
            if (!flag && list.size() > 0) {
                list.get(0).isOpen = true;
                if (list.get(0).selfCheckInfoVos != null && list.get(0).selfCheckInfoVos.size() > 0) {
                    list.get(0).selfCheckInfoVos.get(0).isOpen = true;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the problem-reason tip beside the given view; an empty reason shows nothing.
     */
    public void ShowPop(View view, String problemReasons) {
        if (Util.isEmpty(problemReasons))
            return;
        ExplainPopupWindow popWindow = new ExplainPopupWindow(nowActivity);
        popWindow.setTips(problemReasons);
        popWindow.setPopupGravity(Gravity.END);
        popWindow.showPopupWindow(view);
    }

    /**
     * Item being edited, set by ShowSaveExplain; the title tap and saveExplainInfo read it.
     */
    private SelfCheckInfo.SelfCheckItem currentItem;

    /**
     * Opens the explanation panel for one item. It rebuilds the photo lists with a placeholder at
     * index 0, then adds the item's server images with only their text URL set. Because those
     * entries have no valueUrl, submit skips them and keeps them through networkListPath.
     */
    public void ShowSaveExplain(SelfCheckInfo.SelfCheckItem bean) {
        if (isDetail)
            return;
        llExplain.setVisibility(View.VISIBLE);
        currentItem = bean;
        tvExplainTitle.setText("问题点：" + bean.riskDivisorName);
        etExplain.setText(bean.problemDescription);
        networkListPath.clear();
        listPath.clear();
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        listPath.add(imgUrl);
        if (!TextUtils.isEmpty(bean.img)) {
            for (String path : bean.img.split(",")) {
                networkListPath.add(path);
                ImgUrl imgUrl1 = new ImgUrl();
                imgUrl1.setTextUrl(path);
                listPath.add(imgUrl1);
            }
        }
        photoAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_sure, R.id.tv_save_check, R.id.tv_complete, R.id.tv_explain_title, R.id.rl_bg})
    public void OnClickedView(View view) {
        switch (view.getId()) {
            case R.id.tv_sure://确定
                if (llReject.getVisibility() == View.VISIBLE) {
                    llReject.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_save_check://提交本次自查
                // In detail mode this button opens the rejection panel instead of submitting.
                if (isDetail) {
                    llReject.setVisibility(View.VISIBLE);
                } else {
                    if (checkSaveCheck()) {
                        saveCheck();
                    }
                }
                break;
            case R.id.tv_complete://完成
                // Only the description is required; photos are optional.
                if (checkSubmit()) {
                    submit();
                }
                break;
            case R.id.tv_explain_title://问题提示
                ShowPop(view, currentItem.problemReasons);
                break;
            // Tapping the background closes the panel without saving anything.
            case R.id.rl_bg://点击其他关闭填写存档框
                if (llExplain.getVisibility() == View.VISIBLE) {
                    llExplain.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Submits the whole task. The user id comes from shared preferences with "-1" as the default,
     * and the screen finishes on success.
     */
    private void saveCheck() {
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", taskId);
        map.put("updateUser", SharedPrefUtils.getString(this, "id", "-1") + "");
        map.put("selfUserId", SharedPrefUtils.getString(this, "id", "-1") + "");
        map.put("selfUserName", SharedPrefUtils.getString(this, "username", ""));

        MyStringCallback myStringCallback = new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String data, int total, String msg, int error) {
                loadingDialog.cancel();
                ToastUtil.showToast(nowActivity, "提交成功");
                finish();
            }

            @Override
            public void onFailure(String data, int total, String msg, int error) {
                loadingDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        });
        NetWorkUtil.loadPostWfwJson(nowActivity, "zsadatamanage/riskRuleCheck/zheShiAnSelfCheckTask/submitSelfCheckTask",
                map, myStringCallback);
    }

    /**
     * Passes only when every item in every group has submitStatus "1"; an empty list passes.
     */
    private boolean checkSaveCheck() {
        boolean isAllFinish = true;
        for (SelfCheckInfo info : list) {
            for (SelfCheckInfo.SelfCheckItem item : info.selfCheckInfoVos) {
                if (!"1".equals(item.submitStatus)) {
                    isAllFinish = false;
                }
            }
        }
        if (!isAllFinish) {
            ToastUtil.showToast(nowActivity, "请完成所有自查任务后再提交本次自查");
            return false;
        }
        return true;
    }

    /**
     * Starts saving the open item: it uploads the new local photos first, then calls
     * saveExplainInfo.
     */
    private void submit() {
        loadingDialog.show();
        mStrImage = "";
        mIndex = 0;
        mUploadPath.clear();
        // Starts at 1 to skip the placeholder. Entries without a valueUrl are server images, which
        // networkListPath already holds.
        for (int i = 1; i < listPath.size(); i++) {
            if (TextUtils.isEmpty(listPath.get(i).getValueUrl())) continue;

            mUploadPath.add(listPath.get(i));
        }
        if (mUploadPath.size() > 0) {
            boolean isDetect = false;
            // isDetect is true for "1" and "0" and false for anything else. Only "0" sends
            // pathCapture as the second file.
            if ("1".equals(mUploadPath.get(mIndex).getIsCapture())) {
                netCaptureUrl = "";
                isDetect = true;
            } else if ("0".equals(mUploadPath.get(mIndex).getIsCapture())) {
                netCaptureUrl = pathCapture;
                isDetect = true;
            }
            // The upload callback goes to parseUploadResult, which on success advances mIndex and
            // sends message 1, so the handler uploads the next photo.
            NetWorkUtil.uploadPicCapture(nowActivity, mUploadPath.get(mIndex).getValueUrl(), netCaptureUrl, loadingDialog, new NetWorkUtil.DoWhenUpImgOver() {
                @Override
                public void toDo(String data) {
                    parseUploadResult(data);
                }
            }, isDetect, "suCheck", "自查任务");
        } else {
            // With no new photos, just join the kept URLs; for example, ["u1","u2"] gives "u1,u2".
            for (int i = 0; i < networkListPath.size(); i++) {
                if (TextUtils.isEmpty(mStrImage))
                    mStrImage = networkListPath.get(i);
                else
                    mStrImage += "," + networkListPath.get(i);
            }
            saveExplainInfo();
        }
    }


    /**
     * Saves the description and image list for currentItem and marks it submitted ("1").
     */
    private void saveExplainInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("id", currentItem.id);
        map.put("img", mStrImage);
        map.put("problemDescription", etExplain.getText().toString().trim());
        map.put("submitStatus", "1");
        map.put("updateUser", SharedPrefUtils.getString(this, "id", "-1") + "");
        map.put("createUser", SharedPrefUtils.getString(this, "id", "-1") + "");

        MyStringCallback myStringCallback = new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String data, int total, String msg, int error) {
                loadingDialog.cancel();
                llExplain.setVisibility(View.GONE);
                ToastUtil.showToast(nowActivity, "提交成功");
                // Mirrors the save locally: every item closes, then the edited one reopens with
                // its new values. Group flags are left unchanged.
                for (SelfCheckInfo info : list) {
                    for (SelfCheckInfo.SelfCheckItem item : info.selfCheckInfoVos) {
                        item.isOpen = false;
                        if (currentItem.id.equals(item.id)) {
                            item.problemDescription = etExplain.getText().toString().trim();
                            item.submitStatus = "1";
                            item.img = mStrImage;
                            item.isOpen = true;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String data, int total, String msg, int error) {
                loadingDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        });
        NetWorkUtil.loadPostWfwJson(nowActivity, "zsadatamanage/riskRuleCheck/zheShiAnSelfCheckTask/submitSelfInfo"
                , map, myStringCallback);
    }

    private boolean checkSubmit() {
        if (Util.isEmpty(etExplain.getText().toString().trim())) {
            ToastUtil.showToast(nowActivity, "请输入问题说明");
            return false;
        }

        return true;
    }

    /**
     * Accordion for groups, where isOpen is the tapped group's current state: tapping an open
     * group closes all groups, and tapping a closed one opens only that group.
     */
    public void ShowDetail(int position, boolean isOpen) {
        for (SelfCheckInfo info : list) {
            info.isOpen = false;
        }
        if (!isOpen)
            list.get(position).isOpen = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * Same accordion for items across all groups: tapping an open item closes every item, and
     * tapping a closed one opens just the item whose id matches.
     */
    public void ShowItemDetail(String id, boolean isOpen) {
        for (SelfCheckInfo info : list)
            for (SelfCheckInfo.SelfCheckItem item : info.selfCheckInfoVos) {
                if (isOpen) {
                    item.isOpen = false;
                } else
                    item.isOpen = id.equals(item.id);
            }

        adapter.notifyDataSetChanged();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Uploads the next photo while any are left. Otherwise it appends the kept server
                // URLs and saves; for example, new "n1" and "n2" plus server "s1" give "n1,n2,s1".
                if (mIndex < mUploadPath.size()) {  // 循环递归上传数据
                    boolean isDetect = false;
                    if ("1".equals(mUploadPath.get(mIndex).getIsCapture())) {
                        netCaptureUrl = "";
                        isDetect = true;
                    } else if ("0".equals(mUploadPath.get(mIndex).getIsCapture())) {
                        netCaptureUrl = pathCapture;
                        isDetect = true;
                    }

                    NetWorkUtil.uploadPicCapture(nowActivity, mUploadPath.get(mIndex).getValueUrl(), netCaptureUrl, loadingDialog, new NetWorkUtil.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String data) {
                            parseUploadResult(data);
                        }
                    }, isDetect, "suCheck", "自查任务");
                } else {  // 最后，将所有之前上传好的网络地址加入进去
                    // This branch is reached only after at least one upload succeeded, so
                    // mStrImage is not empty and the leading comma joins the lists correctly.
                    if (networkListPath != null && networkListPath.size() > 0) {
                        for (int i = 0; i < networkListPath.size(); i++) {
                            mStrImage += "," + networkListPath.get(i);
                        }
                    }
                    saveExplainInfo();
                }
            }
        }
    };


    /**
     * Handles one upload reply. An empty reply stops the chain with a toast. A reply with empty
     * data also stops it and resets mIndex and mStrImage.
     */
    private void parseUploadResult(String data) {
        if (TextUtils.isEmpty(data)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            loadingDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
        } else {
            Gson gson = new Gson();
            UploadResultBean resultBean = gson.fromJson(data, UploadResultBean.class);
            String strResult = resultBean.getData();
            if (!TextUtils.isEmpty(strResult)) {  // 上传成功
                // Decodes "%2F" in the returned URL to "/".
                String url = strResult.replace("%2F", "/");   // 替换特殊字符
                if (TextUtils.isEmpty(mStrImage))
                    mStrImage = url;
                else
                    mStrImage += "," + url;  // 路径之间用逗号分隔
                mIndex++;  // 下标计数器移位
                handler.sendEmptyMessage(1);  // 进行新一轮的循环
            } else {  // 上传失败
                Log.e(getClass().getSimpleName(), "图片上传失败！");
                mIndex = 0;
                mStrImage = "";
                loadingDialog.cancel();
                Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Both camera and album use request code 188, so their results are stored with isCapture "1".
     */
    @Override
    public void onCamera() {
        //拍照
        PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openCamera(this);
        pictureSelectionModel.forResultActivity(188);
    }

    @Override
    public void onAlbum() {
        //选择照片
        PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(this);
        // For example, an item count of 3 gives 6 - 2 = 4 more photos allowed.
        int maxNum = 6 - (photoAdapter.getItemCount() - 1);
        pictureSelectionModel.setMaxSelectNum(maxNum);
        pictureSelectionModel.forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 188 and 909 are handled; any other result is ignored.
        if (!(requestCode == 188 || requestCode == 909)) {
            return;
        }
        if (resultCode == RESULT_OK && data != null) {
            List<LocalMedia> picPathList = PictureSelector.obtainSelectorList(data);
            if (picPathList != null && picPathList.size() > 0) {
                for (LocalMedia localMedia : picPathList) {
                    ImgUrl imgUrl = new ImgUrl();
                    imgUrl.setTextUrl("");
                    // Uses the compressed file when one exists, otherwise the original path.
                    if (localMedia.isCompressed()) {
                        imgUrl.setValueUrl(localMedia.getCompressPath());
                    } else {
                        imgUrl.setValueUrl(localMedia.getPath());
                    }
                    // 909 results are marked "0". The first one also starts a capture from
                    // cameraTv, and isCapture then stops any repeat.
                    if (requestCode == 909) {
                        imgUrl.setIsCapture("0");
                        if (!isCapture) {
                            loadingDialog.show();
                            // The thread waits 400 ms and then builds TakePicture on the surface.
                            // Its save callback goes back through handlerCapture, which was
                            // created on the main thread.
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(400);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    TakePicture cropsView = new TakePicture(nowActivity, cameraTv, new TakePicture.SaveCallBack() {
                                        @Override
                                        public void saveSuccess() {
                                            handlerCapture.postDelayed(runnableCapture, 200);
                                        }
                                    });
                                }
                            });
                            thread.start();
                        }
                    } else {
                        imgUrl.setIsCapture("1");
                    }
                    // Inserting at 1 keeps the placeholder at index 0. Newer picks come first, so
                    // several picks from one result end up in reverse order.
                    listPath.add(1, imgUrl);
                }

                photoAdapter.notifyDataSetChanged();
            }
        }
    }

}
