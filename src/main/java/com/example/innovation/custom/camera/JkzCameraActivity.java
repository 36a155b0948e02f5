package com.example.innovation.custom.camera;

import android.content.Intent;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;
import com.example.innovation.bean.JkzMo;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.List;

/**
 * Health certificate recognition (健康证识别): takes a photo of the certificate, has the server read
 * it (JKZ_CAMERA) and answers RESULT_OK with the certificate in "jkz".
 */
public class JkzCameraActivity extends BaseActivity {
    private LoadingDialog progressDialog;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_title_only;
    }

    @Override
    public void initView() {
        tvTitle.setText("健康证识别");
    }

    @Override
    public void initData() {
        // The dialog is created before the camera opens, so it already exists when the result
        // comes back.
        progressDialog = ShowDialog(R.string.please_wait);
        // The request code 1 is never checked in onActivityResult. Any result that reaches this
        // activity is treated as the photo.
        PictureSelectorUtils.openCamera(this).forResultActivity(1);
    }

    @Override
    public void setOnListener() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, a missing intent or an empty selection all end here. The activity
        // finishes without setResult, so the caller gets RESULT_CANCELED.
        List<LocalMedia> pictures = resultCode == RESULT_OK && data != null ? PictureSelector.obtainSelectorList(data) : null;
        if (pictures == null || pictures.isEmpty()) {
            finish();
            return;
        }
        // Only the first picture is uploaded, even if more are returned.
        File picture = new File(pictures.get(0).getPath());
        progressDialog.show();
        OkHttpUtils.post()
                .addFile("file", picture.getName(), picture)
                .url(HttpUrl.JKZ_CAMERA)
                .build()
                .execute(new MyStringCallback(this, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int total, String msg, int code) {
                        progressDialog.cancel();
                        // The server body is parsed as JkzMo and returned under "jkz".
                        setResult(RESULT_OK, new Intent().putExtra("jkz", new Gson().fromJson(result, JkzMo.class)));
                        finish();
                    }

                    @Override
                    public void onFailure(String result, int total, String msg, int code) {
                        // On failure the server's message is shown and the activity finishes
                        // without setResult, so the caller sees RESULT_CANCELED.
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);
                        finish();
                    }
                }));
    }
}
