package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.ObjectAssociationListAdapter;
import com.example.innovation.bean.DeviceTypeBean;
import com.example.innovation.bean.ObjectAssociationBean;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The organisation's linked smart devices ("智能联动"), ten a page with each one's state; a tap
 * opens the device's own screen, and coming back reloads the list. The add button offers the
 * kinds added by id (NBDeviceInputCodeActivity) and the ZigBee gateway mode (ZigbeePatternActivity).
 */
public class ObjectAssociationListActivity extends BaseActivity implements BaseRefreshListener {
    private final List<ObjectAssociationBean> list = new ArrayList<>();
    private ObjectAssociationListAdapter adapter;
    private PullToRefreshLayout pullToRefreshLayout;
    private int page = 1;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_object_association_list;
    }

    @Override
    public void initView() {
        tvTitle.setText("智能联动");
        pullToRefreshLayout = findViewById(R.id.activity_recycler_view);
        pullToRefreshLayout.setRefreshListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ObjectAssociationListAdapter(this, list);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.ib_add).setVisibility(View.VISIBLE);
        findViewById(R.id.ib_add).setOnClickListener(v -> chooseKind());
    }

    /** The kinds without a gateway, then the ZigBee gateway mode; the chosen one opens its add screen. */
    private void chooseKind() {
        Map<String, String> params = new HashMap<>();
        params.put("isWg", "2");
        NetWorkUtil.loadDataPost(this, "https://www.server.example/service/app/stockType/selectList", params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                List<DeviceTypeBean> kinds = new Gson().fromJson(response, new TypeToken<List<DeviceTypeBean>>() {
                }.getType());
                String[] names = new String[kinds.size() + 1];
                for (int i = 0; i < kinds.size(); i++) {
                    names[i] = kinds.get(i).getKeyName();
                }
                names[kinds.size()] = "网关模式";
                new AlertDialog.Builder(nowActivity).setTitle("添加设备").setItems(names, (dialog, which) -> {
                    if (which == kinds.size()) {
                        startActivityForResult(new Intent(nowActivity, ZigbeePatternActivity.class), 1000);
                    } else {
                        startActivityForResult(new Intent(nowActivity, NBDeviceInputCodeActivity.class).putExtra("deviceTypeBean", kinds.get(which)), 1000);
                    }
                }).show();
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    public void initData() {
        pullToRefreshLayout.showView(1);
        getList();
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", SharedPrefUtils.getString(this, "jydId", "-1"));
        params.put("userId", SharedPrefUtils.getString(this, "id", "-1"));
        params.put("lng", String.valueOf(getIntent().getDoubleExtra("lng", 0)));
        params.put("lat", String.valueOf(getIntent().getDoubleExtra("lat", 0)));
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        NetWorkUtil.loadDataPost(this, HttpUrl.STOCK_LIST_NEW, params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                List<ObjectAssociationBean> rows;
                try {
                    rows = new Gson().fromJson(new JSONObject(response).getString("rows"), new TypeToken<List<ObjectAssociationBean>>() {
                    }.getType());
                } catch (JSONException e) {
                    rows = null;
                }
                if (rows == null || rows.isEmpty()) {
                    if (page == 1) {
                        pullToRefreshLayout.showView(2);
                    } else {
                        ToastUtil.showToast(nowActivity, "没有更多数据了");
                    }
                    return;
                }
                pullToRefreshLayout.showView(0);
                list.addAll(rows);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                pullToRefreshLayout.showView(3);
                if (page > 1) {
                    page--;
                }
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    public void refresh() {
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        getList();
    }

    @Override
    public void loadMore() {
        page++;
        getList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            refresh();
        }
    }

    @Override
    public void setOnListener() {

    }
}
