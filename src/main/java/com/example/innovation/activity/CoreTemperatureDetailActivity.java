/*
 * Shows a device's core temperature records either in an embedded web page or as a native paged
 * list. The choice is made once in initData from the isCity and isCampus preferences. The native
 * path shares page, list, startTime and endTime: the date radio buttons and the confirm button set
 * the range and call refresh, while pull-to-refresh calls refresh or loadMore. Both end in
 * getDataList, whose success handler passes the body to processSellerList to append rows. A bottom
 * popup offers rename, settings and delete for the node. initData must run before refresh, because
 * it creates list and sdf.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.CoreTemperatureListAdapter;
import com.example.innovation.bean.CoreTemperatureListBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.GetWantDateUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.TimeComPareUtil;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.AlertDialog;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.MyAlertDialog;
import com.example.innovation.widgets.X5WebView.X5WebView;
import com.example.innovation.widgets.newdatapic.NewCustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

/**
 * Implements BaseRefreshListener so that setOnListener can register this activity with the
 * pull-to-refresh layout, which then calls refresh and loadMore.
 */
public class CoreTemperatureDetailActivity extends BaseActivity implements BaseRefreshListener {

    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    @BindView(R.id.error_refresh)
    ImageView ivEmpty;
    @BindView(R.id.ll_diy)
    LinearLayout llDiy;
    private boolean isRefresh=true;
    /**
     * Backing list shared with the adapter; it is only changed in place with clear and addAll,
     * then followed by notifyDataSetChanged, so the adapter keeps seeing the same list object.
     */
    private List<CoreTemperatureListBean> list;
    private CoreTemperatureListAdapter adapter;
    private LoadingDialog progressDialog;
    private String title="";
    private String type="";
    private String deviceId="";
    /**
     * One-based page number sent with each list request in pages of 10; refresh sets it to 1,
     * loadMore advances it, and a failed later page steps it back.
     */
    private int page=1;
    private String wkcgqnum="";
    /**
     * Sent as the id for delete and rename, whereas the settings screen is opened with deviceId
     * instead.
     */
    private String nodeId="";
    private QuickPopup popupBuilder;
    private MyAlertDialog myAlertDialog;
    @BindView(R.id.start_date)
    TextView tvStartDate;
    @BindView(R.id.end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_sure)
    TextView tvSure;//确定
    private NewCustomDatePicker startCustomDatePicker,endCustomDatePicker;
    /**
     * Pattern yyyy-MM-dd HH:mm, used for now and for the upper bound of both date pickers.
     */
    private SimpleDateFormat sdf;
    /**
     * Dates sent as startDate and endDate; picking a date in a picker does not change them, only a
     * radio button or the confirm button does.
     */
    private String startTime="";
    private String endTime="";
    /**
     * Captured once in initData, so the day, week and month ranges keep ending on that date even
     * if the screen stays open past midnight.
     */
    private String now="";//当前时间
    @BindView(R.id.rb_day)
    RadioButton rbDay;//当天
    @BindView(R.id.rb_week)
    RadioButton rbWeek;//一周
    @BindView(R.id.rb_month)
    RadioButton rbMonth;//一月
    @BindView(R.id.rb_diy)
    RadioButton rbDiy;//自定义
    @BindView(R.id.rg_type_date)
    RadioGroup rgTypeDate;
    @BindView(R.id.web_view)
    X5WebView mWebView;
    /**
     * Only compared with null: any value, even an empty string, hides the more menu.
     */
    private String isWarn;//是否是预警菜单
    /**
     * 弹出更多
     */
    @OnClick(R.id.ly_more)
    public void cc() {
        popupBuilder.showPopupWindow(lyMore);

    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_core_temperature_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    @Override
    public void initData() {
        // Extras may be absent; only title is null-checked before use, and the ids are passed on
        // unchecked to the requests.
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        deviceId = getIntent().getStringExtra("deviceId");
        nodeId = getIntent().getStringExtra("nodeId");
        isWarn = getIntent().getStringExtra("isWarn");
        // A stored value of "1" means yes; any other value, including the empty default, counts as
        // no.
        String city = SharedPrefUtils.getString(nowActivity, "isCity", "");//1是
        String campus = SharedPrefUtils.getString(nowActivity, "isCampus", "");//1是
        if (title != null) {
            tvTitle.setText(title);
        }
        progressDialog = ShowDialog(R.string.please_wait);
        // The more menu, and with it rename, settings and delete, is reachable only when the
        // caller sent no isWarn extra.
        if (isWarn==null) {
            lyMore.setVisibility(View.VISIBLE);
        }
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        now = sdf.format(new Date());
        // Splitting the yyyy-MM-dd HH:mm text at the space keeps only the yyyy-MM-dd part, so the
        // first load covers today alone.
        tvStartDate.setText(now.split(" ")[0]);
        tvEndDate.setText(now.split(" ")[0]);
        startTime = now.split(" ")[0];
        endTime = now.split(" ")[0];

        list = new ArrayList<>();
        adapter = new CoreTemperatureListAdapter(nowActivity,list);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        initPop();
        // The web page is used only when neither preference is "1"; otherwise the native list is
        // loaded at once with today's range.
        if (!"1".equals(city)&&!"1".equals(campus)) {
            mWebView.setVisibility(View.VISIBLE);
            initWebView();
        } else {
            mWebView.setVisibility(View.GONE);
            getDataList();
        }
    }

    private void initWebView() {
        progressDialog.show();
        // Missing user and organization ids fall back to "-1", and the other query values fall
        // back to empty strings.
        String userId = String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1"));
        String organizationId = String.valueOf(SharedPrefUtils.getString(nowActivity,"jydId","-1"));
        String userOrganizationId = String.valueOf(SharedPrefUtils.getString(nowActivity,"userOrId",""));
        String organizationName = String.valueOf(SharedPrefUtils.getString(nowActivity,"name",""));
        String userName = String.valueOf(SharedPrefUtils.getString(nowActivity,"username",""));
        String nurl = "https://www.food-safety.example/statusweb/h5/foodManage/#/accountManageTemperature?" +
                "userId="+userId+"&organizationId="+organizationId+"&userOrganizationId="+userOrganizationId
                +"&organizationName="+organizationName+"&userName="+userName ;
        mWebView.loadUrl(nurl);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
                int i = Build.VERSION.SDK_INT;
                String url = webResourceRequest.getUrl().toString();

                // These substring checks run before the tel: check, so a URL that contains both a
                // native marker and tel: opens the native screen.
                if (url != null && url.contains("ticketApp")){
                    startActivity(new Intent(nowActivity, FoodAndRawPRActivity.class));
                    return true;
                }
                if (url != null && url.contains("tablewareDisinfectApp")){
                    startActivity(new Intent(nowActivity, DisinfectionLedgerActivity.class));
                    return true;
                }
                if (url != null && url.contains("staffMorningCheck")){

                    startActivity(new Intent(nowActivity, StaffCheckActivity.class));
                    return true;
                }
                // Everything after the last colon is taken as the number; for example, tel:12345
                // opens the dialer prefilled with 12345 without placing a call.
                if (webResourceRequest.getUrl() != null && webResourceRequest.getUrl().toString().contains("tel:")) {
                    String phone = webResourceRequest.getUrl().toString().substring(webResourceRequest.getUrl().toString().lastIndexOf(":") + 1);
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                    return true;
                } else if (MailTo.isMailTo(url)) {
                    MailTo.parse(url);
                    return true;
                } else {
                    // Any other URL returns false, so the web view loads it normally.
                    return false;
                }
            }


            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // This is where the loading dialog shown in initWebView is dismissed once the page
                // has loaded.
                progressDialog.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            }

