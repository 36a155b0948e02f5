package com.example.innovation.widgets.wheelview;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.NumberPicker;

import com.example.innovation.bean.ZtBean;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A wheel of the shop's dining tables that seat the order's party (dinnerMin to dinnerMax
 * people); the table picked goes to the listener.
 */
public class CzWheelDialog {
    private final Activity activity;
    private final String orderId;
    /**
     * The party size; text that is not a number gives 0, which fits only tables whose dinnerMin is
     * 0 or less.
     */
    private final int num;
    private final OnItemClick onItemClick;

    /** What the wheel picks; this wheel picks the tables of a serving time. */
    public enum LWheelDialogType {
        TIME
    }

    public interface OnItemClick {
        void Click(ZtBean bean);
    }

    public CzWheelDialog(Activity activity, LWheelDialogType type, String orderId, String num, OnItemClick onItemClick) {
        this.activity = activity;
        this.orderId = orderId;
        this.num = parse(num);
        this.onItemClick = onItemClick;
    }

    /** Loads the tables and shows those that seat the party; without one it says so. */
    public void show() {
        Map<String, String> params = new HashMap<>();
        // "-1" is sent when no "jydId" is stored.
        params.put("organizationId", SharedPrefUtils.getString(activity, "jydId", "-1"));
        params.put("orderId", orderId);
        NetWorkUtil.loadDataPost(activity, HttpUrl.RESERVE_TABLE_SET_DETAIL, params, new MyStringCallback(activity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                // A null parse is treated as no tables.
                List<ZtBean> all = new Gson().fromJson(response, new TypeToken<List<ZtBean>>() {
                }.getType());
                List<ZtBean> fitting = new ArrayList<>();
                if (all != null) {
                    for (ZtBean bean : all) {
                        // Both bounds are inclusive: 4 people fit tables for 2–4 and 4–6, but not
                        // 5–8.
                        if (bean.getDinnerMin() <= num && num <= bean.getDinnerMax()) {
                            fitting.add(bean);
                        }
                    }
                }
                if (fitting.isEmpty()) {
                    ToastUtil.showToast(activity, "暂无可容纳" + num + "人的桌台");
                } else {
                    showWheel(fitting);
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                ToastUtil.showToast(activity, msg);
            }
        }));
    }

    private void showWheel(List<ZtBean> tables) {
        String[] names = new String[tables.size()];
        for (int i = 0; i < names.length; i++) {
            ZtBean bean = tables.get(i);
            // Label: table number, then area name and seating range in brackets.
            names[i] = bean.getTableNumber() + "（" + bean.getRestaurantAreaName() + "，" + bean.getDinnerMin() + "-" + bean.getDinnerMax() + "人）";
        }
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setMinValue(0);
        // Never empty here, so the maximum is at least 0.
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setWrapSelectorWheel(false);
        new AlertDialog.Builder(activity)
                .setTitle("选择桌台")
                .setView(wheel)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> onItemClick.Click(tables.get(wheel.getValue())))
                .show();
    }

    private static int parse(String num) {
        try {
            return Integer.parseInt(num);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
