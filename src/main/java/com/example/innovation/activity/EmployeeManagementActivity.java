/*
 * Shows a paged, pull-to-refresh list of staff for the organisation stored under "jydId". The list
 * is filtered by search text, department, team group, and which of two response lists the
 * isNeedCard tabs select. Every filter change follows the same order: store the new filter in a
 * field, clear employeeManagements, notify the adapter, reset page to 1, then call loadSellerList,
 * whose callback passes the JSON to processSellerList to append rows and update the three
 * counters. getbm and getGroupInfo fill the department and group pickers, each putting a "全部"
 * entry with an empty id first. Adding an employee starts from a dialog offering manual entry or a
 * camera-gated QR scan, and onActivityResult refreshes the list and may start another scan.
 */
package com.example.innovation.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.activity.school.SxAddEmployeeActivity;
import com.example.innovation.adapter.EmployeeManagementAdapter;
import com.example.innovation.bean.DepartmentBean;
import com.example.innovation.bean.EmployeeManagement;
import com.example.innovation.bean.GroupBean;
import com.example.innovation.bean.JkzMo;
import com.example.innovation.bean.MyEvent;
import com.example.innovation.common.Constants;
import com.example.innovation.network.DealCallBackError;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.CircularColorView;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.addresswheel_master.base.BaseWheelAdapter;
import com.example.innovation.widgets.addresswheel_master.utils.Utils;
import com.example.innovation.widgets.addresswheel_master.view.MyChoseView;
import com.example.innovation.widgets.addresswheel_master.view.listener.OnChangeListener;
import com.example.innovation.zxing_simplify.Activity.CaptureActivity;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Registered as the refresh listener of its own PullToRefreshLayout in setOnListener, so pull-down
 * calls refresh and pull-up calls loadMore.
 */
