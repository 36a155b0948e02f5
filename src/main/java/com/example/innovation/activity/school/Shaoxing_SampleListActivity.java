/*
 * Shows a server-side list of sample records ten rows at a time, with pull-to-refresh, load-more,
 * single-item delete and a batch "destruction" mode. `loadSellerList` posts the current `page` and
 * hands a successful reply to `processSellerList`, which appends parsed rows to `sampleBeanList`.
 * `refresh` resets `page` to 1 and clears that list first, while `loadMore` only increments
 * `page`. `sampleBeanList` and `chosedId` are the same list instances given to the adapter's
 * constructor, so the activity's clears and additions act on the lists the adapter was built with.
 * In batch mode, confirming joins `chosedId` into one request to the update endpoint and then
 * starts the layout's refreshing state.
 */
package com.example.innovation.activity.school;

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
import com.example.innovation.adapter.SxSampleListAdapter;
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

public class Shaoxing_SampleListActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    private SxSampleListAdapter sampleListAdapter;

    /**
     * Controls whether the next load calls `showView(1)`; `onActivityResult` sets it back to true
     * so a reload after adding behaves like the first load.
     */
    private boolean isFirst = true;
    /**
     * One-based page index; refresh and onActivityResult reset it to 1, loadMore increments it,
     * and a failed request steps it back one page.
     */
    private int page = 1;
    @BindView(R.id.iv_add_account)
    ImageView ivAdd;
    @BindView(R.id.ly_more)
    LinearLayout llMore;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.btn_cancle)
    TextView btnCancle;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    private LoadingDialog progressDialog;
    /**
     * Owned here but also handed to the adapter; rows are only appended, cleared or removed by
     * object, never replaced by a new list.
     */
    private List<SampleBean> sampleBeanList = new ArrayList<>();
    /**
     * Ids collected in batch mode; it is cleared whenever batch mode is left so stale ids are not
     * sent by a later confirm.
     */
    private List<String> chosedId = new ArrayList<>();
    /**
     * Reused buffer for the comma-joined ids in `pinType`, emptied at the start of each call.
     */
    private StringBuffer sb = new StringBuffer();
    private QuickPopup popupBuilder;
    @BindView(R.id.btn_food_raw_material_purchasing)
    RelativeLayout btnFoodRawMaterialPurchasing;
    private RulesDialog rulesDialog;


    @Override
    protected int setContentViewId() {
        return R.layout.activity_sx_sample_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The add icon is revealed only when the authority check for
        // `Constants.appcomSample_delete` passes; otherwise it keeps its layout visibility.
        if (CommonUtils.checkAuthority(nowActivity, "code", Constants.appcomSample_delete)) {
            ivAdd.setVisibility(View.VISIBLE);
        }

        llMore.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.title_sample));
        // Must exist before `deletItem` or `pinType` run, since both call `show`/`cancel` on it
        // without a null check.
        progressDialog = ShowDialog(R.string.please_wait);
        // The adapter receives the live lists, so later `notifyDataSetChanged` calls are what make
        // list changes appear.
        sampleListAdapter = new SxSampleListAdapter(nowActivity, sampleBeanList, chosedId);
        recyclerView.setAdapter(sampleListAdapter);
        // The first request uses `page` 1 and, because `isFirst` is still true, shows state 1 on
        // the refresh layout.
        loadSellerList();
        initPop();

    }

    /**
     * Builds the bottom popup once; `ly_more` only shows it again later, and both menu items
     * dismiss it before acting.
     */
    private void initPop() {
        popupBuilder = QuickPopupBuilder.with(nowActivity)
                .contentView(R.layout.item_sample_set_pop)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.set, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The listener refers to the field, which is assigned by the time
                                // any click can happen.
                                popupBuilder.dismiss();
                                startActivity(new Intent(nowActivity, SampleSetActivity.class));
                            }
                        })
                        .withClick(R.id.destruction, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupBuilder.dismiss();
                                // The authority check is repeated at click time, so the menu item
                                // itself stays visible for users without delete rights.
                                if (CommonUtils.checkAuthority(nowActivity, "code", Constants.appcomSample_delete)) {
                                    // The tool bar's visibility is the batch-mode flag: gone means
                                    // enter edit mode, visible means leave it.
                                    if (llTool.getVisibility() == View.GONE) {
                                        llTool.setVisibility(View.VISIBLE);
                                        sampleListAdapter.setEditStaue(true);
                                        sampleListAdapter.notifyDataSetChanged();
                                    } else {
                                        // Leaving batch mode from the popup does the same reset as
                                        // the cancel button.
                                        chosedId.clear();
                                        llTool.setVisibility(View.GONE);
                                        sampleListAdapter.setEditStaue(false);
                                        sampleListAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    ToastUtil.showToast(nowActivity, "无权限操作");
                                }


                            }
                        }))
                .build();
    }

    @Override
    public void setOnListener() {
        // Wires the scroll-back layout and makes this activity the receiver of the layout's
        // `refresh` and `loadMore` callbacks.
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    @OnClick({R.id.ly_more, R.id.btn_cancle, R.id.btn_sure, R.id.btn_food_raw_material_purchasing, R.id.iv_add_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_more:
                popupBuilder.showPopupWindow(llMore);
                break;
            case R.id.btn_food_raw_material_purchasing:
                // The rules dialog is created lazily on first tap and reused afterwards.
                if (rulesDialog == null) {
                    rulesDialog = new RulesDialog(this, R.mipmap.liuyangliuyang);
                }
                rulesDialog.show();
                break;
            case R.id.btn_cancle:
                chosedId.clear();
                llTool.setVisibility(View.GONE);
                sampleListAdapter.setEditStaue(false);
                sampleListAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_sure:
                if (CommonUtils.checkAuthority(nowActivity, "code", Constants.appcomSample_delete)) {
                    // An empty selection stops here with a prompt, so `pinType` never sends an
                    // empty id string.
                    if(chosedId.size()==0){
                        ToastUtil.showToast(nowActivity,"请选择销样选项");
                        return;
                    }

                    // `pinType` runs only from the positive button's listener; no listener is
                    // passed for dismissal.
                    showTipsTitleAndBtnDialog(getString(R.string.prompt), getString(R.string.really_want_to_sample), getString(R.string.ok),
                            true, null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pinType();
                                }
                            });
                } else {
                    ToastUtil.showToast(nowActivity, "暂无权限！");
                }

                break;
            case R.id.iv_add_account:
                // Request code 1 is sent, but `onActivityResult` tests only the result code.
                startActivityForResult(new Intent(nowActivity, Shaoxing_AddSampleActivity.class), 1);
                break;
        }
    }

    /**
     * 获取留样列表
     */
    private void loadSellerList() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        // `yydId` and `permissionOrgId` both read the `jydId` preference, but fall back to "0" and
        // "-1" respectively when it is absent.
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", "10");
        params.put("yydId", "" + SharedPrefUtils.getString(getApplicationContext(), "jydId", "0"));
        params.put("permissionCode", Constants.appcomSample_select);
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        params.put("permissionOrgId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));

        NetWorkUtil.loadDataPost(nowActivity, "https://server.example/zsacom/app/enSample/select", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // Page 1 means the call came from a refresh or first load, so only the refresh
                // indicator is closed; later pages close the load-more indicator.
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
                Log.e("devuser", "failure");
                // Error code 25000 shows state 2 with the server message; any other failure shows
                // state 3 without a toast.
                if (error == 25000) {
                    pullToRefreshLayout.showView(2);
                    ToastUtil.showToast(nowActivity, msg);
                } else {
                    pullToRefreshLayout.showView(3);
                }
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // A failed load-more steps back one page, so the next loadMore requests the same
                // page again.
                if (page > 1) {
                    page--;
                }
            }
        }));
    }

    /**
     * 处理留样列表
     */
    private void processSellerList(String response) {
        // The reply is expected to hold a `list` field whose string value is a JSON array of
        // `SampleBean`; a missing field throws `JSONException`.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String canteenListStr = jsonObject.getString("list");
            List<SampleBean> sellerBeanList = new Gson().fromJson(canteenListStr, new TypeToken<List<SampleBean>>() {
            }.getType());
            // An empty page 1 shows state 2; an empty later page only toasts and keeps `page` as
            // is. For example, if page 3 comes back empty, the next `loadMore` asks for page 4.
            if (sellerBeanList == null || sellerBeanList.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                // Rows are appended without any duplicate check, so correctness depends on
                // `refresh` clearing the list before page 1 is requested again.
                sampleBeanList.addAll(sellerBeanList);
                sampleListAdapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            // Resets the page counter while keeping the rows already shown.
            page = 1;
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Does nothing, without a message, when the delete authority check fails. On confirm it posts
     * the single id and, on success, removes `s` from the shared list by `equals`.
     */
    public void deletItem(final String id, final SampleBean s) {
        //是否要删除
        if (CommonUtils.checkAuthority(nowActivity, "code", Constants.appcomSample_delete)) {

            DialogUtils.showAlertDialog(this, "提示", "是否要删除？",
                    new DialogUtils.DialogOnClickSureOrCancle() {
                        @Override
                        public void sure() {
                            progressDialog.show();
                            Map<String, String> params = new HashMap<>();
                            params.put("ids", id);
                            params.put("permissionCode", Constants.appcomSample_delete);
                            params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
                            params.put("permissionOrgId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));
                            NetWorkUtil.loadDataPost(nowActivity, "https://server.example/zsacanteen/app/enSample/delete", params, new MyStringCallback(nowActivity, new DealCallBacks() {
                                @Override
                                public void onSuccess(String response, int total, String msg, int error) {
                                    progressDialog.cancel();
                                    ToastUtil.showToast(nowActivity, R.string.del_success);
                                    sampleBeanList.remove(s);
                                    sampleListAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onFailure(String response, int total, String msg, int error) {
                                    progressDialog.cancel();
                                    // A failure with a null message closes the dialog silently.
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

    private void pinType() {
        sb.delete(0, sb.length());

        // Each id is followed by a comma, so ["a", "b"] is sent as "a,b,".
        for (String s : chosedId) {
            sb.append(s);
            sb.append(",");
        }
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("ids", sb.toString());
        // `userId` and `permissionUserId` both come from the `id` preference, with defaults "0"
        // and "-1".
        params.put("userId", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
        params.put("permissionCode", Constants.appcomSample_delete);
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        params.put("permissionOrgId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));
        NetWorkUtil.loadDataPost(nowActivity, "https://server.example/zsacanteen/app/enSample/update", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "销样成功");
                chosedId.clear();
                llTool.setVisibility(View.GONE);
                // Leaves edit mode without calling `notifyDataSetChanged` here, relying on the
                // refresh that follows to redraw rows.
                sampleListAdapter.setEditStaue(false);
                pullToRefreshLayout.setRefeshing();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // On failure the selection and tool bar are kept, so the user can confirm again
                // with the same ids.
                Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();

            }
        }));
    }

    @Override
    public void refresh() {
        page = 1;
        sampleBeanList.clear();
        // The null check covers a refresh callback arriving before `initData` has created the
        // adapter.
        if (sampleListAdapter != null) {
            sampleListAdapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // Incremented before loading; `onFailure` undoes it when the request fails.
        ++page;
        loadSellerList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any child result of 1 reloads from page 1 with the first-load indicator, whatever the
        // request code.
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
