/*
 * Shows one device's energy use: a line chart of loss power, a paged list of consumption records
 * for a chosen date range, and today's total, with a popup that renames or deletes the device.
 * initData reads the intent extras, builds the list, adapter and popup, then starts the chart,
 * list and today-total requests in parallel. Choosing a preset range, or confirming a custom one,
 * writes startTime and endTime and calls refresh. refresh resets the page and the chart series and
 * fetches both again, while pull-to-refresh and loadMore move the page counter used by
 * getDataList. The record list is shared with the adapter, and the chart lists are rebuilt on each
 * chart load. initData must run before refresh, loadMore or any popup click, because it creates
 * list, titles, xAxisValues and popupBuilder.
 */
package com.example.innovation.activity;

import android.graphics.Color;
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
import com.example.innovation.adapter.ZnDbDetailAdapter;
import com.example.innovation.bean.ZnDbListBean;
import com.example.innovation.bean.ZnDbStatLineBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.GetWantDateUtil;
import com.example.innovation.utils.MPChartHelper;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.TimeComPareUtil;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.AlertDialog;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.MyAlertDialog;
import com.example.innovation.widgets.newdatapic.NewCustomDatePicker;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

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
 * Registered as the pull-to-refresh listener in setOnListener, so pulling down calls refresh and
 * pulling up calls loadMore.
 */
