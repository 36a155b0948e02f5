package com.example.innovation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.SellerComment;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The evaluations of the organisation, ten a page: who judged, when, the overall score and the
 * text; pull to refresh, pull up for more.
 */
public class SellerCommentFragment extends MyBaseFragment implements BaseRefreshListener {
    private PullToRefreshLayout pullToRefreshLayout;
    private final List<SellerComment> list = new ArrayList<>();
    private CommentAdapter adapter;
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_seller_comment, container, false);
        pullToRefreshLayout = view.findViewById(R.id.activity_recycler_view);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommentAdapter();
        recyclerView.setAdapter(adapter);
        pullToRefreshLayout.setRefreshListener(this);
        pullToRefreshLayout.showView(1);
        getCommentList();
        return view;
    }

    private void getCommentList() {
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", SharedPrefUtils.getString(getActivity(), "jydId", "-1"));
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        NetWorkUtil.loadDataPost(getActivity(), HttpUrl.SELLER_GETJUDGELIST, params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                List<SellerComment> rows = new Gson().fromJson(response, new TypeToken<List<SellerComment>>() {
                }.getType());
                if (rows == null || rows.isEmpty()) {
                    if (page == 1) {
                        pullToRefreshLayout.showView(2);
                    } else {
                        ToastUtil.showToast(getActivity(), "没有更多数据了");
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
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    @Override
    public void refresh() {
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        getCommentList();
    }

    @Override
    public void loadMore() {
        page++;
        getCommentList();
    }

    private class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(getActivity()).inflate(R.layout.item_seller_comment, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            SellerComment comment = list.get(position);
            holder.tvName.setText(comment.getNickname() + "（" + comment.getOrganizationName() + "）");
            holder.tvTime.setText(comment.getJudgeTime());
            holder.tvScore.setText("综合评分：" + comment.getTotalScore());
            holder.tvContext.setText(comment.getContext());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView tvName;
            final TextView tvTime;
            final TextView tvScore;
            final TextView tvContext;

            Holder(View view) {
                super(view);
                tvName = view.findViewById(R.id.tv_name);
                tvTime = view.findViewById(R.id.tv_time);
                tvScore = view.findViewById(R.id.tv_score);
                tvContext = view.findViewById(R.id.tv_context);
            }
        }
    }
}
