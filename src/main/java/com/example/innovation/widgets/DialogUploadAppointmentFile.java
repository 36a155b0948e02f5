package com.example.innovation.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing PhotoCallback lets the adapter's add tile call onCamera and onAlbum.
 */
public class DialogUploadAppointmentFile extends Dialog implements PhotoDialogs.PhotoCallback {
    private Context context;
    private RecyclerView fileRv;
    /**
     * Only read in this class; its entries are joined onto the result after the uploads, or make
     * up the whole result when nothing is uploaded.
     */
    private ArrayList<String> imgPathListFile = new ArrayList<>();
    /**
     * Element 0 is the empty placeholder added in init; real picks start at index 1.
     */
    private ArrayList<ImgUrl> selectedPicsFile = new ArrayList<>();
    /**
     * Rebuilt on every confirm from the picks that have a non-empty local path; its size is the
     * number of completions the handler waits for.
     */
    private ArrayList<ImgUrl> mlistPathFile = new ArrayList<>();
    private LoadingDialog progressDialog = null;
    private String imgPath = "";
    private toDo mtoDo = null;
    private TextView btnSure,btnCancle;
    /**
     * Number of uploads that have returned a non-empty path in the current round.
     */
    private int num = 0;

    /**
     * Runs on the thread that built the dialog, so the upload callbacks increment num one at a
     * time. For example, with two uploads returning x and y and imgPathListFile holding a, the
     * second message turns imgPath from "x,y" into "x,y,a". The order of x and y follows the order
     * the responses arrive in.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                num++;
                if (num >= mlistPathFile.size()) {
                    for (int i = 0; i < imgPathListFile.size(); i++) {
                        // A leading comma is always added, because imgPath is already non-empty by
                        // now: each message is sent only after a non-empty value was appended.
                        imgPath = imgPath + "," + imgPathListFile.get(i);
                    }
                    mtoDo.submitFile(imgPath);
                }
            }
        }
    };

    public DialogUploadAppointmentFile(Context context, toDo todo, LoadingDialog progressDialog) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.progressDialog = progressDialog;
        this.mtoDo = todo;
        init();
    }

    public void init() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        View view = getLayoutInflater().inflate(R.layout.list_view_appointment_file, (ViewGroup) getWindow().getDecorView(), false);
        view.setMinimumWidth(dm.widthPixels);
        setContentView(view);
        // The content is sized to 85% of the screen width, for example 918 px on a 1080 px
        // display.
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (dm.widthPixels * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        fileRv = (RecyclerView) view.findViewById(R.id.photo_recycler_view_file);
        btnSure=(TextView)view.findViewById(R.id.btnSure);
        btnCancle=(TextView)view.findViewById(R.id.btnCancle);
        //适配图片的图片数据
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        // This placeholder is the add tile and must stay at index 0; uploadFilePic and
        // onActivityResult both depend on real items starting at 1.
        selectedPicsFile.add(imgUrl);
        fileRv.setLayoutManager(new GridLayoutManager(context, 3));
        fileAdapter = new PhotoAdapter(context, 6, 1, selectedPicsFile, imgPathListFile, true, false,5);
        fileAdapter.setCallback(this);
        fileRv.setAdapter(fileAdapter);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadFilePic();
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public PhotoAdapter fileAdapter;

    @Override
    public void onCamera() {
        PictureSelectorUtils.openCamera(context).forResultActivity(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(context);
        // Subtracts one from the item count for the add tile. For example, a count of 3 (two
        // photos) allows 6 - 2 = 4 more.
        pictureSelectionModel.setMaxSelectNum(6 - (fileAdapter.getItemCount() - 1));//最多6张图片
        pictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void uploadFilePic() {
        progressDialog.show();
        // Resets the counter, the result string and the upload list, so a second confirm does not
        // reuse values from the first.
        num = 0;
        imgPath = "";
        mlistPathFile.clear();
        // Starts at 1 to skip the placeholder.
        for (int i = 1; i < selectedPicsFile.size(); i++) {
            if (!TextUtils.isEmpty(selectedPicsFile.get(i).getValueUrl())) {
                mlistPathFile.add(selectedPicsFile.get(i));
            }
        }

        if (mlistPathFile.size() != 0) {
            for (int j = 0; j < mlistPathFile.size(); j++) {
                // All uploads are started without waiting; each response goes to
                // parseUploadResult.
                NetWorkUtil.uploadPic(getContext(), mlistPathFile.get(j).getValueUrl(), progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                    @Override
                    public void toDo(String title) {
                        parseUploadResult(title);
                    }
                }, false,"other");
            }
        } else {
            // Nothing to upload, so only the existing paths are joined, with no leading comma.
            for (int k = 0; k < imgPathListFile.size(); k++) {
                if (TextUtils.isEmpty(imgPath)) {
                    imgPath = imgPathListFile.get(k);
                } else {
                    imgPath = imgPath + "," + imgPathListFile.get(k);
                }
            }
            // When neither list yields a path, the user gets a toast, the progress dialog closes
            // and submitFile is not called.
            if(TextUtils.isEmpty(imgPath)){
                ToastUtil.showToast(context,"至少要有一个文件");
                progressDialog.cancel();
            }else {
                mtoDo.submitFile(imgPath);
            }
        }
    }
    /**
     * On an empty response or an empty data field, it cancels the progress dialog and shows a
     * toast without messaging the handler. The count then never reaches the total, so submitFile
     * is not called for that round.
     */
    private void parseUploadResult(String title) {
        if (TextUtils.isEmpty(title)) {// 上传错误，返回为空
            Log.e(this.getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(getContext(), "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        } else {

            Gson gson = new Gson();
            UploadResultBean workUploadResult = gson.fromJson(title, UploadResultBean.class);
            String value = workUploadResult.getData();
            if (!TextUtils.isEmpty(value)) {
                // Only the encoded slash is decoded; other percent escapes stay as they are.
                value = value.replace("%2F", "/");
                if (TextUtils.isEmpty(imgPath)) {
                    imgPath = value;
                } else {
                    imgPath = imgPath + "," + value;
                }
                //发送完成消息
                handler.sendEmptyMessage(1);
            } else {
                Log.e(this.getClass().getSimpleName(), "图片上传失败！");
                progressDialog.cancel();
                Toast.makeText(getContext(), "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Handles only a RESULT_OK for CHOOSE_REQUEST that carries data and a non-empty list; anything
     * else leaves the grid unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    if (data != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                        // 已压缩则取压缩路径，否则取原路径
                        if (selectList != null && selectList.size() > 0) {
                            for (LocalMedia localMedia : selectList) {
                                ImgUrl imgUrl = new ImgUrl();
                                imgUrl.setTextUrl("");
                                if (localMedia.isCompressed()) {
                                    imgUrl.setValueUrl(localMedia.getCompressPath());
                                } else {
                                    imgUrl.setValueUrl(localMedia.getPath());
                                }
                                // Each pick is inserted at index 1, so a selection of [a, b] is
                                // stored as placeholder, b, a.
                                selectedPicsFile.add(1, imgUrl);
                            }
                            fileAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Receives the comma-separated path string once per successful confirm.
     */
    public interface toDo {
        void submitFile(String imgPath);
    }

}
