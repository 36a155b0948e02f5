package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.ReunionDinnerAdapter;
import com.example.innovation.bean.ReunionDinnerMo;
import com.example.innovation.common.Constants;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.LoadingDialog;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The reunion-dinner ledger: the organisation's filled-in records page by page (refresh and load
 * more); a tap opens the record's detail (reunion dinner or bright kitchen by its type), a long
 * press deletes it with the delete authority.
 */
public class ReunionDinnerListActivity extends BaseActivity implements BaseRefreshListener {
    private PullToRefreshLayout mRefreshLayout;
    private ImageView mEmptyView;
    private ReunionDinnerAdapter mAdapter;
    private List<ReunionDinnerMo.ReunionDinnerInMo> mList = new ArrayList<>();
    private LoadingDialog progressDialog;
    private int mPage = 1;

    @Override
    protected int setContentViewId() {
        return R.layout.ac_reunion_dinner_list;
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.enterprise_year_dinner);
        progressDialog = ShowDialog(R.string.please_wait);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mEmptyView = findViewById(R.id.empty_view);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ReunionDinnerAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        progressDialog.show();
        getList(1);
    }

    @Override
    public void setOnListener() {
        mRefreshLayout.setRefreshListener(this);
        mAdapter.setListener(new ReunionDinnerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ReunionDinnerMo.ReunionDinnerInMo mo) {
                Intent intent = new Intent(nowActivity, mo.type == 2
                        ? KitchenDetailActivity.class : ReunionDinnerDetailActivity.class);
                intent.putExtra("id", mo.id);
                startActivity(intent);
            }

            @Override
            public void onLongClick(final ReunionDinnerMo.ReunionDinnerInMo mo, int position) {
                if (CommonUtils.checkAuthority(nowActivity, "code", Constants.appcomYeardinner_delete)) {
                    showTipsTitleAndBtnDialog(getString(R.string.prompt), getString(R.string.really_want_to_delete),
                            getString(R.string.ok), false, null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    delete(mo.id);
                                }
                            });
                }
            }
        });
    }

    /** Loads one page; page 1 replaces the list, a later page is appended. */
    private void getList(final int page) {
        mPage = page;
        Map<String, String> params = permissionParams(Constants.appcomYeardinner_select);
        params.put("organizationId", SharedPrefUtils.getString(nowActivity, "jydId", "-1"));
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        NetWorkUtil.loadDataPost(nowActivity, HttpUrl.GET_YEAR_DINNER_LIST, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                progressDialog.cancel();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ReunionDinnerMo mo = new Gson().fromJson(response, ReunionDinnerMo.class);
                List<ReunionDinnerMo.ReunionDinnerInMo> rows = mo == null || mo.rows == null ? new ArrayList<>() : mo.rows;
                if (page == 1) {
                    mList.clear();
                } else if (rows.isEmpty()) {
                    ToastUtil.showToast(nowActivity, "没有更多数据了");
                }
                mList.addAll(rows);
                mAdapter.notifyDataSetChanged();
                mEmptyView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                mRefreshLayout.setCanLoadMore(!mList.isEmpty());
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                progressDialog.cancel();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (page > 1) {
                    mPage = page - 1;
                }
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    private void delete(long id) {
        progressDialog.show();
        Map<String, String> params = permissionParams(Constants.appcomYeardinner_delete);
        params.put("id", String.valueOf(id));
        NetWorkUtil.loadDataPost(nowActivity, HttpUrl.DELETE_YEAR_DINNER, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                getList(1);
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    private Map<String, String> permissionParams(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("permissionCode", code);
        params.put("permissionUserId", SharedPrefUtils.getString(nowActivity, "id", "-1"));
        params.put("permissionOrgId", SharedPrefUtils.getString(nowActivity, "jydId", "-1"));
        return params;
    }

    @Override
    public void refresh() {
        getList(1);
    }

    @Override
    public void loadMore() {
        getList(mPage + 1);
    }
}
