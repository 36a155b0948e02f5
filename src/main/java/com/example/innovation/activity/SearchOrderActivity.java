/*
 * Lists a shop's orders page by page in a RecyclerView, with pull-to-refresh and load-more,
 * filtered by an order number and an optional start and end date. The search button, clearing a
 * date, picking a valid date and a refresh all reset page to 1, clear the shared list and call
 * loadList. Load-more only increments page before calling it. loadList reads the filters straight
 * from the EditText and the two date TextViews, posts them, and appends the returned rows to the
 * list the adapter was built with. Picked dates come back through onDateSet, which checks them
 * against each other and against today before they are shown and used.
 */
package com.example.innovation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.SearchOrderAdapter;
import com.example.innovation.bean.OrderDetailBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.DateTimeDialogOnlyYMD;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单搜索界面
 */
public class SearchOrderActivity extends BaseActivity implements DateTimeDialogOnlyYMD.MyOnDateSetListener {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.et_order)
    EditText etOrder;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.img_start)
    ImageView imgStart;
    @BindView(R.id.ly_start_time)
    LinearLayout lyStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.img_end)
    ImageView imgEnd;
    @BindView(R.id.ly_end_time)
    LinearLayout lyEndTime;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ry_order)
    RecyclerView ryOrder;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private DateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    /**
     * Formats picked dates as year-month-day joined by hyphens; onDateSet splits this on '-' so
     * index 0 is the year, 1 the month and 2 the day.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * One-based page number sent to the server; reset to 1 for any new query, incremented by
     * load-more and stepped back by one when a later page fails.
     */
    private int page = 1;
    /**
     * Holds the rows shown so far; the adapter is constructed with this list, and each clear or
     * addAll is followed by notifyDataSetChanged.
     */
    private List<OrderDetailBean> list = new ArrayList<>();
    private SearchOrderAdapter adapter;
    /**
     * Set by whichever date row was tapped just before the dialog opens; onDateSet uses it to
     * decide whether the picked date goes to the start or the end field.
     */
    private boolean isStart;  //是否是开始日期
    /**
     * Start (s1) and end (s2) dates as full year-month-day strings, used for the range checks in
     * onDateSet; empty means unset. The request itself reads the TextViews, not these.
     */
    String s1 = "", s2 = "";

    @Override
    protected int setContentViewId() {
        return R.layout.activity_search_order;
    }

    @Override
    public void initView() {
        // Fills the @BindView fields; they stay null until this runs, so nothing may touch them
        // before.
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        tvTitle.setText(SharedPrefUtils.getString(nowActivity, "shopName", ""));
        dateTimeDialogOnlyYMD = new DateTimeDialogOnlyYMD(this, this, true, true, true);
        // The adapter must exist before the first loadList, since loadList starts by calling
        // adapter.notifyDataSetChanged.
        adapter = new SearchOrderAdapter(nowActivity, list);
        ryOrder.setLayoutManager(new LinearLayoutManager(nowActivity));
        ryOrder.setAdapter(adapter);
        list.clear();
        page = 1;
        // Loads page 1 before the refresh listeners are attached; its result goes through the same
        // callbacks as every later load.
        loadList();
        refreshLayout.setRefreshHeader(new ClassicsHeader(nowActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.Black).setAccentColorId(android.R.color.white));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Posting with zero delay runs the increment and request on a later pass of the UI
                // thread's message loop rather than inside the load-more callback. Example: with
                // page 2 loaded this requests page 3; if that fails, onFailure steps page back to
                // 2 so the next pull asks for 3 again.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadList();
                    }
                }, 0);
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After the 500 ms delay the header is closed at once, without waiting for
                        // the response, and resetNoMoreData lets load-more trigger again; then the
                        // list is rebuilt from page 1.
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();//恢复上拉状态
                        list.clear();
                        page = 1;
                        loadList();
                    }
                }, 500);
            }


        });
    }

    @Override
    public void setOnListener() {
        lyStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStart = true;
                showYMD();
            }
        });
        lyEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStart = false;
                showYMD();
            }
        });
        imgStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts when a date is shown; the placeholder text doubles as the no-date
                // marker that loadList maps to an empty startDate. Clearing swaps the close icon
                // back to the down arrow, empties s1 and reloads from page 1.
                if (!tvStartTime.getText().toString().equals("选择日期")) {
                    imgStart.setImageResource(R.mipmap.ic_down);
                    tvStartTime.setText("选择日期");
                    s1 = "";
                    page = 1;
                    list.clear();
                    loadList();
                }
            }
        });
        imgEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the start icon, for the end date and s2.
                if (!tvEndTime.getText().toString().equals("选择日期")) {
                    imgEnd.setImageResource(R.mipmap.ic_down);
                    tvEndTime.setText("选择日期");
                    s2 = "";
                    page = 1;
                    list.clear();
                    loadList();
                }
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search restarts at page 1 with an empty list, so rows from the previous query
                // are not mixed in.
                page = 1;
                list.clear();
                loadList();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void loadList() {
        // Called first so the RecyclerView reflects a list that callers may have just cleared,
        // before the response arrives.
        adapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        // orgId comes from the stored jydId, falling back to "-1" when none is saved; pageSize is
        // fixed at 10 rows.
        map.put("orgId", "" + SharedPrefUtils.getString(nowActivity, "jydId", "-1"));
        map.put("page", "" + page);
        map.put("orderNumber", etOrder.getText().toString().trim());
        map.put("pageSize", "10");
        // A field still showing the placeholder is sent as an empty string, meaning no date bound;
        // otherwise its text (year, year-month or full date) is sent as is.
        map.put("startDate", tvStartTime.getText().toString().equals("选择日期") ? "" : tvStartTime.getText().toString());
        map.put("endDate", tvEndTime.getText().toString().equals("选择日期") ? "" : tvEndTime.getText().toString());
        NetWorkUtil.loadDataPost(nowActivity, "https://www.shop-service.example/zsacom/app/kbOrder/selectOrderList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // Stops the load-more footer before parsing, whatever the parse outcome.
                refreshLayout.finishLoadMore();
                try {
                    JSONObject jo = new JSONObject(response);
                    // A missing rows field throws JSONException, which is only printed, leaving
                    // the list and loading view unchanged.
                    String rows = jo.getString("rows");
                    List<OrderDetailBean> ls = new Gson().fromJson(rows, new TypeToken<List<OrderDetailBean>>() {
                    }.getType());
                    // An empty page means different things: on page 1 the whole query has no
                    // results, so the empty view is shown; on later pages it only ends the list,
                    // and a toast says there is no more data while the rows already shown stay.
                    if (ls == null || ls.size() == 0) {
                        if (page != 1) {
                            Toast.makeText(nowActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        } else {
                            loading.setEmptyText("暂无数据");
                            loading.setEmptyImage(R.mipmap.ic_zwsj);
                            loading.showEmpty();
                        }
                    } else {
                        loading.showContent();
                        // New rows are appended, so pages accumulate in request order.
                        list.addAll(ls);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // The server message is shown and, for pages after the first, page is decremented
                // so the failed page is requested again next time; page 1 is left as is.
                ToastUtil.showToast(nowActivity, msg);
                refreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
            }
        }));
    }


    /**
     * 显示年月日
     */
    private void showYMD() {
        // Toggles the single shared dialog; which field it fills is decided by isStart.
        dateTimeDialogOnlyYMD.hideOrShow();
    }

    @Override
    public void onDateSet(Date date, int type) {
        // The dialog reports the precision in type: 1 keeps only the year, 2 year and month, 3 the
        // full date. Only type 3 updates s1/s2, runs the checks, reloads and dismisses the dialog;
        // types 1 and 2 just change the text.
        String[] strings = mFormatter.format(date).split("-");
        if (type == 1) {
            if (isStart) {
                tvStartTime.setText(strings[0]);
            } else {
                tvEndTime.setText(strings[0]);
            }
        } else if (type == 2) {
            if (isStart) {
                tvStartTime.setText(strings[0] + "-" + strings[1]);
            } else {
                tvEndTime.setText(strings[0] + "-" + strings[1]);
            }
        } else if (type == 3) {
            if (isStart) {
                // The previous start date is kept so it can be restored if the new one fails the
                // range check.
                String prevS1 = s1;
                s1 = strings[0] + "-" + strings[1] + "-" + strings[2];
                if (!tvStartTime.getText().toString().equals("")) {
                    try {
                        // A true result from comparing end (s2) with the new start (s1) rejects
                        // the pick: the old s1 comes back and the method returns with the dialog
                        // still open and the text unchanged. A ParseException is only printed and
                        // the pick goes on to the next check.
                        boolean compare = CommonUtils.compare(s2, s1);
                        if (compare) {
                            ToastUtil.showToast(nowActivity, "结束日期不能小于开始日期！");
                            s1 = prevS1;
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The new start is then checked against today's date from getStyleNyr; a true
                    // result rejects it with a toast and clears s1 to empty instead of restoring
                    // it.
                    boolean compare = CommonUtils.compare(CommonUtils.getStyleNyr(), s1);
                    if (compare) {
                        ToastUtil.showToast(nowActivity, "开始日期不能大于今日！");
                        s1 = "";
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The close icon marks that a date is set; tapping it clears the date again.
                imgStart.setImageResource(R.mipmap.ic_close);
            } else {
                String prevS2 = s2;
                // Mirrors the start branch for the end date, with the same two checks in the same
                // order.
                s2 = strings[0] + "-" + strings[1] + "-" + strings[2];
                if (!tvStartTime.getText().toString().equals("")) {
                    try {
                        boolean compare = CommonUtils.compare(s2, s1);
                        if (compare) {
                            ToastUtil.showToast(nowActivity, "结束日期不能小于开始日期！");
                            s2 = prevS2;
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    boolean compare = CommonUtils.compare(CommonUtils.getStyleNyr(), s2);
                    if (compare) {
                        ToastUtil.showToast(nowActivity, "结束日期不能大于今日！");
                        s2 = "";
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                imgEnd.setImageResource(R.mipmap.ic_close);
            }
            // Only a date that passed both checks reaches the TextView; then the list is reloaded
            // from page 1 and the dialog closed.
            if (isStart) {
                tvStartTime.setText(s1);
            } else {
                tvEndTime.setText(s2);
            }
            page = 1;
            list.clear();
            loadList();
            dateTimeDialogOnlyYMD.dismiss();
        }
    }
}
