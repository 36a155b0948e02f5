/*
 * Edits a kitchen record loaded by the id extra: getDetail fills the form and photo grid, and the
 * confirm button checks the inputs, uploads new photos and posts the update. listPath backs the
 * grid, with index 0 held by an empty placeholder entry. New local photos go in at index 1, and
 * photos already on the server carry only a text url and are also kept in networkListPath. Uploads
 * run one at a time: parseUploadResult appends each returned path to mStrImage and posts message
 * 1, and the handler then uploads the next photo or, after the last, adds the server paths and
 * calls submit.
 */
package com.example.innovation.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.ReunionDinnerMo;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.Constants;
import com.example.innovation.databinding.AcAddKitchenBinding;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.PhotoDialogs;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditKitchenActivity extends BaseActivity implements PhotoDialogs.PhotoCallback{
    private AcAddKitchenBinding mBinding;
    private PhotoAdapter photoAdapter;
    /**
     * Server paths of the record's existing photos; also given to the photo adapter, and added
     * unchanged to the submitted image list.
     */
    private ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Grid entries; entry 0 is the empty placeholder added in initView, so real photos start at
     * index 1.
     */
    private ArrayList<ImgUrl> listPath = new ArrayList<>();
    /**
     * Record id from the id extra, -1 when absent; sent in both the detail and the update request.
     */
    private long mId;
    private LoadingDialog progressDialog;
    private String mUserName,mPhone;
    /**
     * Comma-separated image paths built during a save and sent as menuImg.
     */
    private String mStrImage = "";
    /**
     * Position in mUploadPath of the next photo to upload; advanced only after a successful
     * upload.
     */
    private int mIndex;
    /**
     * Local photos queued for upload in the current save.
     */
    private ArrayList<ImgUrl> mUploadPath = new ArrayList<>();
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // All queued photos are up; each server path is added with a leading comma, since
                // at least one uploaded path is already in mStrImage. E.g. uploaded "a" plus
                // existing "b" and "c" give "a,b,c".
                if (mIndex>=mUploadPath.size()){
                    if (networkListPath!=null && networkListPath.size()>0){
                        for (int i = 0; i < networkListPath.size(); i++) {
                            mStrImage += ","+networkListPath.get(i);
                        }
                    }
                    submit();
                }else {
                    // Uploads the next queued photo; its result goes to parseUploadResult, which
                    // keeps the loop going.
                    NetWorkUtil.uploadPic(nowActivity, mUploadPath.get(mIndex).getValueUrl(), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String url) {
                            parseUploadResult(url);
                        }
                    }, false, "suCheck");
                }
            }
        }
    };

    @Override
    protected int setContentViewId() {
        return R.layout.ac_add_kitchen;
    }

    @Override
    public void initView() {
        progressDialog = ShowDialog(R.string.please_wait);
        mId = getIntent().getLongExtra("id",-1);
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_add_kitchen);
        mBinding.photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Placeholder with empty urls at index 0; later inserts go after it.
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        listPath.add(imgUrl);
        // The adapter gets both lists, so changes made to them show once notifyDataSetChanged
        // runs.
        photoAdapter = new PhotoAdapter(this,10,0, listPath,networkListPath, true);
        photoAdapter.setCallback(this);
        mBinding.photoRecyclerView.setAdapter(photoAdapter);

    }

    @Override
    public void initData() {
        // The dialog stays up until the detail request succeeds or fails.
        progressDialog.show();
        getDetail();
    }

    @Override
    public void setOnListener() {
        mBinding.ibBack.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_sure:
                if (checkSubmit()) {
                    progressDialog.show();
                    // Resets the upload state so a repeated save starts from the first photo with
                    // an empty image string.
                    mIndex = 0;
                    mStrImage = "";
                    mUploadPath.clear();
                    // Starts at 1 to skip the placeholder; only entries with a local valueUrl are
                    // queued, and server photos have none set.
                    for (int i = 1; i < listPath.size(); i++) {
                        if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())){
                            mUploadPath.add(listPath.get(i));
                        }
                    }
                    // With nothing to upload, the server paths are joined directly, without a
                    // leading comma on the first, and submitted.
                    if (mUploadPath.size() > 0){
                        NetWorkUtil.uploadPic(nowActivity, mUploadPath.get(mIndex).getValueUrl(), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String url) {
                                parseUploadResult(url);
                            }
                        }, false, "suCheck");
                    }else {
                        for (int i = 0; i < networkListPath.size(); i++) {
                            if (TextUtils.isEmpty(mStrImage)){
                                mStrImage = networkListPath.get(i);
                            }else {
                                mStrImage += ","+networkListPath.get(i);
                            }
                        }
                        submit();
                    }
                }
                break;
        }
    }
    private boolean checkSubmit(){
        mUserName = mBinding.etContact.getText().toString().trim();
        if (TextUtils.isEmpty(mUserName)) {
            ToastUtil.showToast(this, "请输入联系人");
            return false;
        }
        mPhone = mBinding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtil.showToast(this, "请输入联系电话");
            return false;
        }
        // A size of 1 means only the placeholder is present, so at least one photo is required.
        if (listPath.size()<= 1){
            ToastUtil.showToast(nowActivity,R.string.must_one);
            return false;
        }
        return true;
    }

    private void parseUploadResult(String result) {
        // An empty upload response ends the save with a retry prompt.
        if (TextUtils.isEmpty(result)){
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
        }else {
            // The response is JSON whose data field holds the stored path; encoded slashes "%2F"
            // are turned back into "/".
            UploadResultBean uploadResultBean = new Gson().fromJson(result, UploadResultBean.class);
            String strImg = uploadResultBean.getData();
            if (!TextUtils.isEmpty(strImg)) {
                strImg = strImg.replace("%2F", "/");
                if (TextUtils.isEmpty(mStrImage)){
                    mStrImage = strImg;
                }else {
                    mStrImage += ","+strImg;
                }
                mIndex++;
                // Hands control back to the handler, which uploads the next photo or submits.
                handler.sendEmptyMessage(1);
            }else {
                Log.e(getClass().getSimpleName(), "图片上传失败！");
                // A failed upload drops the whole save and resets the state, so the user has to
                // press confirm again.
                mIndex = 0;
                mStrImage = "";
                progressDialog.cancel();
                Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onCamera() {
        PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openCamera(this);
        // Request code 909 is the camera, 188 the album; onActivityResult handles both the same
        // way.
        pictureSelectionModel.forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this);
        // Caps the album pick at the room left out of 10, taking one off the adapter's item count;
        // e.g. a count of 4 allows 7 more.
        model.setMaxSelectNum(10 - (photoAdapter.getItemCount() - 1));
        model.forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188 || requestCode == 909) {

            if (resultCode == RESULT_OK) {

                if (data != null) {
                    List<LocalMedia> list = PictureSelector.obtainSelectorList(data);

                    if (list != null && list.size() > 0) {
                        for (LocalMedia localMedia : list) {
                            ImgUrl imgUrl = new ImgUrl();
                            imgUrl.setTextUrl("");
                            // Uses the compressed file when the picker made one, else the original
                            // path.
                            if (localMedia.isCompressed()) {
                                    imgUrl.setValueUrl(localMedia.getCompressPath());
                            }else {
                                imgUrl.setValueUrl(localMedia.getPath());
                            }
                            // Inserting at index 1 keeps the placeholder first and puts each new
                            // pick ahead of earlier photos, so several picks end up in reverse
                            // order.
                            listPath.add(1, imgUrl);

                        }
                        photoAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private void submit() {
        Map<String,String> map = new HashMap<>();
        // Sends the same id with the edited contact, phone, remark and the joined image paths.
        map.put("id",String.valueOf(mId));
        map.put("contact", mUserName);
        map.put("mobile", mPhone);
        String remark = mBinding.etRemark.getText().toString().trim();
        if (TextUtils.isEmpty(remark)){
            remark = "";
        }
        map.put("remark", remark);
        map.put("menuImg", mStrImage);
        map.put("permissionCode", Constants.appcomYeardinner_delete);
        // User and org ids come from shared preferences, "-1" if never stored.
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        map.put("permissionOrgId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));
        NetWorkUtil.loadDataPost(nowActivity, "https://www.service-host.example/api/app/yearDinner/updateByPrimaryKeySelective", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int currPage) {
                progressDialog.cancel();
                // RESULT_OK tells the caller the record changed.
                setResult(RESULT_OK);
                finish();
            }
            @Override
            public void onFailure(String response, int total, String msg, int currPage) {
                progressDialog.cancel();
                ToastUtil.showToast(EditKitchenActivity.this, msg);
            }
        }));
    }
    //获取年夜饭详情
    private void getDetail() {
        // Fetches the record by id with the select permission code and fills the form.
        Map<String,String> map = new HashMap<>();
        map.put("id",String.valueOf(mId));
        map.put("permissionCode", Constants.appcomYeardinner_select);
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        map.put("permissionOrgId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));
        NetWorkUtil.loadDataPost(nowActivity, "https://www.service-host.example/api/app/yearDinner/selectKitchenDetail", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int currPage) {
                progressDialog.cancel();
                if (!TextUtils.isEmpty(response)) {
                    // The response body is parsed straight into the record object.
                    ReunionDinnerMo.ReunionDinnerInMo reunionDinnerInMo = new Gson().fromJson(response, ReunionDinnerMo.ReunionDinnerInMo.class);
                    mBinding.tvFullName.setText(reunionDinnerInMo.orgName);
                    mBinding.tvAddress.setText(reunionDinnerInMo.detailAddress);
                    mBinding.tvIndustry.setText(reunionDinnerInMo.enterpriseTypeName);
                    mBinding.tvScale.setText(reunionDinnerInMo.operatScaleName);
                    mBinding.tvAuthor.setText(reunionDinnerInMo.reportPersonName);
                    mBinding.etContact.setText(reunionDinnerInMo.contact);
                    mBinding.etPhone.setText(reunionDinnerInMo.mobile);
                    String content = "";
                    if (!TextUtils.isEmpty(reunionDinnerInMo.remark)){
                        content = reunionDinnerInMo.remark;
                    }
                    mBinding.etRemark.setText(content);
                    if (!TextUtils.isEmpty(reunionDinnerInMo.menuImg)) {
                        // Each stored path goes into networkListPath for resubmission and into
                        // listPath with only its text url, so it is shown but not uploaded again.
                        String[] pic = reunionDinnerInMo.menuImg.split(",");
                        for (int i = 0; i < pic.length; i++) {
                            networkListPath.add(pic[i]);
                            ImgUrl imgUrl = new ImgUrl();
                            imgUrl.setTextUrl(pic[i]);
                            listPath.add(imgUrl);
                        }
                        photoAdapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void onFailure(String response, int total, String msg, int currPage) {
                progressDialog.cancel();
                ToastUtil.showToast(EditKitchenActivity.this, msg);
            }
        }));
    }
}
