/*
 * Runs a staff morning-check screen that either builds a new check record or shows a saved one,
 * chosen by the boolean "isNewAdd" intent extra. initView binds the views and the check-time
 * picker, and initData, which relies on those views, loads departments through getbm and then
 * calls parseIntent. parseIntent fetches either the organization's people list (new) or the record
 * detail (view). Each person is held twice: a MyRecordDetailBean in detailBeanList for the
 * adapter, and a JSONObject in jsonMaps keyed by id for sending. Rows open a detail screen through
 * toNextActivity, and its result replaces that person's JSON and recounts; submit posts every JSON
 * object with the counts and filters.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.StaffCheckContentAdapter;
import com.example.innovation.bean.DepartmentBean;
import com.example.innovation.bean.GroupBean;
import com.example.innovation.bean.MyRecordDetailBean;
import com.example.innovation.bean.StaffCheckContentUserBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.addresswheel_master.base.BaseWheelAdapter;
import com.example.innovation.widgets.addresswheel_master.utils.Utils;
import com.example.innovation.widgets.addresswheel_master.view.MyChoseView;
import com.example.innovation.widgets.addresswheel_master.view.listener.OnChangeListener;
import com.example.innovation.widgets.newdatapic.NewCustomDatePicker;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for back, submit, search, and the department and team-group pickers; the
 * BaseRefreshListener callbacks are empty because initData turns off both refresh and load-more.
 */
public class StaffCheckContentActivity extends BaseActivity implements View.OnClickListener, BaseRefreshListener {
    @BindView(R.id.iv_add_account)
    ImageView ivAdd;
    @BindView(R.id.tv_employ_search)
    TextView tvSearch;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    private LoadingDialog loadingDialog;
    private Intent intent;
    private ImageButton ivBack;
    private TextView title;
    private TextView tvSubmit;
    private TextView tvCheckTime;
    private SimpleDateFormat sdf;
    private TextView tvShouldCount;
    private TextView tvActualCount;
    private TextView tvQualifiedCount;
    private boolean isNewAdd;
    private StaffCheckContentAdapter myAdapter;
    /**
     * Per-person payload keyed by the person's id; submit sends its values and toNextActivity
     * hands one entry to the detail screen, so its keys must match the ids in detailBeanList.
     */
    private HashMap<String,JSONObject> jsonMaps = new HashMap<>();
    /**
     * Ids of people edited on the detail screen; getPeopleList keeps the saved JSON of these ids
     * when the list is reloaded by a search or a filter change, so edits survive refiltering.
     */
    private ArrayList<String> chosedId = new ArrayList<>();
    /**
     * Row position opened by toNextActivity; onActivityResult writes the returned status back into
     * detailBeanList at this position.
     */
    private int index=-1;
    /**
     * In new mode shouldCount and actualCount start at the total returned by the server and
     * qualifiedCount drops by one per person whose status is not "正常" (normal); unqualifiedCount
     * is then actualCount minus qualifiedCount.
     */
    private int shouldCount=0,actualCount=0,unqualifiedCount=0,qualifiedCount=0;
    private final String TAG = "StaffCheckContent";
    private Date jcDate;
    /**
     * Has two spaces between date and time; it formats the new-mode check-time label and the
     * save_time sent by submit.
     */
    private SimpleDateFormat jcFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
    private boolean submitSuccess = false;
    private String recordId = "";
    private List<MyRecordDetailBean> detailBeanList = new ArrayList<>();
    /**
     * Name filter read from the search box and sent as "name" by getPeopleList.
     */
    String Namess = "";
    private NewCustomDatePicker customDatePicker;
    /**
     * Department and team-group ids used as filters and saved with the record; an empty string is
     * what the "全部" (All) picker entry carries.
     */
    private String department = "";
    private String teamGroup = "";
    private MyChoseView departmentVhoseView;
    private MyChoseView bzChoseView;
    private List<DepartmentBean> departmentBeanList = new ArrayList<>();
    private List<GroupBean> groupBeanList = new ArrayList<>();
    /**
     * Minute-precision time ("yyyy-MM-dd HH:mm") sent as dateTime by submit; set in initView and
     * replaced whenever the picker returns a time.
     */
    private String sampleTime="";
    private String departmentName = "";
    private String teamGroupName = "";
    private TextView tv_bm;
    private TextView tv_bz;
    private ImageView iv_ss;
    private LinearLayout ll_xzbm;
    private LinearLayout ll_xzbz;
    private EditText et_sousuoyg_name;
    private LinearLayout ll_ssblock;
    private LinearLayout ll_ssk;

