/*
 * Shows a paged list of samples fetched from the server, with pull-to-refresh and load-more, and
 * lets a user holding the delete permission mark several entries and submit them in one request.
 * initData builds the adapter over the shared sampleBeanList and chosedId lists and starts the
 * first load. loadSellerList posts the request for the current page, and processSellerList appends
 * the parsed beans to the list. refresh, loadMore and an add result each set page before calling
 * loadSellerList, so page must already hold the wanted page when the request is built. Edit mode
 * is toggled from the bottom popup, and the confirm button sends chosedId through pinType.
 */
package com.example.innovation.campus.ui;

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
import com.example.innovation.activity.BaseActivity;
import com.example.innovation.activity.SampleSetActivity;
import com.example.innovation.bean.SampleBean;
import com.example.innovation.campus.adapter.SampleListAdapter;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

public class SampleListActivity extends BaseActivity implements BaseRefreshListener {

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
    @BindView(R.id.ly_more)
    LinearLayout llMore;
    @BindView(R.id.iv_add_account)
    ImageView ivAdd;





    private SampleListAdapter sampleListAdapter;
    /**
     * Owned by the activity and handed to the adapter, so it is only ever mutated in place
     * (addAll, clear, remove) and then followed by a notify call.
     */
    private List<SampleBean> sampleBeanList = new ArrayList<>();
    private LoadingDialog progressDialog;
    private RulesDialog rulesDialog;
    /**
     * True only until the next load starts; onActivityResult sets it again so a reload after
     * adding shows loading state 1 once more.
     */
    private boolean isFirst = true;
    /**
     * One-based page number sent to the server. Reset to 1 on refresh and on an add result, and
     * stepped back by one after a failed later-page load.
     */
    private int page = 1;
    /**
     * Given to the adapter's constructor and read by pinType; cleared whenever edit mode is left
     * so old ids are not sent later.
     */
    private List<String> chosedId = new ArrayList<>();
    /**
     * Reused buffer for the comma-joined ids; pinType empties it before each use.
     */
    private StringBuffer sb = new StringBuffer();
    /**
     * Built once in initPop and shown from the "more" view on each click.
     */
    private QuickPopup popupBuilder;


    @Override
    protected int setContentViewId() {
        return R.layout.activity_sample_list;
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);

        // The add button keeps its layout visibility unless the delete permission code is present.
        if (CommonUtils.checkAuthority(nowActivity,"code", Constants.appcomSample_delete)){
            ivAdd.setVisibility(View.VISIBLE);
        }
        llMore.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initData() {

        tvTitle.setText(getString(R.string.title_sample));

        // One dialog is reused by deletItem and pinType, which show it before a request and cancel
        // it in both callbacks.
        progressDialog = ShowDialog(R.string.please_wait);
        sampleListAdapter = new SampleListAdapter(nowActivity, sampleBeanList, chosedId);
        recyclerView.setAdapter(sampleListAdapter);
        // The first page loads here with page still 1 and isFirst true, so loading state 1 is
        // shown.
        loadSellerList();

        initPop();

    }

