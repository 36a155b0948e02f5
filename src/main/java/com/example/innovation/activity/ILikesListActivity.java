package com.example.innovation.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.IlikesListAdapter;
import com.example.innovation.bean.IlikesListBean;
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
 * Who liked a post (the "id" extra): their names, avatars and when.
 */
public class ILikesListActivity extends BaseActivity {
    /**
     * This list is final and shared with the adapter, so it is filled in place and never replaced.
     */
    private final List<IlikesListBean> list = new ArrayList<>();
    private IlikesListAdapter adapter;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_i_likes_list;
    }

    @Override
    public void initView() {
        tvTitle.setText("获赞列表");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IlikesListAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        // The post id arrives in the "id" extra, but the server receives it as "topicId".
        params.put("topicId", getIntent().getStringExtra("id"));
        NetWorkUtil.loadDataPost(this, HttpUrl.GET_LIKES_LIST, params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                // Parsed rows are appended to whatever the list already holds, so loading twice
                // would show every like twice.
                list.addAll(new Gson().fromJson(response, new TypeToken<List<IlikesListBean>>() {
                }.getType()));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                // On failure the list stays as it was, and only the server message is shown.
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    public void setOnListener() {

    }
}
