package com.example.innovation.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.AnimationTrainingListAdapter;
import com.example.innovation.bean.AnimationTrainingListBean;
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
 * 动画培训: the training videos with the user's state; reloads when a video's screen returns.
 */
public class AnimationTrainingActivity extends BaseActivity {
    /**
     * This is the same instance the adapter holds, so responses refill it in place and never
     * replace it.
     */
    private List<AnimationTrainingListBean> list = new ArrayList<>();
    private AnimationTrainingListAdapter adapter;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_animation_training;
    }

    @Override
    public void initView() {
        tvTitle.setText("动画培训");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnimationTrainingListAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        // Both ids are read from stored preferences, and "-1" is sent when none is stored.
        params.put("organizationId", SharedPrefUtils.getString(this, "jydId", "-1"));
        params.put("sysUserId", SharedPrefUtils.getString(this, "id", "-1"));
        NetWorkUtil.loadDataPost(this, HttpUrl.DMPX_LIST_URL, params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String message, int code) {
                // Clearing first makes a reload replace the rows instead of appending them.
                list.clear();
                // The response is a JSON array. The TypeToken keeps the element type that erasure
                // would drop, so Gson builds AnimationTrainingListBean objects.
                list.addAll(new Gson().fromJson(response, new TypeToken<List<AnimationTrainingListBean>>() {
                }.getType()));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String response, int total, String message, int code) {
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }

    @Override
    public void setOnListener() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 reloads whatever the result code, so the list is refreshed even when the
        // video screen returns without a result.
        if (requestCode == 5) {
            initData();
        }
    }
}
