package com.example.innovation.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.ReleaseCommentAdapter;
import com.example.innovation.bean.ReleaseCommentListBean;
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
 * The comments on a post (the "id" extra) with their replies; "回复" on a comment opens the reply
 * bar, and a sent reply reloads the list.
 */
public class MyReleaseDetailActivity extends BaseActivity {
    private final List<ReleaseCommentListBean> list = new ArrayList<>();
    private ReleaseCommentAdapter adapter;
    private View llReply;
    private EditText etReply;
    private String commentId;
    private String replyUser;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_my_release_detail;
    }

    @Override
    public void initView() {
        tvTitle.setText("评论列表");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReleaseCommentAdapter(this, list);
        recyclerView.setAdapter(adapter);
        llReply = findViewById(R.id.ll_reply);
        etReply = findViewById(R.id.et_reply);
        findViewById(R.id.tv_send).setOnClickListener(v -> sendReply());
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("topicId", getIntent().getStringExtra("id"));
        NetWorkUtil.loadDataPost(this, HttpUrl.GET_REPLY_DETAIL, params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                list.clear();
                List<ReleaseCommentListBean> data = new Gson().fromJson(response, new TypeToken<List<ReleaseCommentListBean>>() {
                }.getType());
                if (data != null) {
                    list.addAll(data);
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

    }

    /**
     * Called by a comment's "回复": the reply bar opens for that comment and its author.
     */
    public void addReply(String id, String createUser) {
        commentId = id;
        replyUser = createUser;
        llReply.setVisibility(View.VISIBLE);
        etReply.requestFocus();
    }

    private void sendReply() {
        String comment = etReply.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            ToastUtil.showToast(this, "请输入回复内容");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("replyUser", replyUser);
        params.put("comment", comment);
        params.put("userId", SharedPrefUtils.getString(this, "id", ""));
        NetWorkUtil.loadDataPost(this, HttpUrl.SUBMIT_REPLY_COMMENT, params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                etReply.setText("");
                llReply.setVisibility(View.GONE);
                initData();
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }
}
