package com.example.innovation.widgets.newdatapic;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.example.innovation.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom dialog that picks a date, and with showSpecificTime(true) also the hour and minute, between
 * a first and a last moment ("yyyy-MM-dd HH:mm"). The chosen moment goes to the handler as
 * "yyyy-MM-dd HH:mm"; without the time shown, the time of the opening value is kept (00:00 when it
 * had none).
 */
public class NewCustomDatePicker {
    private final Dialog dialog;
    /**
     * Bounds of the range; update() always clamps selected between them.
     */
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;
    private boolean loop = true;

    /**
     * @param flag the callers' last argument (false only for the chart range of ZnDbDetailActivity);
     *             nothing in the app shows what it changes, so it changes nothing here
     */
    public NewCustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate, boolean flag) {
        // An unreadable or null start becomes the epoch and an unreadable end becomes now, so the
        // year wheel runs from the start's year to the end's year.
        start.setTime(parse(startDate, new Date(0)));
        end.setTime(parse(endDate, new Date()));
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(R.layout.dialog_new_date_picker);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        year = range(R.id.np_year, start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        // The day wheel starts at 31; update() narrows it to the length of the chosen month.
        month = range(R.id.np_month, 1, 12);
        day = range(R.id.np_day, 1, 31);
        hour = range(R.id.np_hour, 0, 23);
        minute = range(R.id.np_minute, 0, 59);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_select).setOnClickListener(v -> {
            dialog.dismiss();
            // The dialog is dismissed first, so a handler that throws still leaves it closed.
            try {
                handler.handle(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(selected.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });
    }

    public void showSpecificTime(boolean show) {
        hour.setVisibility(show ? View.VISIBLE : View.GONE);
        minute.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Whether the wheels run round from their last value to their first. */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
        // Also reapplies the clamp and pushes the loop flag to all five wheels.
        update();
    }

    /** Opens on the given "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; on today when it is neither. */
    public void show(String time) {
        // Unreadable input opens on now, then clamps it to the range.
        selected.setTime(parse(time, new Date()));
        update();
        dialog.show();
    }

    private NumberPicker range(int id, int min, int max) {
        NumberPicker picker = dialog.findViewById(id);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setOnValueChangedListener((p, oldValue, newValue) -> {
            // Cleared and set to day 1 so the month length is that of the newly turned month.
            // Example: the 31st with the month turned to a 30-day month gives the 30th, not the
            // 1st of the month after.
            Calendar first = Calendar.getInstance();
            first.clear();
            first.set(year.getValue(), month.getValue() - 1, 1);
            // Calendar months count from 0, hence the -1.
            selected.set(year.getValue(), month.getValue() - 1,
                    Math.min(day.getValue(), first.getActualMaximum(Calendar.DAY_OF_MONTH)),
                    hour.getValue(), minute.getValue());
            update();
        });
        return picker;
    }

    /** Keeps the chosen moment within the range and shows it on the wheels. */
    private void update() {
        // The whole moment is compared, time included: on the last day, a time after the end's
        // time becomes the end's time.
        if (selected.before(start)) {
            selected.setTime(start.getTime());
        } else if (selected.after(end)) {
            selected.setTime(end.getTime());
        }
        // The maximum is set before the value; otherwise a day of 31 would be clipped to the
        // previous month's shorter maximum.
        day.setMaxValue(selected.getActualMaximum(Calendar.DAY_OF_MONTH));
        year.setValue(selected.get(Calendar.YEAR));
        month.setValue(selected.get(Calendar.MONTH) + 1);
        day.setValue(selected.get(Calendar.DAY_OF_MONTH));
        hour.setValue(selected.get(Calendar.HOUR_OF_DAY));
        minute.setValue(selected.get(Calendar.MINUTE));
        for (NumberPicker picker : new NumberPicker[]{year, month, day, hour, minute}) {
            picker.setWrapSelectorWheel(loop);
        }
    }

    /**
     * The full pattern goes first because "yyyy-MM-dd" alone also accepts a string with a time and
     * would drop it. A date-only input gives 00:00, and null falls through to the fallback.
     * Parsing is lenient, so out-of-range fields roll over instead of failing.
     */
    private static Date parse(String time, Date fallback) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (ParseException | NullPointerException e) {
                // try the next pattern
            }
        }
        return fallback;
    }

    public interface ResultHandler {
        void handle(String time) throws ParseException;
    }
}
