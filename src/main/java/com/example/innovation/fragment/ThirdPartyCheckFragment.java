/*
 * Shows a paged list of third-party check results for the organization id saved in shared
 * preferences, ten rows per request. initView inflates and binds the views, and initData then
 * connects the adapter to list_data, registers this fragment as the refresh listener and sends the
 * first request. Each response has its rows field parsed and appended to list_data, which the
 * adapter reads. refresh resets page to 1 and empties the list before fetching, loadMore raises
 * page first, and the failure paths lower it again so that a retry asks for the same page.
 */
package com.example.innovation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.adapter.ThirdPartyCheckAdapter;
import com.example.innovation.bean.SelfheckListMo;
import com.example.innovation.network.DealCallBackError;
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

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方检测结果自查
 */
public class ThirdPartyCheckFragment extends LazyFragment implements BaseRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout mScrollLayout;

    Unbinder unbinder;

    private ThirdPartyCheckAdapter mAdapter;

    /**
     * Page number sent with the next request. It starts at 1, refresh sets it back to 1, loadMore
     * raises it, and a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * The adapter is given this list, so rows appended here reach the screen through
     * notifyDataSetChanged alone.
     */
    private List<SelfheckListMo> list_data = new ArrayList<>();
    private LoadingDialog progressDialog;
    /**
     * Stays true until the first successful response, so the request path switches the layout to
     * view state 1 again after a failed first load.
     */
    private boolean isFirst = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in initView, after which the bound view fields are null. The
        // callbacks check pullToRefreshLayout for null for this reason.
        unbinder.unbind();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        progressDialog = ShowDialog(R.string.please_wait);
        View view = inflater.inflate(R.layout.frg_supervise_check, container, false);
        unbinder = ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTvTips.setText("对不合格问题整改反馈后未获监管部门审核通过的，请继续反馈整改情况");
        return view;
    }

    @Override
    public void initData() {
        // This must run after initView, because it uses the views bound there.
        mAdapter = new ThirdPartyCheckAdapter(getActivity(), list_data);
        mRecyclerView.setAdapter(mAdapter);
        mScrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        // The dialog is shown only for this first load, but every callback cancels it, including
        // callbacks for later refresh and load-more requests.
        progressDialog.show();
        getEnterpriseList();
    }

    private void getEnterpriseList() {
        if (isFirst) {
            if (pullToRefreshLayout != null) {
                pullToRefreshLayout.showView(1);
            }
        }

        Map<String, String> parames = new HashMap<>();
        // Uses the organization id from shared preferences, or "-1" when none is stored.
        parames.put("organizationId", String.valueOf(SharedPrefUtils.getString(getActivity(), "jydId", "-1")));
        parames.put("type", "0");
        parames.put("isOpen", "2");
        // Only page changes between requests. With pageSize fixed at 10, each request asks for one
        // more block of ten.
        parames.put("page", page + "");
        parames.put("pageSize", "10");
        NetWorkUtil.loadDataPost(getActivity(), "https://www.inspection.example/svc/app/checkDsf/getResultList", parames, new MyStringCallback(getActivity(), new DealCallBackError() {

            @Override
            public void onSuccess(String response, int code, String message, int totalPage) {
                progressDialog.cancel();
                processSellerList(response);

                // The page value tells which gesture started the request. Page 1 comes from the
                // first load or a refresh, and a higher page comes from loadMore, so only the
                // matching indicator is stopped.
                if (page == 1 && pullToRefreshLayout != null) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1 && pullToRefreshLayout != null) {
                    pullToRefreshLayout.finishLoadMore();
                }
                isFirst = false;
            }

            @Override
            public void onFailure(String response, int code, String message, int totalPage) {
                progressDialog.cancel();
                // Both indicators are stopped because either one may be running.
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.finishRefresh();
                    pullToRefreshLayout.finishLoadMore();
                }
                // If the first page fails, the layout goes to view state 2. If a later page fails,
                // page is undone. For example, when page 3 fails, page returns to 2, and the next
                // loadMore requests 3 again.
                if (page == 1) {
                    if (pullToRefreshLayout != null) {
                        pullToRefreshLayout.showView(2);
                    }
                } else {
                    page--;
                    if (pullToRefreshLayout != null) {
                        pullToRefreshLayout.showView(0);
                    }
                }
                ToastUtil.showToast(getActivity(), message);
            }

            @Override
            public void onError(Call call, Exception e) {
                progressDialog.cancel();
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.finishRefresh();
                    pullToRefreshLayout.finishLoadMore();
                }
                if (page == 1) {
                    if (pullToRefreshLayout != null) {
                        pullToRefreshLayout.showView(2);
                    }
                } else {
                    page--;
                    if (pullToRefreshLayout != null) {
                        pullToRefreshLayout.showView(0);
                    }
                }
                // Uses a fixed message, because an exception carries no server text.
                ToastUtil.showToast(getActivity(), "请求超时，请稍后重试");
            }
        }));
    }


    /**
     * 列表
     *
     * @param strSellerList
     */
    private void processSellerList(String strSellerList) {
        // Only the rows field is read. If the key is missing or the JSON is bad, a JSONException
        // is thrown, which shows a toast and leaves list_data and page unchanged.
        try {
            JSONObject object = new JSONObject(strSellerList);
            String rows = object.getString("rows");
            Gson gson = new Gson();
            List<SelfheckListMo> listSeller = gson.fromJson(rows, new TypeToken<List<SelfheckListMo>>() {

            }.getType());

            // When a page comes back empty, page 1 switches the layout to view state 2, while a
            // later page shows only a toast. In that case page keeps its raised value.
            if (listSeller == null || listSeller.size() == 0) {
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    if (pullToRefreshLayout != null) {
                        pullToRefreshLayout.showView(2);
                    }
                }
            } else {
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.showView(0);
                }
                // New rows are appended, so refresh must clear the list first, or page 1 would
                // appear twice.
                list_data.addAll(listSeller);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        // Clears the old rows before the request so that they are not kept alongside the new page
        // 1. The adapter check covers a call made before initData has created the adapter.
        page = 1;
        list_data.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getEnterpriseList();
    }

    @Override
    public void loadMore() {
        // Raises page before the request. The failure callbacks lower it again if that page cannot
        // be loaded.
        page++;
        getEnterpriseList();
    }
}
