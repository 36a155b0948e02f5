// Stand-in for huanghaibin's CalendarView (not served), written from this app's calls: a month
// grid that starts on today's month, pages to the month before or after, lets the user select one
// day (days the intercept listener refuses are grey and can't be selected) and shows under each day
// the scheme text the app sets for it.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarInterceptListener {
        /** True when the day can't be selected. */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        draw();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        draw();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Marks the days of the map (keyed by Calendar.toString()) with their scheme text. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        draw();
    }

    public void scrollToPre() {
        // Pages without limit; the library's CalendarView stops at its set year range.
        showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
    }

    public void scrollToNext() {
        showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
    }

    /** The selected day, or null when none is. */
    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** This calendar selects single days only, so there is never a range. */
    public List<Calendar> getSelectCalendarRange() {
        return new ArrayList<>();
    }

    /**
     * Does nothing, since this stub never holds a range.
     */
    public void clearSelectRange() {
    }

    public void clearSingleSelect() {
        selected = null;
        draw();
    }

    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        draw();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void draw() {
        removeAllViews();
        LinearLayout header = row();
        for (String name : WEEK) {
            header.addView(cell(name, Color.GRAY));
        }
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int blank = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout week = row();
        // Leading cells stay blank; by default the library fills them with the previous month's
        // days.
        for (int i = 0; i < blank; i++) {
            week.addView(cell("", Color.BLACK));
        }
        for (int day = 1; day <= days; day++) {
            if (week.getChildCount() == 7) {
                week = row();
            }
            week.addView(dayCell(day));
        }
        while (week.getChildCount() < 7) {
            week.addView(cell("", Color.BLACK));
        }
    }

    private TextView dayCell(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(shownYear);
        calendar.setMonth(shownMonth);
        calendar.setDay(day);
        Calendar scheme = schemes == null ? null : schemes.get(calendar.toString());
        boolean refused = interceptListener != null && interceptListener.onCalendarIntercept(calendar);
        boolean isSelected = selected != null && selected.toString().equals(calendar.toString());
        String text = scheme == null || scheme.getScheme() == null ? String.valueOf(day) : day + "\n" + scheme.getScheme();
        TextView cell = cell(text, refused ? Color.LTGRAY : isSelected ? Color.WHITE : scheme != null ? scheme.getSchemeColor() : Color.BLACK);
        if (isSelected) {
            cell.setBackgroundColor(0xFFF17706);
        }
        cell.setOnClickListener(v -> {
            if (refused) {
                interceptListener.onCalendarInterceptClick(calendar, true);
                return;
            }
            selected = calendar;
            draw();
        });
        return cell;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        // Days with a scheme have two lines; they must not shift to line up with the others.
        row.setBaselineAligned(false);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text, int color) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setTextColor(color);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(12);
        cell.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }
}
