package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.UltravooletLampDetailAdapter;
import com.example.innovation.bean.UltravoletLampDetailBean;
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
 * The sessions of one ultraviolet lamp channel (device id and channel number from the switch
 * screen), with their photos.
 */
public class UltravioletLampDetailActivity extends BaseActivity {
    private final List<UltravoletLampDetailBean.LampDetail> list = new ArrayList<>();
    private UltravooletLampDetailAdapter adapter;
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
        // itemType only goes to the adapter; it is not sent to the server.
        adapter = new UltravooletLampDetailAdapter(nowActivity, list, getIntent().getStringExtra("itemType"));
        recyclerView.setAdapter(adapter);
        Map<String, String> map = new HashMap<>();
        // The server gets both id and groupNo, so both extras must be set by the caller.
        map.put("id", getIntent().getStringExtra("id"));
        map.put("groupNo", getIntent().getStringExtra("groupNo"));
        NetWorkUtil.loadDataPost(nowActivity, HttpUrl.GET_DEVICE_ULTRAVIOLET_LAMP_DETAIL, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                // Unlike the temperature list, this reply is an object, and its rows hold the
                // sessions.
                UltravoletLampDetailBean bean = new Gson().fromJson(response, UltravoletLampDetailBean.class);
                // Appends in place, because the adapter was given this same list object.
                list.addAll(bean.getRows());
                adapter.notifyDataSetChanged();
                // The empty text is set only after a successful reply; a failure leaves it as the
                // layout had it.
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
