package com.example.innovation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.HttpUrl;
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

/**
 * 发布动态: a post of the enterprise circle, its text and up to 9 pictures, in the campaign of the
 * "activityId" extra ("-1" or none for no campaign). The pictures are uploaded one by one, then
 * the post is saved and the screen closes.
 */
public class AddReleaseActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {
    private EditText etContent;
    /** Index 0 is the photo grid's add tile; the picked photos follow. */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private LoadingDialog progressDialog;
    /**
     * Comma-joined server paths of the uploaded photos, in grid order.
     */
    private String strImage = "";

    @Override
    protected int setContentViewId() {
        return R.layout.activity_add_release;
    }

    @Override
    public void initView() {
        tvTitle.setText("发布动态");
        etContent = findViewById(R.id.et_content);
        progressDialog = ShowDialog(R.string.please_wait);
        // The add tile is an entry with empty URLs at index 0, so picked photos start at index 1.
        ImgUrl add = new ImgUrl();
        add.setTextUrl("");
        add.setValueUrl("");
        listPath.add(add);
        RecyclerView photos = findViewById(R.id.photo_recycler_view);
        photos.setLayoutManager(new GridLayoutManager(this, 3));
        // The grid is built on listPath with a limit of 9, so photos appended to listPath show
        // after notifyDataSetChanged.
        photoAdapter = new PhotoAdapter(this, 9, 0, listPath, new ArrayList<>(), true);
        photoAdapter.setCallback(this);
        photos.setAdapter(photoAdapter);
        findViewById(R.id.btnSure).setOnClickListener(v -> {
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                ToastUtil.showToast(this, "请输入动态内容");
                return;
            }
            progressDialog.show();
            // Cleared first, so a retry after a failed upload does not carry paths from the
            // earlier attempt.
            strImage = "";
            // Starts at 1 to skip the add tile; with no photos, size() is 1 and the post is saved
            // at once with an empty img.
            upload(1);
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void setOnListener() {
    }

    /** Uploads the photo at index num, then the next; after the last one the post is saved. */
    private void upload(int num) {
        if (num == listPath.size()) {
            submit();
            return;
        }
        // Each upload starts from the previous one's callback, so the paths in strImage keep grid
        // order.
        NetWorkUtil.uploadPic(nowActivity, listPath.get(num).getValueUrl(), progressDialog, url -> {
            UploadResultBean bean = TextUtils.isEmpty(url) ? null : new Gson().fromJson(url, UploadResultBean.class);
            // A failed upload stops the chain and nothing is posted; a second tap uploads every
            // photo again.
            if (bean == null || TextUtils.isEmpty(bean.getData())) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "网络传输失败，请重试！");
                return;
            }
            // No leading comma, and %2F becomes "/": "a%2Fb.jpg" then "c.jpg" gives
            // "a/b.jpg,c.jpg".
            strImage = strImage + (strImage.isEmpty() ? "" : ",") + bean.getData().replace("%2F", "/");
            upload(num + 1);
        }, false, "other");
    }

    private void submit() {
        String activityId = getIntent().getStringExtra("activityId");
        Map<String, String> map = new HashMap<>();
        map.put("topicContent", etContent.getText().toString().trim());
        map.put("img", strImage);
        // "-1" stands for no campaign when the extra is absent.
        map.put("activityId", activityId == null ? "-1" : activityId);
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "jydId", ""));
        map.put("userId", SharedPrefUtils.getString(nowActivity, "id", ""));
        NetWorkUtil.loadDataPost(nowActivity, HttpUrl.ADD_RELEASE, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "发布成功");
                // A caller that started this screen for a result gets RESULT_OK; otherwise the
                // "update" broadcast is sent.
                if (getCallingActivity() == null) {
                    sendBroadcast(new Intent("update"));
                } else {
                    setResult(RESULT_OK);
                }
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 909 and 188 are the request codes used by onCamera and onAlbum.
        if (resultCode == RESULT_OK && (requestCode == 909 || requestCode == 188) && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            for (LocalMedia localMedia : selectList) {
                ImgUrl imgUrl = new ImgUrl();
                imgUrl.setTextUrl("");
                // The compressed file is uploaded when the picker made one.
                imgUrl.setValueUrl(localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath());
                listPath.add(imgUrl);
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCamera() {
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel model = PictureSelectorUtils.openAlbum(this);
        // Allows 9 minus (item count − 1) more: with 5 items the album allows 5 more.
        model.setMaxSelectNum(9 - (photoAdapter.getItemCount() - 1));
        model.forResult(188);
    }
}
