/*
 * Shows the patrol records of the signed-in user's organization as a paged list with
 * pull-to-refresh and a scroll-back control. Each request POSTs the organization and user ids from
 * shared preferences with a permission code and asks for 10 records. The first load starts in
 * onActivityCreated, after the adapter is attached, and later loads come from refresh and
 * loadMore. processSellerList reads the "rows" array of the response and appends it to the shared
 * list.
 */
package com.example.innovation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.adapter.PatrolRecordAdapter;
import com.example.innovation.bean.PatrolRecordListBean;
import com.example.innovation.common.Constants;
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

public class PatrolAllFragment extends MyBaseFragment implements BaseRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout mScrollLayout;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;

    private PatrolRecordAdapter mAdapter;
    /**
     * Rows of every page loaded so far; the adapter gets this list, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<PatrolRecordListBean> list_data = new ArrayList<>();

    /**
     * 1-based page number sent with each request; on failure it is stepped back so the failed page
     * is asked for again.
     */
    private int page = 1;

    Unbinder unbinder;

    private LoadingDialog progressDialog;
    private boolean isFirst = true;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created before inflating, so the dialog exists by the time onActivityCreated shows it.
        progressDialog = ShowDialog(R.string.please_wait);
        View view = inflater.inflate(R.layout.fragment_patrol_all, container, false);
        unbinder = ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is only built here, so refresh checks it for null before notifying.
        mAdapter = new PatrolRecordAdapter(getActivity(), list_data);
        mRecyclerView.setAdapter(mAdapter);
        mScrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        progressDialog.show();
        // The first request uses page 1; its callback closes the dialog shown above.
        getEnterpriseList();
    }

    private void getEnterpriseList() {
        Map<String, String> map = new HashMap<>();
        // Missing preference values are sent as "-1".
        map.put("organizationId", String.valueOf(SharedPrefUtils.getString(getActivity(), "jydId", "-1")));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        // The permission code and the permissionUserId and permissionOrgId values are sent with
        // every page request.
        map.put("permissionCode", Constants.appcomPatrolSelect);
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        map.put("permissionOrgId", String.valueOf(SharedPrefUtils.getString(getActivity(), "jydId", "-1")));

        NetWorkUtil.loadDataPost(getActivity(), "https://www.service.example/canteen/app/patrolSpot/selectAction", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int status, String content, int totalPage) {
                progressDialog.cancel();
                processSellerList(response);
                if (page == 1) {
                    // The bound layout is null once onDestroyView has unbound the views, so every
                    // use is checked.
                    if(pullToRefreshLayout!=null){
                        pullToRefreshLayout.finishRefresh();
                    }
                }
                if (page != 1) {
                    if(pullToRefreshLayout!=null){
                        pullToRefreshLayout.finishLoadMore();
                    }
                }
                isFirst = false;
            }

            @Override
            public void onFailure(String response, int status, String msg, int totalPage) {
                progressDialog.cancel();

                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.finishRefresh();
                    pullToRefreshLayout.finishLoadMore();
                }

                // A failed first page shows the empty state. A failed later page keeps the loaded
                // rows visible. page is rolled back, so the next loadMore asks for the failed
                // page again.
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

                ToastUtil.showToast(getActivity(), msg);

            }
        }));
    }

    /**
     * Expects a JSON object whose "rows" value holds an array of records; getString returns the
     * array as text for Gson. For example, three rows are appended and shown, and an empty array
     * on page 1 shows layout state 2. A missing "rows" or non-JSON response lands in the catch
     * block and shows a toast.
     */
    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String rows = jsonObject.getString("rows");
            List<PatrolRecordListBean> list = new Gson().fromJson(rows, new TypeToken<List<PatrolRecordListBean>>() {
            }.getType());
            if (list == null || list.size() == 0) {
                if (page != 1) {
                    // A later empty page keeps the loaded rows and only shows a toast.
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
                list_data.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        // Resets to the first page and clears the old rows before the request, so results are not
        // appended to stale rows.
        page = 1;
        list_data.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getEnterpriseList();
    }

    @Override
    public void loadMore() {
        // onFailure steps page back if this request fails.
        page++;
        getEnterpriseList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
