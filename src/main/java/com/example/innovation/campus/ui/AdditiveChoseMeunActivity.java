/*
 * Lets the user pick dishes from the current organization's list, starting from a JSON map of
 * already chosen entries passed in the "json" extra and returning the updated map under the same
 * key with result code 2. initData seeds chosedMap, hands that same map object to the adapter,
 * then starts the category dictionary request and the dish list request one after the other
 * without waiting between them. Each dish load appends to menuBeanList, re-sorts it by initial
 * letter and refreshes the adapter. Because loads append, every path that starts a fresh load
 * (search, refresh, return from the add screen) first resets page to 1 and clears the list. The
 * side bar jumps within the sorted list, and the category wheel narrows later loads through the
 * type field.
 */
package com.example.innovation.campus.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.example.innovation.bean.AddFoodMo;
import com.example.innovation.campus.adapter.AdditiveChoseMeunAdapter;
import com.example.innovation.campus.bean.FoodTypeListBean;
import com.example.innovation.campus.bean.GoodsBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.widgets.IconCenterEditText;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.SideBar;
import com.example.innovation.widgets.addresswheel_master.base.BaseWheelAdapter;
import com.example.innovation.widgets.addresswheel_master.utils.Utils;
import com.example.innovation.widgets.addresswheel_master.view.MyChoseView;
import com.example.innovation.widgets.addresswheel_master.view.listener.OnChangeListener;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 选择添加品
 * */
