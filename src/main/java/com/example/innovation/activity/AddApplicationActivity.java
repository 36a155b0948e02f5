package com.example.innovation.activity;

import android.widget.GridView;

import com.example.innovation.R;
import com.example.innovation.adapter.AddApplicationAdapter;
import com.example.innovation.bean.AppColumn;
import com.example.innovation.bean.LoginUserBean;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's application columns ("我的应用", each with a delete button) above all columns
 * ("全部应用", an add button on those not chosen yet). Each change is saved on the server at once and
 * the screen answers RESULT_OK so the home page reloads its columns.
 */
public class AddApplicationActivity extends BaseActivity {
    /**
     * Each key list gives display order, and the map beside it finds a column by its code.
     */
    private final List<String> chosenKeys = new ArrayList<>();
    private final Map<String, AppColumn> chosenMap = new LinkedHashMap<>();
    private final List<String> allKeys = new ArrayList<>();
    private final Map<String, AppColumn> allMap = new LinkedHashMap<>();
    private AddApplicationAdapter chosenAdapter;
    private AddApplicationAdapter allAdapter;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_add_application;
    }

    @Override
    public void initView() {
        tvTitle.setText("更多");
        // Both adapters get chosenKeys, so the "all" grid can tell which columns are already
        // chosen. The chosen grid's callback removes a column; the full grid's callback adds one.
        chosenAdapter = new AddApplicationAdapter(this, chosenKeys, chosenKeys, chosenMap, 0, code -> change(code, false));
        allAdapter = new AddApplicationAdapter(this, allKeys, chosenKeys, allMap, 1, code -> change(code, true));
        ((GridView) findViewById(R.id.gv_chosen)).setAdapter(chosenAdapter);
        ((GridView) findViewById(R.id.gv_all)).setAdapter(allAdapter);
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        // "-1" is sent when no organisation or user id is saved.
        params.put("organizationId", SharedPrefUtils.getString(this, "jydId", "-1"));
        params.put("userId", SharedPrefUtils.getString(this, "id", "-1"));
        NetWorkUtil.loadDataPost(this, HttpUrl.QIYE_CHANGE, params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                LoginUserBean user = new Gson().fromJson(response, LoginUserBean.class);
                for (AppColumn column : user.getAppColumnList()) {
                    chosenKeys.add(column.getColumnCode());
                    chosenMap.put(column.getColumnCode(), column);
                }
                for (AppColumn column : user.getAppColumnAll()) {
                    allKeys.add(column.getColumnCode());
                    allMap.put(column.getColumnCode(), column);
                }
                refresh();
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

    /**
     * Adds the column to the user's columns, or removes it, on the server and then on screen.
     */
    private void change(String columnCode, boolean add) {
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", SharedPrefUtils.getString(this, "jydId", "-1"));
        params.put("userId", SharedPrefUtils.getString(this, "id", "-1"));
        params.put("columnCode", columnCode);
        NetWorkUtil.loadPostWfw(this, add ? HttpUrl.SYSTEM_ADDCOLUM_NEW : HttpUrl.SYSTEM_DELETECOLUM_NEW, params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                // Local lists change only after the server accepts, so a failed call leaves the
                // screen as it was.
                if (add) {
                    chosenKeys.add(columnCode);
                    // The column object is taken from allMap, the full list loaded in initData.
                    chosenMap.put(columnCode, allMap.get(columnCode));
                } else {
                    chosenKeys.remove(columnCode);
                    chosenMap.remove(columnCode);
                }
                refresh();
                // RESULT_OK is set only after a successful change; leaving without one keeps the
                // default result.
                setResult(RESULT_OK);
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    private void refresh() {
        // Both grids are redrawn because the full grid also reads chosenKeys.
        chosenAdapter.notifyDataSetChanged();
        allAdapter.notifyDataSetChanged();
    }
}
