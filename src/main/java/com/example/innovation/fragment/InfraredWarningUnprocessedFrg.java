/*
 * Shows a paged list of infrared warning records requested with warnHandle set to this fragment's
 * type "1", in a pull-to-refresh RecyclerView. onActivityCreated wires the adapter to the list
 * field and fires the first request. Pull gestures call refresh, which starts again at page 1 on
 * an empty list, or loadMore, which asks for the next page; both go through getWaringDetail.
 * processSellerList appends the parsed rows. Confirming an item's dialog posts its id to
 * updateWarnHandle and reloads on success, and tapping an image opens ShowPicDetailActivity.
 */
package com.example.innovation.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.example.innovation.activity.ShowPicDetailActivity;
import com.example.innovation.bean.InfraredWarningAdapter;
import com.example.innovation.bean.InfraredWarningBean;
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

/**
 * The pull-to-refresh layout is given this fragment as its listener in onActivityCreated, so the
 * refresh and loadMore overrides below are driven by user gestures.
 */
public class InfraredWarningUnprocessedFrg extends MyBaseFragment implements BaseRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;

    Unbinder unbinder;


    private LoadingDialog progressDialog;
    /**
     * True until the first getWaringDetail call, which is the only call that switches the layout
     * to showView(1).
     */
    private boolean isFirst = true;
    /**
     * Current 1-based page: reset to 1 by refresh and raised by loadMore. On failure it goes back
     * down, but never below 1. The success callback compares it with 1 to choose between
     * finishRefresh and finishLoadMore.
     */
    private int page = 1;
    private InfraredWarningAdapter adapter;
    /**
     * One list instance lives for the fragment's view and is shared with the adapter; rows are
     * only ever appended to it or cleared from it.
     */
    private List<InfraredWarningBean> list;
    /**
     * Sent as the warnHandle request field and given to the adapter, so it selects which records
     * this fragment lists; the processed-warning fragment uses "2".
     */
    private String type = "1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_infrared_warn, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The single loading dialog, shown when a confirmation is sent and cancelled by every
        // callback.
        progressDialog = ShowDialog(R.string.please_wait);
        list = new ArrayList<>();
        // Built over the same list object, which is why processSellerList and refresh notify the
        // adapter rather than passing it a new list.
        adapter = new InfraredWarningAdapter(getActivity(), list, type);
        recyclerView.setAdapter(adapter);

        // Fires the first request right away; the response is handled asynchronously.
        getWaringDetail();
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        adapter.setListener(new InfraredWarningAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final String id) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("确认消除该预警？");
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                progressDialog.show();
                                Map<String, String> map = new HashMap<>();
                                map.put("id", id);
                                NetWorkUtil.loadDataPost(getActivity(), "https://www.server.example/api/app/stock/updateWarnHandle", map, new MyStringCallback(getActivity(), new DealCallBacks() {
                                    @Override
                                    public void onSuccess(String reponse, int code, String message, int totals) {
                                        progressDialog.cancel();
                                        ToastUtil.showToast(getActivity(), "处理成功");
                                        // After a successful update the whole list is fetched
                                        // again from page 1, so its rows are reloaded from the
                                        // server.
                                        refresh();
                                    }

                                    @Override
                                    public void onFailure(String reponse, int code, String message, int totals) {
                                        progressDialog.cancel();
                                        ToastUtil.showToast(getActivity(), message);
                                    }
                                }));
                            }
                        });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                builder.show();
            }
        });
        adapter.setImageListener(new InfraredWarningAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(String pics) {
                // The detail screen gets the raw pics string and starts at picture 0.
                startActivity(new Intent(getActivity(), ShowPicDetailActivity.class).putExtra("pics", pics).putExtra("position", 0));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the null check in the list callbacks relies on.
        unbinder.unbind();
    }

    /**
     * Builds the request from the current page, a fixed size of 10, the type, and the "jydId"
     * preference with "0" as the default, then posts it. The callbacks decide which indicator to
     * close by looking at page when the response arrives.
     */
    private void getWaringDetail() {
        if (isFirst) {
            //刷新
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        map.put("warnHandle", type);
        map.put("organizationId", SharedPrefUtils.getString(getActivity(), "jydId", "0") + "");
        NetWorkUtil.loadDataPost(getActivity(), "https://www.server.example/api/app/stock/getRasterWarnList", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String reponse, int code, String message, int totals) {
                progressDialog.cancel();
                // Skips all view updates if the view was destroyed before the response came back.
                if (pullToRefreshLayout == null) {
                    return;
                }
                processSellerList(reponse);
                // A response for page 1 closes the pull-down indicator; a response for any later
                // page closes the pull-up indicator, in the check that follows.
                if (page == 1) {
                    //2.关闭下拉刷新
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    //3.关闭上拉加载
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String reponse, int code, String message, int totals) {
                // Both indicators are closed, whichever one is active.
                progressDialog.cancel();
                if (pullToRefreshLayout == null) {
                    return;
                }
                //2.关闭下拉刷新
                pullToRefreshLayout.finishRefresh();
                //3.关闭上拉加载
                pullToRefreshLayout.finishLoadMore();
                // A failed load steps back one page, so the next pull-up requests the failed
                // page again.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * The rows are deserialized from the "rows" JSON string. Empty or null on page 1 shows state 2
     * with nothing added; empty on a later page only toasts, and page is not lowered. Otherwise
     * the layout is set to state 0 and the rows are appended. JSON errors toast and add nothing.
     */
    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String array = jsonObject.getString("rows");
            Gson gson = new Gson();
            // The TypeToken keeps the element type, so Gson produces InfraredWarningBean objects.
            List<InfraredWarningBean> sellerList = gson.fromJson(array, new TypeToken<List<InfraredWarningBean>>() {
            }.getType());
            if (sellerList == null || sellerList.size() == 0) {
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    pullToRefreshLayout.showView(2);
                    return;
                }
            }
            // Shown only once at least one row has arrived.
            pullToRefreshLayout.showView(0);
            list.addAll(sellerList);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        // Clearing before the request keeps rows from earlier pages from staying above the fresh
        // page 1.
        page = 1;
        list.clear();
        // Skipped when the adapter has not yet been created in onActivityCreated.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        getWaringDetail();
    }

    @Override
    public void loadMore() {
        // Advanced before the request and stepped back by one in onFailure.
        page++;
        getWaringDetail();
    }
}
