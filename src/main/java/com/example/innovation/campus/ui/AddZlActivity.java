/*
 * Shows a paged, filterable list of food materials. The user picks main materials from it,
 * entering an amount for each, and the picks go back to the calling screen as a JSON array string
 * under "majorMaterialsJson". Materials chosen earlier arrive in the "selectList" extra and are
 * marked as selected whenever their rows load. Two category wheels, fed by getFoodType, and a name
 * field set the filters. Every filter change or search calls refresh, which resets to page 1 and
 * reloads through loadSellerList and processSellerList. Choices survive reloads because they are
 * kept in majorMaterials, selectIds and selectBeans, not only in the row objects.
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
import com.example.innovation.campus.adapter.AddZlListAdapter;
import com.example.innovation.campus.bean.FoodBean;
import com.example.innovation.campus.bean.MajorMaterialsJsonBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.PopScZl;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the pull-to-refresh listener: pulling down calls refresh and pulling up calls
 * loadMore, and both go through loadSellerList with the shared page counter.
 */
public class AddZlActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private AddZlListAdapter addZlListAdapter;
    private MyChoseView typeChoseView;
    /**
     * Wheel data keyed by "type1" and "type2". "type1" holds the top-level categories filled by
     * getFoodType. "type2" holds the children of the chosen top-level category; it is rebuilt on
     * each type1 choice and is null when that category has none. A missing or null entry makes the
     * matching wheel show a no-data toast instead of opening.
     */
    private Map<String, List<DictionaryBean>> dialogData = new HashMap<>();
    /**
     * Ids of the chosen categories, sent as the two category parameters of the list request. The
     * empty string is both the starting value and the id of the 全部 entries.
     */
    private String type1 = "", type2 = "";
    /**
     * 1-based page number of the latest request. refresh sets it to 1, loadMore increments it, and
     * a failed request steps it back.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter, accumulated across pages and cleared by refresh.
     */
    private List<FoodBean> foodBeanList = new ArrayList<>();
    /**
     * True until the first successful list response arrives.
     */
    private boolean isFirst = true;
    /**
     * Choices passed in by the caller. An entry is removed when the user deselects it, or when the
     * confirm handler has already written it from a loaded row. Whatever remains at confirm time
     * is written with its original amount.
     */
    private List<MajorMaterialsJsonBean> majorMaterials = new ArrayList<>();
    /**
     * Ids of materials picked in this session. selectBeans keeps the same picks by id, holding the
     * bean so its amount can be reapplied after a reload and returned even when its row is no
     * longer loaded.
     */
    private List<String> selectIds=new ArrayList<>();
    private Map<String, FoodBean> selectBeans = new HashMap<>();

    @Override
    public void initView() {
        // Binds the annotated view fields. initData and setOnListener use these fields, so binding
        // has to happen before either runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("添加主料");
        // Unchecked cast of the caller's earlier choices. The list is read while marking rows and
        // is changed on deselect and on confirm.
        majorMaterials = (List<MajorMaterialsJsonBean>) getIntent().
                getSerializableExtra("selectList");
        // The adapter is given foodBeanList, and every change to that list below is followed by
        // notifyDataSetChanged.
        addZlListAdapter = new AddZlListAdapter(nowActivity, foodBeanList);
        addZlListAdapter.setListener(new AddZlListAdapter.OnItemClickListener() {
            @Override
            public void onClick(FoodBean bean, int pos) {
                // Tapping an unselected row starts a selection; tapping a selected row clears it.
                if (!bean.isSelect()) {
                    // Counts selected rows among the loaded foodBeanList only, so the cap applies
                    // to what is currently loaded. For example, with 10 selected loaded rows, a
                    // tap on an eleventh only shows the limit toast.
                    int num = 0;
                    for (int i=0;i<foodBeanList.size();i++){
                        if (foodBeanList.get(i).isSelect()){
                            num++;
                        }
                    }
                    if (num>=10){
                        ToastUtil.showToast(nowActivity,"最多添加10个主料");
                    }else {
                        // The row becomes selected only once the popup reports an amount through
                        // onItemClick. That string is stored as the row's amount, and the bean is
                        // recorded in selectIds and selectBeans so the choice outlives a refresh.
                        new PopScZl(nowActivity,bean.getMaterialName()).setItemClickListener(new PopScZl.ItemClickListener() {
                            @Override
                            public void onItemClick(String str) {
                                bean.setSelect(true);
                                bean.setZl(str);
                                selectIds.add(bean.getId());
                                selectBeans.put(bean.getId(), bean);
                                addZlListAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }else {
                    // Deselection removes the material from all three stores, so neither a reload
                    // nor the confirm handler brings it back.
                    bean.setSelect(false);
                    for (int i=0;i<majorMaterials.size();i++){
                        if (majorMaterials.get(i).getMaterialId().equals(bean.getId())){
                            majorMaterials.remove(i);
                        }
                    }
                    for (int i=0;i<selectIds.size();i++){
                        if (selectIds.get(i).equals(bean.getId())){
                            selectIds.remove(i);
                        }
                    }
                    selectBeans.remove(bean.getId());
                    addZlListAdapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(addZlListAdapter);
        // Both requests start together. Until getFoodType's response has filled dialogData, the
        // first wheel only shows a no-data toast.
        getFoodType();
        loadSellerList();
    }


    @Override
    protected int setContentViewId() {
        return R.layout.activity_add_zl;
    }

    @Override
    public void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        tvType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays null until getFoodType succeeds.
                if (dialogData.get("type1") != null) {
                    typeChoseView = new MyChoseView<>(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("type1")) {
                        @Override
                        protected CharSequence getItemText(int position) {
                            DictionaryBean typeBean = dialogData.get("type1").get(position);
                            if (typeBean != null) {
                                return typeBean.getCategoryName();
                            }
                            return null;
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean itemData) {
                            tvType1.setText(itemData.getCategoryName());
                            type1 = itemData.getId();
                            // Finds the chosen category and turns its children into DictionaryBean
                            // entries for the second wheel, with a 全部 entry of empty id put in
                            // front. For example, a category with two children yields three
                            // entries, 全部 first. A category without children sets "type2" to null,
                            // which stops the second wheel from opening.
                            List<DictionaryBean> dictionaryBeans = dialogData.get("type1");
                            for (int i = 0; i < dictionaryBeans.size(); i++) {
                                if (type1.equals(dictionaryBeans.get(i).getId())) {
                                    List<DictionaryBean.Children> child = dictionaryBeans.get(i).getChildren();
                                    if (child != null && child.size() > 0) {
                                        List<DictionaryBean> dictionaryBeanList = new ArrayList<>();
                                        for (int j = 0; j < child.size(); j++) {
                                            DictionaryBean childDic = new DictionaryBean();
                                            childDic.setId(child.get(j).getId());
                                            childDic.setCategoryName(child.get(j).getCategoryName());
                                            dictionaryBeanList.add(j, childDic);
                                        }
                                        DictionaryBean dictionaryBean1 = new DictionaryBean();
                                        dictionaryBean1.setId("");
                                        dictionaryBean1.setCategoryName("全部");
                                        dictionaryBeanList.add(0, dictionaryBean1);
                                        dialogData.put("type2", dictionaryBeanList);
                                    } else {
                                        dialogData.put("type2", null);
                                    }
                                }
                            }
                            // The old sub-category may not belong to the new top-level category,
                            // so the second filter is reset to 全部 with an empty id before
                            // reloading.
                            tvType2.setText("全部");
                            type2 = "";
                            refresh();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("type1"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else {
                    ToastUtil.showToast(nowActivity, getString(R.string.not_data));
                }
            }
        });
        tvType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null both before any first-wheel choice and after choosing a category without
                // children.
                if (dialogData.get("type2") != null) {
                    typeChoseView = new MyChoseView<>(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("type2")) {
                        @Override
                        protected CharSequence getItemText(int position) {
                            DictionaryBean typeBean = dialogData.get("type2").get(position);
                            if (typeBean != null) {
                                return typeBean.getCategoryName();
                            }
                            return null;
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean itemData) {
                            tvType2.setText(itemData.getCategoryName());
                            type2 = itemData.getId();
                            refresh();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("type2"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else {
                    ToastUtil.showToast(nowActivity, getString(R.string.not_data));
                }
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the result in three passes. The first takes selected loaded rows, the
                // second takes session picks with no loaded row, and the third takes the caller's
                // remaining materials. Each entry carries materialId, materialName, useAmount and
                // relPartnerMaterialStatus.
                JSONArray array=new JSONArray();
                for (int i=0;i<foodBeanList.size();i++){
                    if (foodBeanList.get(i).isSelect()){
                        try {
                            JSONObject object=new JSONObject();
                            object.put("materialId",foodBeanList.get(i).getId());
                            object.put("materialName",foodBeanList.get(i).getMaterialName());
                            object.put("useAmount",foodBeanList.get(i).getZl());
                            object.put("relPartnerMaterialStatus",foodBeanList.get(i).getRelPartnerMaterialStatus());
                            array.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Dropping the caller's entry for a row just written keeps the third pass
                        // from writing the same material a second time.
                        for (int j=0;j<majorMaterials.size();j++){
                            if (majorMaterials.get(j).getMaterialId().equals(foodBeanList.get(i).getId())){
                                majorMaterials.remove(j);
                            }
                        }
                    }
                }
                // Materials picked in this session whose rows are no longer loaded are still
                // returned with their chosen amount.
                for (FoodBean picked : selectBeans.values()){
                    // A pick counts as loaded when any row in foodBeanList has its id, in which
                    // case the first pass has already written it.
                    boolean loaded = false;
                    for (int j=0;j<foodBeanList.size();j++){
                        if (foodBeanList.get(j).getId().equals(picked.getId())){
                            loaded = true;
                        }
                    }
                    if (!loaded){
                        try {
                            JSONObject object=new JSONObject();
                            object.put("materialId",picked.getId());
                            object.put("materialName",picked.getMaterialName());
                            object.put("useAmount",picked.getZl());
                            object.put("relPartnerMaterialStatus",picked.getRelPartnerMaterialStatus());
                            array.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Entries still here were not written by the first pass, and they keep the amount
                // the caller passed in.
                for (int i=0;i<majorMaterials.size();i++){
                    try {
                        JSONObject object=new JSONObject();
                        object.put("materialId",majorMaterials.get(i).getMaterialId());
                        object.put("materialName",majorMaterials.get(i).getMaterialName());
                        object.put("useAmount",majorMaterials.get(i).getUseAmount());
                        object.put("relPartnerMaterialStatus",majorMaterials.get(i).getRelPartnerMaterialStatus());
                        array.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Confirmation needs at least one entry. Otherwise a toast asks for one and the
                // screen stays open.
                if (array.length()<1&&majorMaterials.size()==0){
                    ToastUtil.showToast(nowActivity,"至少添加一项");
                }else {
                    Intent intent = new Intent();
                    // The caller reads the choices back from this string extra together with
                    // RESULT_OK.
                    intent.putExtra("majorMaterialsJson", array.toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
    }

    /**
     * Loads the category tree, sending code "scfl", type "2" and allChildren "true" as given. On
     * success a 全部 entry with empty id is put at the front and the list becomes the first wheel's
     * data. On failure only a toast is shown, so the wheel keeps having no data.
     */
    private void getFoodType() {
        Map params = new HashMap<>();
        params.put("code", "scfl");
        params.put("type", "2");
        params.put("allChildren", "true");
        NetWorkUtil.loadPostCampus(nowActivity, "school-canteen-base/foodCategory/getCommonChildrenCategoryByCodeAndType", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int pageCount, String errMsg, int key) {
                Gson gson = new Gson();
                List<DictionaryBean> dictionaryBeans = gson.fromJson(response, new TypeToken<List<DictionaryBean>>() {
                }.getType());
                DictionaryBean dictionaryBean = new DictionaryBean();
                dictionaryBean.setId("");
                dictionaryBean.setCategoryName("全部");
                dictionaryBeans.add(0, dictionaryBean);
                dialogData.put("type1", dictionaryBeans);
            }

            @Override
            public void onFailure(String response, int pageCount, String errMsg, int key) {
                Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Requests one page of 10 materials using the current category ids, the trimmed name text and
     * page. organizationId comes from the stored "jydId" value, or "0" when none is stored.
     */
    private void loadSellerList() {
        Map params = new HashMap<>();
        params.put("mainMaterialCategoryId", type1);
        params.put("materialCategoryId", type2);
        params.put("materialName", etName.getText().toString().trim());
        params.put("organizationId", SharedPrefUtils.getString(getApplicationContext(), "jydId", "0") + "");
        params.put("page", page + "");
        params.put("pageSize", "10");
        NetWorkUtil.loadPostCampus(nowActivity, "school-canteen-base/foodMaterial/sys/getListByDishAndMealType", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int pageCount, String errMsg, int key) {
                Log.e("food", response);
                // The first successful response switches the layout's view state once, before
                // processSellerList sets the state for the data it finds.
                if (isFirst) {
                    pullToRefreshLayout.showView(1);
                }
                processSellerList(response);
                // Page 1 comes from the initial load or a refresh, and later pages come from
                // loadMore, so only the matching indicator is stopped.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                isFirst = false;
            }

            @Override
            public void onFailure(String response, int pageCount, String errMsg, int key) {
                // A key of 25000 shows the server's error message with view state 2; any other
                // failure shows view state 3. Both indicators are stopped because the failed call
                // may have been either kind.
                if (key == 25000) {
                    pullToRefreshLayout.showView(2);
                    ToastUtil.showToast(nowActivity, errMsg);
                } else {
                    pullToRefreshLayout.showView(3);
                }
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // After a failure, the page is stepped back, so the next load-more asks for the
                // failed page again.
                if (page > 1) {
                    page--;
                }
            }
        }));
    }

    /**
     * Reads the "records" array from the response object and appends its rows to foodBeanList. A
     * malformed response is only logged and leaves the list as it was; the caller still stops the
     * refresh or load-more indicator afterwards.
     */
    private void processSellerList(String str) {
        try {
            JSONObject obj = new JSONObject(str);
            str = obj.getString("records");
            Gson gson = new Gson();
            List<FoodBean> foodBeans = gson.fromJson(str, new TypeToken<List<FoodBean>>() {
            }.getType());

            // An empty page 1 means nothing matches the filters and is shown as view state 2. An
            // empty later page only shows a no-more-data toast and keeps the rows already shown.
            if (foodBeans == null || foodBeans.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                // Restores selection on each new row. A match in majorMaterials takes the caller's
                // amount, and then a match in selectIds takes the amount picked in this session,
                // so the session amount wins when both exist.
                for (int i = 0; i < foodBeans.size(); i++) {
                    for (int j=0;j<majorMaterials.size();j++){
                        if (foodBeans.get(i).getId().equals(majorMaterials.get(j).getMaterialId())){
                            foodBeans.get(i).setSelect(true);
                            foodBeans.get(i).setZl(majorMaterials.get(j).getUseAmount());
                        }
                    }
                    for (int j=0;j<selectIds.size();j++){
                        if (selectIds.get(j).equals(foodBeans.get(i).getId())){
                            foodBeans.get(i).setSelect(true);
                            foodBeans.get(i).setZl(selectBeans.get(selectIds.get(j)).getZl());
                        }
                    }
                }
                foodBeanList.addAll(foodBeans);
                addZlListAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refresh() {
        // Clearing and notifying before the request keeps old rows from showing under new filters.
        // Selections are not lost, because processSellerList reapplies them from the stores. The
        // adapter check covers a call made before initData has created the adapter.
        page = 1;
        foodBeanList.clear();
        if (addZlListAdapter != null) {
            addZlListAdapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // New pages are appended, not replaced, and loadSellerList's failure handler undoes this
        // increment.
        page++;
        loadSellerList();
    }
}
