/*
 * Shows a paged, pull-to-refresh list of sample records that it fetches ten at a time by POST. It
 * also lets a user with delete authority select records and submit them in one request, or delete
 * one record at a time. initData builds the adapter over the shared sampleBeanList and chosedId
 * lists and then loads page 1. refresh and loadMore reset or advance page before calling
 * loadSellerList, whose success path appends the parsed page to sampleBeanList. Edit mode is
 * toggled from the bottom popup and ended by the cancel button or a successful submit; it shows
 * the tool bar and lets the adapter collect selections into chosedId. Coming back from the add
 * screen with result code 1 reloads the list from page 1.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.SampleListAdapter;
import com.example.innovation.bean.SampleBean;
import com.example.innovation.common.Constants;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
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

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

/**
 * 销样列表界面
 */
public class SampleListActivity extends BaseActivity implements BaseRefreshListener{

    @BindView(R.id.ly_more)
    LinearLayout llMore;
    @BindView(R.id.btn_food_raw_material_purchasing)
    RelativeLayout btnFoodRawMaterialPurchasing;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.btn_cancle)
    TextView btnCancle;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    @BindView(R.id.iv_add_account)
    ImageView ivAdd;
    private LoadingDialog progressDialog;

    /**
     * True until the first load starts, so only that request puts the refresh layout into state 1;
     * onActivityResult sets it back to true before reloading.
     */
    private boolean isFirst = true;

    /**
     * One-based page sent to the server; refresh and unreadable responses reset it to 1, a failed
     * load-more steps it back, loadMore increments it before requesting.
     */
    private int page = 1;//页码
    /**
     * Rows backing the adapter. Pages are appended here and cleared only on refresh or reload, so
     * it holds every page loaded since the last reset.
     */
    private List<SampleBean> sampleBeanList = new ArrayList<>();
    /**
     * Ids selected in edit mode, shared with the adapter; every path that leaves edit mode clears
     * it.
     */
    private List<String> chosedId = new ArrayList<>();
    private SampleListAdapter sampleListAdapter;
    private QuickPopup popupBuilder;
    private RulesDialog rulesDialog;
    /**
     * Reused buffer that pinType empties and refills with the selected ids on each submit.
     */
    private StringBuffer sb = new StringBuffer();

    @Override
    protected int setContentViewId() {
        return R.layout.activity_sample_list;
    }

    @Override
    public void initView() {
        // Binding must come before the visibility calls below, because the bound view fields are
        // null until then.
        ButterKnife.bind(this);
        // The add icon is shown only to users holding the delete authority code; otherwise it
        // keeps the visibility set in the layout.
        if (CommonUtils.checkAuthority(this,"code", Constants.appcomSample_delete))
        {
            ivAdd.setVisibility(View.VISIBLE);
        }
        llMore.setVisibility(View.VISIBLE);//设置工具栏的显示
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.title_sample));

        // Created once here and then shown and cancelled around the delete and submit requests.
        progressDialog = ShowDialog(R.string.please_wait);

        // The adapter receives these same list instances, so rows change by editing the lists and
        // then calling notifyDataSetChanged.
        sampleListAdapter = new SampleListAdapter(nowActivity,sampleBeanList,chosedId);
        recyclerView.setAdapter(sampleListAdapter);

        // page is still 1 at this point, so this fetches the first page.
        loadSellerList();
        initPop();
    }

    /**
     * Builds the bottom popup once; onViewClicked later shows it anchored to llMore. The listeners
     * read popupBuilder only when clicked, which is after build has assigned it.
     */
    private void initPop() {
        //pop编辑
        popupBuilder = QuickPopupBuilder.with(nowActivity)
                .contentView(R.layout.item_sample_set_pop)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.set, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupBuilder.dismiss();
                                //销样设置
                                startActivity(new Intent(nowActivity,SampleSetActivity.class));
                            }
                        })
                        .withClick(R.id.destruction, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupBuilder.dismiss();
                                // Checks the same authority code as the add icon. Without it, edit
                                // mode cannot be entered and a toast reports no permission.
                                if (CommonUtils.checkAuthority(SampleListActivity.this,"code", Constants.appcomSample_delete))
                                {
                                    //编辑
                                    if (llTool.getVisibility() == View.GONE){
                                        llTool.setVisibility(View.VISIBLE);
                                        sampleListAdapter.setEditStaue(true);
                                        sampleListAdapter.notifyDataSetChanged();
                                    }else {
                                        chosedId.clear();
                                        llTool.setVisibility(View.GONE);
                                        sampleListAdapter.setEditStaue(false);
                                        sampleListAdapter.notifyDataSetChanged();
                                    }
                                }else {
                                    //无权限
                                    ToastUtil.showToast(nowActivity,"无权限操作");
                                }


                            }
                        })
                ).build();
    }

    @Override
    public void setOnListener() {
        scrollLayout.bindScrollBack();
        // The layout calls refresh and loadMore below through this listener.
        pullToRefreshLayout.setRefreshListener(this);
    }

    @OnClick({R.id.ly_more, R.id.btn_food_raw_material_purchasing,R.id.btn_cancle, R.id.btn_sure, R.id.iv_add_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_more:
                popupBuilder.showPopupWindow(llMore);
                break;
            case R.id.btn_food_raw_material_purchasing:
                // The rules dialog is created on the first tap and reused afterwards.
                if (rulesDialog == null) {
                    rulesDialog = new RulesDialog(this, R.mipmap.liuyangliuyang);
                }
                rulesDialog.show();
                break;
            case R.id.btn_cancle:
                // Follows the same exit path as the popup toggle: clear the ids, hide the tools,
                // and turn off selection in the adapter.
                chosedId.clear();
                llTool.setVisibility(View.GONE);
                sampleListAdapter.setEditStaue(false);
                sampleListAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_sure://销样
                // With nothing selected, a toast is shown and the method returns before the
                // confirm dialog opens.
                if (chosedId.size() == 0) {
                    ToastUtil.showToast(nowActivity,"请选择销样选项");
                    return;
                }
                // pinType runs only when the user confirms in this dialog.
                showTipsTitleAndBtnDialog(getString(R.string.prompt), getString(R.string.really_want_to_sample), getString(R.string.ok), true, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pinType();
                    }
                });


                break;
            case R.id.iv_add_account:
                // Uses request code 1; onActivityResult looks at result code 1 only.
                startActivityForResult(new Intent(nowActivity, AddSampleActivity.class), 1);
                break;
        }
    }

    /**
     * Posts one page request with the current page and a fixed page size of 10, plus org and user
     * ids read from shared preferences. Defaults of "0" or "-1" are used when those preferences
     * are absent.
     */
    private void loadSellerList() {

        if (isFirst) {
            pullToRefreshLayout.showView(1);//转菊花
            isFirst = false;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", "10");
        // The yydId parameter is filled from the stored jydId value, the same value sent as
        // permissionOrgId but with a different default.
        map.put("yydId", "" + SharedPrefUtils.getString(getApplicationContext(), "jydId", "0"));
        map.put("permissionCode", Constants.appcomSample_select);
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        map.put("permissionOrgId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));
        NetWorkUtil.loadDataPost(nowActivity,
                "https://www.service-host.example/appapi/app/enSample/select", map,
                new MyStringCallback(nowActivity,
                        new DealCallBacks() {
                            @Override
                            public void onSuccess(String response, int total,
                                                  String msg, int error) {
                                Log.e("SampleList",  response);

                                // page decides which spinner to stop: 1 ends a refresh, and any
                                // higher page ends a load-more.
                                if (page == 1)
                                    pullToRefreshLayout.finishRefresh();
                                if (page != 1)
                                    pullToRefreshLayout.finishLoadMore();
                                processSellerList(response);
                            }

                            @Override
                            public void onFailure(String response, int total,
                                                  String msg, int error) {
                                Log.e("SampleList",   "failure");
                                // Error code 25000 shows state 2 on the layout and toasts the
                                // server message; any other error shows state 3.
                                if (error == 25000){
                                    pullToRefreshLayout.showView(2);
                                    ToastUtil.showToast(nowActivity,msg);
                                }else {
                                    pullToRefreshLayout.showView(3);
                                }

                                // Both spinners are stopped because the failing request could have
                                // been either kind.
                                pullToRefreshLayout.finishRefresh();
                                pullToRefreshLayout.finishLoadMore();
                                // After a failed load-more the next load-more asks for the same
                                // page again; a failed first page stays at page 1.
                                if (page > 1) {
                                    page--;
                                }

                            }
                        }));
    }

    /**
     * Reads the "list" field of the JSON body as a string and parses it with Gson into SampleBean
     * items.
     */
    private void processSellerList(String response) {
        try {

            JSONObject jsonObject = new JSONObject(response);
            String listdata = jsonObject.getString("list");

            List<SampleBean> list = new Gson().fromJson(listdata, new TypeToken<List<SampleBean>>() {
            }.getType());

            // An empty page on page 1 shows state 2 on the layout. On later pages a toast says
            // there is no more data and the existing rows stay.
            if (list == null || list.size() == 0){
                if (page != 1){
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                }else {
                    pullToRefreshLayout.showView(2);
                }
            }else {
                // A non-empty page switches the layout to state 0 and is appended, never replacing
                // earlier pages.
                pullToRefreshLayout.showView(0);
                sampleBeanList.addAll(list);
                sampleListAdapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            // A body with no "list" field, or one that is not JSON, stops both spinners and resets
            // page to 1, so the next load-more asks for page 2.
            e.printStackTrace();
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            page = 1;
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    //删除销样单
    public void deletItem(final String id, final SampleBean s) {
        // Without delete authority nothing happens: no dialog and no toast.
        if (CommonUtils.checkAuthority(this,"code",Constants.appcomSample_delete))
        {
            DialogUtils.showAlertDialog(this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {
                @Override
                public void sure() {
                    progressDialog.show();
                    Map<String, String> map = new HashMap<>();
                    // Only this single id is sent.
                    map.put("ids", id);
                    map.put("permissionCode", Constants.appcomSample_delete);
                    map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
                    map.put("permissionOrgId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));
                    NetWorkUtil.loadDataPost(nowActivity, "https://www.service-host.example/appapi/app/enSample/delete", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                        @Override
                        public void onSuccess(String response, int total, String msg, int error) {
                            progressDialog.cancel();
                            ToastUtil.showToast(nowActivity, R.string.del_success);
                            // Removes the row from the local list using equals, without reloading
                            // the page.
                            sampleBeanList.remove(s);
                            sampleListAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(String response, int total, String msg, int error) {
                            progressDialog.cancel();
                            // No toast is shown when the server message is null.
                            if (msg != null) {
                                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }));
                }

                @Override
                public void cancle() {

                }
            });
        }

    }

    /**
     * Sends all selected ids in one update request. The buffer is cleared first so that earlier
     * submits leave nothing behind, and every id is followed by a comma; for example, ids
     * ["7","9"] are sent as "7,9,".
     */
    private void pinType() {
        sb.delete(0, sb.length());
        for (String s : chosedId) {
            sb.append(s);
            sb.append(",");
        }

        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("ids",sb.toString());
        // Defaults to "0" here, unlike the "-1" default used for the permission fields.
        map.put("userId", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
        NetWorkUtil.loadDataPost(nowActivity, "https://www.service-host.example/appapi/app/enSample/update", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity,"销样成功");
                // Leaves edit mode the same way the cancel button does, then tells the layout to
                // start refreshing instead of notifying the adapter directly.
                chosedId.clear();
                llTool.setVisibility(View.GONE);
                sampleListAdapter.setEditStaue(false);
                pullToRefreshLayout.setRefeshing();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));

    }

    @Override
    public void refresh() {
        // Restarts from page 1 and empties the list first, so no stale rows show while loading.
        // The null check covers a call made before initData has created the adapter.
        page = 1;
        sampleBeanList.clear();
        if (sampleListAdapter != null)
            sampleListAdapter.notifyDataSetChanged();
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // page is advanced before the request; if the request fails, loadSellerList steps it back.
        page++;
        loadSellerList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 triggers a reload. isFirst is reset so the reload shows state 1
        // again, as the first load did.
        if (resultCode == 1) {
            isFirst = true;
            page = 1;
            sampleBeanList.clear();
            if (sampleListAdapter != null)
                sampleListAdapter.notifyDataSetChanged();
            loadSellerList();
        }
    }
}
