package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.InfraredGratingDetailAdapter;
import com.example.innovation.bean.InfraredGratingDetailBean;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The warnings of one infrared grating (its device id from the device list), with their
 * photos.
 */
public class InfraredGratingDetailActivity extends BaseActivity {
    /**
     * This list is filled in place and handed to the adapter that initData creates.
     */
    private final List<InfraredGratingDetailBean.WarningRowsBean> list = new ArrayList<>();
    private InfraredGratingDetailAdapter adapter;
    private RecyclerView recyclerView;
    private TextView tvEmpty;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_device_detail_list;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        tvEmpty = findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        // The adapter is created here, after initView has found recyclerView.
        adapter = new InfraredGratingDetailAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);
        Map<String, String> map = new HashMap<>();
        // The device id arrives in the "deviceId" extra and goes to the server as "id".
        map.put("id", getIntent().getStringExtra("deviceId"));
        NetWorkUtil.loadDataPost(nowActivity, HttpUrl.GET_INFRARED_GRATING_DETAIL, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                InfraredGratingDetailBean bean = new Gson().fromJson(response, InfraredGratingDetailBean.class);
                // Rows are appended to the current contents, so a repeated load would list each
                // warning twice.
                list.addAll(bean.getRows());
                adapter.notifyDataSetChanged();
                // The empty notice is updated only after a successful load. On failure it keeps
                // whatever visibility it had.
                tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    public void setOnListener() {
    }
}
