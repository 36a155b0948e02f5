/*
 * Shows a paged list of cooperating firms for the current canteen, filtered by a cooperation type
 * and a partner name, and fetched ten at a time from the campus backend. initData fills the type
 * labels from a dictionary request and loads the first page. Label taps, the search box, the
 * search button and an "update" broadcast each set the filter fields type and fullName, then ask
 * the pull-to-refresh layout to refresh; this activity is that layout's refresh listener. refresh
 * and loadMore set page and call loadSellerList, and processSellerList parses each response into
 * the list the adapter shares. A result code of 1 from the add screen reloads from page one.
 */
package com.example.innovation.campus.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;
import com.example.innovation.campus.adapter.CooperativeFirmListAdapter;
import com.example.innovation.campus.adapter.LabelAdpter;
import com.example.innovation.campus.bean.CooperativeFirmListBean;
import com.example.innovation.campus.bean.DictionaryListBean;
import com.example.innovation.common.Constants;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合作企业
 */
public class CooperativeFirmListActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.icet_search)
    IconCenterEditText icetSearch;
    @BindView(R.id.labelGridView)
    BaseFlowLayout labelGridView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private LoadingDialog progressDialog;
    private CooperativeFirmListAdapter adapter;
    /**
     * Backing list shared with adapter: it is cleared and filled in place, each time followed by
     * notifyDataSetChanged, so replacing it would leave the adapter showing a stale list.
     */
    private List<CooperativeFirmListBean> cooperativeFirmListAdapterList;

    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;

    /**
     * Page number sent as pageNo, 1-based. Page 1 replaces the list; any later page appends.
     * refresh, onActivityResult and an unparsable response reset it to 1; a failed request steps
     * it back one page.
     */
    private int page = 1;

    /**
     * cooperateType filter sent with every list request; empty means no type, otherwise the first
     * selected label's value.
     */
    private String type = "";
    /**
     * partnerName filter taken from the search box; empty means no name filter.
     */
    private String fullName = "";
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Parent dictionary type asked for to fill the cooperation-type labels.
     */
    private static final String DIC_TYPE = "cooperate_type";
    private LabelAdpter labelAdpter;
    /**
     * Shared with labelAdpter; filled once, by the dictionary response.
     */
    private List<DictionaryListBean> dictionaryBeanList;
    /**
     * True until a list response first arrives, which then calls showView(1) a single time;
     * onActivityResult sets it again so the reload repeats that call.
     */
    private boolean isFirst = true;

    @Override
    public void initView() {
        // Must run first: every @BindView field is null until binding, and the lines below use
        // them.
        ButterKnife.bind(this);

        // The add button is made visible only when this authority check under key "code" passes;
        // otherwise it keeps the visibility the layout gives it.
        if (CommonUtils.checkAuthority(nowActivity, "code", Constants.appcomPartnership_delete)) {
            ibAdd.setVisibility(View.VISIBLE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerBoradcastReceiver();
    }

    private void registerBoradcastReceiver() {
        // 注册更新广播
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("update");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * Any broadcast with action "update" restarts the list from the refresh path, keeping the
     * current type and name filters.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("update")) {
                pullToRefreshLayout.setRefeshing();
            }
        }
    };

    @Override
    public void initData() {
        // A stored "node" of "4" selects the literal title; a missing value reads as "" and falls
        // to the string resource.
        if (SharedPrefUtils.getString(nowActivity, "node", "").equals("4")) {
            tvTitle.setText("供应商管理");
        } else {
            tvTitle.setText(getString(R.string.partner_management));
        }
        // One dialog, shown only around the dictionary request; list loading relies on the
        // pull-to-refresh indicators instead.
        progressDialog= ShowDialog(R.string.please_wait);
        cooperativeFirmListAdapterList = new ArrayList<>();
        adapter = new CooperativeFirmListAdapter(nowActivity, cooperativeFirmListAdapterList);
        recyclerView.setAdapter(adapter);

        dictionaryBeanList=new ArrayList<>();
        // Only the first selected label is used as the filter; a null or empty selection clears
        // it. Either way the list is refreshed with the new type.
        labelAdpter = new LabelAdpter(CooperativeFirmListActivity.this, dictionaryBeanList, new LabelAdpter.OnClickItem() {
            @Override
            public void onClick(List<String> selecded) {
                if (selecded == null || selecded.size()<=0){
                    type="";
                }else{
                    type=selecded.get(0);
                }
                pullToRefreshLayout.setRefeshing();
            }
        },false);
        labelGridView.setAdapter(labelAdpter);

        // Both requests start together and may finish in either order; the list does not depend on
        // the labels, since type starts empty.
        getDictionaryByType(DIC_TYPE);
        loadSellerList();
    }

    @Override
    public void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        icetSearch.setOnSearchClickListener(new IconCenterEditText.OnSearchClickListener() {
            @Override
            public void onSearchClick(View view) {
                if (Util.isEmpty(icetSearch.getText().toString())) {
                    fullName = "";
                } else {
                    fullName = icetSearch.getText().toString();
                }
                pullToRefreshLayout.setRefeshing();
            }
        });
    }

    /**
     * 查询合作类型
     */
    private void getDictionaryByType(final String type) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        NetWorkUtil.loadPostCampus(nowActivity, "school-common-base/data/sysDictType/getListByParentType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                Gson gson = new Gson();

                Type type1 = new TypeToken<List<DictionaryListBean>>() {
                }.getType();
                // The response body itself is the JSON array; a null or empty result leaves the
                // labels as they are. Entries are appended, which is safe because this method is
                // called only from initData.
                List<DictionaryListBean> list = gson.fromJson(response, type1);
                if (list!=null&&list.size()>0){
                    dictionaryBeanList.addAll(list);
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

    private void loadSellerList() {
        Map<String, String> map = new HashMap<>();
        // With pageSize fixed at 10, loadMore from page 2 sends pageNo 3.
        map.put("pageNo", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        map.put("cooperateType", type + "");
        map.put("partnerName", fullName);
        // Canteen id comes from the "jydId" preference, or "-1" when none is stored.
        map.put("canteenId", SharedPrefUtils.getString(getApplicationContext(), "jydId", "-1") + "");
        NetWorkUtil.loadPostCampus(nowActivity, "school-canteen-base/partner/canteenCooperateContent/getCanteenCooperateContentListForApp", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // isFinishing guards UI calls on an activity already closing.
                if (!nowActivity.isFinishing() && isFirst) {
                    pullToRefreshLayout.showView(1);
                    isFirst=false;
                }
                // Parsed before the indicators are stopped, so the rows are in place when the
                // refresh or load-more animation ends.
                processSellerList(response);
                // page tells which gesture started this request: page 1 came from a refresh or a
                // first load, anything higher from loadMore.
                if (!nowActivity.isFinishing() && page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // The failing request may have come from either gesture, so both indicators are
                // stopped.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Stepping back one page means the next loadMore asks again for the page that
                // failed.
                if (page > 1) {
                    page--;
                }
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Reads the "records" array from a list response; page 1 replaces the rows and any later page
     * appends them. An empty result leaves page unchanged: on page 1 it calls showView(2), on
     * later pages it only shows a "no more data" toast.
     */
    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            // Throws JSONException when the key is missing or the body is not a JSON object; the
            // catch below handles both.
            String listString = jsonObject.getString("records");
            Gson gson = new Gson();

            Type listType = new TypeToken<List<CooperativeFirmListBean>>() {
            }.getType();
            List<CooperativeFirmListBean> productInfoBeans = gson.fromJson(listString, listType);
            // On page 1 the caller has already cleared the list, so an empty first page leaves it
            // empty.
            if (productInfoBeans == null || productInfoBeans.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
                return;
            }
            if (page == 1) {
                cooperativeFirmListAdapterList.clear();
            }
            // Any non-empty page switches the layout back to showView(0).
            pullToRefreshLayout.showView(0);
            cooperativeFirmListAdapterList.addAll(productInfoBeans);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            // Resets to page 1 and stops both indicators, so the next gesture starts from a clean
            // state.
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
                // Request code 1; onActivityResult checks only the result code.
                startActivityForResult(new Intent(nowActivity, AddCooperativeFirmActivity.class), 1);
                break;
            case R.id.tv_search:
                // Trimmed here, whereas the search-box listener keeps the text untrimmed.
                fullName = icetSearch.getText().toString().trim();
                pullToRefreshLayout.setRefeshing();
                break;
        }
    }


    @Override
    public void refresh() {
        // Clears and redraws before the request, so old rows vanish while page 1 loads.
        page = 1;
        cooperativeFirmListAdapterList.clear();
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // Incremented before the request; a failed request steps it back one page.
        page++;
        loadSellerList();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_cooperative_firm_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 triggers the reload, whatever the request code. It calls
        // loadSellerList directly instead of going through the refresh layout, and it resets
        // isFirst so showView(1) runs again.
        if (resultCode == 1) {
            isFirst=true;
            page = 1;
            cooperativeFirmListAdapterList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            loadSellerList();
        }
    }
}