    @Override
    public void setOnListener() {
        scrollLayout.bindScrollBack();
        // The listener is registered, but initData disables both refresh and load-more, so refresh
        // and loadMore have nothing to do.
        pullToRefreshLayout.setRefreshListener(this);
    }

    private void parseIntent(Intent intent) {
        // Defaults to false, so an intent without the extra opens the read-only detail mode.
        isNewAdd = intent.getBooleanExtra("isNewAdd", false);
        title.setText("人员晨检");
        if (isNewAdd) { // 新增
            tvSubmit.setText("提交");
            tvSubmit.setVisibility(View.VISIBLE);
        }
        ivBack.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        // The adapter gets the activity's own detailBeanList and chosedId; later code changes
        // detailBeanList in place and calls notifyDataSetChanged instead of giving the adapter a
        // new list.
        myAdapter = new StaffCheckContentAdapter(nowActivity, detailBeanList,chosedId);
        myAdapter.setNewAdd(isNewAdd);
        recyclerView.setAdapter(myAdapter);


        if (isNewAdd) { // 新增
            // Replaces the initView label with jcFormat (seconds, double space), but sampleTime
            // still holds the minute value from initView, and that is what submit sends unless the
            // picker is used.
            tvCheckTime.setText(jcFormat.format(jcDate));
            getPeopleList();
        } else { // 详情
            recordId = intent.getStringExtra("id");
            Log.i("gsc", ""+isNewAdd);
            // Detail mode shows the read-only department/team block, hides the search box and
            // disables both pickers, because the record's filters come from the server.
            ll_ssblock.setVisibility(View.VISIBLE);
            ll_ssk.setVisibility(View.GONE);

            ll_xzbm.setEnabled(false);
            ll_xzbm.setFocusable(false);
            ll_xzbz.setEnabled(false);
            ll_xzbz.setFocusable(false);

            getData();

        }
    }
    /**
     * Posts the organization id, department, team group and name filters with healthStatus "1",
     * rebuilds detailBeanList and jsonMaps from the reply, and restores the JSON of anyone already
     * edited.
     */
    private void getPeopleList() {
        loadingDialog.show();
        // The organization id comes from shared preferences under "jydId", with "-1" when it is
        // absent.
        String organizationId = SharedPrefUtils.getString(nowActivity, "jydId", "-1");
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", organizationId + "");
        map.put("page", "-1");
        map.put("department", department);
        map.put("teamGroup", teamGroup);
        map.put("name", Namess);
        map.put("healthStatus", "1");
        Log.i(TAG, "getPeopleList: "+map.toString());
        NetWorkUtil.loadDataPost(nowActivity,
                "https://www.inspection.example/app/userOrganization/selectPeopleList", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int total, String msg, int error) {
                        loadingDialog.cancel();
                        try {

                            JSONObject jsonObject = new JSONObject(result);
                            String res = jsonObject.getString("rows");
                            int number = jsonObject.getInt("total");
                            // All three counts restart at the total, so every listed person begins
                            // as present and qualified, and edited people are subtracted below.
                            shouldCount = number;
                            actualCount = number;
                            qualifiedCount = number;
                            tvShouldCount.setText(shouldCount + "");
                            tvActualCount.setText(actualCount + "");
                            tvQualifiedCount.setText(qualifiedCount + "");
                            List<StaffCheckContentUserBean> itemBeans = new Gson().fromJson(res, new TypeToken<List<StaffCheckContentUserBean>>() {
                            }.getType());
                            // The list is emptied before refilling so repeated searches replace
                            // rows instead of adding to them.
                            if (detailBeanList.size()>0){

                                detailBeanList.clear();
                            }
                            if (itemBeans != null) {
                                // A copy of the old map is taken before clearing, so edited
                                // entries can be copied back while jsonMaps ends up holding only
                                // people in the new result; submit therefore sends only the
                                // currently filtered people.
                                HashMap<String, JSONObject> savedMaps = new HashMap<>(jsonMaps);
                                jsonMaps.clear();
                                for (int i = 0; i < itemBeans.size(); i++) {
                                    MyRecordDetailBean myBean = new MyRecordDetailBean();
                                    myBean.setCheckStatus("正常");
                                    myBean.setUserName(itemBeans.get(i).getName());
                                    myBean.setId(itemBeans.get(i).getId());
                                    detailBeanList.add(myBean);
                                    JSONObject myJsonObject = new JSONObject();
                                    myJsonObject.put("id", itemBeans.get(i).getId());
                                    // detailBeanList was cleared above, so position i is the bean
                                    // just added for itemBeans[i], and userOrganizationId equals
                                    // the person's id.
                                    myJsonObject.put("userOrganizationId", detailBeanList.get(i).getId());
                                    myJsonObject.put("userId", itemBeans.get(i).getSysUserId ());
                                    myJsonObject.put("userName", itemBeans.get(i).getName());
                                    myJsonObject.put("attendanceTime", "0");
                                    myJsonObject.put("attendance", "0");
                                    myJsonObject.put("checkStatus", "正常");
                                    myJsonObject.put("peopleStatus", "");
                                    myJsonObject.put("prosessInfo", "0");
                                    myJsonObject.put("explain", "");
                                    myJsonObject.put("organizationId", itemBeans.get(i).getOrganizationId());
                                    myJsonObject.put("creatUser", itemBeans.get(i).getSysUserId ());
                                    myJsonObject.put("temperature", itemBeans.get(i).getTemperature());
                                    myJsonObject.put("temperatureImg", itemBeans.get(i).getTemperatureImg());
                                    String itemId = itemBeans.get(i).getId();
                                    // Saved JSON is reused only for ids the detail screen has
                                    // returned; other people get the fresh default object built
                                    // above with status "正常".
                                    JSONObject saved = chosedId.contains(itemId) ? savedMaps.get(itemId) : null;
                                    if (saved != null) {
                                        myBean.setCheckStatus(saved.optString("checkStatus"));
                                        // Example: total 10 with two restored people marked not
                                        // normal leaves qualifiedCount at 8, while actual and
                                        // should stay 10.
                                        if (!"正常".equals(myBean.getCheckStatus())) {
                                            qualifiedCount--;
                                        }
                                        jsonMaps.put(itemId, saved);
                                    } else {
                                        jsonMaps.put(itemId, myJsonObject);
                                    }
                                }
                                tvQualifiedCount.setText(qualifiedCount + "");
                                Log.i(TAG, "onSuccess: "+detailBeanList.size()+"result:"+detailBeanList.toString());
                                myAdapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    @Override
                    public void onFailure(String result, int total, String msg, int error) {
                        loadingDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));

    }



    //详情
    private void getData() {
        // Loads one saved record by recordId, fills the counts, labels and rows, and builds
        // jsonMaps so rows can still open the detail screen in read-only mode.
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", recordId);
        map.put("page", "-1");
        NetWorkUtil.loadDataPost(nowActivity, "https://www.inspection.example/app/InspectionStatistics/selectInspectionDetail", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int total, String msg, int error) {
                        loadingDialog.cancel();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            Log.i(TAG, "onSuccess: 点击详情返回的信息："+result);
                            JSONObject rowsJSON = jsonObject.getJSONObject("rows");

                            if (rowsJSON != null) {
                                shouldCount = rowsJSON.getInt("shouldCount");
                                actualCount = rowsJSON.getInt("actualCount");
                                unqualifiedCount = rowsJSON.getInt("unqualifiedCount");
                                // departmentName and teamGroupName are optional: a missing key is
                                // logged, and the label falls back to "全部" (All).
                                String dename = null;
                                try {
                                    dename = rowsJSON.getString("departmentName");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Log.i(TAG, "onSuccess: dename:"+dename+"-----"+ TextUtils.isEmpty(dename));
                                tv_bm.setText("部门："+(Util.isEmpty(dename)?"全部":dename));
                                String teamName = null;
                                try {
                                    teamName = rowsJSON.getString("teamGroupName");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Log.i(TAG, "onSuccess: teamName:"+teamName);
                                tv_bz.setText("班组:"+(Util.isEmpty(teamName)?"全部":teamName));
                                tvCheckTime.setText(rowsJSON.getString("dateTime"));
                                tvShouldCount.setText(shouldCount + "");
                                tvActualCount.setText(actualCount + "");
                                // Derived rather than read: for example actualCount 12 and
                                // unqualifiedCount 3 give 9 qualified.
                                qualifiedCount = actualCount - unqualifiedCount;
                                tvQualifiedCount.setText(qualifiedCount + "");
                                String peopleinspertinfo = rowsJSON.getString("peopleinspertinfo");

                                List<MyRecordDetailBean> itemBeans = new Gson().fromJson(peopleinspertinfo, new TypeToken<List<MyRecordDetailBean>>() {
                                }.getType());
                                detailBeanList.clear();
                                if (itemBeans != null && itemBeans.size() > 0) {
                                    detailBeanList.addAll(itemBeans);

                                    // Rebuilds each person's JSON from the saved bean;
                                    // organizationId and creatUser come from local preferences,
                                    // not from the record.
                                    for (int i = 0; i < detailBeanList.size(); i++) {
                                        JSONObject myJsonObject = new JSONObject();
                                        myJsonObject.put("id", detailBeanList.get(i).getId());
                                        myJsonObject.put("userOrganizationId", detailBeanList.get(i).getId());
                                        myJsonObject.put("userId", detailBeanList.get(i).getUserId());
                                        myJsonObject.put("userName", detailBeanList.get(i).getUserName());
                                        myJsonObject.put("attendanceTime", detailBeanList.get(i).getAttendanceTime());
                                        myJsonObject.put("attendance", detailBeanList.get(i).getAttendance());
                                        myJsonObject.put("checkStatus", detailBeanList.get(i).getCheckStatus());
                                        myJsonObject.put("peopleStatus", detailBeanList.get(i).getPeopleStatus());
                                        myJsonObject.put("prosessInfo", detailBeanList.get(i).getProsessInfo());
                                        myJsonObject.put("explain", detailBeanList.get(i).getExplain());
                                        myJsonObject.put("img", detailBeanList.get(i).getImg());
                                        myJsonObject.put("organizationId", SharedPrefUtils.getString(nowActivity, "jydId", "-1"));
                                        myJsonObject.put("creatUser", SharedPrefUtils.getString(nowActivity, "id", "-1"));
                                        myJsonObject.put("temperature", detailBeanList.get(i).getTemperature());
                                        myJsonObject.put("temperatureImg", detailBeanList.get(i).getTemperatureImg());
                                        myJsonObject.put("aiFaceImg", detailBeanList.get(i).getAiFaceImg());
                                        myJsonObject.put("handImg", detailBeanList.get(i).getHandImg());
                                        jsonMaps.put(detailBeanList.get(i).getId() + "", myJsonObject);
                                    }
                                }

                                // The refresh layout is switched to one view state when no rows
                                // came back and to another, with the adapter refreshed, when there
                                // are rows.
                                if (detailBeanList.size() == 0) {
                                    pullToRefreshLayout.showView(2);
                                } else {
                                    pullToRefreshLayout.showView(0);
                                    myAdapter.notifyDataSetChanged();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String result, int total, String msg, int error) {
                        // Failure only closes the dialog; unlike the other requests it shows no
                        // message.
                        loadingDialog.cancel();

                    }
                }));
    }


    @Override
    public void initData() {
        // Pull-to-refresh is switched off in both directions, so the list changes only through
        // searches, filters and detail results.
        pullToRefreshLayout.setCanLoadMore(false);
        pullToRefreshLayout.setCanRefresh(false);
        // The check time for a new record is fixed at the moment the screen opens.
        jcDate = new Date(System.currentTimeMillis());
        ll_ssblock = findViewById(R.id.ll_ssblock);
        tv_bm = findViewById(R.id.tv_bm);
        tv_bz = findViewById(R.id.tv_bz);
        ll_ssk = findViewById(R.id.ll_ssk);
        iv_ss = findViewById(R.id.iv_ss);
        iv_ss.setOnClickListener(this);
        ll_xzbm = findViewById(R.id.ll_xzbm);
        ll_xzbz = findViewById(R.id.ll_xzbz);
        tvSearch.setOnClickListener(this);
        et_sousuoyg_name = findViewById(R.id.et_sousuoyg_name);
        // Fills departmentBeanList asynchronously; the department picker reads that list when it
        // is first opened.
        getbm();
        // The block is visible in both modes; parseIntent also hides the search box in detail
        // mode.
        ll_ssblock.setVisibility(View.VISIBLE);
        // The intent is stored in the field before parseIntent reads it.
        parseIntent(intent = getIntent());
        ll_xzbm.setOnClickListener(this);
        ll_xzbz.setOnClickListener(this);
    }

    /**
     * Fetches the organization's departments and puts an entry named "全部" (All) with an empty id
     * first, so choosing it clears the department filter.
     */
    private void getbm() {
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "");

        NetWorkUtil.loadDataPost(nowActivity,
                "https://www.inspection.example/app/department/selectListByOrganizationId", params,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int total, String msg, int error) {

                        List<DepartmentBean> beans = new Gson().fromJson(result, new TypeToken<List<DepartmentBean>>() {
                        }.getType());
                        if (beans != null) {
                            departmentBeanList.addAll(beans);
                            DepartmentBean byBean = new DepartmentBean();
                            byBean.setId("");
                            byBean.setName("全部");
                            departmentBeanList.add(0,byBean);
                        }
                    }

                    @Override
                    public void onFailure(String result, int total, String msg, int error) {
                        // Shows the server message; no dialog was shown by this request.
                        loadingDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);

                    }
                }));
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_staff_check;
    }

    @Override
    public void initView() {
        // sdf is kept for the picker's upper bound, and the same minute-precision value seeds
        // sampleTime and the label.
        String nowTime = (sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)).format(new Date());
        sampleTime = nowTime;
        // Binding must happen here because setOnListener and initData use the annotated fields.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadingDialog = ShowDialog(R.string.please_wait);

        tvSubmit = findViewById(R.id.tv_save);
        tvCheckTime = findViewById(R.id.tv_check_time);
        // The label shows seconds by appending ":00" to the minute value, while sampleTime keeps
        // the minute form.
        tvCheckTime.setText(nowTime + ":00");
        tvCheckTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is built once, allowing times from the fixed start up to the moment
                // of this first open; later opens keep that upper bound.
                if (customDatePicker == null) {
                    customDatePicker = new NewCustomDatePicker(StaffCheckContentActivity.this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // The picker returns minute precision; the label gets ":00" added and
                            // sampleTime takes the raw value that submit sends.
                            tvCheckTime.setText(time + ":00");
                            sampleTime = time;
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()),true);
                    customDatePicker.showSpecificTime(true);
                    customDatePicker.setIsLoop(false);
                }
                // The picker opens at whatever time the label currently shows.
                customDatePicker.show(tvCheckTime.getText().toString());
            }
        });
        tvShouldCount = findViewById(R.id.tv_should_count);
        tvActualCount = findViewById(R.id.tv_actual_count);
        tvQualifiedCount = findViewById(R.id.tv_qualified_count);
        ivBack = findViewById(R.id.ib_back);
        title = findViewById(R.id.tv_title);



    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_ss:
                // The search icon and the search text both trim the box and reload the people list
                // with the new name filter.
                Namess = et_sousuoyg_name.getText().toString().trim();
                getPeopleList();
                break;
            case R.id.ll_xzbm:

                // The department picker is built once and reused, bound to departmentBeanList as
                // getbm filled it.
                if (departmentVhoseView == null) {
                    departmentVhoseView = new MyChoseView<DepartmentBean>(nowActivity, new BaseWheelAdapter<DepartmentBean>(nowActivity, departmentBeanList) {
                        @Override
                        protected CharSequence getItemText(int index) {

                            DepartmentBean bean = departmentBeanList.get(index);
                            if (bean != null) {
                                return bean.getName();
                            }
                            return null;
                        }
                    }, new OnChangeListener<DepartmentBean>() {
                        @Override
                        public void onChange(DepartmentBean chose) {
                            // A new department resets the team group to All, reloads people with
                            // the new filter, and fetches that department's team groups for the
                            // second picker.
                            department = chose.getId();
                            departmentName = chose.getName();
                            tv_bm.setText(chose.getName());
                            tv_bz.setText("全部");
                            teamGroup = "";
                            teamGroupName = "";
                            getPeopleList();
                            getGroupInfo(department);
                        }
                    });
                    departmentVhoseView.bindData(departmentBeanList);


                }
                Utils.hideKeyBoard(nowActivity);
                departmentVhoseView.show(v);
                break;
            case R.id.ll_xzbz:

                // A team group needs a department first; choosing "全部" sets department to an empty
                // string, so it blocks this too.
                if (Util.isEmpty(department)) {
                    ToastUtil.showMessage("请先选择部门");
                    return;
                }
                // This picker is rebuilt on every open because groupBeanList is refilled whenever
                // the department changes.
                bzChoseView = new MyChoseView<GroupBean>(nowActivity, new BaseWheelAdapter<GroupBean>(nowActivity, groupBeanList) {
                    @Override
                    protected CharSequence getItemText(int index) {
                        GroupBean bean = groupBeanList.get(index);
                        if (bean != null) {
                            return bean.getName();
                        }
                        return null;
                    }
                }, new OnChangeListener<GroupBean>() {
                    @Override
                    public void onChange(GroupBean chose) {
                        teamGroup = chose.getId();
                        teamGroupName = chose.getName();
                        tv_bz.setText(chose.getName());
                        getPeopleList();
                    }
                });
                bzChoseView.bindData(groupBeanList);
                Utils.hideKeyBoard(nowActivity);
                bzChoseView.show(v);
                break;
            case R.id.tv_employ_search:
                Namess = et_sousuoyg_name.getText().toString().trim();
                getPeopleList();
                break;
            case R.id.tv_save:
                // The dialog is shown here and closed by submit's callbacks.
                loadingDialog.show();
                submit();
                break;
        }
    }

    /**
     * Loads the team groups of one department for this organization, replacing groupBeanList and
     * putting an entry named "全部" (All) with an empty id first.
     */
    private void getGroupInfo(String pid) {

        Map<String, String> params = new HashMap<>();
        loadingDialog.show();
        params.put("departmentId", pid);
        params.put("organizationId", SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "");

        NetWorkUtil.loadDataPost(nowActivity,
                "https://www.inspection.example/app/teamGroup/select", params,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int total, String msg, int error) {
                        loadingDialog.cancel();
                        // Cleared before parsing, so groups from the previous department never
                        // remain.
                        groupBeanList.clear();
                        List<GroupBean> beans = new Gson().fromJson(result, new TypeToken<List<GroupBean>>() {
                        }.getType());
                        if (beans != null) {
                            groupBeanList.addAll(beans);
                            GroupBean byBean = new GroupBean();
                            byBean.setName("全部");
                            byBean.setId("");
                            groupBeanList.add(0,byBean);

                        }
                    }

                    @Override
                    public void onFailure(String result, int total, String msg, int error) {
                        loadingDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);

                    }
                }));
    }

    private void submit(){
        // Values are collected in HashMap iteration order, so the people in jsons are not in the
        // order shown on screen.
        Iterator<String> iterator = jsonMaps.keySet().iterator();
        List<JSONObject> objs =new ArrayList<>();
        while (iterator.hasNext()){
            String key = iterator.next();

            objs.add(jsonMaps.get(key));
        }
        // Example: actualCount 10 and qualifiedCount 8 send unqualifiedCount 2.
        unqualifiedCount = actualCount - qualifiedCount;

        Map<String,String> params = new HashMap<>();
        params.put("creatUser",SharedPrefUtils.getString(this,"id","0")+"");
        params.put("dateTime",sampleTime);
        params.put("shouldCount",shouldCount+"");
        params.put("actualCount",actualCount+"");
        params.put("teamGroupId",(teamGroup));
        params.put("departmentId", (department));
        params.put("departmentName", (departmentName));
        params.put("teamGroupName", (teamGroupName));
        // save_time is the submit moment, separate from dateTime, which is the check time chosen
        // by the user.
        params.put("save_time", jcFormat.format(new Date(System.currentTimeMillis())));
        params.put("unqualifiedCount",unqualifiedCount+"");
        params.put("inspector",SharedPrefUtils.getString(this,"username",""));
        params.put("organizationId",SharedPrefUtils.getString(this, "jydId","-1")+"");
        // List.toString joins each JSONObject's text inside brackets with commas, so jsons is sent
        // as a JSON array string.
        params.put("jsons",objs.toString());

        NetWorkUtil.loadDataPost(nowActivity, "https://www.inspection.example/app/InspectionStatistics/save",
                params,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int total, String msg, int error) {
                        loadingDialog.cancel();
                        ToastUtil.showToast(nowActivity, "提交成功！");
                        Intent intent = new Intent();
                        // Result code 1 tells the opening screen a record was saved before this
                        // screen closes.
                        setResult(1,intent);
                        finish();
                    }

                    @Override
                    public void onFailure(String result, int total, String msg, int error) {
                        loadingDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);

                    }
                }));
    }
    /**
     * Takes a row position, remembers it in index for onActivityResult, and sends that person's
     * JSON with the mode flag; request code 1 pairs with the result handling below.
     */
    public void toNextActivity(int i) {
        index = i;
        Intent intent = new Intent(nowActivity, StaffCheckDetailActivity.class);
        intent.putExtra("isNewAdd", isNewAdd);
        intent.putExtra("jsonObject", jsonMaps.get(detailBeanList.get(i).getId()).toString());
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1){
            JSONObject myJsonObject = new JSONObject();
            try {
                String userId = data.getStringExtra("userId");
                String id = data.getStringExtra("id");
                myJsonObject.put("userId",userId);
                myJsonObject.put("id",id);
                myJsonObject.put("userOrganizationId", id);
                myJsonObject.put("userName", data.getStringExtra("userName"));
                myJsonObject.put("checkStatus", data.getStringExtra("ry_status"));
                myJsonObject.put("attendance", data.getStringExtra("kaoqin"));
                myJsonObject.put("attendanceTime", data.getStringExtra("cktime"));
                myJsonObject.put("peopleStatus", data.getStringExtra("ryjc_status"));
                myJsonObject.put("prosessInfo", data.getStringExtra("prosessInfo"));
                myJsonObject.put("explain", data.getStringExtra("explain"));
                myJsonObject.put("organizationId", data.getStringExtra("organizationId"));
                myJsonObject.put("creatUser", SharedPrefUtils.getString(nowActivity, "id", "-1"));
                myJsonObject.put("img",data.getStringExtra("images"));
                myJsonObject.put("temperature",data.getStringExtra("temperature"));
                // Recording the id lets getPeopleList keep this edit when the list is reloaded by
                // a filter or a search.
                if (!chosedId.contains(id)){
                    chosedId.add(id+"");
                }
                jsonMaps.put(id,myJsonObject);
                // Uses the position remembered by toNextActivity, so the row that was opened gets
                // the returned status.
                detailBeanList.get(index).setCheckStatus(data.getStringExtra("ry_status"));
                // Counts are recomputed over all rows: 10 rows with 3 not "正常" give actualCount 10
                // and qualifiedCount 7.
                qualifiedCount=detailBeanList.size();
                actualCount = detailBeanList.size();
                for (int i=0;i<detailBeanList.size();i++){
                    if (!"正常".equals(detailBeanList.get(i).getCheckStatus())){
                         qualifiedCount--;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            tvActualCount.setText(actualCount+"");
            tvQualifiedCount.setText(qualifiedCount+"");
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }
}