public class ZnDbDetailActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.error_refresh)
    ImageView ivEmpty;
    @BindView(R.id.ll_diy)
    LinearLayout llDiy;
    @BindView(R.id.rg_type_date)
    RadioGroup rgTypeDate;

    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rb_diy)
    RadioButton rbDiy;
    @BindView(R.id.tv_jr_hdl)
    TextView tvJrHdl;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.start_date)
    TextView tvStartDate;
    @BindView(R.id.end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ly_more)
    LinearLayout lyMore;

    /**
     * Built over the same list instance that getDataList fills, so every change to list must be
     * followed by notifyDataSetChanged.
     */
    private ZnDbDetailAdapter adapter;
    private List<ZnDbListBean> list;
    private boolean isFirst = true;
    /**
     * Passed into the chart helper; it is true only for the first successful chart draw and false
     * for every later one, including those after refresh.
     */
    private boolean isRefresh = true;//是否第一次刷新
    /**
     * One-based page number sent as pageNo with a fixed page size of 10; refresh resets it to 1
     * and loadMore raises it.
     */
    private int page = 1;
    private String title = "";
    private String type = "";
    private String deviceId = "";
    private String wkcgqnum = "";
    private String nodeId = "";
    /**
     * Only its null-ness is checked, to decide whether the more icon is shown.
     */
    private String isWarn;

    private LoadingDialog progressDialog;
    private MyAlertDialog myAlertDialog;
    private NewCustomDatePicker startCustomDatePicker, endCustomDatePicker;
    /**
     * Pattern yyyy-MM-dd HH:mm; the date labels keep only the part before the space, and the
     * pickers receive their upper bound in this format.
     */
    private SimpleDateFormat sdf;
    private String startTime = "";
    private String endTime = "";
    private String now = "";
    //标签
    private List<String> titles;
    //X轴数据
    private List<String> xAxisValues;
    //Y轴数据
    private List<List<Float>> yAxisValues;
    //左边最小值
    private int leftMin;
    //左边最大值
    private int leftMax;
    /**
     * Created once in initPop; both ly_more click handlers show it anchored to the more icon.
     */
    private QuickPopup popupBuilder;


    @OnClick(R.id.ly_more)
    public void cc() {
        // ly_more is also handled in onViewClicked with the same call.
        popupBuilder.showPopupWindow(lyMore);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Binding happens here and again in onCreate; both attach the same annotated views.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        deviceId = getIntent().getStringExtra("deviceId");
        nodeId = getIntent().getStringExtra("nodeId");
        isWarn = getIntent().getStringExtra("isWarn");

        if (title != null) {
            // tvTitle is not declared here; it comes from BaseActivity.
            tvTitle.setText(title);
        }

        // The single loading dialog shared by the chart request and deleteDevice; the list and
        // today-total requests never close it.
        progressDialog = ShowDialog(R.string.please_wait);

        if (isWarn == null) {//非告警跳转过来时，显示更多图标
            lyMore.setVisibility(View.VISIBLE);
        }

        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        now = sdf.format(new Date());
        // Both labels start at the current date, for example yyyy-MM-dd HH:mm split on the space
        // gives yyyy-MM-dd.
        tvStartDate.setText(now.split(" ")[0]);
        tvEndDate.setText(now.split(" ")[0]);

        list = new ArrayList<>();
        // type is handed to the adapter once, so records loaded later are all shown in the mode of
        // the extra this screen was opened with.
        adapter = new ZnDbDetailAdapter(nowActivity, list, type);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);//RecyclerView不能获取焦点

        xAxisValues = new ArrayList<>();
        yAxisValues = new ArrayList<>();

        // Same arguments as the rb_day branch in setOnListener, so the first list load uses the
        // day preset's range.
        startTime = GetWantDateUtil.getPastDate(1);
        endTime = GetWantDateUtil.getPastDate(1);

        // The popup must exist before the more icon can be tapped, so it is built before the
        // network requests start.
        initPop();
        getLineChartData();
        getDataList();
        getJrHdl();
    }

    private void getLineChartData() {
        // A fresh titles list on every call, holding the one legend label for the single series.
        titles = new ArrayList<>();
        titles.add("千瓦时");

        Map<String, String> map = new HashMap<>();
        // The chart request sends only the organization and device ids, not startTime or endTime,
        // so every reload asks for the same data.
        map.put("organizationId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));
        map.put("deviceId", Util.isEmpty(deviceId) ? "" : deviceId);

        String wurl = SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://api.service.example/pro-api/")
                + "zsa-iot-bind-server/app/stock/battery/selectStatLine";
        NetWorkUtil.loadPostWfw(nowActivity, wurl, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int count, String total, int whichOne) {
                // Only this request closes the shared progress dialog, on success and on failure.
                progressDialog.cancel();
                Gson gson = new Gson();
                ZnDbStatLineBean bean = gson.fromJson(result, new TypeToken<ZnDbStatLineBean>() {
                }.getType());
                if (bean != null) {
                    //左边Y周最值
                    leftMin = Integer.valueOf(bean.getMinPower());
                    leftMax = Integer.valueOf(bean.getMaxPower());
                    // A flat series would give the axis a zero span; widening by 5 on each side
                    // keeps it drawable, for example min 12 and max 12 become 7 and 17.
                    if (leftMax == leftMin) {//数据无变化
                        leftMax = leftMax + 5;
                        leftMin = leftMin - 5;
                    }

                    List<Float> data = new ArrayList<>();
                    // Each detail entry adds one y value and one x label at the same index, so the
                    // two lists stay the same length.
                    for (int i = 0; i < bean.getDetailVos().size(); i++) {
                        data.add(bean.getDetailVos().get(i).getLossPower());
                        xAxisValues.add(bean.getDetailVos().get(i).getDateTime());
                    }
                    // One series is appended per call; refresh clears xAxisValues and yAxisValues
                    // first, so the chart shows a single series and not stacked copies.
                    yAxisValues.add(data);

                    if (isRefresh) {
                        MPChartHelper.setLinesChartZnDb(mLineChart, xAxisValues, yAxisValues, titles, false
                                , false, isRefresh, null, leftMin, leftMax, 0, 0);
                        isRefresh = false;
                    } else {
                        MPChartHelper.setLinesChartZnDb(mLineChart, xAxisValues, yAxisValues, titles, false
                                , false, isRefresh, null, leftMin, leftMax, 0, 0);
                    }
                } else {
                    // A null bean draws no new data; only the placeholder text and its colour are
                    // set.
                    setNoDataText();
                }
            }

            @Override
            public void onFailure(String result, int count, String total, int whichOne) {
                progressDialog.cancel();
                setNoDataText();
            }
        }));
    }


    private void setNoDataText() {
        // The text appears only when the chart has no data; invalidate forces a redraw so the
        // change shows at once.
        mLineChart.setNoDataText("暂无数据...");
        mLineChart.setNoDataTextColor(Color.parseColor("#97A0B1"));
        mLineChart.invalidate();
    }

    private void initPop() {

        popupBuilder = QuickPopupBuilder.with(nowActivity)
                .contentView(R.layout.item_zn_db_pop)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.modiy, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each handler dismisses the popup first, so the dialog that
                                // follows opens over the screen and not over the popup.
                                popupBuilder.dismiss();
                                modiyName();
                            }
                        })
                        .withClick(R.id.delte, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupBuilder.dismiss();
                                deletItem();
                            }
                        })
                )
                .build();
    }

    public void deletItem() {

        AlertDialog dialog = new AlertDialog(nowActivity).builder();
        dialog.setNegativeButton(getResources().getString(R.string.cancel),
                null);
        // Not cancelable, so only the cancel or confirm buttons close it; cancel has no listener
        // and does nothing else.
        dialog.setCancelable(false)
                .setTitle("提示")
                .setMsg("是否删除？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDevice();
                    }
                }).show();

    }

    private void deleteDevice() {
        // Reuses the shared loading dialog; both callbacks cancel it.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));
        // updateUser comes from the stored user id, falling back to the string -1 when none is
        // stored.
        map.put("updateUser", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        map.put("id", Util.isEmpty(deviceId) ? "" : deviceId);
        String url = SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://api.service.example/pro-api/")
                + "zsa-iot-bind-server/app/stock/delete";
        NetWorkUtil.loadPostWfw(nowActivity, url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int count, String total, int whichOne) {
                progressDialog.cancel();
                ToastUtil.showMessage("删除成功");
                // After a successful delete the activity closes, because the device it showed no
                // longer exists.
                finish();
            }

            @Override
            public void onFailure(String result, int count, String total, int whichOne) {
                progressDialog.cancel();
                // total carries the message text from the callback, shown as the toast on failure.
                ToastUtil.showMessage(total);
            }
        }));
    }

    private void modiyName() {
        myAlertDialog = new MyAlertDialog(nowActivity, new MyAlertDialog.MyOnListener() {

            @Override
            public void ok(final String content) {
                // Empty input shows a toast and returns without a request, and this callback does
                // not dismiss the dialog.
                if (Util.isEmpty(content)) {
                    ToastUtil.showToast(nowActivity, "请输入设备名称！");
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("organizationId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));
                // content is declared final so the nested callback below can use it to set the new
                // title on success.
                map.put("stockName", content);
                map.put("updateUser", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
                map.put("id", Util.isEmpty(deviceId) ? "" : deviceId);

                String wurl = SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://api.service.example/pro-api/")
                        + "zsa-iot-bind-server/app/stock/editName";
                NetWorkUtil.loadPostWfw(nowActivity, wurl, map, new MyStringCallback(nowActivity, new DealCallBacks() {

                    @Override
                    public void onSuccess(String result, int count, String total, int whichOne) {
                        ToastUtil.showToast(nowActivity, "修改成功！");
                        myAlertDialog.dismiss();
                        // On success the screen title changes to the new name; on failure it keeps
                        // the old one.
                        tvTitle.setText(content);
                    }

                    @Override
                    public void onFailure(String result, int count, String total, int whichOne) {
                        ToastUtil.showToast(nowActivity, total);
                        myAlertDialog.dismiss();
                    }
                }));
            }

            @Override
            public void cancle() {

            }
        }).builder();
        myAlertDialog.getTxt_title().setText("输入设备名称");
        // The input starts with the current title so the user edits the existing name.
        myAlertDialog.getTxt_msg().setText(tvTitle.getText().toString());
        // Caps the name at 20 characters as it is typed.
        myAlertDialog.getTxt_msg().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        myAlertDialog.show();
    }


    private void getJrHdl() {
        Map<String, String> map = new HashMap<>();
        String organizationId = String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1"));
        map.put("organizationId", organizationId);
        map.put("deviceId", Util.isEmpty(deviceId) ? "" : deviceId);
        String wurl = SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://api.service.example/pro-api/")
                + "zsa-iot-bind-server/app/stock/battery/todayLossBatteryDetail";
        NetWorkUtil.loadPostWfw(nowActivity, wurl, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int count, String total, int whichOne) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing lossPower key throws JSONException, which is caught, and the label
                    // keeps its previous text.
                    tvJrHdl.setText("今日能耗量：" + jsonObject.getString("lossPower") + "kW·h");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String result, int count, String total, int whichOne) {
                // Not called again by refresh, so the today total stays at its value from
                // initData.
                ToastUtil.showToast(nowActivity, total);
            }
        }));
    }

    private void getDataList() {
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", Util.isEmpty(deviceId) ? "" : deviceId);
        map.put("pageNo", String.valueOf(page));
        map.put("organizationId", String.valueOf(SharedPrefUtils.getString(nowActivity, "jydId", "-1")));
        // Fixed page size; loadMore asks for the next block of 10.
        map.put("pageSize", String.valueOf(10));
        map.put("beginTime", startTime);
        map.put("endTime", endTime);
        String wurl = SharedPrefUtils.getString(nowActivity, "wfwUrl", "https://api.service.example/pro-api/")
                + "zsa-iot-bind-server/app/stock/battery/lossBatteryDetail";
        NetWorkUtil.loadPostWfw(nowActivity, wurl, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int count, String total, int whichOne) {

                // Clearing only on page 1 makes a refresh replace the records while later pages
                // append to them.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                    list.clear();
                }

                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                // The list is cleared before parsing, so a page-1 response that fails to parse
                // leaves list empty.
                processSellerList(response);
            }

            @Override
            public void onFailure(String response, int count, String total, int whichOne) {
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // After a failure the next loadMore asks for the page that failed again.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(nowActivity, total, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void processSellerList(String response) {
        // Logs the full raw response at error level on every successful load.
        Log.e("response", response);

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            String json = jsonObject.getString("records");
            Gson gson = new Gson();
            // This local list shadows the field; the field is reached through this.list below.
            List<ZnDbListBean> list = gson.fromJson(json, new TypeToken<List<ZnDbListBean>>() {
            }.getType());
            if (list == null || list.size() == 0) {
                // An empty later page does not step page back, so after page 3 comes back empty
                // the next loadMore requests page 4.
                if (page != 1) {
                    Toast.makeText(ZnDbDetailActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    // Only an empty first page shows the empty-state image; any non-empty page
                    // hides it again.
                    ivEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                ivEmpty.setVisibility(View.GONE);
                // Called before appending so the layout switches to its content view whenever
                // records arrive.
                pullToRefreshLayout.showView(0);
                this.list.addAll(list);
                adapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Covers a response without a records field as well as one that is not JSON.
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.ly_more, R.id.start_date, R.id.end_date, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_date:
                // Each picker is created on first use and reused, so its upper bound stays the
                // time of that first creation.
                if (startCustomDatePicker == null) {
                    startCustomDatePicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            // Only the date part is kept; the picker's time fields are hidden.
                            tvStartDate.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), false);
                    startCustomDatePicker.showSpecificTime(false); // 不显示时和分
                    startCustomDatePicker.setIsLoop(false); // 不允许循环滚动
                }
                // Opens the picker at the date currently shown in the label.
                startCustomDatePicker.show(tvStartDate.getText().toString());
                break;
            case R.id.end_date:
                if (endCustomDatePicker == null) {
                    endCustomDatePicker = new NewCustomDatePicker(this, new NewCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) {

                            try {
                                // The chosen end date is kept only when timeCompare returns true
                                // for the shown start date and that end date; otherwise a toast is
                                // shown and the label stays unchanged.
                                if (TimeComPareUtil.timeCompare(tvStartDate.getText().toString(), time.split(" ")[0])) {
                                    tvEndDate.setText(time.split(" ")[0]);
                                } else {
                                    ToastUtil.showToast(nowActivity, "结束时间需大于开始时间");
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), false);
                    endCustomDatePicker.showSpecificTime(false); // 不显示时和分
                    endCustomDatePicker.setIsLoop(false); // 不允许循环滚动
                }
                endCustomDatePicker.show(tvEndDate.getText().toString());
                break;
            case R.id.tv_sure:
                // The custom range takes effect only here; picking dates alone changes just the
                // labels and never touches startTime or endTime.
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
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each preset hides the custom row, sets both bounds with getPastDate, day using 1
                // and 1, week 6 and 1, month 29 and 1, and reloads at once.
                switch (i) {
                    case R.id.rb_day:
                        llDiy.setVisibility(View.GONE);
                        startTime = GetWantDateUtil.getPastDate(1);
                        endTime = GetWantDateUtil.getPastDate(1);
                        refresh();
                        break;
                    case R.id.rb_week:
                        llDiy.setVisibility(View.GONE);
                        startTime = GetWantDateUtil.getPastDate(6);
                        endTime = GetWantDateUtil.getPastDate(1);
                        refresh();
                        break;
                    case R.id.rb_month:
                        llDiy.setVisibility(View.GONE);
                        startTime = GetWantDateUtil.getPastDate(29);
                        endTime = GetWantDateUtil.getPastDate(1);
                        refresh();
                        break;
                    case R.id.rb_diy:
                        // Custom only reveals the date row; nothing is loaded until tv_sure is
                        // tapped.
                        llDiy.setVisibility(View.VISIBLE);

                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void refresh() {
        page = 1;
        // The list is cleared and the adapter told at once, so old records vanish before the new
        // request returns.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        xAxisValues.clear();
        yAxisValues.clear();
        // titles must already exist from the first getLineChartData call in initData, or this line
        // would fail on null.
        titles.clear();
        getLineChartData();

        // Chart and list are requested together; page was reset above, so getDataList asks for
        // page 1 and clears list on success.
        getDataList();
    }

    @Override
    public void loadMore() {
        // The page is raised before the request; onFailure steps it back by one.
        page++;
        getDataList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields of this activity to the views in its layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentViewId() {
        // The layout resource this screen hands to BaseActivity through this hook.
        return R.layout.activity_zn_db_detail;
    }
}
