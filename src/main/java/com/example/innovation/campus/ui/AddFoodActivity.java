package com.example.innovation.campus.ui;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;
import com.example.innovation.campus.adapter.AddFoodListAdapter;
import com.example.innovation.campus.bean.FoodBean;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择关联的系统菜品: the system dishes (first page of GET_SYS_FOOD_LIST); a row's add button answers
 * RESULT_OK with the dish in "food".
 */
public class AddFoodActivity extends BaseActivity {
    /**
     * Shared with the adapter by reference, so rows change only by mutating this list and then
     * notifying the adapter.
     */
    private final List<FoodBean> foods = new ArrayList<>();
    private AddFoodListAdapter adapter;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_i_likes_list;
    }

    @Override
    public void initView() {
        tvTitle.setText("选择关联的系统菜品");
        adapter = new AddFoodListAdapter(this, foods);
        // A tap on a row's add button ends the screen at once. The caller reads the chosen
        // FoodBean from the "food" extra, so FoodBean must be Serializable or Parcelable for
        // putExtra to accept it.
        adapter.setListener(bean -> {
            setResult(RESULT_OK, new Intent().putExtra("food", bean));
            finish();
        });
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        // Falls back to "0" when no canteen id is stored.
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "jydId", "0") + "");
        map.put("page", "1");
        // Only page 1, at most 20 dishes, is requested; this screen never asks for a later page.
        map.put("pageSize", "20");
        NetWorkUtil.loadPostCampus(nowActivity, HttpUrl.GET_SYS_FOOD_LIST, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                try {
                    // The dishes sit under "records" in the response body. A missing key raises
                    // JSONException, which is logged and leaves the list empty.
                    List<FoodBean> page = new Gson().fromJson(new JSONObject(response).getString("records"), new TypeToken<List<FoodBean>>() {
                    }.getType());
                    // A null parse result leaves the list unchanged.
                    if (page != null) {
                        foods.addAll(page);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The server's message is shown and the list stays empty.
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
