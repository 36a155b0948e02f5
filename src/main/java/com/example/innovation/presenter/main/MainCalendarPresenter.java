/*
 * Shows a drop-down calendar popup and loads each visible month's status markers from the server.
 * showCalendarPop builds the popup, blocks past dates through an intercept listener, and fetches
 * data for the current month and for each month the view changes to. getCalendarData turns the
 * reply into scheme markers on the CalendarView. The isClick flag is shared by the arrows, the
 * loader and the dismiss listener: it is cleared when paging or a load starts and set again when
 * the load answers or the popup closes, so paging waits for the previous month's data.
 */
package com.example.innovation.presenter.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.bean.calendar.CalendarBean;
import com.example.innovation.network.DealCallBacks;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.presenter.BasePresenter;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.GsonUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainCalendarPresenter extends BasePresenter {
    private static final String TAG = "MainCalendarPresenter";
    /**
     * These fields are replaced on every showCalendarPop call and refer to the most recent popup.
     */
    private PopupWindow calendarPop;
    private CalendarView mCalendarView;
    private TextView tvTime;
    /**
     * Month on display, kept so setOperate can reload it after the dialog.
     */
    private int curYear, curMonth;
    /**
     * Starts false, so the arrows refuse until the first month's data has answered.
     */
    private boolean isClick;//查询按钮防频繁设置

    private MainCalendarPresenter() {
    }

    public MainCalendarPresenter(Activity activity) {
        this.activity = activity;
    }

    public void showCalendarPop(View showDownView) {
        // Without a network, nothing is built and no popup appears.
        if (!NetWorkUtil.netAvailable(activity)) {
            Toast.makeText(activity, "当前网络不可用,请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_main_calendar, null);
        tvTime = view.findViewById(R.id.tvTime);
        // Focusable popup: touches outside dismiss it, and the dismiss listener below restores the
        // window and isClick.
        calendarPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        calendarPop.setOutsideTouchable(true);
        calendarPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        darkenBackground(0.75f);
        mCalendarView = view.findViewById(R.id.calendarView);
        view.findViewById(R.id.ivLeft).setOnClickListener(v -> {
            // Paging clears any selection first, so dates chosen in one month never carry into
            // setOperate for another; the scroll then fires the month listener, which reloads.
            if (isClick) {
                isClick = false;
                mCalendarView.clearSelectRange();
                mCalendarView.clearSingleSelect();
                mCalendarView.scrollToPre();
            } else {
                Toast.makeText(activity, "操作太频繁,请稍后", Toast.LENGTH_SHORT).show();
            }
        });
        view.findViewById(R.id.ivRight).setOnClickListener(v -> {
            if (isClick) {
                mCalendarView.clearSelectRange();
                mCalendarView.clearSingleSelect();
                isClick = false;
                mCalendarView.scrollToNext();
            } else {
                Toast.makeText(activity, "操作太频繁,请稍后", Toast.LENGTH_SHORT).show();
            }
        });
        view.findViewById(R.id.llSetting).setOnClickListener(v -> setOperate());
        mCalendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                // Worked case: on the 20th, startDay is 13, so the 1st to the 12th of this month
                // are blocked; on the 8th or earlier, startDay stays 1 and nothing in this month
                // is blocked. Later months are never blocked.
                int startDay = 1;
                if (mCalendarView.getCurDay() > 8) {
                    startDay = mCalendarView.getCurDay() - 7;
                }
                // This blocks every date in an earlier year and any earlier month of the current
                // year. Dates in the current month before startDay are also blocked.
                return calendar.getYear() < mCalendarView.getCurYear()
                        || calendar.getYear() == mCalendarView.getCurYear() && calendar.getMonth() < mCalendarView.getCurMonth()
                        || calendar.getYear() == mCalendarView.getCurYear() && calendar.getMonth() == mCalendarView.getCurMonth() && calendar.getDay() < startDay;
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

            }
        });
        // Keeps curYear and curMonth in step with the view so setOperate reloads the month on
        // screen.
        mCalendarView.setOnMonthChangeListener((year, month) -> {
            curYear = year;
            curMonth = month;
            getCalendarData(year + "", month + "");
            tvTime.setText(year + "年" + month + "月");
        });
        // The first load uses today's month as the view reports it.
        curYear = mCalendarView.getCurYear();
        curMonth = mCalendarView.getCurMonth();
        getCalendarData(curYear + "", curMonth + "");
        tvTime.setText(curYear + "年" + curMonth + "月");
        calendarPop.setAnimationStyle(R.style.TopBarAnim);
        // Dismissing re-enables paging even if a load is still pending, and undims the window.
        calendarPop.setOnDismissListener(() -> {
            isClick = true;
            darkenBackground(1f);
        });
        calendarPop.showAsDropDown(showDownView);
    }

    private void setOperate() {
        // A range selection takes priority; a single selection is used only when the range is
        // empty.
        List<Calendar> selectCalendarRange = mCalendarView.getSelectCalendarRange();
        if (selectCalendarRange.size() > 0) {
            // Each date is written as year-month-day followed by a comma, unpadded, so the fifth
            // and sixth of March give "…-3-5,…-3-6," with a trailing comma.
            StringBuilder dateSb = new StringBuilder();
            for (Calendar bean : selectCalendarRange) {
                dateSb.append(bean.getYear()).append("-").append(bean.getMonth()).append("-").append(bean.getDay())
                        .append(",");
            }
            // After the dialog reports back, selections are cleared and the current month is
            // fetched again to refresh its markers.
            DialogUtils.showCalendarDialog(activity, dateSb.toString(), value -> {
                mCalendarView.clearSelectRange();
                mCalendarView.clearSingleSelect();
                getCalendarData(curYear + "", curMonth + "");
            });
        } else {
            Calendar selectedCalendar = mCalendarView.getSelectedCalendar();
            // A day of 0 is treated as no selection.
            if (selectedCalendar == null || selectedCalendar.getDay() == 0) {
                Toast.makeText(activity, "请选择日期", Toast.LENGTH_SHORT).show();
                return;
            }
            DialogUtils.showCalendarDialog(activity, selectedCalendar.getYear() + "-" + selectedCalendar.getMonth() + "-" + selectedCalendar.getDay(), value -> {
                mCalendarView.clearSelectRange();
                mCalendarView.clearSingleSelect();
                getCalendarData(curYear + "", curMonth + "");
            });
        }
    }

    /**
     * 变暗背景
     */
    private void darkenBackground(Float bgcolor) {
        // Sets the whole window's alpha (0.75 when the popup opens, 1 when it closes) with
        // FLAG_DIM_BEHIND added; the flag is added on every call and never cleared here.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgcolor;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    private void getCalendarData(String year, String month) {
        // Cleared before the request so the arrows wait until one of the callbacks below sets it
        // again.
        isClick = false;
        Map<String, String> params = new HashMap<>();
        // A missing organization preference sends "-1".
        params.put("organizationId", SharedPrefUtils.getString(activity, "jydId", "-1") + "");
        params.put("year", year);
        params.put("month", month);
        String downLoadUrl = SharedPrefUtils.getString(activity, "wfwUrl", "https://cloud.app.example/pro-api/") + "zsadatamanage/orgOperatingStatusCalendar/getCalendars";
        NetWorkUtil.loadDataPost(activity, downLoadUrl, params, new MyStringCallback(activity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                isClick = true;
                try {
                    List<CalendarBean> calendarBeans = GsonUtil.jsonToList(response, CalendarBean.class);
                    // An empty list never reaches setSchemeDate, so markers already shown stay on
                    // the view.
                    if (calendarBeans.size() > 0) {
                        HashMap<String, Calendar> map = new HashMap<>(32);
                        for (CalendarBean bean : calendarBeans) {
                            try {
                                // Each map entry is keyed by the toString() of a scheme Calendar
                                // and holds an equal second Calendar built from the same bean; a
                                // bean that throws is skipped while the rest are kept. Every
                                // marker uses the same color, with the bean's status text as its
                                // scheme.
                                map.put(getSchemeCalendar(bean.getYear(), bean.getMonth(), bean.getDay(), 0xFFF17706, bean.getStatusString()).toString(), getSchemeCalendar(bean.getYear(), bean.getMonth(), bean.getDay(), 0xFFF17706, bean.getStatusString()));
                            } catch (Exception e) {
                            }
                        }
                        mCalendarView.setSchemeDate(map);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                isClick = true;
            }
        }));
    }

    /**
     * Builds a marked day: the color and text are set on the Calendar itself, and one default
     * Scheme is added to its scheme list.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        return calendar;
    }
}
