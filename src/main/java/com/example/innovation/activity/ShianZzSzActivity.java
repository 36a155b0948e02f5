/*
 * Lets the user manage two grids of photos, the Aqq and Zj groups, for the current organization
 * and save both to the server. initData seeds each group with a placeholder entry, builds its grid
 * and fetches the images already stored. Camera or album picks arrive in onActivityResult and go
 * to the group chosen by indexChose. Pressing the confirm button uploads the Aqq group's local
 * files, then the Zj group's, each pass counted by its own handler, and submit finally posts both
 * comma-joined path strings. The two groups share one progress dialog, and the counters and path
 * strings are reset when a pass starts or submit finishes.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.PhotoDialogs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShianZzSzActivity extends BaseActivity implements PhotoDialogs.PhotoCallback {
    @BindView(R.id.photo_recycler_view_aqq)
    RecyclerView photoRecyclerViewAqq;
    @BindView(R.id.photo_recycler_view_zj)
    RecyclerView photoRecyclerViewZj;
    @BindView(R.id.btnSure)
    TextView btnSure;

    /**
     * Per group, selectedPics holds what the grid shows: index 0 is an empty placeholder, server
     * images carry only a text URL, and local picks carry only a value URL. imgPathList holds the
     * stored server paths, and mlistPath is rebuilt before each upload with the entries that still
     * need uploading.
     */
    private PhotoAdapter photoAdapterAqq;
    private ArrayList<String> imgPathListAqq = new ArrayList<>();
    private ArrayList<ImgUrl> selectedPicsAqq = new ArrayList<>();
    private ArrayList<ImgUrl> mlistPathAqq = new ArrayList<>();

    private PhotoAdapter photoAdapterZj;
    private ArrayList<String> imgPathListZj = new ArrayList<>();
    private ArrayList<ImgUrl> selectedPicsZj = new ArrayList<>();
    private ArrayList<ImgUrl> mlistPathZj = new ArrayList<>();

    /**
     * Chooses the group that a camera or album pick goes to: 0 means Aqq and any other value means
     * Zj. It is set from outside through setIndexChose.
     */
    private int indexChose = 0;

    private LoadingDialog progressDialog;

    public void setIndexChose(int indexChose) {
        this.indexChose = indexChose;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.shian_zz_sz));
        progressDialog = ShowDialog(R.string.please_wait);
        // The placeholder at index 0 is never uploaded, since every upload loop over selectedPics
        // starts at 1, and a list of size 1 counts as holding no photos.
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        selectedPicsAqq.add(imgUrl);
        photoRecyclerViewAqq.setLayoutManager(new GridLayoutManager(this, 3));
        // Both adapters get the same settings except the third argument, 0 here and 1 for Zj, and
        // both use this activity as their photo callback.
        photoAdapterAqq = new PhotoAdapter(this, 6, 0, selectedPicsAqq, imgPathListAqq, true, false, 5);
        photoAdapterAqq.setCallback(this);
        photoRecyclerViewAqq.setAdapter(photoAdapterAqq);

        ImgUrl imgUrl1 = new ImgUrl();
        imgUrl1.setTextUrl("");
        imgUrl1.setValueUrl("");
        selectedPicsZj.add(imgUrl1);
        photoRecyclerViewZj.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapterZj = new PhotoAdapter(this, 6, 1, selectedPicsZj, imgPathListZj, true, false, 5);
        photoAdapterZj.setCallback(this);
        photoRecyclerViewZj.setAdapter(photoAdapterZj);

        // The two fetches run at the same time and share progressDialog, so whichever answers
        // first closes it.
        getAqqImage();
        getZjImage();
    }

    /**
     * Loads the Aqq group's stored images, asking with a fixed type code and the organization id
     * saved under "jydId" ("-1" if none is saved).
     */
    private void getAqqImage() {
        progressDialog.show();
        Map params = new HashMap();
        params.put("type", "422981");
        params.put("organizationId", SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "");
        NetWorkUtil.loadDataPost(nowActivity, "https://www.supervision.example/service/app/organization/getImgByType", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            public void onSuccess(String response, int id, String msg, int state) {
                progressDialog.cancel();
                if (!Util.isEmpty(response)) {
                    progressDialog.cancel();
                    if (!Util.isEmpty(response)) {
                        // The body is a JSON array of strings. Only the first element is read, as
                        // a comma-separated list of paths, and an empty array leaves the grid as
                        // it is.
                        List<String> list = new Gson().fromJson(response, new TypeToken<List<String>>() {
                        }.getType());
                        if (list.size() == 0) {
                            return;
                        }
                        String[] urls = list.get(0).split(",");
                        for (int i = 0; i < urls.length; i++) {
                            // Empty pieces are skipped, so "a,,b" yields two images, a and b. Each
                            // is added to the grid after the placeholder and also to
                            // imgPathListAqq.
                            if (!TextUtils.isEmpty(urls[i])) {
                                ImgUrl imgUrl = new ImgUrl();
                                imgUrl.setValueUrl("");
                                imgUrl.setTextUrl(urls[i]);
                                selectedPicsAqq.add(imgUrl);
                                imgPathListAqq.add(urls[i]);
                            }
                        }
                        photoAdapterAqq.notifyDataSetChanged();
                    }
                }
            }

            // On failure the dialog is closed and the message that came back is shown as a toast.
            public void onFailure(String response, int id, String msg, int state) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Works like getAqqImage for the Zj group, using another type code and filling selectedPicsZj
     * and imgPathListZj.
     */
    private void getZjImage() {
        progressDialog.show();
        Map params = new HashMap();
        params.put("type", "422961");
        params.put("organizationId", SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "");
        NetWorkUtil.loadDataPost(nowActivity, "https://www.supervision.example/service/app/organization/getImgByType", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            public void onSuccess(String response, int id, String msg, int state) {
                progressDialog.cancel();
                if (!Util.isEmpty(response)) {
                    progressDialog.cancel();
                    if (!Util.isEmpty(response)) {
                        List<String> list = new Gson().fromJson(response, new TypeToken<List<String>>() {
                        }.getType());
                        if (list.size() == 0) {
                            return;
                        }
                        String[] urls = list.get(0).split(",");
                        for (int i = 0; i < urls.length; i++) {
                            if (!TextUtils.isEmpty(urls[i])) {
                                ImgUrl imgUrl = new ImgUrl();
                                imgUrl.setValueUrl("");
                                imgUrl.setTextUrl(urls[i]);
                                selectedPicsZj.add(imgUrl);
                                imgPathListZj.add(urls[i]);
                            }
                        }
                        photoAdapterZj.notifyDataSetChanged();
                    }
                }
            }

            public void onFailure(String response, int id, String msg, int state) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Acts on results from onCamera (request 909) and onAlbum (request 188), and only when the
     * pick succeeded and returned data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == 909 || requestCode == 188) && data != null) {

            List<LocalMedia> pathList = PictureSelector.obtainSelectorList(data);
            if (pathList != null && pathList.size() > 0) {
                for(LocalMedia localMedia:pathList){
                    ImgUrl imgUrl = new ImgUrl();
                    imgUrl.setTextUrl("");
                    // Uses the compressed file when the selector produced one, otherwise the
                    // original path. The path goes in valueUrl so the upload step picks it up.
                    if (localMedia.isCompressed()) {
                        imgUrl.setValueUrl(localMedia.getCompressPath());
                    } else {
                        imgUrl.setValueUrl(localMedia.getPath());
                    }
                    // Each pick is inserted at index 1, right after the placeholder, so newer
                    // picks show first. With picks A then B in one result, the list becomes
                    // placeholder, B, A.
                    if (indexChose==0) {
                        selectedPicsAqq.add(1, imgUrl);
                    } else {
                        selectedPicsZj.add(1, imgUrl);
                    }
                }

                // Both grids are refreshed, since only indexChose records which one changed.
                photoAdapterAqq.notifyDataSetChanged();
                photoAdapterZj.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setOnListener() {

    }

    @OnClick(R.id.btnSure)
    public void onViewClicked() {
        // When neither group holds anything beyond its placeholder, nothing is uploaded and the
        // current path strings are submitted directly.
        if ( selectedPicsAqq.size() == 1&& selectedPicsZj.size()==1 ){
            submit();
            return;
        }
        progressDialog.show();
        upLoadAqyPic();
    }
    //每张图片上传完成后计数，全部完成后拼接已有图片路径并继续下一步
    Handler handler = new Handler() {
        // The handler is built with no looper argument, so its messages run on the thread that
        // created the activity.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    numAqq++;
                    // Each message stands for one successful Aqq upload. Once the count equals the
                    // number of files sent, the stored server paths are appended and the Zj pass
                    // starts. For example, uploads giving u1 and u2 plus stored path a make
                    // "u1,u2,a". A failed upload sends no message, so the chain stops there.
                    if (numAqq == mlistPathAqq.size()) {
                        for (int i = 0; i < imgPathListAqq.size(); i++) {
                            imgPathAqq += "," + imgPathListAqq.get(i);
                        }
                        upLoadZjPic();
                    }
                    break;
            }
        }
    };

    Handler handlerZj = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    numZj++;
                    // Counts Zj uploads the same way. When the last one lands, the stored Zj paths
                    // are appended and submit runs.
                    if (numZj == mlistPathZj.size()) {
                        for (int i = 0; i < imgPathListZj.size(); i++) {
                            imgPathZj += "," + imgPathListZj.get(i);
                        }
                        submit();
                    }
                    break;
            }
        }
    };
    /**
     * Comma-joined Aqq paths built during an upload pass and posted as imgs1.
     */
    private String imgPathAqq="";
    /**
     * Number of Aqq uploads in the current pass that have returned a path.
     */
    private int numAqq=0;
    /**
     * Starts the Aqq pass: it resets state, collects local picks and uploads each one, leaving the
     * handler to continue. With no local picks it joins the stored paths itself and goes straight
     * to upLoadZjPic.
     */
    private void upLoadAqyPic() {
        numAqq=0;
        imgPathAqq="";
        mlistPathAqq.clear();
        // Only entries with a value URL are local files. Server images have an empty value URL and
        // are kept through imgPathListAqq instead.
        for (int j = 1; j < selectedPicsAqq.size(); j++) {
            if (!TextUtils.isEmpty(selectedPicsAqq.get(j).getValueUrl())) {
                mlistPathAqq.add(selectedPicsAqq.get(j));
            }
        }
        if (mlistPathAqq.size() != 0) {
            // All uploads start at once, so responses may return in any order and their paths are
            // joined in arrival order.
            for (int i = 0; i < mlistPathAqq.size(); i++) {
                NetWorkUtil.uploadPic(nowActivity, mlistPathAqq.get(i).getValueUrl(), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                    public void toDo(String response) {
                        parseUploadAqyResult(response);
                    }
                }, false, "other");
            }
        } else {
            // Joins without a leading comma: stored paths a and b give "a,b".
            for (int i = 0; i < imgPathListAqq.size(); i++) {
                if (TextUtils.isEmpty(imgPathAqq)){
                    imgPathAqq = imgPathListAqq.get(i);
                }else {
                    imgPathAqq = imgPathAqq + "," + imgPathListAqq.get(i);
                }
            }
            upLoadZjPic();
        }
    }

    /**
     * Zj counterparts of imgPathAqq and numAqq; the path string is posted as imgs2.
     */
    private String imgPathZj="";
    private int numZj=0;
    /**
     * Mirrors upLoadAqyPic for the Zj group, except that it ends by calling submit instead of
     * starting another pass.
     */
    private void upLoadZjPic() {
        numZj=0;
        imgPathZj="";
        mlistPathZj.clear();
        for (int j = 1; j < selectedPicsZj.size(); j++) {
            if (!TextUtils.isEmpty(selectedPicsZj.get(j).getValueUrl())) {
                mlistPathZj.add(selectedPicsZj.get(j));
            }
        }
        if (mlistPathZj.size() != 0) {
            for (int i = 0; i < mlistPathZj.size(); i++) {
                NetWorkUtil.uploadPic(nowActivity, mlistPathZj.get(i).getValueUrl(), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                    public void toDo(String response) {
                        parseUploadZjResult(response);
                    }
                }, false, "other");
            }
        } else {
            for (int i = 0; i < imgPathListZj.size(); i++) {
                if (TextUtils.isEmpty(imgPathZj)){
                    imgPathZj = imgPathListZj.get(i);
                }else {
                    imgPathZj = imgPathZj + "," + imgPathListZj.get(i);
                }
            }
            submit();
        }
    }

    /**
     * Handles one Aqq upload response. An empty response, or one whose data path is empty, closes
     * the dialog, shows a toast and sends no count message, so the pass never reaches submit.
     */
    private void parseUploadAqyResult(String result) {
        if (TextUtils.isEmpty(result)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }

        Gson gson = new Gson();
        UploadResultBean up = gson.fromJson(result, UploadResultBean.class);
        // The data field holds the stored path of the uploaded file.
        String path = up.getData();

        if (!TextUtils.isEmpty(path)) {
            // Turns encoded "%2F" back into "/", so "img%2Fx.jpg" becomes "img/x.jpg".
            path = path.replace("%2F", "/");
            if (TextUtils.isEmpty(imgPathAqq)){
                imgPathAqq = path;
            }else {
                imgPathAqq= imgPathAqq+","+path;
            }
            handler.sendEmptyMessage(1);
        } else {
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Handles a Zj upload response the same way, counting it through handlerZj.
     */
    private void parseUploadZjResult(String result) {
        if (TextUtils.isEmpty(result)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }

        Gson gson = new Gson();
        UploadResultBean up = gson.fromJson(result, UploadResultBean.class);
        String path = up.getData();

        if (!TextUtils.isEmpty(path)) {
            path = path.replace("%2F", "/");
            if (TextUtils.isEmpty(imgPathZj)){
                imgPathZj = path;
            }else {
                imgPathZj = imgPathZj+","+path;
            }
            handlerZj.sendEmptyMessage(1);
        } else {
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Posts both path strings with the organization id, which here defaults to "0" when none is
     * saved.
     */
    private void submit(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("imgs1", imgPathAqq);
        params.put("imgs2", imgPathZj);
        params.put("organizationId", SharedPrefUtils.getString(nowActivity, "jydId", "0")+"");

        NetWorkUtil.loadDataPost(nowActivity, "https://www.supervision.example/service/app/organization/uploadRulesImgs", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int role) {
                // Both outcomes reset the counters and path strings so a later attempt starts
                // empty. Success shows a toast and closes the screen; failure closes the dialog
                // and shows the message that came back.
                numAqq=0;
                imgPathAqq="";
                numZj=0;
                imgPathZj="";
                ToastUtil.showToast(nowActivity,R.string.upload_success);
                finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int role) {
                numAqq=0;
                imgPathAqq="";
                numZj=0;
                imgPathZj="";
                progressDialog.cancel();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public void onCamera() {
        // The 909 code must match the check in onActivityResult.
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel selectionModel = PictureSelectorUtils.openAlbum(this);
        PhotoAdapter adapter = indexChose == 0 ? photoAdapterAqq : photoAdapterZj;
        // Allows 6 minus (item count minus one) picks for the chosen group. An adapter showing 3
        // items allows 4 more.
        selectionModel.setMaxSelectNum(6-(adapter.getItemCount()-1));
        selectionModel.forResult(188);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_shian_zz_sz;
    }
}
