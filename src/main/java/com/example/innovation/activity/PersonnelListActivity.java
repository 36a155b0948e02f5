/*
 * Shows a paged list of staff for the organization whose id is stored under "jydId", filtered by a
 * horizontal row of type tabs. The field selectedId holds the current type code ("6", "3", "2" or
 * "1"), and it decides the endpoint, the request keys, the response key and which add, edit or
 * delete path runs. initData builds both adapters and then starts two requests: getTypeById fills
 * the tabs and getListByOrgId fetches the first page. Paging state lives in page: refresh resets
 * it to 1 and clears list, loadMore increments it, and processSellerList appends each parsed page.
 * Adds, edits and deletes either post directly and then call refresh, or start another screen with
 * request code 1, whose return triggers refresh in onActivityResult.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.PersonnelListAdapter;
import com.example.innovation.adapter.PersonnelTypeAdapter;
import com.example.innovation.bean.PersonnelListBean;
import com.example.innovation.bean.PersonnelTypeBean;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.utils.ValidatorUtil;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.PersonnelAddAlertDialog;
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
 * Implementing BaseRefreshListener lets pullToRefreshLayout call refresh on a pull-down and
 * loadMore on a pull-up once setOnListener registers this activity.
 */
public class PersonnelListActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.btn_add)
    RelativeLayout btnAdd;

    private LoadingDialog loadingDialog;
    private List<PersonnelTypeBean> typeList;
    private PersonnelTypeAdapter typeAdapter;
    /**
     * The default "6" makes the first load show the "6" list, which is also the first tab
     * getTypeById adds. typeAdapter receives this value when it is built.
     */
    private String selectedId = "6";//1从业人员 2食品安全管理员 3厨师长 6负责人

    private List<PersonnelListBean> list;
    private PersonnelListAdapter adapter;
    /**
     * Set once in initData and reused as the organization key in every request.
     */
    private String orgId = "";

    /**
     * 1-based page number; its value decides whether a response ends a refresh or a load-more.
     */
    private int page = 1;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_personnel_list;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        rvType.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tvTitle.setText("人员列表");
        loadingDialog = ShowDialog(R.string.please_wait);
        // Prepending "" turns a null return into the text "null"; "-1" is used when nothing is
        // stored.
        orgId =""+ SharedPrefUtils.getString(nowActivity, "jydId", "-1");

        typeList = new ArrayList<>();
        // typeList starts empty and stays empty until getTypeById succeeds.
        typeAdapter = new PersonnelTypeAdapter(nowActivity, typeList,selectedId);
        rvType.setAdapter(typeAdapter);

        list  = new ArrayList<>();
        adapter  = new PersonnelListAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);

        // Both requests run at once and share loadingDialog, so whichever callback finishes first
        // cancels it.
        getTypeById();
        getListByOrgId();
    }

    private void getListByOrgId() {
        loadingDialog.show();
        String url = "";
        Map<String, String> map = new HashMap<>();
        // Types "6" and "3" use the Y_BASE_URL endpoint with keys id and pageNo. Every other type
        // uses the base stored under "wfwUrl" with organizationId and page. For example, type "2"
        // on page 3 sends organizationId, page=3, type=2 and pageSize=10.
        if ("6".equals(selectedId)||"3".equals(selectedId)) {
            url = HttpUrl.Y_BASE_URL + "activity-server/organizationAsianGames/getPeopleInfoByOrganizationId";
            map.put("id", orgId);
            map.put("pageNo", String.valueOf(page));
        }else{
            url = SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://api.service.example/pro-api/") + "zsabasedata/food/peopleInfo/getPeopleInfo";
            map.put("organizationId", orgId);
            map.put("page", String.valueOf(page));
        }
        map.put("type", selectedId);

        map.put("pageSize", String.valueOf(10));
        NetWorkUtil.loadPostWfw(nowActivity, url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int id, String msg, int out) {
                loadingDialog.cancel();
                processSellerList(result);
                // Page 1 only comes from initData or refresh, so its response ends the refresh
                // animation. Any later page ends the load-more animation.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                // For type "6" the add button hides as soon as any entry is loaded, because
                // list.size counts every appended page. For example, one loaded entry hides it.
                // All other types always show it.
                if("6".equals(selectedId)){
                    if(list.size()>0){
                        btnAdd.setVisibility(View.GONE);
                    }else{
                        btnAdd.setVisibility(View.VISIBLE);
                    }
                }else{
                    btnAdd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String result, int id, String msg, int out) {
                loadingDialog.cancel();
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // On failure the page steps back by one, so a failed load-more retries the same
                // page on the next attempt.
                pullToRefreshLayout.showView(2);
                if (page > 1) {
                    page--;
                }
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * 解析人员列表
     * @param result  list
     */
    private void processSellerList(String result) {
        try {
            JSONObject json = new JSONObject(result);

            String jsonList = "";
            if ("6".equals(selectedId)||"3".equals(selectedId)) {
                // The array sits under "records" for the Y_BASE_URL endpoint and under "list" for
                // the other one, which matches the URL split in getListByOrgId.
                jsonList = json.getString("records");
            }else {
                jsonList = json.getString("list");
            }
            Gson gg = new Gson();
            List<PersonnelListBean> bean = gg.fromJson(jsonList, new TypeToken<List<PersonnelListBean>>() {
            }.getType());
            // An empty first page switches the layout to its empty view (showView(2)). An empty
            // later page only shows a toast, and the rows already loaded stay.
            if (bean == null || bean.size() == 0) {
                //没有数据
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                // Pages are appended, so a reload must clear list first, which refresh does.
                this.list.addAll(bean);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing key or malformed JSON leaves list unchanged and shows a load-failure
            // toast.
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    private void getTypeById() {
        loadingDialog.show();
        String url = HttpUrl.Y_BASE_URL + "activity-server/organizationAsianGames/getTypeById";
        Map<String, String> map = new HashMap<>();
        map.put("id", orgId);
        NetWorkUtil.loadPostWfw(nowActivity, url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int id, String msg, int out) {
                loadingDialog.cancel();

                // The tab order is fixed: "6" comes first, then "3" only when the response body is
                // not the string "6", then "2" and "1". A body of "6" therefore yields three tabs.
                typeList.add(new PersonnelTypeBean("负责人", "6"));
                if (!"6".equals(result) ) {
                    typeList.add(new PersonnelTypeBean("厨师长", "3"));
                }

                typeList.add(new PersonnelTypeBean("食品安全管理员", "2"));
                typeList.add(new PersonnelTypeBean("从业人员", "1"));
                typeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String result, int id, String msg, int out) {
                // On failure no tabs are added, so the row stays empty.
                loadingDialog.cancel();
                ToastUtil.showMessage(msg);
            }
        }));
    }


    @Override
    public void setOnListener() {
        // This registers this activity as the refresh listener, which is what makes refresh and
        // loadMore fire from gestures.
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }


    @OnClick(R.id.btn_add)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add://1从业人员 6负责人 3厨师长
                // Types "6" and "3" add through the inline dialog with a null bean. Type "2" opens
                // ShianTeamDetailAct with group "-3". Any other type opens
                // AddStepEmployeeActivity. Both screens use request code 1, so returning from them
                // reloads the list.
                if ("6".equals(selectedId)||"3".equals(selectedId)) {
                    showAddDialog(null);
                }else  if ("2".equals(selectedId)) {
                    Intent intent = new Intent(nowActivity, ShianTeamDetailAct.class);
                    intent.putExtra("groupId","-3");
                    intent.putExtra("teeamName","食安管理员");
                    intent.putExtra("orgId",orgId);
                    startActivityForResult(intent,1);
                } else {
                    startActivityForResult(new Intent(nowActivity, AddStepEmployeeActivity.class)
                                    .putExtra("title", "编辑员工")
                            ,1);
                }
                break;
        }
    }

    /**
     * Kept as a field so the success callback in updateInfo can dismiss the dialog it opened.
     */
    private PersonnelAddAlertDialog addDialog;
    /**
     * A null bean means add and a non-null bean means edit, with name and phone prefilled. Type
     * "2" does nothing here, and type "1" edits on AddEmployeeActivity using the bean's id and
     * name.
     */
    public void showAddDialog(PersonnelListBean bean) {
        if ("2".equals(selectedId))return;

        if ("1".equals(selectedId)) {
            startActivityForResult(new Intent(nowActivity, AddEmployeeActivity.class)
                            .putExtra("id", bean.id)
                            .putExtra("fromName", bean.name)
                    ,1);
            return;
        }

         addDialog = new PersonnelAddAlertDialog(
                nowActivity, new PersonnelAddAlertDialog.MyOnListener() {
            @Override
            public void ok(String name, String num) {
                // Both checks return without calling updateInfo, so nothing is sent until the name
                // is non-empty and the number passes ValidatorUtil.isPhone.
                if(Util.isEmpty(name)){
                    ToastUtil.showToast(nowActivity,"请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(num)||!ValidatorUtil.isPhone(num)) {
                    ToastUtil.showToast(nowActivity,"请填写正确的手机号码");
                    return;
                }
                updateInfo(name,num,bean);
            }

            @Override
            public void cancle() {
            }
        }).builder();
        if (bean != null){
            addDialog.setName(bean.name,bean.phone);
            addDialog.setTitle("编辑");
        } else {
            addDialog.setTitle("新增");
        }
        addDialog.show();
    }

    /**
     * The name travels as "saper" and the phone number as "remark". The "id" key is sent only when
     * an existing bean is being edited.
     */
    private void updateInfo(String name, String num, PersonnelListBean bean) {
        loadingDialog.show();
        String url = "";
        Map<String, String> map = new HashMap<>();
        if (bean != null) {
            map.put("id", bean.id);
        }
        map.put("organizationId", orgId);
        map.put("saper", name);
        map.put("remark", num);

        // The save endpoint is chosen by type: "3" saves to the cooker endpoint and "6" to the
        // responsible-people one.
        if ("3".equals(selectedId)) {
            url = HttpUrl.Y_BASE_URL + "activity-server/organizationAsianGames/saveOrUpdateCooker";
        }
        else if ("6".equals(selectedId)) {
            url = HttpUrl.Y_BASE_URL + "activity-server/organizationAsianGames/saveOrUpdateResponsiblePeople";
        }
        NetWorkUtil.loadPostWfw(nowActivity, url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int id, String msg, int out) {
                loadingDialog.cancel();
                addDialog.dismiss();
                ToastUtil.showToast(nowActivity,"提交成功");
                // refresh reloads from page 1, so the saved entry shows in place of the stale
                // rows.
                refresh();
            }

            @Override
            public void onFailure(String result, int id, String msg, int out) {
                loadingDialog.cancel();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }


    @Override
    public void refresh() {
        page = 1;//重新刷新，恢复初始化
        // Clearing before the fetch is required because processSellerList appends rather than
        // replaces.
        list.clear();
        adapter.notifyDataSetChanged();
        getListByOrgId();
    }

    @Override
    public void loadMore() {
        // The page advances before the request. onFailure steps it back by one.
        page++;
        getListByOrgId();
    }


    /**
     * selectedId is set before refresh, so the reload already uses the new type's endpoint and
     * keys.
     */
    public void setType(String id) {
        selectedId = id;
        refresh();
    }

    /**
     * Asks for confirmation before sending anything. Type "1" posts through loadDataPost to a
     * fixed URL and adds the user id stored under "id". Types "3" and "6" post through
     * loadPostWfw. Either path calls refresh on success.
     */
    public void deleteItem(PersonnelListBean bean) {
        if ("2".equals(selectedId))return;

        DialogUtils.showAlertDialog(this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                loadingDialog.show();
                String url = "";
                Map<String, String> map = new HashMap<>();
                map.put("id", bean.id);
                if ("1".equals(selectedId)) {
                    url = "https://www.service.example/app/userOrganization/deleteById";
                    map.put("userId", SharedPrefUtils.getString(nowActivity, "id", "-1") + "");
                    NetWorkUtil.loadDataPost(nowActivity, url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
                        @Override
                        public void onSuccess(String result, int id, String msg, int out) {
                            loadingDialog.cancel();
                            ToastUtil.showToast(nowActivity, R.string.del_success);
                            refresh();
                        }

                        @Override
                        public void onFailure(String result, int id, String msg, int out) {
                            loadingDialog.cancel();
                            Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
                        }
                    }));

                } else {
                    if ("3".equals(selectedId)) {
                        url = HttpUrl.Y_BASE_URL + "activity-server/organizationAsianGames/delCooker";
                    }
                    else if ("6".equals(selectedId)) {
                        url = HttpUrl.Y_BASE_URL + "activity-server/organizationAsianGames/delResponsiblePeople";
                    }
                    NetWorkUtil.loadPostWfw(nowActivity, url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
                        @Override
                        public void onSuccess(String result, int id, String msg, int out) {
                            loadingDialog.cancel();
                            ToastUtil.showToast(nowActivity, R.string.del_success);
                            refresh();
                        }

                        @Override
                        public void onFailure(String result, int id, String msg, int out) {
                            loadingDialog.cancel();
                            Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
                        }
                    }));
                }
            }

            @Override
            public void cancle() {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every startActivityForResult here uses request code 1, so any return from those screens
        // reloads the list, whatever resultCode is.
        if (requestCode == 1) {
            refresh();
        }

    }
}
