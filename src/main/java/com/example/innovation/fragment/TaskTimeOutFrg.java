/*
 * Shows a paged list of task records for the stored organisation, requested with taskCompleteState
 * "2" and ten rows per page. initView inflates and binds the views. initData attaches the adapter,
 * shows the dialog and asks for page 1, while refresh and loadMore from the pull layout reset or
 * advance page first. On success, processSellerList appends rows to list_data. On failure, a fixed
 * toast is shown and page is stepped back above 1. isFirst keeps onResume from reloading until the
 * first callback has run.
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
import com.example.innovation.activity.WaitingTodoTaskActivity;
import com.example.innovation.adapter.WaittingTodoTaskAdapter;
import com.example.innovation.bean.TaskTodoInfo;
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

/**
 * 监管任务已超时
 */
public class TaskTimeOutFrg extends LazyFragment implements BaseRefreshListener {

    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    Unbinder unbinder;

    private LoadingDialog progressDialog;
    private WaittingTodoTaskAdapter waittingTodoTaskAdapter;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout mScrollLayout;

    /**
     * Page number sent as "page", starting at 1. loadMore adds 1 and a failure subtracts 1 only
     * above 1: failing page 4 leaves 3, so the next loadMore asks for 4 again.
     */
    private int page = 1;
    /**
     * Rows the adapter displays. It is cleared before each page-1 request and extended only by
     * processSellerList.
     */
    private List<TaskTodoInfo.RecordsBean> list_data = new ArrayList<>();
    /**
     * Every callback sets this to false. While it is true, onResume skips its reload.
     */
    private boolean isFirst = true;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.view_list_pull, container, false);
        progressDialog = ShowDialog(R.string.please_wait);
        unbinder = ButterKnife.bind(this, mRootView);

        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return mRootView;
    }

    @Override
    public void initData() {
        // The last argument, 2, is this list's adapter mode, the same value sent as
        // taskCompleteState.
        waittingTodoTaskAdapter = new WaittingTodoTaskAdapter(getActivity(), list_data, 2);
        mRecyclerView.setAdapter(waittingTodoTaskAdapter);
        mScrollLayout.bindScrollBack();//绑定控件
        pullToRefreshLayout.setRefreshListener(this);//条用的下拉刷新

        // The dialog is shown only for this first load. Later requests do not show it, but every
        // callback cancels it.
        progressDialog.show();
        list_data.clear();
        getEnterpriseList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views, so the callbacks check pullToRefreshLayout for null
        // before use.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // From the second resume on, the list is cleared and page 1 is fetched again.
        if (!isFirst) {
            page = 1;
            list_data.clear();
            if (waittingTodoTaskAdapter != null) {
                waittingTodoTaskAdapter.notifyDataSetChanged();
            }
            getEnterpriseList();
        }
    }

    /*获取监管待办-已超时*/
    private void getEnterpriseList() {
        Map<String, String> params = new HashMap<>();
        // With no stored jydId, "-1" is sent as orgId.
        params.put("orgId", String.valueOf(SharedPrefUtils.getString(getActivity(), "jydId", "-1")));
        params.put("taskCompleteState", "2");
        params.put("page", page + "");
        params.put("pageSize", "10");

        // Uses a built-in base URL when no wfwUrl is stored.
        String wfw_url = SharedPrefUtils.getString(getActivity(), "wfwUrl", "https://api.service.example/pro-api/");
        String url = wfw_url + "zsadatamanage/riskRuleScore/zheShiAnTask/queryList";
        NetWorkUtil.loadPostWfw(getActivity(), url, params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // Finishes only the gesture that started the request: refresh for page 1,
                // load-more otherwise.
                if (page == 1 && pullToRefreshLayout != null) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1 && pullToRefreshLayout != null) {
                    pullToRefreshLayout.finishLoadMore();//如果是在加载多的时候，就需要设置关闭
                }
                processSellerList(response);
                isFirst = false;
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // Shows a fixed message rather than the server's msg, and leaves the layout's
                // current view unchanged.
                Toast.makeText(getActivity(), "网络连接错误！", Toast.LENGTH_SHORT).show();
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.finishRefresh();
                    pullToRefreshLayout.finishLoadMore();//如果是在加载多的时候，就需要设置关闭
                }
                // Keeps page at 1 or above, so a failed first page stays on page 1.
                if (page > 1) page--;
                isFirst = false;
            }
        }));
    }

    /*请求完成后处理数据*/
    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A body without "records" throws JSONException, which ends in the catch toast and
            // leaves list_data unchanged.
            String records = jsonObject.getString("records");

            Gson gson = new Gson();
            List<TaskTodoInfo.RecordsBean> list = gson.fromJson(records, new TypeToken<List<TaskTodoInfo.RecordsBean>>() {
            }.getType());

            // An empty later page shows a toast and keeps the rows. An empty page 1 switches the
            // layout to view 2 and redraws the already cleared list.
            if (list == null || list.size() == 0) {
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    if (pullToRefreshLayout != null) {
                        pullToRefreshLayout.showView(2);
                    }
                    waittingTodoTaskAdapter.notifyDataSetChanged();
                }
            } else {
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.showView(0);
                }
                // Rows are appended, so callers must clear list_data before asking for page 1.
                list_data.addAll(list);
                waittingTodoTaskAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        page = 1;
        list_data.clear();
        if (waittingTodoTaskAdapter != null) {
            waittingTodoTaskAdapter.notifyDataSetChanged();
        }
        // After sending the request, the host is cast to WaitingTodoTaskActivity for freshUpNum,
        // so this fragment must be hosted there.
        getEnterpriseList();
        ((WaitingTodoTaskActivity) getActivity()).freshUpNum();
    }

    @Override
    public void loadMore() {
        // Advances before the request. onFailure reverses the step for pages above 1.
        page++;
        getEnterpriseList();
    }
}
