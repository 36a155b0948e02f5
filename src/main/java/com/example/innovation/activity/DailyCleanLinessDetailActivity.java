/*
 * Shows a paged list of detail records for one cleaning date. initData takes the date from the
 * launching intent and the organization id from shared preferences, attaches the adapter to a list
 * the activity owns, and asks for page 1. refresh and loadMore change `page` and then call the
 * same request method. Each response reaches a callback that stops the matching spinner and hands
 * the body to processSellerList, which appends the parsed rows to that shared list.
 */
package com.example.innovation.activity;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.DailyCleanLinessDetailAdapter;
import com.example.innovation.bean.DailyCleanLinessDetailBean;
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

public class DailyCleanLinessDetailActivity extends BaseActivity implements BaseRefreshListener {

    /**
     * The activity owns this list and passes it to the adapter in initData. The list is only ever
     * cleared or appended to, never replaced, so the adapter keeps showing the same rows after
     * each notifyDataSetChanged.
     */
    private List<DailyCleanLinessDetailBean> list;

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;

    /**
     * getDetailList puts the layout into state 1 only on its very first call. Later refreshes and
     * load-mores use the layout's own spinners instead.
     */
    private boolean isFirst = true;
    /**
     * One-based page number sent with each request. refresh sets it to 1 and loadMore adds one, so
     * after two load-mores it is 3.
     */
    private int page = 1;
    private LoadingDialog progressDialog;
    private DailyCleanLinessDetailAdapter adapter;
    private String date = "";
    private String jydId = "-1";

    @Override
    protected int setContentViewId() {
        return R.layout.activity_daily_clean_liness_detail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tvTitle.setText("清洁详情");
        progressDialog = ShowDialog(R.string.please_wait);

        date = getIntent().getStringExtra("date");
        jydId = SharedPrefUtils.getString(nowActivity, "jydId", "-1");
        list = new ArrayList<>();
        adapter = new DailyCleanLinessDetailAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);
        // Runs only after the adapter is attached, so the first page's rows have somewhere to
        // render.
        getDetailList();
    }

    private void getDetailList() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        // The page size is fixed at 10. The date read from the intent extra "date" is passed on
        // unchanged as cleanTime.
        Map<String, String> params = new HashMap();
        params.put("organizationId", String.valueOf(jydId));
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(10));
        params.put("cleanTime", date);
        NetWorkUtil.loadDataPost(nowActivity, "https://www.app-host.example/zsacom/app/daily/getDailyDetail", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // `page` is read when the response arrives. Page 1 came from initData or refresh
                // and higher pages came from loadMore, and each case has its own spinner to stop.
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
                // Both spinners are stopped because a failure can follow either kind of request,
                // and `page` is stepped back so the next load-more asks for the same page again.
                pullToRefreshLayout.showView(3);
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
            }
        }));
    }

    /**
     * Reads the "rows" field of the response as JSON text and lets Gson turn it into beans. A body
     * that is malformed or has no "rows" key raises JSONException and goes to the catch below.
     */
    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String rows = jsonObject.getString("rows");
            List<DailyCleanLinessDetailBean> list1 = new Gson().fromJson(rows, new TypeToken<List<DailyCleanLinessDetailBean>>() {
            }.getType());
            // When there are no rows on page 1, the layout shows state 2 and the list stays empty.
            // On a later page a short toast appears and the rows already shown stay; for example,
            // asking for page 4 after three full pages of 10 leaves 30 rows.
            if (list1 == null || list1.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
                return;
            } else {
                // Switches to state 0 before appending, so a screen that showed state 1 or 2 shows
                // the list again.
                pullToRefreshLayout.showView(0);
                list.addAll(list1);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            // A response that cannot be parsed is treated like a failed request: both spinners
            // stop and `page` steps back to the last page that loaded.
            if (page > 1) {
                page--;
            }
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setOnListener() {
        pullToRefreshLayout.setRefreshListener(this);
        scrollLayout.bindScrollBack();
    }

    @Override
    public void refresh() {
        page = 1;
        // Cleared and redrawn before the request, so page 1 replaces the old rows instead of being
        // appended after them.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getDetailList();
    }

    @Override
    public void loadMore() {
        // `page` is advanced before the request; if it fails, the failure path steps it back.
        page++;
        getDetailList();
    }
}
