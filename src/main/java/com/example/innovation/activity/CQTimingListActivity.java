/*
 * Shows the timers of one device group in a pull-to-refresh list and lets the user add, edit and
 * delete them. initData reads devId and itemId from the launching intent, builds the adapter over
 * the shared list and posts stockId and groupNo to listUrl; each successful reply, a JSON array,
 * replaces the list contents. Add and edit open child screens for a result and pass saveUrl along,
 * and any child that finishes with result code 1 triggers refresh, which empties the list and
 * fetches it again. Deletion asks for confirmation, then posts the timer to the save endpoint and
 * refreshes on success.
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
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.CQTimingListAdapter;
import com.example.innovation.bean.CQTimingListBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.DialogUtils;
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

public class CQTimingListActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;

    /**
     * Rows shown by the adapter, which is built with this list in initData; it is cleared and
     * refilled in place and never reassigned, so each change is followed by notifyDataSetChanged.
     */
    private List<CQTimingListBean> list;
    private List<CQTimingListBean> saveList;
    private LoadingDialog progressDialog;
    private CQTimingListAdapter adapter;

    /**
     * Start as empty strings, but initData overwrites them with getStringExtra, which yields null
     * when the launching intent lacks the extra.
     */
    private String mDevId = "", itemId = "";
    /**
     * The list call, and the save call handed to the add and edit screens (null: the CQ call each
     * screen names); NBTimingSwitchActivity sets the NB ones.
     */
    protected String listUrl = "https://device.cloud-host.example/pro-dm-api/device-data-server/open/third/api/cqTimerInfo", saveUrl;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_n_b_timing_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        ibAdd.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only pull-to-refresh is active; the loadMore callback below is empty.
        pullToRefreshLayout.setCanLoadMore(false);
    }

    @Override
    public void initData() {
        tvTitle.setText("定时");
        // Created once here and reused by every list request.
        progressDialog = ShowDialog(R.string.please_wait);
        mDevId = getIntent().getStringExtra("devId");
        itemId = getIntent().getStringExtra("itemId");
        list = new ArrayList<>();
        saveList = new ArrayList<>();
        adapter = new CQTimingListAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);
        getDevTimingData();
    }

    private void getDevTimingData() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("stockId", mDevId);
        params.put("groupNo", itemId);
        NetWorkUtil.loadDataPostBody(nowActivity, listUrl, params, true, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String json, int total, String msg, int code) {
                progressDialog.cancel();
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Clearing only after a successful reply means a failed request leaves the list as
                // it was (already empty when the request came from refresh).
                list.clear();
                saveList.clear();
                // Gson parses the body as a JSON array of beans; an empty body yields null, which
                // the guard below leaves as an empty list.
                List<CQTimingListBean> bean = new Gson().fromJson(json, new TypeToken<List<CQTimingListBean>>() {
                }.getType());
                if (bean != null) list.addAll(bean);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String json, int total, String msg, int code) {
                // Both outcomes stop the spinner and the refresh animation; without this the pull
                // indicator would stay visible after a failure.
                progressDialog.cancel();
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @OnClick({R.id.ib_add})
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.ib_add:
                // At most 20 timers per group: with 20 rows the toast appears and no add screen
                // opens, while with 19 the add screen still opens.
                if (list.size() >= 20) {
                    Toast.makeText(nowActivity, "该设备添加的定时已达上限", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The add screen receives the device id under the key id, while the edit screen
                // receives it under devId.
                startActivityForResult(new Intent(nowActivity, AddCQTimingActivity.class).putExtra("id", mDevId).putExtra("itemId", itemId).putExtra("url", saveUrl), 1);
                break;
        }
    }

    @Override
    public void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void refresh() {
        // Emptying and notifying before the request removes stale rows at once; the success
        // callback clears again before filling.
        list.clear();
        saveList.clear();
        // The adapter is null until initData has run.
        if (adapter != null) adapter.notifyDataSetChanged();
        getDevTimingData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode, so any child returning result 1 reloads
        // the list; other codes, including a cancelled child, change nothing.
        switch (resultCode) {
            case 1:
                refresh();
                break;
        }
    }

    /**
     * Opens the edit screen for one timer with the bean as an extra, so CQTimingListBean must be
     * Serializable or Parcelable, plus the weekday labels and ids the caller supplies.
     */
    public void startAc(CQTimingListBean item, String weeks, String weekIds, int type) {
        startActivityForResult(new Intent(nowActivity, EditCQTimingActivity.class)
                .putExtra("devId", mDevId)
                .putExtra("itemId", itemId)
                .putExtra("weekIds", weekIds)
                .putExtra("weeks", weeks)
                .putExtra("bean", item)
                .putExtra("url", saveUrl), 1);
    }

    /**
     * Only the sure button reaches delete2; cancel closes the dialog and does nothing else.
     */
    public void delete(CQTimingListBean item, int type) {
        DialogUtils.showAlertDialog(nowActivity, "提示", "是否删除？", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                delete2(item, type);
            }

            @Override
            public void cancle() {

            }
        });
    }

    private void delete2(CQTimingListBean item, int type) {
        // status 2 marks the timer as deleted
        Map<String, String> params = new HashMap<>();
        // The ids come from the bean itself, not from mDevId and itemId.
        params.put("id", item.id);
        params.put("stockId", item.stockId);
        params.put("groupNo", item.groupNo);
        params.put("status", "2");
        params.put("versionNum", "1");
        // Uses the fixed CQ save endpoint when saveUrl is null.
        NetWorkUtil.loadDataPost(nowActivity, saveUrl != null ? saveUrl : "https://www.company-host.example/zsacom/app/stock/saveCqLoop", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String json, int total, String msg, int code) {
                Toast.makeText(nowActivity, "删除成功", Toast.LENGTH_LONG).show();
                // After a successful delete the whole list is fetched again rather than removing
                // the row locally.
                refresh();
            }

            @Override
            public void onFailure(String json, int total, String msg, int code) {
                // On failure only the message is shown; the list stays as it was.
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }
}
