/*
 * Shows the paged warning list with postStatus 2 and lets each row be marked through the adapter's
 * handle click. A click posts the row's id to the update endpoint, and on success the list is
 * fetched again from page 1. Loading works the same way throughout: onActivityCreated builds the
 * adapter over list and requests page 1, callbacks append the parsed rows and stop the matching
 * indicator, and refresh and loadMore set page before each fetch. isEmpty reports whether any row
 * is currently loaded.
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
import com.example.innovation.utils.ToastUtil;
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

public class VideoWarnUnhandleFrg extends MyBaseFragment implements BaseRefreshListener {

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
    private List<WarningDetailBean> list;
    /**
     * Read from the "type" argument in onCreateView and sent as linkDataModel with every list
     * request.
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
        list = new ArrayList<>();
        adapter = new WarningDetailAdapter(getActivity(), list);
        // Each handle click on a row sends that row's id to setComplete.
        adapter.setListener(new WarningDetailAdapter.OnHandleClickListener() {
            @Override
            public void onHandleClick(WarningDetailBean bean) {
                VideoWarnUnhandleFrg.this.setComplete(bean.getId());
            }
        });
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
        // isFirst is cleared when the first request is sent, so view state 1 appears only once,
        // even if that request fails.
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> object = new HashMap<>();
        object.put("page", page + "");
        object.put("pageSize", "10");
        object.put("receiveOrgId", String.valueOf(SharedPrefUtils.getString(getActivity(), "jydId", "-1")));
        object.put("linkDataModel", type);
        // postStatus 2 selects the rows shown here.
        object.put("postStatus", "2");
        NetWorkUtil.loadDataPost(getActivity(), "https://www.inspection.example/svc/app/messageData/selectNewWarningList", object,
                new MyStringCallback(getActivity(), new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int count, String tag, int code) {

                        progressDialog.cancel();
                        // Once the views are unbound, a late response is dropped without being
                        // parsed, so no null view is touched.
                        if (pullToRefreshLayout == null) {
                            return;
                        }
                        processSellerList(response);
                        // Page 1 means the request came from the first load or a refresh, and a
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
                        // Here page is only stepped back while the views are still bound, because
                        // this return comes first.
                        if (pullToRefreshLayout == null) {
                            return;
                        }
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                        // Failure steps page back to the last loaded page and keeps the rows, so
                        // the next load-more asks for the failed page again.
                        if (page > 1) {
                            page--;
                        }
                        Toast.makeText(getActivity(), tag, Toast.LENGTH_SHORT).show();

                    }
                }));
    }

    /**
     * Sends only the row id and reads nothing from the response body. Success is shown by a toast
     * and a reload of the whole list.
     */
    public void setComplete(String id){
        Map<String, String> object = new HashMap<>();
        object.put("id", id);
        NetWorkUtil.loadDataPost(getActivity(), "https://www.inspection.example/svc/app/messageData/updateWarning", object,
                new MyStringCallback(getActivity(), new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int count, String tag, int code) {
                        ToastUtil.showMessage("操作成功");
                        // Skips the reload once the views are unbound, because refresh and its
                        // callbacks would use them.
                        if (pullToRefreshLayout == null) {
                            return;
                        }
                        refresh();
                    }

                    @Override
                    public void onFailure(String response, int code, String tag, int count) {
                        // On failure, the list is left unchanged and the server's message is
                        // shown.
                        ToastUtil.showMessage(tag);
                    }
                }));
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
                // Rows are appended, so refresh clears the list before page 1 is fetched again.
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
        // Also reached from setComplete after a row is marked. In that case the rows are cleared
        // and page 1 is fetched again.
        page = 1;
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getMatureDetail();
    }

    @Override
    public void loadMore() {
        // Raises page before the request. onFailure lowers it again while the views are bound.
        page++;
        getMatureDetail();
    }
    /**
     * Returns true both before onActivityCreated has created the list and whenever no rows are
     * loaded, for example after refresh clears the list and before page 1 arrives.
     */
    public boolean isEmpty(){
        if (list != null && list.size() > 0){
            return false;
        }
        return true;
    }
}
