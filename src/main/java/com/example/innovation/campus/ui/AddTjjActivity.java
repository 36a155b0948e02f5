/*
 * Shows a paged, searchable server list of food additives and returns the user's chosen additives
 * to the calling screen as a JSON string. The caller's earlier picks arrive as "selectList" and
 * are kept in additivesList, while ids ticked here are tracked in selectIds. Each loaded page
 * re-applies the selected flag from both lists, so checkmarks survive paging and refresh. On
 * confirm, ticked rows from the loaded pages and the remaining earlier picks are merged into one
 * array. Item clicks edit both lists, and loadSellerList, refresh and loadMore share the page
 * counter.
 */
package com.example.innovation.campus.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.BaseActivity;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.campus.adapter.AddTjjListAdapter;
import com.example.innovation.campus.bean.AdditivesJsonBean;
import com.example.innovation.campus.bean.FoodBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.addresswheel_master.view.MyChoseView;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * initData and setOnListener use bound views, so they rely on initView having run ButterKnife.bind
 * first.
 */
public class AddTjjActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    private AddTjjListAdapter addTjjListAdapter;
    private Map<String, List<DictionaryBean>> dialogData = new HashMap<String, List<DictionaryBean>>();

    private MyChoseView typeChoseView;
    private String type1 = "";
    /**
     * 1-based page number sent with each request. refresh resets it to 1, loadMore increments it,
     * and a failed request steps it back but never below 1.
     */
    private int page = 1;
    /**
     * The adapter holds this same list instance, so clear or addAll followed by
     * notifyDataSetChanged is enough to update the screen. Rows accumulate across pages.
     */
    private List<FoodBean> foodBeanList = new ArrayList<>();
    /**
     * Cleared after the first successful response, so view 1 is forced only once.
     */
    private boolean isFirst = true;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    /**
     * Replaced in initData by the caller's extra. Entries are removed when the user unticks them,
     * or when a loaded row is ticked at confirm time.
     */
    private List<AdditivesJsonBean> additivesList = new ArrayList<>();
    /**
     * Ids ticked during this session. They are needed because refresh clears foodBeanList and new
     * pages arrive with fresh, unselected beans.
     */
    private List<String> selectIds = new ArrayList<>();

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("添加剂");
        // The caller passes the additives it already holds, as a serializable list of
        // AdditivesJsonBean.
        additivesList = (List<AdditivesJsonBean>) getIntent().getSerializableExtra("selectList");
        addTjjListAdapter = new AddTjjListAdapter(nowActivity, foodBeanList);
        addTjjListAdapter.setListener(new AddTjjListAdapter.OnItemClickListener() {
            @Override
            public void onClick(FoodBean info, int pos) {
                // Ticking only records the id. Unticking also drops the id from additivesList and
                // selectIds, so the row is neither re-ticked on reload nor re-added as an earlier
                // pick at confirm.
                if (!info.isSelect()) {
                    info.setSelect(true);
                    selectIds.add(info.getId());
                } else {
                    info.setSelect(false);
                    for (int j = 0; j < additivesList.size(); j++) {
                        if (additivesList.get(j).getAdditiveId().equals(info.getId())) {
                            additivesList.remove(j);
                        }
                    }
                    for (int k = 0; k < selectIds.size(); k++) {
                        if (selectIds.get(k).equals(info.getId())) {
                            selectIds.remove(k);
                        }
                    }
                }
                // The whole list is redrawn so the tapped row's checkmark changes.
                addTjjListAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(addTjjListAdapter);

        // The first request uses page 1 and whatever is currently in etName as the filter.
        loadSellerList();

    }

    @Override
    public void setOnListener() {

        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search reuses refresh, so the new name filter applies from page 1 on an emptied
                // list.
                refresh();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                JSONArray array = new JSONArray();

                // Only rows loaded so far can be ticked here. Earlier picks on pages never loaded
                // are added by the second loop.
                for (int i = 0; i < foodBeanList.size(); i++) {
                    if (foodBeanList.get(i).isSelect()) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("additiveId", foodBeanList.get(i).getId());
                            jsonObject.put("additiveName", foodBeanList.get(i).getAdditiveName());
                            array.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Dropping the matching earlier pick keeps the second loop from adding it
                        // again. For example, earlier picks A and B, plus ticked rows A and C,
                        // give A, C, then B.
                        for (int j = 0; j < additivesList.size(); j++) {
                            if (additivesList.get(j).getAdditiveId().equals(foodBeanList.get(i).getId())) {
                                additivesList.remove(j);
                            }
                        }
                    }
                }

                for (int i = 0; i < additivesList.size(); i++) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("additiveId", additivesList.get(i).getAdditiveId());
                        jsonObject.put("additiveName", additivesList.get(i).getAdditiveName());
                        array.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // At least one entry is required before the screen closes with a result.
                if (array.length() < 1 && additivesList.size() == 0) {
                    ToastUtil.showToast(nowActivity, "至少添加一项");
                } else {
                    Intent intent = new Intent();
                    // Each element holds additiveId and additiveName, taken from either a FoodBean
                    // or an AdditivesJsonBean.
                    intent.putExtra("additivesJson", array.toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }

    private void loadSellerList() {
        // The filter is the trimmed search text, and the page size is fixed at 10 rows.
        Map<String, String> map = new HashMap<>();
        map.put("additiveName", etName.getText().toString().trim());
        map.put("page", page + "");
        map.put("pageSize", "10");
        NetWorkUtil.loadPostCampus(nowActivity, "school-canteen-base/foodAdditive/getCommonAdditiveList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int dataCount, String msg, int code) {
                Log.e("food", response);
                // processSellerList runs afterwards and may switch the layout again, to view 0 or
                // 2.
                if (isFirst) {
                    pullToRefreshLayout.showView(1);
                }
                processSellerList(response);
                // A page 1 request comes from the initial load or a refresh, so the refresh
                // spinner is finished. Later pages finish the load-more footer instead.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                isFirst = false;
            }

            @Override
            public void onFailure(String result, int dataCount, String msg, int code) {
                // Code 25000 shows the empty view with the server message; other failures show
                // view 3. page is stepped back so the next loadMore does not skip past a page that
                // never loaded.
                if (code == 25000) {
                    pullToRefreshLayout.showView(2);
                    ToastUtil.showToast(nowActivity, msg);
                } else {
                    pullToRefreshLayout.showView(3);
                }
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
            }
        }));
    }


    private void processSellerList(String response) {


        try {
            JSONObject jsonObject = new JSONObject(response);
            // The response must hold a "records" array. If the key is missing, a JSONException is
            // only printed, nothing is appended, and onSuccess still finishes the spinners.
            String records = jsonObject.getString("records");
            List<FoodBean> list = new Gson().fromJson(records, new TypeToken<List<FoodBean>>() {
            }.getType());

            // Gson can yield null for a JSON null records value, which is treated the same as an
            // empty page.
            if (list != null && list.size() != 0) {
                pullToRefreshLayout.showView(0);

                // Restore selection state from the preselected additives and the ids picked so far
                for (int i = 0; i < list.size(); i++) {


                    for (int j = 0; j < additivesList.size(); j++) {

                        if (list.get(i).getId().equals(additivesList.get(j).getAdditiveId())) {
                            list.get(i).setSelect(true);
                        }

                    }

                    for (int k = 0; k < selectIds.size(); k++) {
                        if (selectIds.get(k).equals(list.get(i).getId())) {
                            list.get(i).setSelect(true);
                        }
                    }
                }

                // New rows are appended after the existing ones, so pages 1, 2 and 3 show up to 30
                // rows in server order.
                foodBeanList.addAll(list);
                addTjjListAdapter.notifyDataSetChanged();
            } else {
                // An empty later page only shows a toast and keeps the rows already shown. An
                // empty first page switches to view 2.
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void refresh() {
        // The rows are cleared and the adapter is notified before the request, so stale rows don't
        // stay on screen while it is pending. Selections survive through selectIds and
        // additivesList.
        page = 1;
        foodBeanList.clear();
        if (addTjjListAdapter != null) {
            addTjjListAdapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // page advances before the request; on failure it is stepped back again.
        page++;
        loadSellerList();
    }

    @Override
    protected int setContentViewId() {
        // The layout must contain every id bound by the @BindView fields.
        return R.layout.activity_add_tjj;
    }
}
