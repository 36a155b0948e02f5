/*
 * Shows a paged list of examination records for one task, where the task name and id come from the
 * launching intent. getListData posts the organisation id, user id, task id, page and a page size
 * of 10. processSellerList appends the returned rows to the list that the adapter shares.
 * Pull-to-refresh, onRestart and load-more all go through the page field: the first two clear the
 * list and start again at page 1, and load-more asks for the next page. When a failure happens on
 * a later page, page is stepped back.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.ExaminationRecordListAdapter;
import com.example.innovation.bean.SiteMo;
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

public class ExaminationRecordListActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;

    private LoadingDialog progressDialog;
    /**
     * The same instance is handed to the adapter in initData, so addAll or clear followed by
     * notifyDataSetChanged is enough to update the screen.
     */
    private List<SiteMo> list;
    private ExaminationRecordListAdapter adapter;
    /**
     * 1-based page index. Refresh and onRestart set it back to 1, loadMore increments it, and a
     * failed load-more steps it back.
     */
    private int page = 1;
    private String taskName = "";
    private String taskId = "";

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Either extra may be absent. In that case taskId is sent as a null map value.
        taskName = intent.getStringExtra("taskName");
        taskId = intent.getStringExtra("taskId");
        tvTitle.setText(taskName);
        progressDialog = ShowDialog(R.string.please_wait);
        list = new ArrayList<>();
        adapter = new ExaminationRecordListAdapter(nowActivity,list);
        mRecyclerView.setAdapter(adapter);
        getListData();
    }

    private void getListData() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // Both ids are read from shared preferences and fall back to "-1" when they are missing.
        map.put("orgId", "" + SharedPrefUtils.getString(this, "jydId", "-1"));
        map.put("sysUserId", "" + SharedPrefUtils.getString(this, "id", "-1"));
        map.put("taskId", taskId);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        NetWorkUtil.loadDataPost(nowActivity, "https://www.service-host.example/zsacom/app/exam/getExamImRecord", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int error) {
                // A page-1 response ends a refresh gesture, and any later page ends a load-more
                // gesture.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                progressDialog.cancel();
                processSellerList(items);
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // Error code 25000 shows view state 2, the same state used for an empty first
                // page, together with the server message. Any other code shows state 3.
                if (error == 25000) {
                    pullToRefreshLayout.showView(2);
                    ToastUtil.showToast(nowActivity, msg);
                } else {
                    pullToRefreshLayout.showView(3);
                }
                progressDialog.cancel();
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // After a failure the page steps back, so a following load-more asks for the same
                // page again.
                if (page > 1) {
                    page--;
                }
            }
        }));
    }

    /**
     * The items string is expected to be a JSON object whose "rows" field holds a SiteMo array.
     */
    private void processSellerList(String items) {
        try {
            String rows = new JSONObject(items).getString("rows");
            List<SiteMo> statisticsBeanList = new Gson().fromJson(rows,new TypeToken<List<SiteMo>>(){}.getType());
            // An empty page 1 switches the layout to its state 2. An empty later page only shows a
            // toast and leaves the rows already loaded on screen.
            if (statisticsBeanList == null || statisticsBeanList.size() == 0) {
                if (page != 1) {
                    Toast.makeText(nowActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                list.addAll(statisticsBeanList);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // A malformed body is treated like a failed load: both gestures are ended and page is
            // rolled back, so a load-more from page 3 leaves page at 2.
            e.printStackTrace();
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            if (page > 1) {
                page--;
            }
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void setOnListener() {
        autoScrollBackLayout.bindScrollBack();
        // After this registration the pull layout calls refresh and loadMore on this activity.
        pullToRefreshLayout.setRefreshListener(this);
    }

    @Override
    public void refresh() {
        page =1;
        // The old rows are cleared and the adapter is notified before the request, so the stale
        // rows disappear at once.
        list.clear();
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
        getListData();
    }

    @Override
    public void loadMore() {
        // The increment comes before the request, so getListData sends the new page number.
        page++;
        getListData();
    }

    /**
     * Each time the activity comes back to the front, it reloads from page 1 so that changes made
     * elsewhere show up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        page =1;
        list.clear();
        adapter.notifyDataSetChanged();
        getListData();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_examination_record_list;
    }
}