public class EmployeeManagementActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;//普通RecyclerView
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.ll_work_set)
    LinearLayout llWorkSet;
    @BindView(R.id.allCount)//总人数
    CircularColorView allCount;
    @BindView(R.id.shouldCount)//应上班人数
    CircularColorView shouldCount;
    @BindView(R.id.actualCount)//实际上班人数
    CircularColorView actualCount;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.tv_employ_search)
    TextView tvSerach;
    private EditText et_sousuoyg_name;
    private ImageView iv_ss;
    /**
     * One-based page index sent with each request. Refresh and every filter change reset it to 1,
     * loadMore increments it, and a failed load on a page above 1 steps it back.
     */
    private int page = 1;
    /**
     * Replaced by each successful parse, so the three counters always show the values of the
     * latest response only.
     */
    private EmployeeManagement employeeManagement = new EmployeeManagement();
    private EmployeeManagementAdapter adapter;
    /**
     * Rows accumulate here across pages, and every filter change clears it before page 1 is
     * requested, so rows from different filters never mix.
     */
    private List<EmployeeManagement.UserInfo> employeeManagements;
    private LoadingDialog progressDialog;
    @BindView(R.id.ll_bm_bumen)
    LinearLayout ll_bm_bumen;
    /**
     * Filled by getbm with a leading "全部" entry whose id is empty; it stays empty until the first
     * department response arrives.
     */
    private List<DepartmentBean> departmentBeanList = new ArrayList<>();
    /**
     * Cleared and refilled by getGroupInfo each time a department is picked.
     */
    private List<GroupBean> groupBeanList = new ArrayList<>();
    private LinearLayout ll_xzbm;//选部门
    private LinearLayout ll_xzbz;//选班组
    private TextView tv_bm;//部门
    private TextView tv_bz;//班组
    private MyChoseView departmentVhoseView;
    private MyChoseView bzChoseView;
    private String isCity = "";//为"1"时手动添加进入SxAddEmployeeActivity，且添加后不再自动扫码
    private boolean isHandle = true;//是否是手动添加
    private static final int REQUEST_SCAN = 0;//扫描结果回调
    @BindView(R.id.tv_need_card)
    protected TextView tvNeed;
    @BindView(R.id.tv_not_need_card)
    protected TextView tvNotNeed;
    private boolean isNeedCard = true;//是否需要考勤卡

    /**
     * Trimmed search text, captured only when the search button is pressed. Refresh and load-more
     * reuse it, so typing without pressing search does not change the query.
     */
    private String ssName = "";

    /**
     * Selected department id. Empty means no department filter, and the group picker refuses to
     * open while it is empty.
     */
    private String department = "";
    /**
     * Selected team group id; it is reset to empty whenever a department is chosen.
     */
    private String teamGroup = "";

    /**
     * Created on the first showDialog call and reused afterwards.
     */
    private AlertDialog mAlertDialog;
    /**
     * True until the first successful load, which is the only time showView(1) is called.
     */
    private boolean isFirst = true;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_employee_management_list;
    }

    @Override
    public void initView() {
        // initData dereferences the @BindView fields, so binding has to happen before it runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.staff_management));
        // The add button keeps its layout visibility unless the user holds the delete permission
        // code checked here.
        if (CommonUtils.checkAuthority(this, "code", Constants
                .appcomPeopleManager_delete)) {
            ibAdd.setVisibility(View.VISIBLE);
        }
        // A single loading dialog shared by every request in this screen; each request shows it
        // and its callbacks dismiss or cancel it.
        progressDialog = ShowDialog(R.string.please_wait);
        et_sousuoyg_name = (EditText) findViewById(R.id.et_sousuoyg_name);
        // Read once; it decides which screen manual entry opens and whether a finished add leads
        // straight to another scan.
        isCity = SharedPrefUtils.getString(this, "isCity", "");
        ll_bm_bumen.setVisibility(View.VISIBLE);
        ll_xzbm = (LinearLayout) findViewById(R.id.ll_xzbm);
        ll_xzbz = (LinearLayout) findViewById(R.id.ll_xzbz);
        tv_bm = (TextView) findViewById(R.id.tv_bm);
        tv_bz = (TextView) findViewById(R.id.tv_bz);
        // Paired with the unregister in onDestroy, so onEventMainThread receives events only while
        // this screen exists.
        EventBus.getDefault().register(this);
        iv_ss = (ImageView) findViewById(R.id.iv_ss);
        tvSerach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search keeps the department, group and tab filters, replaces only the text,
                // clears the rows and restarts from page 1.
                EmployeeManagementActivity.this.ssName = et_sousuoyg_name.getText().toString().trim();
                employeeManagements.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadSellerList(ssName,department,teamGroup);
            }
        });
        //查询字典，决定是否显示复工设置入口
        getHealthCode();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        pullToRefreshLayout.setCanRefresh(true);
        pullToRefreshLayout.setCanLoadMore(true);
        // The list and adapter must exist before loadSellerList, because its callback appends to
        // the list and notifies the adapter.
        employeeManagements = new ArrayList<>();
        adapter = new EmployeeManagementAdapter(nowActivity, employeeManagements);
        recyclerView.setAdapter(adapter);
        loadSellerList(ssName,department,teamGroup);
        getbm();
        ll_xzbm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The department picker is built on the first tap and reused on later taps,
                // wrapping departmentBeanList as its item source.
                if (departmentVhoseView == null) {
                    departmentVhoseView = new MyChoseView<DepartmentBean>(nowActivity, new BaseWheelAdapter<DepartmentBean>(nowActivity,
                            departmentBeanList) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DepartmentBean mo = departmentBeanList.get(index);
                            if (mo != null) {
                                return mo.getName();
                            }
                            return null;
                        }
                    }, new OnChangeListener<DepartmentBean>() {
                        @Override
                        public void onChange(DepartmentBean departmentBean) {
                            // Picking a department resets the group filter to empty and its label
                            // to "全部", reloads page 1, then fetches that department's groups.
                            // Picking "全部" sends an empty department id for both calls.
                            EmployeeManagementActivity.this.department = departmentBean.getId();
                            tv_bm.setText(departmentBean.getName());
                            tv_bz.setText("全部");
                            teamGroup = "";
                            employeeManagements.clear();
                            adapter.notifyDataSetChanged();
                            page = 1;
                            loadSellerList(ssName,department,teamGroup);
                            getGroupInfo(department);
                        }
                    });
                    departmentVhoseView.bindData(departmentBeanList);
                }
                Utils.hideKeyBoard(nowActivity);
                departmentVhoseView.show(v);
            }
        });
        ll_xzbz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selected department, as judged by Util.isEmpty, the picker is not
                // opened and a toast is shown instead.
                if (Util.isEmpty(department)) {
                    ToastUtil.showMessage("请先选择部门");
                    return;
                }
                // Unlike the department picker, this one is rebuilt on every tap, so it always
                // wraps the groupBeanList of the most recently chosen department.
                bzChoseView = new MyChoseView<GroupBean>(nowActivity, new BaseWheelAdapter<GroupBean>(nowActivity,
                        groupBeanList) {
                    @Override
                    protected CharSequence getItemText(int index) {
                        GroupBean mo = groupBeanList.get(index);
                        if (mo != null) {
                            return mo.getName();
                        }
                        return null;
                    }
                }, new OnChangeListener<GroupBean>() {
                    @Override
                    public void onChange(GroupBean groupBean) {
                        // Picking a group keeps the department and search text and restarts paging
                        // from page 1.
                        EmployeeManagementActivity.this.teamGroup = groupBean.getId();
                        tv_bz.setText(groupBean.getName());
                        employeeManagements.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        loadSellerList(ssName,department, teamGroup);
                    }
                });
                bzChoseView.bindData(groupBeanList);
                Utils.hideKeyBoard(nowActivity);
                bzChoseView.show(v);
            }
        });
        tvNeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two tabs act as a pair: the tapped one turns white and the other turns
                // bg_color. isNeedCard then decides whether processSellerList reads getList or
                // getSysList, and the list restarts from page 1.
                tvNeed.setBackground(getResources().getDrawable(R.color.white));
                tvNotNeed.setBackground(getResources().getDrawable(R.color.bg_color));
                isNeedCard = true;
                employeeManagements.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadSellerList(ssName,department, teamGroup);
            }
        });
        tvNotNeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvNeed.setBackground(getResources().getDrawable(R.color.bg_color));
                tvNotNeed.setBackground(getResources().getDrawable(R.color.white));
                isNeedCard = false;
                employeeManagements.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadSellerList(ssName,department, teamGroup);
            }
        });
    }

    /**
     * Posts the dictionary type "ryfgdt". Only an items string exactly equal to "1" shows the
     * ll_work_set entry; any other value hides it, and a failure leaves its visibility as it was.
     */
    private void getHealthCode() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "ryfgdt");
        NetWorkUtil.loadDataPost(nowActivity, "https://www.company.example/api/app//health/getDictionaryByType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int errcode) {
                Log.e("type", "response");
                if ("1".equals(items)) {
                    llWorkSet.setVisibility(View.VISIBLE);
                } else {
                    llWorkSet.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String items, int total, String msg, int errcode) {

            }
        }));
    }

    /**
     * 跳转到扫码页面
     */
    private void jumpScanPage() {
        // The scanner's answer comes back in onActivityResult under REQUEST_SCAN, with the scanned
        // text in the "barCode" extra.
        startActivityForResult(
                new Intent(this, CaptureActivity.class).putExtra("scanUrl", "https://www.company.example/api/app/QRCode/scanQRCode"),
                REQUEST_SCAN);
    }

    private void getRuntimeRight() {
        // If the camera permission is already granted, the scanner opens at once; otherwise only
        // the permission request with code 1 is issued, and this call does not scan.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //请求相机权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            return;
        } else {
            jumpScanPage();
        }
    }

    /**
     * Loads the groups of one department, sending "-1" as organizationId when "jydId" is not
     * stored. The list is cleared first, and if the response parses to null it stays empty with no
     * "全部" entry.
     */
    private void getGroupInfo(String departmentId) {
        Map map = new HashMap<>();
        progressDialog.show();
        map.put("departmentId", departmentId);
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "jydId", "-1")+"");
        String newUrl = "https://www.company.example/api/app/teamGroup/select";
        NetWorkUtil.loadDataPost(nowActivity, newUrl, map, new MyStringCallback(nowActivity, new
                DealCallBacks() {
                    @Override
                    public void onSuccess(String items, int total, String msg, int errcode) {
                        progressDialog.cancel();
                        Gson gson = new Gson();
                        // Gson turns the items string into a list of GroupBean; a JSON null or
                        // empty body gives null, which the check below handles.
                        List<GroupBean> infos = gson.fromJson(items, new TypeToken<List<GroupBean>>() {
                        }.getType());
                        groupBeanList.clear();
                        if (infos != null) {
                            groupBeanList.addAll(infos);
                            GroupBean bean = new GroupBean();
                            bean.setName("全部");
                            bean.setId("");
                            // Inserting at index 0 after addAll makes "全部" the first wheel item,
                            // with an empty id that loadSellerList sends as no group filter.
                            groupBeanList.add(0, bean);
                        }
                    }

                    @Override
                    public void onFailure(String items, int total, String msg, int errcode) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
    }

    private void getbm() {
        // Unlike getGroupInfo, this method only appends to departmentBeanList, so a reload must
        // clear the list first, as onEventMainThread does.
        Map map = new HashMap<>();
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "jydId", "-1")+"");
        NetWorkUtil.loadDataPost(nowActivity, "https://www.company.example/api/app/department/selectListByOrganizationId", map, new MyStringCallback(nowActivity, new
                DealCallBacks() {
                    @Override
                    public void onSuccess(String items, int total, String msg, int errcode) {
                        Log.e("bm", "response");
                        Gson gson = new Gson();
                        List<DepartmentBean> infos = gson.fromJson(items, new TypeToken<List<DepartmentBean>>() {
                        }.getType());
                        if (infos != null) {
                            departmentBeanList.addAll(infos);
                            DepartmentBean bean = new DepartmentBean();
                            bean.setId("");
                            bean.setName("全部");
                            // Example: a response with two departments gives three entries, with
                            // "全部" (empty id) at index 0 followed by the two in response order.
                            departmentBeanList.add(0, bean);
                        }
                    }

                    @Override
                    public void onFailure(String items, int total, String msg, int errcode) {
                        // The shared loading dialog is cancelled here even though this request
                        // never shows it.
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
    }

    @Override
    public void setOnListener() {
        scrollLayout.bindScrollBack();
        // From here on, pull gestures call refresh and loadMore on this activity.
        pullToRefreshLayout.setRefreshListener(this);
    }

    @OnClick(R.id.ib_add)
    public void onViewClicked() {
        // Uses request code 1; onActivityResult refreshes the list when any child returns result
        // code 1.
        startActivityForResult(new Intent(nowActivity, AddStepEmployeeActivity.class).putExtra("title", "编辑员工"), 1);

    }

    @OnClick(R.id.ll_work_set)
    public void onSetViewClicked() {
        // Request code 1001 pairs with the RESULT_OK check in onActivityResult, which reloads from
        // page 1.
        startActivityForResult(new Intent(nowActivity, ResumptionWorkActivity.class), 1001);
    }

    /**
     * Posts one page with the given filters, the current page and a fixed pageSize of 10; filters
     * that are not set go as empty strings. Success passes the JSON to processSellerList and ends
     * the refresh spinner for page 1 or the load-more spinner for later pages. Failure shows the
     * message and ends both spinners.
     */
    private void loadSellerList(String keyWords,String department,String teamGroup) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", SharedPrefUtils.getString(getApplicationContext(), "jydId", "0") + "");
        map.put("name", keyWords);
        map.put("department", department);
        map.put("teamGroup",teamGroup);
        map.put("page", page + "");
        map.put("pageSize", 10 + "");
        SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://yq.cloud.company.example/pro-api/");
        //appEmployeeData
        NetWorkUtil.loadDataPost(nowActivity, "https://www.company.example/api/app/kitchen/appEmployeeData", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int errcode) {
                Log.e("load", "response");
                if(isFirst) {
                    // showView(1) runs only on the very first successful response;
                    // processSellerList then picks view 0 or 2 for this and later loads.
                    pullToRefreshLayout.showView(1);
                }
                isFirst = false;
                progressDialog.dismiss();
                processSellerList(items);
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String items, int total, String msg, int errcode) {
                Toast.makeText(nowActivity, msg, Toast
                        .LENGTH_SHORT).show();
                progressDialog.dismiss();
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // Undoes the increment made by loadMore, so a retry asks for the same page. For
                // example, page 3 fails, page goes back to 2, and the next pull asks for 3 again;
                // page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
            }
        }));
    }

    private void processSellerList(String items) {
        Gson gson = new Gson();
        // The counters are written before the rows are checked, so they update even when the page
        // turns out empty.
        employeeManagement = gson.fromJson(items, new TypeToken<EmployeeManagement>() {
        }.getType());
        allCount.setTextContent(employeeManagement.getTotalPage() + "");
        shouldCount.setTextContent(employeeManagement.getNeedNum() + "");
        actualCount.setTextContent(employeeManagement.getRealNum() + "");
        // isNeedCard picks which list of the response becomes the rows. An empty or null list on
        // page 1 switches to view 2. On a later page it only shows a toast and keeps the rows
        // already shown; for example, an empty page 3 leaves pages 1 and 2 on screen and page at
        // 3.
        if (isNeedCard) {
            if (employeeManagement.getList() == null || employeeManagement.getList().size() == 0) {
                if (page != 1) {
                    Toast.makeText(nowActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    return;
                }
                pullToRefreshLayout.showView(2);
                return;
            }
            pullToRefreshLayout.showView(0);
            employeeManagements.addAll(employeeManagement.getList());
            adapter.notifyDataSetChanged();
        } else {
            if (employeeManagement.getSysList() == null || employeeManagement.getSysList().size() == 0) {
                if (page != 1) {
                    Toast.makeText(nowActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    return;
                }
                pullToRefreshLayout.showView(2);
                return;
            }
            pullToRefreshLayout.showView(0);
            employeeManagements.addAll(employeeManagement.getSysList());
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Does nothing unless the user holds the delete permission code. With it, a confirmation
     * dialog posts the row id together with the stored "id" (as both userId and permissionUserId)
     * and "jydId", defaulting each to "-1". Success shows a toast and asks the refresh layout to
     * refresh through setRefeshing.
     */
    public void deletItem(final String id, final  EmployeeManagement.UserInfo mo) {
        if (CommonUtils.checkAuthority(this, "code", Constants
                .appcomPeopleManager_delete)) {
            DialogUtils.showAlertDialog(this, "提示", "是否要删除？", new DialogUtils
                    .DialogOnClickSureOrCancle() {


                @Override
                public void sure() {
                    progressDialog.show();
                    Map map = new HashMap();
                    map.put("id", id);
                    map.put("userId", SharedPrefUtils.getString(nowActivity, "id", "-1")+"");
                    map.put("permissionCode", Constants.appcomPeopleManager_delete);
                    map.put("permissionUserId", SharedPrefUtils.getString(nowActivity, "id", "-1")+"");
                    map.put("permissionOrgId", SharedPrefUtils.getString(nowActivity, "jydId", "-1")+"");
                    NetWorkUtil.loadDataPost(nowActivity, "https://www.company.example/api/app/userOrganization/deleteById", map, new MyStringCallback(nowActivity,
                            new DealCallBacks() {
                        @Override
                        public void onSuccess(String items, int total, String msg, int errcode) {
                            progressDialog.cancel();
                            ToastUtil.showToast(nowActivity, R.string.del_success);
                            pullToRefreshLayout.setRefeshing();
                        }

                        @Override
                        public void onFailure(String items, int total, String msg, int errcode) {
                            progressDialog.cancel();
                            Toast.makeText(nowActivity, msg, Toast
                                    .LENGTH_SHORT).show();
                        }
                    }));

                }

                @Override
                public void cancle() {

                }
            });
        }
    }

    public void toDetailActivity(String id,String name,String idCard) {
        // Setting isHandle to true means that when the detail screen returns result code 1, the
        // list refreshes without opening the scanner.
        isHandle = true;
        startActivityForResult(new Intent(nowActivity, AddEmployeeActivity.class).putExtra("id", id).putExtra("fromName",name).putExtra("fromIdCard",idCard),1);
    }

    @Override
    public void refresh() {
        // Rows are cleared before the request, so page 1 replaces them instead of being appended.
        // The adapter null check protects against a call before initData has created it.
        page = 1;
        employeeManagements.clear();
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
        loadSellerList(ssName,department, teamGroup);
    }

    @Override
    public void loadMore() {
        // Increments page before loading; loadSellerList's failure path steps it back.
        page++;
        loadSellerList(ssName,department, teamGroup);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These three checks are independent and can all run for one result. Result code 1 from
        // any child refreshes the list. When isCity is not "1" and the last add was a scan
        // (isHandle false), the scanner opens again, so scan-adds repeat one after another.
        if (resultCode == 1) {
            pullToRefreshLayout.setRefeshing();
            if (!"1".equals(isCity)&&!isHandle) {
                jumpScanPage();
            }

        }
        // Only the resumption screen opened with 1001 reaches this branch, and only when it
        // finishes with RESULT_OK.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            refresh();
        }
        // Any return under REQUEST_SCAN that carries data posts the scanned text. On success, the
        // parsed JkzMo is passed to AddEmployeeActivity in add mode with toCamera set.
        if (requestCode == REQUEST_SCAN && data != null) {
            String url = data.getStringExtra("barCode");
            Map<String, String> params = new HashMap<>();
            params.put("url", url);
            NetWorkUtil.loadDataPost(nowActivity, "https://www.company.example/api/app/QRCode/scanQRCode", params, new MyStringCallback(this, new DealCallBackError() {
                @Override
                public void onSuccess(String items, int total, String msg, int errcode) {
                    Log.e("getUsableRoom", items);
                    Gson gson = new Gson();
                    JkzMo mo = gson.fromJson(items, new TypeToken<JkzMo>() {
                    }.getType());
                    // Request code 1 routes this screen's result code 1 back to the first check
                    // above, where isHandle is still false, so another scan follows.
                    startActivityForResult(new Intent(nowActivity, AddEmployeeActivity.class)
                            .putExtra("toCamera", true)
                            .putExtra("jkzMo", mo)
                            .putExtra("isFrom", "add"), 1);
                }

                @Override
                public void onFailure(String items, int total, String msg, int errcode) {
                    ToastUtil.showMessage(msg);
                }

                @Override
                public void onError(Call call, Exception e) {

                }
            }));
        }
    }

    /**
     * greenrobot EventBus finds this handler by its onEventMainThread name and calls it on the
     * main thread. Clearing first stops getbm, which only appends, from duplicating departments.
     */
    public void onEventMainThread(MyEvent event) {
        // 980: 部门列表有变动，重新加载
        if (event.getMsgcode() == 980) {
            if (departmentBeanList.size() > 0) {
                departmentBeanList.clear();
            }
            getbm();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops events from reaching an activity that is being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Builds the add-method dialog once. Its content comes from a layout id, so the child views
     * are looked up only after show(), and their listeners are set again on every call. The window
     * is centred and its width is fixed at 253 dp converted to pixels.
     */
    public void showDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this)
                    .setView(R.layout.dialog_choose_add_method)
                    .setCancelable(true)
                    .create();
        }
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(CommonUtils.dpToPx(253), ViewGroup.LayoutParams.WRAP_CONTENT);
        mAlertDialog.findViewById(R.id.tv_hand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
                // Manual entry sets isHandle to true so that returning does not start a scan. An
                // isCity of "1" opens SxAddEmployeeActivity; any other value opens
                // AddEmployeeActivity.
                isHandle = true;
                if ("1".equals(isCity)) {
                    startActivityForResult(new Intent(nowActivity, SxAddEmployeeActivity.class).putExtra("isFrom", "add"), 1);
                } else {
                    startActivityForResult(new Intent(nowActivity, AddEmployeeActivity.class).putExtra("isFrom", "add"), 1);
                }
            }
        });
        mAlertDialog.findViewById(R.id.tv_capacity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
                // The scan option sets isHandle to false, which is what lets onActivityResult
                // start another scan after each completed add.
                isHandle = false;
                getRuntimeRight();
            }
        });
    }

}