public class AdditiveChoseMeunActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.btn_chose_type)
    RelativeLayout btnChoseType;
    @BindView(R.id.text_chose_type)
    TextView textChoseType;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.icet_search)
    IconCenterEditText icetSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    private AdditiveChoseMeunAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Backing list shared with the adapter; it is only appended to, cleared and re-sorted in
     * place, so the adapter sees changes after notifyDataSetChanged.
     */
    private List<GoodsBean> menuBeanList;
    private LoadingDialog progressDialog;
    /**
     * True until the first successful dish load, which is the only one that calls showView(1).
     */
    private boolean isFirst = true;
    /**
     * Starts at 1; loadMore raises it and each fresh load resets it. The value decides whether a
     * response finishes a refresh or a load-more, and whether an empty result shows view 2 or a
     * "no more data" toast.
     */
    private int page = 1;
    private String jydId;
    /**
     * Last search text, reused by loadMore so further loads keep the same filter.
     */
    private String name = "";
    /**
     * Category id sent as dishCategoryId; empty until a category is picked, and the prepended "全部"
     * entry sets it back to empty.
     */
    private String type = "";
    /**
     * Holds the category list under the key "cpfl" once the dictionary request succeeds; while the
     * key is absent the type picker does nothing.
     */
    private Map<String, List<FoodTypeListBean>> dialogData = new HashMap<>();
    private MyChoseView typeChoseView;

    /**
     * Chosen entries keyed by id with a display name as value; this exact object is given to the
     * adapter and later serialized by tv_save, and its size is checked against the limit of 100.
     */
    private Map<String, String> chosedMap;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView tvDialog;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Both gestures are off, so loads start only from initData, the search controls, the
        // category wheel and the add screen's result.
        pullToRefreshLayout.setCanLoadMore(false);
        pullToRefreshLayout.setCanRefresh(false);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_chose_meun;
    }


    @Override
    public void initData() {
        progressDialog = ShowDialog(R.string.please_wait);
        tvSave.setVisibility(View.VISIBLE);
        mIvAdd.setVisibility(View.GONE);
        tvSave.setText(getString(R.string.sure));
        tvTitle.setText(getString(R.string.food_chose));
        jydId = "" + SharedPrefUtils.getString(nowActivity, "jydId", "-1");
        sideBar.setTextView(tvDialog);
        String chose = getIntent().getStringExtra("json");
        Gson gson = new Gson();
        // Gson returns null when the extra is absent, hence the null check before copying into
        // chosedMap, which then starts empty.
        Map<String, String> map = gson.fromJson(chose, new TypeToken<Map<String, String>>() {
        }.getType());
        menuBeanList = new ArrayList<>();
        chosedMap = new HashMap<>();
        if (map != null) {
            chosedMap.putAll(map);
        }
        adapter = new AdditiveChoseMeunAdapter(nowActivity, menuBeanList, chosedMap);
        recyclerView.setAdapter(adapter);
        // Both requests start here without waiting for each other, and each shows and cancels the
        // same progress dialog.
        getDictionary();
        loadSellerList(name);
    }

    @Override
    public void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        icetSearch.setOnSearchClickListener(new IconCenterEditText.OnSearchClickListener() {
            @Override
            public void onSearchClick(View v) {
                name = icetSearch.getText().toString().trim();
                page = 1;
                // Clearing first matters because processSellerList appends; without it the new
                // results would be added after the old ones.
                menuBeanList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadSellerList(name);
            }
        });
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The letter's first char becomes its code, for example "A" gives 65, which the
                // adapter maps to a row position; -1 means no row matches that section and the
                // list stays where it is.
                int section = s.charAt(0);
                int position = adapter.getPositionForSection(section);
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }


    /**
     * 获得字典
     */
    private void getDictionary() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("code", "cpfl");
        NetWorkUtil.loadPostCampus(nowActivity,
                "school-common-base/foodCategory/getCommonChildrenCategoryByCodeAndType",
                map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int id, String msg, int code) {
                        List<FoodTypeListBean> optArr = new Gson().fromJson(response, new TypeToken<List<FoodTypeListBean>>() {
                        }.getType());
                        // Puts a "全部" entry with an empty id at index 0, so picking it clears the
                        // category filter for later loads.
                        FoodTypeListBean bean = new FoodTypeListBean();
                        bean.setId("");
                        bean.setCategoryName("全部");
                        optArr.add(0, bean);
                        dialogData.put("cpfl", optArr);
                        progressDialog.cancel();
                    }

                    @Override
                    public void onFailure(String response, int id, String msg, int code) {
                        // On failure nothing is stored under "cpfl", so the type button keeps
                        // doing nothing.
                        progressDialog.cancel();
                        Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 加载菜单
     *
     * @param con 食品名称
     */
    private void loadSellerList(String con) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // An empty type sends an empty category id; upDownShelf is always sent as "1".
        map.put("dishCategoryId", String.valueOf(type));
        map.put("dishName", con);
        map.put("upDownShelf", 1 + "");
        map.put("currentOrganizationId", String.valueOf(SharedPrefUtils.getString(getApplicationContext(), "jydId", "0")));
        NetWorkUtil.loadPostCampus(nowActivity, "school-canteen-base//app/foodDish/getSimpleCustomListNoPage", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int id, String msg, int code) {
                progressDialog.cancel();
                if (isFirst) {
                    pullToRefreshLayout.showView(1);
                }
                processSellerList(response);
                // Page 1 closes the refresh indicator, any later page closes the load-more
                // indicator.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                isFirst = false;
            }

            @Override
            public void onFailure(String response, int id, String msg, int code) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
                pullToRefreshLayout.showView(3);
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // A failed load-more steps page back, so the next load-more asks for it again.
                if (page > 1) {
                    page--;
                }
            }
        }));
    }

    /**
     * 处理菜单信息
     *
     * @param response 菜单json
     */
    private void processSellerList(String response) {
        // The response body is read as a JSON array of dishes.
        List<GoodsBean> list = new Gson().fromJson(response, new TypeToken<List<GoodsBean>>() {
        }.getType());
        // A non-empty result is appended and the whole list re-sorted, so rows from earlier loads
        // can move. An empty result on page 1 switches to view 2; on later pages the existing rows
        // stay and a toast reports that there is no more data.
        if (list != null && list.size() != 0) {
            pullToRefreshLayout.showView(0);
            menuBeanList.addAll(list);
            sort();
            adapter.notifyDataSetChanged();
        } else {
            if (page != 1) {
                Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            } else {
                pullToRefreshLayout.showView(2);
            }
        }
    }

    /**
     * 按首字母排序，"#"排在最后，首字母相同时按菜名排序
     */
    private void sort() {
        Collections.sort(menuBeanList, new Comparator<GoodsBean>() {
            @Override
            public int compare(GoodsBean lhs, GoodsBean rhs) {
                // Example: initials "B", "#", "A" sort to A, B, #; two dishes both under "A" fall
                // back to dish name order. Both comparisons use case-sensitive String.compareTo.
                String leftLetter = lhs.getInitialLetter();
                String rightLetter = rhs.getInitialLetter();
                if (leftLetter.equals(rightLetter)) {
                    String leftName = lhs.getDishName();
                    String rightName = rhs.getDishName();
                    return leftName.compareTo(rightName);
                } else {
                    if ("#".equals(leftLetter)) {
                        return 1;
                    } else if ("#".equals(rightLetter)) {
                        return -1;
                    } else {
                        return leftLetter.compareTo(rightLetter);
                    }
                }

            }
        });
    }


    /**
     * 下拉刷新
     */
    @Override
    public void refresh() {
        // Re-reads the search box so this load always uses the text currently shown, whatever
        // started the refresh.
        page = 1;
        menuBeanList.clear();
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
        name = icetSearch.getText().toString().trim();
        loadSellerList(name);
    }

    /**
     * 上拉加载
     */
    @Override
    public void loadMore() {
        // Keeps the current name filter; if the request fails, the failure callback steps page
        // back.
        page++;
        loadSellerList(name);
    }

    @OnClick({R.id.tv_save, R.id.btn_chose_type, R.id.tv_search, R.id.iv_add})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // Up to 100 entries may be returned; at 101 or more the screen stays open with a
                // toast. Example: 100 entries save, 101 are refused.
                if (chosedMap.size() <= 100) {
                    Intent intent = new Intent();
                    intent.putExtra("json", new Gson().toJson(chosedMap));
                    setResult(2, intent);
                    finish();
                } else {
                    Toast.makeText(this, "您选择的菜品数量已超过最大限制", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_chose_type:
                // Taps before the dictionary has loaded do nothing.
                if (dialogData.get("cpfl") == null) {
                    break;
                }
                if (typeChoseView == null) {
                    // Built once, on the first tap after the dictionary has loaded.
                    typeChoseView = new MyChoseView<>(nowActivity, new BaseWheelAdapter<FoodTypeListBean>(nowActivity, dialogData.get("cpfl")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            // Reads from dialogData, which holds the same list object passed to
                            // the wheel adapter and to bindData below.
                            FoodTypeListBean bean = dialogData.get("cpfl").get(index);
                            if (bean != null) {
                                return bean.getCategoryName();
                            }
                            return null;
                        }
                    }, new OnChangeListener<FoodTypeListBean>() {
                        @Override
                        public void onChange(FoodTypeListBean data) {
                            // Stores the picked id in type, which loadSellerList sends as
                            // dishCategoryId on every later load.
                            type = data.getId();
                            textChoseType.setText(data.getCategoryName());
                            pullToRefreshLayout.setRefeshing();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("cpfl"));
                }
                // Hides the keyboard before the wheel is shown.
                Utils.hideKeyBoard(this);
                typeChoseView.show(v);
                break;
            case R.id.tv_search:
                name = icetSearch.getText().toString().trim();
                pullToRefreshLayout.setRefeshing();
                break;
            case R.id.iv_add:
                // Adding is blocked once 100 entries are chosen: at 99 the add screen opens, at
                // 100 it does not.
                if (chosedMap.size() >= 100) {
                    Toast.makeText(this, "您选择的菜品数量已超过最大限制", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, SchoolFoodInputActivity.class);
                    // Request code 67 is what onActivityResult matches to handle the newly added
                    // dish.
                    startActivityForResult(intent, 67);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 67 && resultCode == RESULT_OK) {
            //赋值
            AddFoodMo addFoodMo = (AddFoodMo) data.getSerializableExtra("food");
            // The new dish counts as chosen immediately, keyed by its id like the other entries.
            chosedMap.put(addFoodMo.id, addFoodMo.mealName);

            name = icetSearch.getText().toString().trim();
            // Same reset as a search: back to page 1 with an empty list, then a reload so the new
            // dish can show up in the list.
            page = 1;
            menuBeanList.clear();
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
            loadSellerList(name);
        }
    }
}
