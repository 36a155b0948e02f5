package com.example.innovation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.ReunionDinnerMo;
import com.example.innovation.common.Constants;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.databinding.AcKitchenDetailBinding;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One bright-kitchen record (extra "id"): the enterprise, the reporter, the contact and the menu
 * pictures, bound through ac_kitchen_detail's yearDinnerMo; 编辑 opens EditKitchenActivity on it and
 * the record is read again once that is saved.
 */
public class KitchenDetailActivity extends BaseActivity {
    private AcKitchenDetailBinding mBinding;
    private ArrayList<ImgUrl> listPath = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private LoadingDialog progressDialog;

    @Override
    protected int setContentViewId() {
        return R.layout.ac_kitchen_detail;
    }

    @Override
    public void initView() {
        // Data binding inflates the layout and keeps the binding. It is the same layout
        // setContentViewId returns, so both calls name one screen.
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_kitchen_detail);
        mBinding.tvTitle.setText("明厨亮灶详情");
        mBinding.ibBack.setOnClickListener(this);
        mBinding.tvFeedback.setText("编辑");
        mBinding.tvFeedback.setVisibility(View.VISIBLE);
        // The edit screen gets the same record id. Request code 1 is what onActivityResult waits
        // for before reading the record again.
        mBinding.tvFeedback.setOnClickListener(v -> startActivityForResult(new Intent(nowActivity, EditKitchenActivity.class)
                .putExtra("id", getIntent().getLongExtra("id", -1)), 1));
        mBinding.photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // listPath is the adapter's own list, so the pictures appear by filling it and then
        // notifying.
        photoAdapter = new PhotoAdapter(this, 10, 0, listPath, new ArrayList<String>(), false);
        mBinding.photoRecyclerView.setAdapter(photoAdapter);
        progressDialog = ShowDialog(R.string.please_wait);
    }

    @Override
    public void initData() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // When the extra is missing, the id goes out as "-1".
        map.put("id", String.valueOf(getIntent().getLongExtra("id", -1)));
        map.put("permissionCode", Constants.appcomYeardinner_select);
        map.put("permissionUserId", SharedPrefUtils.getString(nowActivity, "id", "-1"));
        map.put("permissionOrgId", SharedPrefUtils.getString(nowActivity, "jydId", "-1"));
        NetWorkUtil.loadDataPost(nowActivity, HttpUrl.KITCHEN_DETAIL, map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                // The dialog is cancelled on both the success and the failure path, so it never
                // stays up.
                progressDialog.cancel();
                ReunionDinnerMo.ReunionDinnerInMo mo = new Gson().fromJson(response, ReunionDinnerMo.ReunionDinnerInMo.class);
                // mo can be null here. The binding takes it as it is, and pictures are added only
                // when it is present.
                mBinding.setYearDinnerMo(mo);
                if (mo != null && !TextUtils.isEmpty(mo.menuImg)) {
                    // menuImg holds comma-separated picture paths, so "a.jpg,b.jpg" gives two
                    // ImgUrl entries.
                    for (String pic : mo.menuImg.split(",")) {
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setTextUrl(pic);
                        listPath.add(imgUrl);
                    }
                    photoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    public void setOnListener() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Without clearing, the reload would append every picture a second time.
            listPath.clear();
            initData();
        }
    }
}
