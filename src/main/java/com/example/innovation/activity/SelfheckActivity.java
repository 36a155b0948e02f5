/*
 * Shows a paged list of self-check results for the organisation stored as jydId, with
 * pull-to-refresh, load-more, confirmed deletion and a button that starts a new check.
 * getSelfCheckList posts the current page at ten rows per page, and processSellerList appends the
 * parsed rows to list_data, which the adapter shares along with the data and chosedId maps.
 * refresh, loadMore and onActivityResult only adjust page and the shared collections before
 * calling getSelfCheckList, and a failed load-more steps page back. deletItem removes a row only
 * after the server confirms the delete.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.MySelfheckAdapter;
import com.example.innovation.bean.SelfheckList;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.RulesDialog;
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

public class SelfheckActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.btn_enterprise_security_rules)
    ImageView btnEnterpriseSecurityRules;
    /**
     * Handed to the adapter by reference, so each change here is followed by a notify call on
     * selfheckAdapter.
     */
    private List<SelfheckList> list_data;
    private MySelfheckAdapter selfheckAdapter;
    private LoadingDialog progressDialog;
    /**
     * Organisation id read from shared preferences; it is "-1" when none is stored and is sent as
     * organizationId.
     */
    private String jydId;
    /**
     * Makes sure the full-screen loading view is shown only for the first request.
     */
    private boolean isFirst = true;
    /**
     * 1-based page sent to the server; loadMore raises it, and refresh and a return from the
     * new-check screen reset it to 1.
     */
    private int page = 1;
    /**
     * Read from the intent with a default of 0 and passed only to the adapter; the list request
     * always sends type "1" whatever this holds.
     */
    private int type = 1;
    /**
     * data maps id to id for each loaded row whose isOpen is not "1"; both maps are shared with
     * the adapter and emptied by refresh.
     */
    private Map<String, String> data, chosedId;
    private RulesDialog rulesDialog;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setOnListener() {
        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        ivAdd.setOnClickListener(this);
        btnEnterpriseSecurityRules.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_add:
                // Request code 1 is what onActivityResult checks before reloading the list.
                startActivityForResult(new Intent(nowActivity, SelfCheckActivity.class), 1);
                break;
            case R.id.btn_enterprise_security_rules:
                // Created on first use and reused on later clicks.
                if (rulesDialog == null) {
                    rulesDialog = new RulesDialog(this, R.mipmap.img_rules_dialog);
                }
                rulesDialog.show();
                break;
        }
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        tvTitle.setText("食安自检");
        progressDialog = DialogUtils.createLoadingDialog(nowActivity, getString(R.string.please_wait));
        jydId = SharedPrefUtils.getString(this, "jydId", "-1");
        list_data = new ArrayList<>();
        data = new HashMap<>();
        chosedId = new HashMap<>();
        selfheckAdapter = new MySelfheckAdapter(nowActivity, list_data, data, chosedId, type);
        recyclerView.setAdapter(selfheckAdapter);
        // The first page is requested only after the adapter is attached, so the rows it returns
        // go into the adapter on screen.
        getSelfCheckList();
    }

    private void getSelfCheckList() {
        if (isFirst) {
            // 1: loading view
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", jydId + "");
        map.put("type", "1");
        map.put("page", page + "");
        map.put("pageSize", "10");
        // The page number picks which gesture to end: page 1 ends a refresh and any later page
        // ends a load-more, before the rows are parsed.
        NetWorkUtil.loadDataPost(nowActivity, "https://www.provider.example/zsacom/app/selfCheck/getMyResultList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                } else {
                    pullToRefreshLayout.finishLoadMore();
                }
                processSellerList(response);
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // On failure a load-more page is stepped back by one, so the next load-more asks
                // for the page that failed again.
                if (isFirst) isFirst = false;
                Toast.makeText(SelfheckActivity.this, "网络连接错误！", Toast.LENGTH_SHORT).show();
                // Both are ended because the callback does not record whether a refresh or a
                // load-more started the request.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (page > 1) page--;

            }
        }));
    }

    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing "rows" key throws JSONException, which is caught below and leaves the list
            // unchanged.
            String rows = jsonObject.getString("rows");
            Gson gson = new Gson();
            List<SelfheckList> selfheckList = gson.fromJson(rows, new TypeToken<List<SelfheckList>>() {
            }.getType());
            // An empty page 1 switches to the empty view; an empty later page only shows a toast
            // and leaves the rows already loaded.
            if (selfheckList == null || selfheckList.size() == 0) {
                if (page != 1) {
                    Toast.makeText(nowActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    // 2: empty view
                    pullToRefreshLayout.showView(2);
                }
            } else {
                // 0: content view
                pullToRefreshLayout.showView(0);
                list_data.addAll(selfheckList);
                for (int i = 0; i < selfheckList.size(); i++) {
                    // The constant comes first in equals, so a row with a null isOpen counts as
                    // not open and its id is recorded.
                    if (!"1".equals(selfheckList.get(i).getIsOpen())) {
                        data.put(selfheckList.get(i).getId(), selfheckList.get(i).getId());
                    }
                }
                // The whole list is rebound, since rows were appended and the data map may have
                // changed for them.
                selfheckAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_selfheck;
    }

    /**
     * postion must be the adapter position of s, because it is used for the removal and range
     * notifications after s is taken out of list_data.
     */
    public void deletItem(final String id, final SelfheckList s, final int postion) {
        DialogUtils.showAlertDialog(this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                progressDialog.show();
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                NetWorkUtil.loadDataPost(nowActivity, "https://www.provider.example/zsacom/app/selfCheck/deleteResult", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int total, String msg, int error) {
                        list_data.remove(s);
                        selfheckAdapter.notifyItemRemoved(postion);
                        // Rebinds from the removed position onward with the remaining list size as
                        // the count; e.g. removing position 2 from 5 rows notifies position 2 with
                        // count 4.
                        selfheckAdapter.notifyItemRangeChanged(postion, list_data.size());
                        progressDialog.cancel();
                        ToastUtil.showToast(SelfheckActivity.this, "删除成功");
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int error) {
                        progressDialog.cancel();
                        Toast.makeText(SelfheckActivity.this, "网络连接错误！", Toast.LENGTH_SHORT).show();
                    }
                }));
            }

            @Override
            public void cancle() {

            }
        });

    }

    @Override
    public void refresh() {
        // Unlike onActivityResult, refresh also empties data and chosedId, so the adapter starts
        // from empty maps.
        page = 1;
        list_data.clear();
        data.clear();
        chosedId.clear();
        // Notifying before the request clears the rows on screen while page 1 is fetched.
        if (selfheckAdapter != null) selfheckAdapter.notifyDataSetChanged();
        getSelfCheckList();
    }

    @Override
    public void loadMore() {
        // page is raised before the request; onFailure lowers it again, so a failed page 3 is
        // asked for again on the next load-more.
        page++;
        getSelfCheckList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancelled one, triggers the reload from page 1.
        if (requestCode == 1) {
            page = 1;
            list_data.clear();
            selfheckAdapter.notifyDataSetChanged();
            getSelfCheckList();
        }

    }
}
