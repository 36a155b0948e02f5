/*
 * Shows a paged list of cooperating firms fetched from a backend, filtered by a type label chosen
 * in a label strip filled from a dictionary request, and by a name search. initView binds the
 * views and registers an "update" broadcast receiver. initData builds both adapters, requests the
 * labels and loads the first page, and setOnListener wires up search and pull-to-refresh. Label
 * clicks, searches and the broadcast all call pullToRefreshLayout.setRefeshing. refresh resets
 * page to 1 and clears the list, loadMore advances page, and both then call loadSellerList. page,
 * type and fullName are the shared state read on every request, and each response is appended to
 * the list the adapter displays.
 */
package com.example.innovation.activity;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * refresh and loadMore are the BaseRefreshListener callbacks, reached once this activity is set as
 * the layout's refresh listener in setOnListener.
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
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    private CooperativeFirmListAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initData, so it is only cleared or
     * appended to, never replaced.
     */
    private List<CooperativeFirmListBean> cooperativeFirmListAdapterList;
    /**
     * Stays true until the first successful response has been handled. onActivityResult sets it
     * back to true.
     */
    private boolean isFirst = true;
    /**
     * One-based page number sent with each request; the page size is fixed at 10.
     */
    private int page = 1;
    /**
     * type holds the first selected label or an empty string, and fullName holds the search text
     * or an empty string. Both are sent as they are on every request.
     */
    private String type = "";
    private String fullName = "";
    private LoadingDialog progressDialog;
    /**
     * Shared with labelAdpter and filled by getDictionaryByType.
     */
    private List<DictionaryListBean> dictionaryBeanList;
    private LabelAdpter labelAdpter;

    @Override
    public void initView() {
        ButterKnife.bind(this);

        // ibAdd is shown only when CommonUtils.checkAuthority passes for
        // Constants.appcomPartnership_delete. Otherwise it keeps the visibility the layout gives
        // it.
        if (CommonUtils.checkAuthority(nowActivity,"code", Constants.appcomPartnership_delete)){
            ibAdd.setVisibility(View.VISIBLE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The receiver is registered here and unregistered in onDestroy.
        registerBoradcastReceiver();
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver reloads by starting the pull-to-refresh layout rather than calling
            // loadSellerList directly, so the list state is reset the same way as for a manual
            // pull.
            if (intent.getAction().equals("update")) {
                pullToRefreshLayout.setRefeshing();
            }
        }
    };

    private void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("update");
        // 注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null)
            // 注销广播
            unregisterReceiver(mBroadcastReceiver);
    }
    @Override
    public void initData() {
        // The title depends on the stored "node" value, with an empty string as the default when
        // none is stored.
        if (SharedPrefUtils.getString(nowActivity, "node", "").equals("4")) {
            tvTitle.setText("供应商管理");
        } else {
            tvTitle.setText(getString(R.string.partner_management));
        }

        // Must be created before getDictionaryByType runs, because that method calls show on it.
        progressDialog=ShowDialog(R.string.please_wait);

        cooperativeFirmListAdapterList = new ArrayList<>();
        adapter = new CooperativeFirmListAdapter(nowActivity, cooperativeFirmListAdapterList);
        recyclerView.setAdapter(adapter);


        dictionaryBeanList=new ArrayList<>();
        labelAdpter = new LabelAdpter(this, dictionaryBeanList, new LabelAdpter.OnClickItem() {
            @Override
            public void onClick(List<String> selecded) {
                // Only the first selected entry is used. For example, a selection of ["3", "5"]
                // gives type "3", while a null or empty selection clears the filter to an empty
                // string.
                if (selecded != null && selecded.size() > 0) {
                    type = selecded.get(0);
                } else {
                    type = "";
                }
                pullToRefreshLayout.setRefeshing();
            }
        }, false);
        labelGridView.setAdapter(labelAdpter);

        getDictionaryByType("27");

        // The first load sends page 1 with empty type and fullName strings.
        loadSellerList();
    }

    @Override
    public void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        icetSearch.setOnSearchClickListener(new IconCenterEditText.OnSearchClickListener() {
            @Override
            public void onSearchClick(View v) {
                // Unlike the tv_search button, this path keeps the text untrimmed. Text that
                // Util.isEmpty reports as empty clears fullName.
                if (Util.isEmpty(icetSearch.getText().toString())){
                    fullName="";
                }else{
                    fullName=icetSearch.getText().toString();
                }
                pullToRefreshLayout.setRefeshing();
            }
        });
    }

    private void getDictionaryByType(final String mtype){
        // The dialog is cancelled in both callbacks, so it closes on failure as well as on
        // success.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", mtype);
        NetWorkUtil.loadDataPost(nowActivity, "https://www.backend-service.example/app/dictionary/selectGroupList",
                map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int total, String msg, int error) {
                        progressDialog.cancel();
                        // The whole response is parsed as a JSON array, and its entries are
                        // appended to the list rather than replacing it, so a second call would
                        // add a second copy of the labels.
                        List<DictionaryListBean> list = new Gson().fromJson(response, new TypeToken<List<DictionaryListBean>>() {}.getType());
                        if(list !=null&& list.size()>0){
                            dictionaryBeanList.addAll(list);
                            labelAdpter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int error) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity,msg);
                    }
                }));
    }

    private void loadSellerList() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("page", "" + page);
        map.put("type", "" + type);
        map.put("fullName", fullName);
        map.put("pageSize", "10");
        // jydId falls back to "0" here but to "-1" for permissionOrgId below, so a missing value
        // is sent as two different numbers.
        map.put("organizationReceiveId", ""
                + SharedPrefUtils.getString(getApplicationContext(),
                "jydId", "0"));
        map.put("permissionCode", Constants.appcomPartnership_select);
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity,"id","-1")));
        map.put("permissionOrgId", String.valueOf(SharedPrefUtils.getString(nowActivity,"jydId","-1")));

        NetWorkUtil.loadDataPost(nowActivity, "https://www.backend-service.example/app/partnership/selectPartnershipOrganizationListByOrganizationId", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int total, String msg, int error) {
                        // showView(1) runs only on the first successful response.
                        // processSellerList may then switch to showView(0) or showView(2).
                        if (!nowActivity.isFinishing() && isFirst) {
                            pullToRefreshLayout.showView(1);
                            isFirst = false;
                        }
                        processSellerList(response);
                        // The page number decides which spinner stops. For example, after loadMore
                        // moves page to 2 only finishLoadMore runs, and after refresh sets page 1
                        // only finishRefresh runs.
                        if (!nowActivity.isFinishing() && page == 1) {
                            pullToRefreshLayout.finishRefresh();
                        }
                        if (page != 1) {
                            pullToRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int error) {
                        // On failure both spinners are stopped and page steps back by one, so the
                        // next load-more asks for the same page again.
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
    }

    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws JSONException when the response has no "rows" key, which leads to
            // the catch below.
            String rows = jsonObject.getString("rows");
            List<CooperativeFirmListBean> list = new Gson().fromJson(rows, new TypeToken<List<CooperativeFirmListBean>>() {
            }.getType());
            // An empty first page calls showView(2). An empty later page only shows a toast and
            // leaves the list and page unchanged.
            if (list == null || list.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                }else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                // New rows are appended, so earlier pages stay on screen until refresh clears
                // them.
                cooperativeFirmListAdapterList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            // page is reset to 1 whatever page was requested. For example, a parse failure on page
            // 4 means the next loadMore asks for page 2.
            page = 1;
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick({R.id.ib_add, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_add:
                Intent intent = new Intent(nowActivity, AddCooperativeFirmActivity.class);
                // Request code 1 is not checked on return, because onActivityResult tests only
                // resultCode.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_search:
                // This path trims the text before using it as fullName.
                fullName = icetSearch.getText().toString().trim();
                pullToRefreshLayout.setRefeshing();
                break;
        }
    }

    @Override
    public void refresh() {
        // Resets page and empties the shared list before loading, so the response starts a fresh
        // list from page 1.
        page = 1;
        cooperativeFirmListAdapterList.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // The page is incremented before the request. On a failed request it is decremented.
        page++;
        loadSellerList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of 1 from any launched activity triggers a reload. isFirst is reset so that
        // showView(1) runs again, and loadSellerList is called directly without starting the
        // refresh layout.
        if (resultCode == 1) {
            isFirst = true;
            page = 1;
            cooperativeFirmListAdapterList.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
            loadSellerList();
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_cooperative_firm_list;
    }
}
