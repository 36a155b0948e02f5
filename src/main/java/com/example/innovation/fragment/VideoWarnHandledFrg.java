/*
 * Shows a paged list of warning records with postStatus 1, filtered by the link-data model passed
 * in the "type" argument and by the organization id in shared preferences. onCreateView reads that
 * argument and binds the views. onActivityCreated then builds the adapter over list and requests
 * page 1. Each response has its rows appended to list and stops the matching pull-to-refresh
 * indicator. The list reloads from page 1 each time the fragment is shown again after being
 * hidden.
 */
package com.example.innovation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.adapter.WarningDetailAdapter;
import com.example.innovation.bean.WarningDetailBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.widgets.LoadingDialog;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoWarnHandledFrg extends MyBaseFragment implements BaseRefreshListener {

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;

    Unbinder unbinder;
    private WarningDetailAdapter adapter;
    private boolean isFirst = true;
    private int page = 1;
    private LoadingDialog progressDialog;
    /**
     * Backing list handed to the adapter. Rows are appended here and drawn through
     * notifyDataSetChanged.
     */
    private List<WarningDetailBean> list;
    /**
     * Read from the "type" argument and sent as linkDataModel with every request.
     */
    private String type = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_additive_warn, container,false);
        // The fragment must be created with arguments, because getArguments returns null when none
        // were set, and this call would then throw.
        type = getArguments().getString("type");
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressDialog = ShowDialog(R.string.please_wait);
        // The list and adapter have to exist before getMatureDetail, whose callbacks append to
        // list.
        list = new ArrayList<>();
        adapter = new WarningDetailAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        getMatureDetail();
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void getMatureDetail() {
        // isFirst is cleared as soon as the first request is sent, so view state 1 is shown only
        // once, even if that request fails.
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> object = new HashMap<>();
        object.put("page", page + "");
        object.put("pageSize", "10");
        // Uses the organization id from shared preferences, or "-1" when none is stored.
        // postStatus 1 selects this list.
        object.put("receiveOrgId", String.valueOf(SharedPrefUtils.getString(getActivity(), "jydId", "-1")));
        object.put("linkDataModel", type);
        object.put("postStatus", "1");
        NetWorkUtil.loadDataPost(getActivity(), "https://www.inspection.example/svc/app/messageData/selectNewWarningList", object,
                new MyStringCallback(getActivity(), new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int count, String tag, int code) {

                        progressDialog.cancel();
                        // Once onDestroyView has unbound the views, a late response is dropped
                        // without being parsed, so no null view is touched.
                        if (pullToRefreshLayout == null) {
                            return;
                        }
                        processSellerList(response);
                        // Page 1 means the request came from the first load or a refresh, and any
                        // higher page means it came from loadMore, so only that indicator is
                        // stopped.
                        if (page == 1) {
                            pullToRefreshLayout.finishRefresh();
                        }
                        if (page != 1) {
                            pullToRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String response, int code, String tag, int count) {
                        progressDialog.cancel();
                        // The step-back comes before the null check, so page is corrected even
                        // when the views are already gone.
                        if (page > 1) {
                            page--;
                        }
                        if (pullToRefreshLayout == null) {
                            return;
                        }
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                        // After a failed load-more, page goes back to the last loaded page, so a
                        // later loadMore requests the page that failed.
                        Toast.makeText(getActivity(), tag, Toast.LENGTH_SHORT).show();

                    }
                }));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, refresh clears the rows and requests page 1.
        if (hidden == false) {
            refresh();
        }
    }

    private void processSellerList(String array) {
        try {
            JSONObject object = new JSONObject(array);
            // A missing rows key or bad JSON lands in the catch block, which shows a toast and
            // leaves list and page unchanged.
            String rows = object.getString("rows");
            Gson gson = new Gson();
            List<WarningDetailBean> listSeller = gson.fromJson(rows, new TypeToken<List<WarningDetailBean>>() {

            }.getType());

            // When a page comes back empty, page 1 switches the layout to view state 2, while a
            // later page shows only a toast and keeps its raised page number.
            if (listSeller == null || listSeller.size() == 0) {
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                // Rows are appended, which is why refresh clears the list first.
                list.addAll(listSeller);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void refresh() {
        // Starts over from page 1. The adapter check covers a call made before onActivityCreated.
        page = 1;
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getMatureDetail();
    }

    @Override
    public void loadMore() {
        // Raises page before the request. onFailure lowers it again.
        page++;
        getMatureDetail();
    }
}
