package com.example.innovation.activity;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.innovation.R;
import com.example.innovation.adapter.MoreSwitchAdapter;
import com.example.innovation.bean.MoreDeviceListBean;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One multi-channel switch of the Tuya cloud: each channel (a "bool" data point) with its
 * countdown (the "value" point in the same place), named after the server's items. Toggling a
 * channel sends it to the device; what the device reports is shown as it comes.
 */
public class MoreSwitchActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private String devId = "";
    private ITuyaDevice mTuyaDevice;
    private MoreSwitchAdapter adapter;
    private final List<MoreDeviceListBean> items = new ArrayList<>();

    @Override
    protected int setContentViewId() {
        return R.layout.activity_more_switch;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        // The same id is used for the Tuya device and as the server's stockId.
        devId = getIntent().getStringExtra("id");
        DeviceBean devBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (devBean == null) {
            // Returning here leaves adapter and mTuyaDevice null. setOnListener, onActivityResult
            // and onDestroy all test adapter for this.
            ToastUtil.showToast(nowActivity, "此设备已离线，请重新连接！");
            return;
        }
        List<SchemaBean> switches = new ArrayList<>();
        List<SchemaBean> delays = new ArrayList<>();
        for (SchemaBean schemaBean : TuyaHomeSdk.getDataInstance().getSchema(devId).values()) {
            // Boolean points become channels and number points become their countdowns. Every
            // other schema type is left out.
            if ("bool".equals(schemaBean.getSchemaType())) {
                switches.add(schemaBean);
            } else if ("value".equals(schemaBean.getSchemaType())) {
                delays.add(schemaBean);
            }
        }
        adapter = new MoreSwitchAdapter(nowActivity, switches, delays, devBean, items, getIntent().getStringExtra("type"));
        recyclerView.setAdapter(adapter);
        mTuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
        getItems();
    }

    /** The names and kinds the server keeps for the channels. */
    private void getItems() {
        Map<String, String> map = new HashMap<>();
        map.put("stockId", devId);
        NetWorkUtil.loadDataPost(nowActivity, HttpUrl.STICK_MORE_DEVICE_LIST, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                // If Gson gives null for an empty response, items is just emptied. Clearing first
                // lets a rename replace the old names.
                List<MoreDeviceListBean> beans = new Gson().fromJson(response, new TypeToken<List<MoreDeviceListBean>>() {
                }.getType());
                items.clear();
                if (beans != null) {
                    items.addAll(beans);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    public void setOnListener() {
        if (adapter == null) {
            return;
        }
        adapter.setListener((groupNo, isCheck) -> {
            Map<String, Object> dps = new HashMap<>();
            // The data point id maps to the new state, for example {"1":true}.
            dps.put(groupNo, isCheck);
            mTuyaDevice.publishDps(JSON.toJSONString(dps), new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    // The switch goes back without firing, so nothing is sent again.
                    adapter.updateViewData(groupNo, !isCheck);
                    Toast.makeText(nowActivity, "设备异常，请重新操作开关", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess() {
                }
            });
        });
        mTuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                // Only Boolean points move a switch. Countdown numbers in the same report are
                // passed over.
                for (Map.Entry<String, Object> dp : JSON.parseObject(dpStr).entrySet()) {
                    if (dp.getValue() instanceof Boolean) {
                        adapter.updateViewData(dp.getKey(), dp.getValue());
                    }
                }
            }

            @Override
            public void onRemoved(String devId) {
                // Once the device is removed from the account, this screen has nothing left to
                // show.
                finish();
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
            }

            @Override
            public void onDevInfoUpdate(String devId) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A channel's screen may have renamed it.
        if (requestCode == 1 && adapter != null) {
            getItems();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Timers are cancelled and the device instance is released. The adapter check also
            // covers mTuyaDevice, which exists only alongside it.
            adapter.cancelAllTimers();
            mTuyaDevice.onDestroy();
        }
    }
}
