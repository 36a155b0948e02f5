package com.example.innovation.campus.ui;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;
import com.example.innovation.bean.SampleDetailBean;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * The usage record of one sample (extra "id"): fetches it by id and shows its record pictures.
 */
public class RecordImageAct extends BaseActivity {
    private LinearLayout llImages;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_record_image;
    }

    @Override
    public void initView() {
        llImages = findViewById(R.id.ll_images);
    }

    @Override
    public void initData() {
        tvTitle.setText("使用记录");
        Map<String, String> map = new HashMap<>();
        // The sample id comes from the launching intent's "id" extra.
        map.put("id", getIntent().getStringExtra("id"));
        NetWorkUtil.loadDataPost(nowActivity, HttpUrl.SUSAMPLE_RECORDBYID, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                SampleDetailBean record = new Gson().fromJson(response, SampleDetailBean.class);
                // recordImg is a comma-separated list of image URLs. Null or empty gives no
                // images; "a.jpg,b.jpg" gives two views, in that order.
                for (String url : TextUtils.isEmpty(record.getRecordImg()) ? new String[0] : record.getRecordImg().split(",")) {
                    ImageView image = new ImageView(nowActivity);
                    // Full width, with the height following the picture's aspect ratio.
                    image.setAdjustViewBounds(true);
                    llImages.addView(image, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Each picture loads asynchronously into its own view.
                    Glide.with(nowActivity).load(url).into(image);
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    public void setOnListener() {
    }
}
