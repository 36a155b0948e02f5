package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.TemperatureDetailAdapter;
import com.example.innovation.bean.TemperatureListBean;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The readings of one temperature (and humidity) sensor, newest first; "type" from the device
 * list tells the adapter which values the sensor has.
 */
public class TemperatureDetailActivity extends BaseActivity {
    /**
     * The adapter is handed this same list object and reads it directly. Rows are only ever
     * appended to it.
     */
    private final List<TemperatureListBean> list = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;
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
        // The adapter is made before the request, so the callback always has an adapter to notify.
        adapter = createAdapter(getIntent().getStringExtra("type"));
        recyclerView.setAdapter(adapter);
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", getIntent().getStringExtra("deviceId"));
        NetWorkUtil.loadDataPost(nowActivity, HttpUrl.GET_TEMPERATURE_RECORD_LIST, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                // This reply is a bare JSON array of readings, not an object that wraps them.
                List<TemperatureListBean> rows = new Gson().fromJson(response, new TypeToken<List<TemperatureListBean>>() {
                }.getType());
                // Appends in place rather than replacing the list, because the adapter holds this
                // exact object.
                list.addAll(rows);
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

    /**
     * Package-private access to the list the adapter reads.
     */
    List<TemperatureListBean> list() {
        return list;
    }

    /**
     * Called once, from initData. The "type" extra decides which values the adapter shows for each
     * row.
     */
    RecyclerView.Adapter<?> createAdapter(String type) {
        return new TemperatureDetailAdapter(nowActivity, list, type);
    }

    @Override
    public void setOnListener() {
    }
}
