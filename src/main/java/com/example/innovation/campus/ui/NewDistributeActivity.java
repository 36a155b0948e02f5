package com.example.innovation.campus.ui;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;
import com.example.innovation.campus.bean.DistributeListMo;
import com.example.innovation.campus.bean.DistributeMo;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The canteen's deliveries (first page of the delivery list); a tap opens the delivery's detail.
 */
public class NewDistributeActivity extends BaseActivity {
    /**
     * Holds the same records as the adapter's rows, in the same order, so a row's position indexes
     * this list. The two must always be appended together.
     */
    private final List<DistributeMo> deliveries = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int setContentViewId() {
        return R.layout.ac_new_distribute;
    }

    @Override
    public void initView() {
        tvTitle.setText("配送管理");
        // Rows are plain display strings in the adapter's own list, separate from deliveries.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = findViewById(R.id.lv_distribute);
        list.setAdapter(adapter);
        // The detail screen gets both "orderId" and "sendId" of the tapped record.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(nowActivity, DistributeDetailActivity.class)
                .putExtra("orderId", deliveries.get(position).orderId).putExtra("sendId", deliveries.get(position).sendId)));
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        map.put("pageSize", "20");
        // Falls back to "-1" when no canteen id is stored.
        map.put("canteenId", SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "");
        NetWorkUtil.loadPostCampus(nowActivity, HttpUrl.GET_SEND_LIST_BY_PAGE, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                DistributeListMo page = new Gson().fromJson(response, DistributeListMo.class);
                if (page != null && page.records != null) {
                    for (DistributeMo mo : page.records) {
                        deliveries.add(mo);
                        // ArrayAdapter.add refreshes the ListView itself. Each row has two lines:
                        // code and date, then supplier, "¥ " price and status. Null fields print
                        // as "null".
                        adapter.add(mo.sendCode + "  " + mo.sendDate + "\n" + mo.sendSupplierName + "  ¥ " + mo.orderTotalPrice + "  " + mo.orderStatusName);
                    }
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