            // This string-based overload returns true for every URL, so the web view never loads a
            // URL that reaches it through this callback.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return true;
            }
        });


    }

    /**
     * 初始化popupbuilder
     */
    private void initPop() {
        // Each of the three actions dismisses the popup before it acts, so the popup is not left
        // open over the dialog or screen that follows.
        popupBuilder = QuickPopupBuilder.with(nowActivity)
                .contentView(R.layout.item_temperature_core_cotro_pop)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.modiy, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupBuilder.dismiss();
                                modiyName();
                            }
                        })

                        .withClick(R.id.setting, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupBuilder.dismiss();
                                // The settings screen receives deviceId under the key id.
                                startActivity(new Intent(nowActivity, CoreTemperatureSettingActivity.class)
                                        .putExtra("id",deviceId));
                            }
                        })
                        .withClick(R.id.delte, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupBuilder.dismiss();
                                deletItem();
                            }
                        })
                ).build();
    }

    public void deletItem() {
        // The negative button has no listener, so it only closes the dialog; deletion starts only
        // from the positive button.
        AlertDialog dialog = new AlertDialog(nowActivity).builder();
        dialog.setNegativeButton(getResources().getString(R.string.cancel),null);
        // The dialog is not cancelable, so the user must pick one of the two buttons.
        dialog.setCancelable(false).
                setTitle("提示").setMsg("是否删除？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDevice();
                    }
                })
                .show();
    }
    /**
     * 删除当前设备
     */
    private void deleteDevice() {
        // The progress dialog is cancelled in both callbacks, so it does not stay on screen after
        // the request ends.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", nodeId);
        map.put("userId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        NetWorkUtil.loadDataPost(nowActivity, "https://www.food-safety.example/zsacom/app/stock/delWkNode", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showMessage("删除成功");
                // After a successful delete the activity closes, because the device it shows no
                // longer exists.
                finish();
            }
            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showMessage(msg);
            }
        }));

    }
    /**
     * 修改名称
     */
    private void modiyName() {
        // The request is sent from the dialog's ok callback; cancle does nothing beyond whatever
        // the dialog itself does.
        myAlertDialog = new MyAlertDialog(nowActivity, new MyAlertDialog.MyOnListener() {
            @Override
            public void ok(final String content) {
                // Blank input shows a toast and returns before any request, and this code does not
                // dismiss the dialog.
                if (Util.isEmpty(content)) {
                    ToastUtil.showToast(nowActivity, "请输入设备名称！");
                    return;
                }
                Map<String,String> map=new HashMap<>();
                map.put("wkname",content);
                map.put("id",nodeId);
                NetWorkUtil.loadDataPost(nowActivity, "https://www.food-safety.example/zsacom/app/wkNode/updateName", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int total, String msg, int error) {
                        ToastUtil.showToast(nowActivity,"修改成功！");
                        myAlertDialog.dismiss();
                        // The screen title is updated only after the server reports success; on
                        // failure the old title stays.
                        tvTitle.setText(content);
                    }
                    @Override
                    public void onFailure(String response, int total, String msg, int error) {
                        ToastUtil.showToast(nowActivity,msg);
                        myAlertDialog.dismiss();
                    }
                }));
            }

            @Override
            public void cancle() {
            }
        }).builder();
        myAlertDialog.getTxt_title().setText("输入设备名称");
        // The input is prefilled with the current title and limited to 20 characters.
        myAlertDialog.getTxt_msg().setText(tvTitle.getText().toString());
        myAlertDialog.getTxt_msg().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        myAlertDialog.show();
    }
    /**
     * Requests one page of temperature results for the stored organization within startTime and
     * endTime.
     */
    private void getDataList() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));
        map.put("startDate",startTime);
        map.put("endDate",endTime);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(10));
        // Unlike the other requests, this one passes a relative path to loadPostCampus instead of
        // a full address.
        NetWorkUtil.loadPostCampus(nowActivity,"school-canteen-base/foodRecipeTemperatureResult/getResultListByDayInterval", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // For page 1, the refresh spinner stops and any rows are cleared, so the first
                // page replaces the list instead of adding to it.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                    list.clear();
                }
                if (!(page == 1)) {
                    // For later pages only the load-more spinner is stopped.
                    pullToRefreshLayout.finishLoadMore();
                }
                processSellerList(response);
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // Both spinners are stopped because a failure can come from either a refresh or a
                // load-more.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // On failure both spinners stop and a failed later page is stepped back, so the
                // next loadMore asks for the same page again.
                if (page > 1) page--;
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }
    /**
     * 温度记录数据解析
     *
     * @param response
     */
    private void processSellerList(final String response) {
        // Logs the whole response body at error level.
        Log.e("response",response);
        try {
            JSONObject json = new JSONObject(response);
            List<CoreTemperatureListBean> newslist;
            // Rows are read from the records field as a JSON array of beans; a missing field
            // throws JSONException and ends in the catch.
            String data = json.getString("records");
            Gson gson = new Gson();
            newslist = gson.fromJson(data, new TypeToken<List<CoreTemperatureListBean>>() {

            }.getType());
            // An empty page 1 shows the empty image. An empty later page only shows a toast, and
            // page is not stepped back, so after page 3 comes back empty the next loadMore asks
            // for page 4.
            if (newslist == null || newslist.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    ivEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                // The empty image is hidden and the new rows are appended after those already in
                // the list.
                ivEmpty.setVisibility(View.GONE);
                pullToRefreshLayout.showView(0);
                list.addAll(newslist);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }
    @OnClick({R.id.ly_more,R.id.start_date,R.id.end_date,R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_date:
                // Each picker is created on first use and then reused, so its upper bound stays at
                // the time it was first opened.
                if (startCustomDatePicker == null) {
                    startCustomDatePicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // The start date is not checked against the end date; only the end
                            // picker validates its choice.
                            tvStartDate.setText(time.split(" ")[0]);

                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    startCustomDatePicker.showSpecificTime(false);
                    startCustomDatePicker.setIsLoop(false);
                }
                startCustomDatePicker.show(tvStartDate.getText().toString());
                break;
            case R.id.end_date:
                if (endCustomDatePicker == null) {
                    endCustomDatePicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            try {
                                // The end date is accepted only when timeCompare with the shown
                                // start date returns true; otherwise a toast says the end must be
                                // later than the start.
                                if (TimeComPareUtil.timeCompare(tvStartDate.getText().toString(), time.split(" ")[0])) {
                                    tvEndDate.setText(time.split(" ")[0]);
                                } else {
                                    ToastUtil.showToast(nowActivity, "结束时间需大于开始时间");
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    endCustomDatePicker.showSpecificTime(false);
                    endCustomDatePicker.setIsLoop(false);
                }
                endCustomDatePicker.show(tvEndDate.getText().toString());
                break;
            case R.id.tv_sure:
                // Confirm copies the shown dates into the request range and reloads from page 1.
                startTime = tvStartDate.getText().toString();
                endTime = tvEndDate.getText().toString();
                refresh();
                break;
            case R.id.ly_more:
                popupBuilder.showPopupWindow(lyMore);
                break;

        }
    }

    @Override
    public void setOnListener() {
        pullToRefreshLayout.setRefreshListener(this);
        rgTypeDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Today only: both ends are the date part of now.
                    case R.id.rb_day:
                        llDiy.setVisibility(View.GONE);
                        startTime = now.split(" ")[0];
                        endTime = now.split(" ")[0];
                        refresh();
                        break;
                    case R.id.rb_week:
                        llDiy.setVisibility(View.GONE);
                        endTime = now.split(" ")[0];
                        // Week range: the start date comes from getPastDate(6) and the end is the
                        // date part of now.
                        startTime = GetWantDateUtil.getPastDate(6);
                        refresh();
                        break;
                    case R.id.rb_month:
                        llDiy.setVisibility(View.GONE);
                        // Month range: the start date comes from getPastDate(29) and the end is
                        // the date part of now.
                        startTime = GetWantDateUtil.getPastDate(29);
                        endTime = now.split(" ")[0];
                        refresh();
                        break;
                    case R.id.rb_diy:
                        // Custom only shows the picker row; nothing is fetched until the confirm
                        // button is tapped.
                        llDiy.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }
    @Override
    public void refresh() {
        // The list is cleared and the adapter notified before the request, so old rows disappear
        // while the new page loads; on success, page 1 clears the list again before adding rows.
        page = 1;
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getDataList();
    }

    @Override
    public void loadMore() {
        // The page counter is advanced before the request. A failed request steps it back in
        // onFailure.
        page++;
        getDataList();
    }
}
