/*
 * Shows a dish list fetched from the server and keeps a map of selected dish ids to names, which
 * the caller passes in and gets back as JSON. initData restores that map, hands it and the shown
 * list to ChoseMenuAdapter, then fetches the category list and the dish list. Search, category
 * choice, refresh and results from other screens all reset the page to 1, clear the list and call
 * loadSellerList. processSellerList then appends, sorts and notifies. The category picker is built
 * from dialogData only after getDictionary has filled it. The side bar jumps to the first dish of
 * a letter.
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
import com.example.innovation.campus.adapter.ChoseMenuAdapter;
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

public class ChoseMenuActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.btn_chose_type)
    RelativeLayout btnChoseType;
    @BindView(R.id.text_chose_type)
    TextView textChoseType;
    @BindView(R.id.tv_search)
    TextView tvSearch;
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
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView tvDialog;
    /**
     * Read with fallback "-1" here, while loadSellerList reads the same preference again with
     * fallback "0" for its request.
     */
    private String jydId;

    private LinearLayoutManager manager;
    private LoadingDialog progressDialog;

    /**
     * True until the first successful dish load, so only that load calls showView(1) before its
     * response is processed.
     */
    private boolean isFirst = true;
    /**
     * Reset to 1 by every search, refresh and returned result. It is not sent in the request. It
     * only decides whether a finished load ends the refresh state or the load-more state.
     */
    private int page = 1;
    /**
     * Search text sent as dishName. The search listener, refresh and the search button update it
     * from the box.
     */
    private String name = "";
    /**
     * Category id sent as dishCategoryId. It is empty until a category is picked, and empty again
     * when the leading entry added by getDictionary is picked.
     */
    private String type = "";
    private MyChoseView typeChoseView;
    /**
     * Only key used is "cpfl". It has no entry until getDictionary succeeds, and onViewClicked
     * checks for that before building the picker.
     */
    private Map<String, List<FoodTypeListBean>> dialogData = new HashMap<>();
    private ChoseMenuAdapter adapter;
    /**
     * Passed to the adapter in initData and never reassigned afterwards. It is cleared and
     * refilled in place, and each change is followed by notifyDataSetChanged.
     */
    private List<GoodsBean> menuBeanList;
    /**
     * Dish id to dish name. It is filled from the caller's JSON, grows with dishes added on other
     * screens, and is returned as JSON on save.
     */
    private Map<String, String> chosedMap;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Both gestures are off. Reloads come only from search, category choice and returned
        // results.
        pullToRefreshLayout.setCanLoadMore(false);
        pullToRefreshLayout.setCanRefresh(false);
    }


    @Override
    public void initData() {
        progressDialog = ShowDialog(R.string.please_wait);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText(getString(R.string.sure));
        tvTitle.setText(getString(R.string.food_chose));
        jydId = SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "";
        sideBar.setTextView(tvDialog);
        String json = getIntent().getStringExtra("json");
        // A missing "json" extra makes Gson return null, and the selection then starts empty.
        Map<String, String> jsonMap = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        menuBeanList = new ArrayList<>();
        chosedMap = new HashMap<>();
        if (jsonMap != null) {
            chosedMap.putAll(jsonMap);
        }

        adapter = new ChoseMenuAdapter(nowActivity, menuBeanList, chosedMap);
        recyclerView.setAdapter(adapter);
        // Both requests run at once and share progressDialog, so whichever finishes first cancels
        // it.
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
                // Cleared first because processSellerList appends to the list rather than
                // replacing it.
                menuBeanList.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                loadSellerList(name);
            }
        });
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The adapter gives -1 when no dish has that initial letter, and then the list
                // does not move. Otherwise the dish is scrolled to the top with offset 0.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_chose_meun;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch adds the returned dish to the selection, then reloads with the current
        // search text so the list is rebuilt.
        if (requestCode == 67 && resultCode == RESULT_OK) {
            AddFoodMo addFoodMo = (AddFoodMo) data.getSerializableExtra("food");
            chosedMap.put(addFoodMo.id, addFoodMo.mealName);
            name = icetSearch.getText().toString().trim();
            page = 1;
            menuBeanList.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
            loadSellerList(name);
        }
        // 68 is the request started by the add button, and its result carries foodId and foodName.
        if (requestCode == 68 && resultCode == RESULT_OK) {
            String foodId = data.getStringExtra("foodId");
            String foodName = data.getStringExtra("foodName");
            chosedMap.put(foodId, foodName);
            // The search text goes straight into this load; the name field is not updated here.
            String name = icetSearch.getText().toString().trim();
            page = 1;
            menuBeanList.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
            loadSellerList(name);
        }
    }


    private void getDictionary() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        // Requests the child categories of code "cpfl" with type "1". The response is parsed as a
        // JSON array of categories.
        params.put("type", "1");
        params.put("code", "cpfl");
        NetWorkUtil.loadPostCampus(nowActivity, "school-common-base/foodCategory/getCommonChildrenCategoryByCodeAndType", params,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int totalSize, String totalPages, int code) {
                        List<FoodTypeListBean> list = new Gson().fromJson(response, new TypeToken<List<FoodTypeListBean>>() {
                        }.getType());
                        // An entry with empty id is put first. Picking it sets type back to "",
                        // the same value as no filter.
                        FoodTypeListBean bean = new FoodTypeListBean();
                        bean.setId("");
                        bean.setCategoryName("全部");
                        list.add(0, bean);
                        dialogData.put("cpfl", list);
                        progressDialog.cancel();
                    }

                    @Override
                    public void onFailure(String response, int totalSize, String totalPages, int code) {
                        progressDialog.cancel();
                        // The error text arrives in the totalPages argument and is shown as a
                        // toast.
                        Toast.makeText(nowActivity, totalPages, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void loadSellerList(String name) {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        // With no category chosen, type is "", so an empty dishCategoryId is sent, as on the first
        // load.
        params.put("dishCategoryId", String.valueOf(type));
        params.put("dishName", name);
        params.put("upDownShelf", "1");
        params.put("currentOrganizationId", String.valueOf(SharedPrefUtils.getString(getApplicationContext(), "jydId", "0")));
        // No page number is sent, so every call asks for the same filtered list.
        NetWorkUtil.loadPostCampus(nowActivity, "school-canteen-base//app/foodDish/getSimpleCustomListNoPage", params,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int totalSize, String totalPages, int code) {
                        progressDialog.cancel();
                        if (isFirst) {
                            pullToRefreshLayout.showView(1);
                        }
                        processSellerList(response);
                        // The page value chooses which pull-to-refresh state to close. Since page
                        // is 1 after every reset, a normal load ends the refresh state.
                        if (page == 1)
                            pullToRefreshLayout.finishRefresh();
                        if (page != 1)
                            pullToRefreshLayout.finishLoadMore();
                        isFirst = false;
                    }

                    @Override
                    public void onFailure(String response, int totalSize, String totalPages, int code) {
                        progressDialog.cancel();
                        Toast.makeText(nowActivity, totalPages, Toast.LENGTH_SHORT).show();
                        pullToRefreshLayout.showView(3);
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                        // After a failed load-more, the next load-more asks again for the page
                        // that failed.
                        if (page > 1) {
                            page--;
                        }
                    }
                }));
    }

    private void processSellerList(String response) {
        List<GoodsBean> tempList = new Gson().fromJson(response, new TypeToken<List<GoodsBean>>() {
        }.getType());
        // An empty first page shows state 2. An empty later page shows a toast instead and keeps
        // the existing rows.
        if (tempList == null || tempList.size() == 0) {
            if (page != 1) {
                Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            } else {
                pullToRefreshLayout.showView(2);
            }
        } else {
            pullToRefreshLayout.showView(0);
            menuBeanList.addAll(tempList);
            // The whole list is re-sorted after each append, so positions from the side bar stay
            // in letter order.
            sort();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Orders by initial letter with "#" last, then by dish name within a letter. For example,
     * initials "B", "#", "A" sort as A, B, #, and two "A" dishes follow their names.
     */
    private void sort() {
        Collections.sort(menuBeanList, new Comparator<GoodsBean>() {
            @Override
            public int compare(GoodsBean o1, GoodsBean o2) {
                if (o1.getInitialLetter().equals(o2.getInitialLetter())) {
                    return o1.getDishName().compareTo(o2.getDishName());
                } else {
                    if ("#".equals(o1.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(o2.getInitialLetter())) {
                        return -1;
                    }
                    return o1.getInitialLetter().compareTo(o2.getInitialLetter());
                }
            }
        });
    }

    @Override
    public void refresh() {
        page = 1;
        menuBeanList.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        name = icetSearch.getText().toString().trim();
        loadSellerList(name);
    }

    @Override
    public void loadMore() {
        // Raised before the request; onFailure lowers it again so a retry asks for the same page.
        page += 1;
        loadSellerList(name);
    }


    @OnClick({R.id.btn_chose_type, R.id.tv_search, R.id.tv_save, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chose_type:
                // If categories have not loaded yet, the tap retries getDictionary instead of
                // opening the picker, and a later tap opens it.
                if (dialogData.get("cpfl") == null) {
                    getDictionary();
                    break;
                }
                if (typeChoseView == null) {
                    // The picker is built once, after getDictionary has stored the "cpfl" list.
                    typeChoseView = new MyChoseView(nowActivity, new BaseWheelAdapter<FoodTypeListBean>(nowActivity, dialogData.get("cpfl")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            // Looks the list up in dialogData on every call, so the index counts
                            // the leading empty-id entry.
                            List<FoodTypeListBean> tempList = dialogData.get("cpfl");
                            FoodTypeListBean bean = tempList.get(index);
                            if (bean != null) {
                                return bean.getCategoryName();
                            }
                            return null;
                        }
                    }, new OnChangeListener<FoodTypeListBean>() {
                        @Override
                        public void onChange(FoodTypeListBean item) {
                            // Stores the category id and label, then puts the layout into its
                            // refreshing state. No request is sent directly here.
                            type = item.getId();
                            textChoseType.setText(item.getCategoryName());
                            pullToRefreshLayout.setRefeshing();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("cpfl"));
                }
                Utils.hideKeyBoard(this);
                typeChoseView.show(view);
                break;
            case R.id.tv_search:
                name = icetSearch.getText().toString().trim();
                // Only stores the text and sets the refreshing state. Unlike the search listener,
                // it does not clear the list itself.
                pullToRefreshLayout.setRefeshing();
                break;
            case R.id.tv_save:
                // Saving is allowed with up to 100 dishes, while adding is blocked at 100. With
                // exactly 100 selected, save returns them, but the add button shows the limit
                // toast.
                if (chosedMap.size() <= 100) {
                    Intent intent = new Intent();
                    intent.putExtra("json", new Gson().toJson(chosedMap));
                    // Result code 2 and the "json" key carry the map in the same form initData
                    // reads.
                    setResult(2, intent);
                    finish();
                } else {
                    Toast.makeText(this, "您选择的菜品数量已超过最大限制", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_add:
                if (chosedMap.size() >= 100) {
                    Toast.makeText(this, "您选择的菜品数量已超过最大限制", Toast.LENGTH_SHORT).show();
                } else {
                    startActivityForResult(new Intent(this, SchoolFoodInputActivity.class), 68);
                }
                break;
        }
    }
}
