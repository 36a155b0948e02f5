/*
 * Lists daily cleaning records page by page and lets users with the right authority open a screen
 * to add one. initData shows the add button only when an authority check passes, then requests
 * page 1 with the organization, the user id and a permission code taken from preferences and
 * Constants. Responses flow through a callback to processSellerList, which appends the parsed
 * "rows" to a list shared with the adapter. Pull-to-refresh, load-more and a result code of 1 from
 * a started activity all reset or advance `page` and call the same request method.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.DailyCleanLinessAdapter;
import com.example.innovation.bean.DailyCleanlinessBean;
import com.example.innovation.common.Constants;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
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
 * 日常清洁
 */
public class DailyCleanlinessActivity extends BaseActivity implements BaseRefreshListener {

    private List<DailyCleanlinessBean> list;

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;

    private boolean isFirst = true;
    private int page = 1;
    private LoadingDialog progressDialog;
    private DailyCleanLinessAdapter adapter;
    private String jydId = "-1";

    @Override
    protected int setContentViewId() {
        return R.layout.activity_daily_cleanliness;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tvTitle.setText("日常清洁");
        // The add button keeps its layout visibility unless the user holds the authority named by
        // Constants.appcomClean_delete. It is never hidden here.
        if (CommonUtils.checkAuthority(this, "code", Constants.appcomClean_delete)) {
            ibAdd.setVisibility(View.VISIBLE);
        }
        progressDialog = ShowDialog(R.string.please_wait);
        jydId = SharedPrefUtils.getString(nowActivity, "jydId", "-1");
        list = new ArrayList<>();
        adapter = new DailyCleanLinessAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);
        getDataList();
    }

    private void getDataList() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> params = new HashMap();
        params.put("organizationId", String.valueOf(jydId));
        // This endpoint takes the page number as "pageNo", where the detail screen sends "page".
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(10));
        // The permission fields come from Constants and from the "id" and "jydId" preferences,
        // each defaulting to "-1" when unset. organizationId and permissionOrgId therefore carry
        // the same value.
        params.put("permissionCode", Constants.appcomClean_select);
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        params.put("permissionOrgId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));
        NetWorkUtil.loadDataPost(nowActivity, "https://www.app-host.example/zsacom/app/daily/getDailyList", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                processSellerList(response);
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // Error code 25000 is handled on its own: the layout shows state 2, the same state
                // as an empty first page, and the server's message appears in a toast. Any other
                // failure shows state 3.
                if (error == 25000) {
                    pullToRefreshLayout.showView(2);
                    ToastUtil.showToast(nowActivity, msg);
                } else {
                    pullToRefreshLayout.showView(3);
                }
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Stepping back to the last loaded page after a failure means the next load-more
                // asks again for the page that failed.
                if (page > 1) {
                    page--;
                }
            }
        }));
    }

    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String rows = jsonObject.getString("rows");
            List<DailyCleanlinessBean> list1 = new Gson().fromJson(rows, new TypeToken<List<DailyCleanlinessBean>>() {
            }.getType());
            if (list1 == null || list1.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
                return;
            } else {
                pullToRefreshLayout.showView(0);
                list.addAll(list1);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            // A response that cannot be parsed sends paging back to page 1 but keeps the rows
            // already in the list, so the next load-more asks for page 2.
            page = 1;
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setOnListener() {
        pullToRefreshLayout.setRefreshListener(this);
        scrollLayout.bindScrollBack();
        // Clicks on ibAdd reach onClick below, which passes every click to the base class before
        // checking for ib_add.
        ibAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ib_add:
                // Request code 1 is not checked when the result returns; onActivityResult looks
                // only at the result code.
                startActivityForResult(new Intent(nowActivity, AddDailyClaeanLinessActivity.class), 1);
                break;
        }
    }

    @Override
    public void refresh() {
        page = 1;
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getDataList();
    }

    @Override
    public void loadMore() {
        // `page` is advanced before the request. onFailure undoes the step when page is above 1,
        // and a parse failure resets it to 1.
        page++;
        getDataList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 from any started activity reloads from page 1, the same way refresh
        // does. Any other result leaves the list as it is.
        if (resultCode == 1) {
            page = 1;
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            getDataList();
        }
    }
}
