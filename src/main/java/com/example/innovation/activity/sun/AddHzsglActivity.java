/*
 * Lists the partner organizations of the stored organization, filtered by a category label and a
 * name search, with pull-to-refresh and load-more, and opens a screen to add a partner. initData
 * loads the category labels and page 1 of the list; loadSellerList posts each list request and
 * processSellerList appends the parsed rows. A label pick, a search, the update broadcast and a
 * returned add screen each restart the list from page 1. The first three do so by calling
 * setRefeshing on the layout whose refresh listener is this activity. page, type and fullName are
 * read each time a request is built.
 */
package com.example.innovation.activity.sun;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.activity.AddCooperativeFirmActivity;
import com.example.innovation.activity.BaseActivity;
import com.example.innovation.campus.adapter.CooperativeFirmListAdapter;
import com.example.innovation.campus.adapter.LabelAdpter;
import com.example.innovation.campus.bean.CooperativeFirmListBean;
import com.example.innovation.campus.bean.DictionaryListBean;
import com.example.innovation.common.Constants;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.IconCenterEditText;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.flowlayout.BaseFlowLayout;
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
 * 合作商管理
 */
public class AddHzsglActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.icet_search)
    IconCenterEditText icetSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.labelGridView)
    BaseFlowLayout labelGridView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    /**
     * Accumulates all loaded pages in order; refresh and a returned add screen clear it before
     * reloading.
     */
    private List<CooperativeFirmListBean> cooperativeFirmListAdapterList;
    private CooperativeFirmListAdapter adapter;
    /**
     * 1-based page sent with each list request; refresh resets it, loadMore raises it, and a
     * failed later page lowers it.
     */
    private int page = 1;
    private LoadingDialog progressDialog;
    private LabelAdpter labelAdpter;
    private List<DictionaryListBean> dictionaryBeanList;/*展示类别数据*/
    /**
     * Category filter sent as type; empty when no label is selected.
     */
    private String type = "";
    /**
     * Name filter sent as fullName; set by the enter key in the search box or by the search
     * button.
     */
    private String fullName = "";
    /*控制初次进来弹出加载提示框*/
    private boolean isFirst = true;

    /**
     * 启动合作商管理页面
     *
     * @param context
     */
    public static void start(Context context) {
        // A null context is ignored, so no intent is built.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, AddHzsglActivity.class);
        context.startActivity(intent);
    }
    /*收到更新广播后刷新列表*/
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered only for update, and such an intent restarts the list
            // through the pull-to-refresh layout rather than calling loadSellerList directly.
            String action = intent.getAction();
            if (action.equals("update")) {
                pullToRefreshLayout.setRefeshing();
            }}
    };

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("合作商管理");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Registered here and unregistered in onDestroy, so the receiver stays active for as long
        // as this screen exists.
        registerBoradcastReceiver();
    }


    @Override
    protected int setContentViewId() {
        return R.layout.activity_add_hzsgl;
    }

    @Override
    public void setOnListener() {
        // ib_add is not a bound field, so it is looked up here, made visible and given the add
        // icon; its click is handled in onViewClicked.
        ImageView imageView = (ImageView) this.findViewById(R.id.ib_add);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.add);
        scrollLayout.bindScrollBack();
        // Pull and load-more gestures come back to this activity's refresh and loadMore.
        pullToRefreshLayout.setRefreshListener(this);
        //输入框回车搜索
        icetSearch.setOnSearchClickListener(v -> {
            // The enter key sends the text untrimmed, while the search button in onViewClicked
            // trims it first.
            if (Util.isEmpty(icetSearch.getText().toString())) {
                fullName = "";
            } else {
                fullName = icetSearch.getText().toString();
            }
            pullToRefreshLayout.setRefeshing();
        });

    }
    private void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("update");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播
        if(mBroadcastReceiver!=null){
            unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    public void initData() {
        // The dialog must exist before getDictionaryByType, which shows it at once.
        progressDialog = ShowDialog(R.string.please_wait);
        cooperativeFirmListAdapterList = new ArrayList<>();
        adapter = new CooperativeFirmListAdapter(nowActivity, cooperativeFirmListAdapterList);
        recyclerView.setAdapter(adapter);
        /*类别*/
        dictionaryBeanList = new ArrayList<>();
        // Only the first selected label becomes type; no selection clears the filter, and either
        // way the list restarts from page 1.
        labelAdpter = new LabelAdpter(AddHzsglActivity.this, dictionaryBeanList, new LabelAdpter.OnClickItem() {
            @Override
            public void onClick(List<String> selecded) {
                if (selecded != null && selecded.size() > 0) {
                    type = selecded.get(0);
                } else {
                    type = "";
                }
                pullToRefreshLayout.setRefeshing();
            }
        }, false);
        labelGridView.setAdapter(labelAdpter);
        // Labels and page 1 are requested together; the list request does not wait for the labels,
        // and type is still empty at this point.
        getDictionaryByType("27");
        loadSellerList();
    }

    /**
     * 查询字典数据集合
     *
     *
     * @param mtype
     */
    private void getDictionaryByType(String mtype) {
        // Only this request shows and cancels the dialog; the list requests do not touch it.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", mtype);
        NetWorkUtil.loadDataPost(nowActivity, "https://www.canteen-service.example/zsacom/app/dictionary/selectGroupList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // Here the whole response is the array, not a rows field as in the list response;
                // a null or empty result leaves the labels unchanged.
                List<DictionaryListBean> dictionaryBeans = new Gson().fromJson(response, new TypeToken<List<DictionaryListBean>>() {
                }.getType());
                if (dictionaryBeans != null && dictionaryBeans.size() > 0) {
                    dictionaryBeanList.addAll(dictionaryBeans);
                    labelAdpter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * 加载列表数据
     */
    private void loadSellerList() {
        // Sends the current page, the type and fullName filters and a page size of 10.
        // organizationReceiveId comes from the stored jydId (0 when missing); permissionOrgId
        // reads the same key but defaults to -1.
        Map map = new HashMap<>();
        map.put("page", page + "");
        map.put("type", type + "");
        map.put("fullName", fullName);
        map.put("pageSize", "10");
        map.put("organizationReceiveId", SharedPrefUtils.getString(getApplicationContext(), "jydId", "0") + "");
        map.put("permissionCode", Constants.appcomPartnership_select);
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        map.put("permissionOrgId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));
        NetWorkUtil.loadDataPost(nowActivity, "https://www.canteen-service.example/zsacom/app/partnership/selectPartnershipOrganizationListByOrganizationId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // On the first success, and again after onActivityResult resets isFirst, the
                // layout switches to view 1 before the rows are processed.
                if (!nowActivity.isFinishing() && isFirst) {
                    pullToRefreshLayout.showView(1);
                    isFirst = false;
                }
                // Rows are appended before the indicator is closed.
                processSellerList(response);
                if (!nowActivity.isFinishing()) {
                    // The refresh indicator is closed only while the screen is not finishing; the
                    // load-more indicator is closed either way.
                    if (page == 1) {
                        pullToRefreshLayout.finishRefresh();
                    }
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // Both indicators are closed because the request does not record which one started
                // it; no view switch is made, so the current list stays.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // A failed load more steps the page back, so the next load more requests the same
                // page again.
                if (page > 1) {
                    page -= 1;
                }
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Json解析
     *
     * @param response 返回Json字符串
     */
    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Records are read from the rows field as JSON text and parsed by Gson.
            String rows = jsonObject.getString("rows");
            List<CooperativeFirmListBean> list = new Gson().fromJson(rows,
                    new TypeToken<List<CooperativeFirmListBean>>() {
                    }.getType());
            // Empty or null rows: page 1 switches to view 2, while later pages only show a toast
            // that there is no more data.
            if (list == null || list.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                cooperativeFirmListAdapterList.addAll(list);
                adapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse error both indicators close and page goes back to 1, so the next loadMore
            // requests page 2 whichever page failed.
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            page = 1;
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.ib_add, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_add:
                // Request code 1 is not checked in onActivityResult; only the result code decides
                // whether the list reloads.
                startActivityForResult(new Intent(nowActivity, AddCooperativeFirmActivity.class), 1);
                break;
            case R.id.tv_search:
                // Trimmed here, so a search made of spaces only clears the name filter.
                fullName = icetSearch.getText().toString().trim();
                pullToRefreshLayout.setRefeshing();
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void refresh() {
        // The type and fullName filters are kept, so a refresh reloads the filtered list.
        page = 1;
        cooperativeFirmListAdapterList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        // If this page fails, onFailure lowers it again; if it comes back empty it stays raised.
        page += 1;
        loadSellerList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_FIRST_USER result reloads the list from page 1 and resets isFirst, so the first
        // success switches the layout to view 1 again. This path calls loadSellerList directly
        // instead of going through setRefeshing.
        if (resultCode == Activity.RESULT_FIRST_USER) {
            isFirst = true;
            page = 1;
            cooperativeFirmListAdapterList.clear();

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            loadSellerList();
        }
    }

}
