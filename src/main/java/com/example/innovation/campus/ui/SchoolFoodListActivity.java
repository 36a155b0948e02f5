/*
 * Shows a paged list of canteen dishes loaded from the server and filtered by search text, a dish
 * category and a meal period, and opens the input screen to add or edit a dish. initData creates
 * the adapter over foodBeanList, then starts the category request and the first page request side
 * by side. refresh resets to page 1 and empties the list before reloading, while loadMore raises
 * page and appends; processSellerList parses each reply into rows and picks the pull-to-refresh
 * layout's view for data, empty or error cases. The two picker buttons read dialogData, which only
 * getFoodType's success fills, so until that reply arrives they show a no-data toast. Coming back
 * to this activity after it was stopped always reloads through onRestart.
 */
package com.example.innovation.campus.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.campus.adapter.SchoolFoodListAdapter;
import com.example.innovation.campus.bean.FoodBean;
import com.example.innovation.common.Constants;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.LoadingDialog;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 菜品列表类
 */
public class SchoolFoodListActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_meal)
    TextView tvMeal;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * True until the first successful list load; while true, a success switches the layout to view
     * 1 before the rows are processed.
     */
    private boolean isFirst = true;
    /**
     * One-based page index. Refreshing and filtering reset it to 1, loadMore raises it, and a failed
     * later page lowers it again.
     */
    private int page = 1;
    private List<FoodBean> foodBeanList = new ArrayList<>();
    private SchoolFoodListAdapter foodListAdapter;
    private LoadingDialog progressDialog;
    /**
     * Picker choices keyed "cpfl" for dish categories and "cc" for meal periods; both entries are
     * put only in getFoodType's success callback.
     */
    private Map<String, List<DictionaryBean>> dialogData = new HashMap<>();
    private MyChoseView typeChoseView;//分类/时段选择器
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    /**
     * An empty string sends no category filter, and it is also the id of the prepended 全部 entry,
     * so choosing 全部 clears the filter.
     */
    private String mClassify = "";//大分类ID
    private String mMeal = "";//时段分类

    @Override
    protected int setContentViewId() {
        return R.layout.activity_school_food_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvSave.setVisibility(View.GONE);
        // One dialog instance is shared by list loads, deletes and the category request, each of
        // which closes it in its callbacks.
        progressDialog = ShowDialog(R.string.please_wait);

        // The add button is made visible only when checkAuthority passes for the
        // appcomGoods_delete code; otherwise it keeps the visibility set in the layout.
        if (CommonUtils.checkAuthority(nowActivity, "code", Constants.appcomGoods_delete)) {
            ibAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        tvTitle.setText("菜品管理");
        // The adapter is given foodBeanList; the code below changes that list in place and then
        // calls notifyDataSetChanged.
        foodListAdapter = new SchoolFoodListAdapter(nowActivity, foodBeanList);
        foodListAdapter.setListener(new SchoolFoodListAdapter.OnItemClickListener() {
            @Override
            public void onClick(FoodBean cuisine) {
                Intent intent = new Intent(SchoolFoodListActivity.this, SchoolFoodInputActivity.class);
                intent.putExtra("cpId", cuisine.getId());
                // Request code 67 marks an edit; onActivityResult checks for this code on the way
                // back.
                startActivityForResult(intent, 67);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(foodListAdapter);

        // The two requests are independent, so the list can arrive before or after the picker
        // data.
        getFoodType();
        loadSellerList();
    }

    @Override
    public void setOnListener() {
        scrollLayout.bindScrollBack();
        // Pulling down calls refresh and pulling up calls loadMore on this activity.
        pullToRefreshLayout.setRefreshListener(this);
    }

    /**
     * 获取菜品列表
     */
    private void loadSellerList() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // Pages are one-based with 10 rows each, so page 3 asks the server for the third block of
        // 10 matching dishes.
        map.put("page", "" + page);
        map.put("pageSize", "10");
        // The search text is trimmed, and blank text is sent as an empty string.
        map.put("dishName", TextUtils.isEmpty(etSearch.getText().toString().trim()) ? "" : etSearch
                .getText().toString().trim());
        map.put("dishCategoryId", mClassify);
        map.put("suitMealTime", mMeal);
        // Sends "0" when no jydId is stored.
        map.put("currentOrganizationId", SharedPrefUtils.getString(getApplicationContext(), "jydId", "0") + "");
        NetWorkUtil.loadPostCampus(nowActivity, "school-canteen-base/app/foodDish/getCustomList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int code, String msg, int error) {
                Log.e("food", result);
                if (isFirst) {
                    pullToRefreshLayout.showView(1);
                }
                // Rows are appended before the indicator closes; page decides which indicator that
                // is, so page 1 ends a refresh and any later page ends a load-more.
                processSellerList(result);

                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                isFirst = false;
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(String result, int code, String msg, int error) {
                // Error 25000 shows view 2, the same view used for an empty first page, together
                // with the server message; any other error shows view 3.
                if (error == 25000) {
                    pullToRefreshLayout.showView(2);
                    ToastUtil.showToast(nowActivity, msg);
                } else {
                    pullToRefreshLayout.showView(3);
                }
                // Both indicators are finished because this callback does not track which one was
                // running.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // After a failure page goes back by one, so a failed load-more does not leave the
                // index one ahead of the rows that were actually shown.
                if (page > 1) {
                    page--;
                }
                progressDialog.dismiss();
            }
        }));
    }

    /**
     * 处理菜品数据
     */
    private void processSellerList(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // Expects an object whose "records" field holds the row array; if that field is
            // missing, JSONException is only printed and the list stays as it was.
            String resultStr = object.getString("records");

            Gson gson = new Gson();
            List<FoodBean> list = gson.fromJson(resultStr, new TypeToken<List<FoodBean>>() {
            }.getType());
            // A non-empty page is appended, so rows build up across loadMore calls until refresh
            // clears them; an empty later page only shows a toast, and an empty first page
            // switches to view 2.
            if (list != null && list.size() != 0) {
                pullToRefreshLayout.showView(0);
                foodBeanList.addAll(list);
                foodListAdapter.notifyDataSetChanged();
            } else {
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

    /**
     * 删除
     */
    public void deletItem(final String id, final FoodBean food) {
        // Nothing is sent until the user confirms; the server deletes by id, while the local list
        // drops the given FoodBean object.
        DialogUtils.showAlertDialog(this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                progressDialog.show();
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                // updateUser is the stored user id, or "-1" when none is saved.
                map.put("updateUser", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
                NetWorkUtil.loadPostCampus(nowActivity, "school-canteen-base/app/foodDish/deleteById", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int code, String msg, int error) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, R.string.del_success);
                        // List.remove(Object) drops the first element equal to food, and the
                        // adapter is redrawn without a reload.
                        foodBeanList.remove(food);
                        foodListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String result, int code, String msg, int error) {
                        progressDialog.cancel();
                        Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
                    }
                }));

            }

            @Override
            public void cancle() {

            }
        });
    }

    @OnClick({R.id.tv_search, R.id.tv_classify, R.id.tv_meal, R.id.ib_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Searching applies the current text by reloading from page 1 with the list
                // cleared.
                refresh();
                break;
            case R.id.tv_classify: //菜品分类
                // The picker is rebuilt from the current dialogData list on every tap.
                if (dialogData.get("cpfl") != null) {
                    typeChoseView = new MyChoseView(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("cpfl")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean bean = dialogData.get("cpfl").get(index);
                            if (bean != null) {
                                return bean.getCategoryName();
                            }
                            return null;
                        }
                    }, new OnChangeListener<DictionaryBean>() {

                        @Override
                        public void onChange(DictionaryBean data) {
                            tvClassify.setText(data.getCategoryName());
                            // Choosing a category stores its id and reloads from page 1 with the
                            // new filter.
                            mClassify = data.getId();
                            refresh();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("cpfl"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(view);
                } else {
                    ToastUtil.showToast(nowActivity, getString(R.string.not_data));
                }
                break;
            case R.id.tv_meal: //时段
                if (dialogData.get("cc") != null) {
                    typeChoseView = new MyChoseView(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("cc")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean bean = dialogData.get("cc").get(index);
                            if (bean != null) {
                                return bean.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener<DictionaryBean>() {

                        @Override
                        public void onChange(DictionaryBean data) {
                            tvMeal.setText(data.getKeyValue());
                            // Meal ids are "" for 全部 and "1" to "5" for the others, as built in
                            // getFoodType.
                            mMeal = data.getId();
                            refresh();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("cc"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(view);
                } else {
                    ToastUtil.showToast(nowActivity, getString(R.string.not_data));
                }
                break;
            case R.id.ib_add:
                // Request code 1 marks an add; the list itself reloads through onRestart when this
                // screen comes back.
                startActivityForResult(new Intent(nowActivity, SchoolFoodInputActivity.class), 1);
                break;
        }
    }

    @Override
    public void refresh() {
        // page, the list and the display are reset before the request, so the reply replaces the
        // rows instead of being appended to them; the adapter check covers a call before initData
        // has created it.
        page = 1;
        foodBeanList.clear();
        if (foodListAdapter != null) {
            foodListAdapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // page is raised before the request; onFailure lowers it again, so a failed load-more
        // leaves page where it was.
        page++;
        loadSellerList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Every return after the activity was stopped reloads from page 1, which is how an added
        // or edited dish reaches the list.
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // After an add, isFirst is set back to true so the next success shows layout view
                // 1 again. The reload itself comes from the refresh in onRestart.
                isFirst = true;
            }
        } else if (requestCode == 67) {
            if (resultCode == RESULT_OK) {
                // For a saved edit, the layout is also put into its refreshing state.
                pullToRefreshLayout.setRefeshing();
            }
        }
    }

    /**
     * 获取菜品分类
     */
    private void getFoodType() {
        Map<String, String> map = new HashMap<>();
        // Asks for the "cpfl" category tree including all child categories.
        map.put("code", "cpfl");
        map.put("type", "1");
        map.put("allChildren", "true");
        NetWorkUtil.loadPostCampus(nowActivity, "school-common-base/foodCategory/getCommonChildrenCategoryByCodeAndType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int code, String msg, int error) {
                Gson gson = new Gson();
                // Parses the reply as a bare JSON array, unlike the "records" wrapper of the list
                // reply, then puts a 全部 entry with an empty id at index 0.
                List<DictionaryBean> list = gson.fromJson(result, new TypeToken<List<DictionaryBean>>() {
                }.getType());
                DictionaryBean bean = new DictionaryBean();
                bean.setId("");
                bean.setCategoryName("全部");
                list.add(0, bean);

                //时段
                List<DictionaryBean> listCc = new ArrayList<>();
                // The meal-period list is built locally: index 0 becomes 全部 with an empty id, and
                // indexes 1 to 5 keep their index as id, so 午餐 gets "2".
                for (int i = 0; i < 6; i++) {
                    DictionaryBean bean1 = new DictionaryBean();
                    bean1.setId("" + i);
                    if (i == 0) {
                        bean1.setId("");
                        bean1.setKeyValue("全部");
                    } else if (i == 1) {
                        bean1.setKeyValue("早餐");
                    } else if (i == 2) {
                        bean1.setKeyValue("午餐");
                    } else if (i == 3) {
                        bean1.setKeyValue("晚餐");
                    } else if (i == 4) {
                        bean1.setKeyValue("夜宵");
                    } else if (i == 5) {
                        bean1.setKeyValue("全餐");
                    }
                    listCc.add(bean1);
                }

                // These are the only puts into dialogData, so after a failed request both pickers
                // show the no-data toast.
                dialogData.put("cpfl", list);
                dialogData.put("cc", listCc);
            }

            @Override
            public void onFailure(String result, int code, String msg, int error) {
                // Cancels the shared dialog, which can also close the one shown by the list load
                // that is running at the same time.
                progressDialog.cancel();
                Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