    private void initPop() {
        // The popup's click handlers refer to popupBuilder itself to dismiss it, which works
        // because they run only after build has assigned the field.
        popupBuilder = QuickPopupBuilder.with(nowActivity)
                .contentView(R.layout.item_sample_set_pop)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.set, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupBuilder.dismiss();
                                startActivity(new Intent(nowActivity, SampleSetActivity.class));
                            }
                        })
                        .withClick(R.id.destruction, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupBuilder.dismiss();
                                // Toggles edit mode by the toolbar's visibility: the toolbar
                                // showing means edit mode is on, so a second press leaves it.
                                if (CommonUtils.checkAuthority(nowActivity,"code",Constants.appcomSample_delete)){
                                    if (llTool.getVisibility()==View.GONE){
                                        llTool.setVisibility(View.VISIBLE);
                                        sampleListAdapter.setEditStaue(true);
                                        sampleListAdapter.notifyDataSetChanged();
                                    }else{
                                        // Leaving edit mode drops any selection, matching what the
                                        // cancel button does.
                                        chosedId.clear();
                                        llTool.setVisibility(View.GONE);
                                        sampleListAdapter.setEditStaue(false);
                                        sampleListAdapter.notifyDataSetChanged();
                                    }
                                }else{
                                    ToastUtil.showToast(nowActivity,"无权限操作");
                                }
                            }
                        }))
                .build();
    }

    @Override
    public void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }



    /**
     * One handler for all five bound clicks; ButterKnife routes each click here by view id.
     */
    @OnClick({R.id.btn_food_raw_material_purchasing, R.id.iv_add_account, R.id.btn_cancle, R.id.btn_sure,R.id.ly_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_more:
                popupBuilder.showPopupWindow(llMore);
                break;
            case R.id.btn_food_raw_material_purchasing:
                // Created on first click and reused after that.
                if (rulesDialog == null) {
                    rulesDialog = new RulesDialog(this, R.mipmap.liuyangliuyang);
                }
                rulesDialog.show();
                break;
            case R.id.iv_add_account:
                Intent intent = new Intent(nowActivity, AddSampleActivity.class);
                // Started with request code 1, but onActivityResult tests only resultCode == 1, so
                // any screen returning 1 triggers the reload.
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_cancle:
                chosedId.clear();
                llTool.setVisibility(View.GONE);
                sampleListAdapter.setEditStaue(false);
                sampleListAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_sure:

                if (CommonUtils.checkAuthority(nowActivity,"code",Constants.appcomSample_delete)) {
                    // With no ids chosen, a toast is shown instead of the confirm dialog, so
                    // pinType never runs with an empty selection from here.
                    if (chosedId.size() != 0) {
                        showTipsTitleAndBtnDialog(getString(R.string.prompt), getString(R.string.really_want_to_sample), getString(R.string.ok), true, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Runs only from the dialog's confirm listener; the other listener
                                // is null.
                                pinType();
                            }
                        });
                    } else {
                        ToastUtil.showToast(nowActivity, "请选择销样选项");
                    }
                }else{
                    ToastUtil.showToast(nowActivity,"暂无权限！");
                }
                break;
            default:
                break;
        }
    }

    private void loadSellerList() {
        // Loading state 1 is shown only on the first load after creation or after an add result,
        // not on later refreshes or pages.
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        // page is sent as a decimal string with a fixed page size of 10, so page 3 asks for items
        // 21 to 30.
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", "10");
        // yydId and permissionOrgId both come from the stored "jydId" value, with default "0" for
        // the first and "-1" for the second.
        map.put("yydId", SharedPrefUtils.getString(getApplicationContext(), "jydId", "0") + "");

        map.put("permissionCode", Constants.appcomSample_select);
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity,"id","-1")));
        map.put("permissionOrgId", String.valueOf(SharedPrefUtils.getString(nowActivity,"jydId","-1")));
        NetWorkUtil.loadDataPost(nowActivity, "https://www.service.example/appcom/app/enSample/select", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // Page 1 came from a refresh, so only the refresh indicator is stopped; any later
                // page stops the load-more indicator.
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
                Log.e("SampleList", "failure");
                // Error code 25000 shows state 2 plus the server message; any other failure shows
                // state 3 without a message.
                if (error == 25000) {
                    pullToRefreshLayout.showView(2);
                    ToastUtil.showToast(nowActivity, msg);
                } else {
                    pullToRefreshLayout.showView(3);
                }
                // Both indicators are stopped because a failure can come from either a refresh or
                // a load-more.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Steps the page back so the next load-more asks for the failed page again instead
                // of skipping it.
                if (page > 1) {
                    page--;
                }
            }
        }));
    }


    /**
     * 处理获取的留样列表
     *
     * @param result
     */
    private void processSellerList(String result) {
        try {
            //获取list
            JSONObject jsonObj = new JSONObject(result);
            String str = jsonObj.getString("list");
            Gson gson = new Gson();
            Type type = new TypeToken<List<SampleBean>>() {
            }.getType();
            List<SampleBean> list = gson.fromJson(str, type);
            // An empty first page shows state 2; an empty later page only shows a toast and leaves
            // the list as it is.
            if (list == null || list.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
                return;
            }
            // New items are appended, not swapped in; refresh and onActivityResult clear the list
            // first, so page 1 is not doubled.
            pullToRefreshLayout.showView(0);
            sampleBeanList.addAll(list);
            sampleListAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            if (page > 1) {
                page--;
            }
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Without the delete permission the call returns silently; otherwise the delete is sent only
     * after the user confirms.
     */
    public void deletItem(final String id, final SampleBean s) {
        if (CommonUtils.checkAuthority(nowActivity, "code", Constants.appcomSample_delete)) {
            DialogUtils.showAlertDialog(this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {

                @Override
                public void cancle() {

                }

                @Override
                public void sure() {
                    progressDialog.show();
                    Map<String, String> map = new HashMap<String, String>();
                    // A single id goes in "ids", the same key pinType fills with a comma-joined
                    // list.
                    map.put("ids", id);
                    map.put("permissionCode", Constants.appcomSample_delete);
                    map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
                    map.put("permissionOrgId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));

                    NetWorkUtil.loadDataPost(nowActivity, "https://www.service.example/appcanteen/app/enSample/delete", map, new MyStringCallback(
                            nowActivity, new DealCallBacks() {
                        @Override
                        public void onSuccess(String response, int total, String msg, int error) {
                            progressDialog.cancel();
                            ToastUtil.showToast(nowActivity, R.string.del_success);
                            // Removes the given bean by equality from the shared list rather than
                            // reloading the page.
                            sampleBeanList.remove(s);
                            sampleListAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(String response, int total, String msg, int error) {
                            progressDialog.cancel();
                            // A failure with a null message only hides the progress dialog.
                            if (msg != null) {
                                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }));
                }
            });
        }
    }

    private void pinType() {
        // Empties the shared buffer so ids from an earlier submit are not carried over.
        sb.delete(0, sb.length());
        // Each id is followed by a comma, so ids "7" and "9" give "7,9," with a trailing comma.
        for (String id : chosedId) {
            sb.append(id);
            sb.append(",");
        }
        progressDialog.show();


        Map<String, String> params = new HashMap<>();
        params.put("ids", sb.toString());
        params.put("userId", SharedPrefUtils.getString(nowActivity, "id", "0") + "");
        params.put("permissionCode", Constants.appcomSample_delete);
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        params.put("permissionOrgId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));

        NetWorkUtil.loadDataPost(nowActivity, "https://www.service.example/appcanteen/app/enSample/update",
                params, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int total, String msg, int error) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, "销样成功");
                        chosedId.clear();
                        llTool.setVisibility(View.GONE);
                        sampleListAdapter.setEditStaue(false);
                        // The adapter is not notified here; the list is redrawn when the
                        // pull-to-refresh layout refreshes.
                        pullToRefreshLayout.setRefeshing();
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int error) {
                        progressDialog.cancel();
                        // The same fixed message is shown whatever the server returned.
                        Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    @Override
    public void refresh() {
        // The page is reset and the list cleared before loading, so the new page 1 replaces the
        // old rows instead of adding to them.
        page = 1;
        sampleBeanList.clear();
        if (sampleListAdapter != null) {
            sampleListAdapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // Advances before loading. A failed load steps the page back by one.
        page++;
        loadSellerList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 reloads; it resets page, isFirst and the list the same way refresh
        // does, plus the loading state.
        if (resultCode == 1) {
            isFirst = true;
            page = 1;
            sampleBeanList.clear();
            if (sampleListAdapter != null) {
                sampleListAdapter.notifyDataSetChanged();
            }
            loadSellerList();
        }
    }
}
