package com.example.innovation.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Date;

/**
 * A date dialog showing the year, and the month and day when asked; the date is handed to the
 * listener with the number of fields shown (1 year, 2 month, 3 day) when the user confirms.
 */
public class DateTimeDialogOnlyYMD {
    private final Dialog dialog;
    private final DatePicker picker;
    private final MyOnDateSetListener listener;
    private final int type;

    public interface MyOnDateSetListener {
        void onDateSet(Date date, int type);
    }

    public DateTimeDialogOnlyYMD(Activity context, MyOnDateSetListener listener, boolean isYear, boolean isMonth, boolean isDay) {
        this.listener = listener;
        // Day wins over month: isDay true gives 3 whatever isMonth is.
        this.type = isDay ? 3 : isMonth ? 2 : 1;
        picker = new DatePicker(context);
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(v -> confirm());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(picker);
        layout.addView(sure);
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        // The picker always shows all fields. The type only tells the listener which ones to use.
        dialog.setTitle(isDay ? "选择日期" : isMonth ? "选择年月" : "选择年份");
    }

    /** The date now on the picker, at the start of that day. */
    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time, so the date is at 00:00:00.000 in the default time zone.
        calendar.clear();
        // getMonth is 0-based, which is what Calendar.set expects.
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar.getTime();
    }

    /**
     * Confirming doesn't close the dialog. The caller uses dismiss() or hideOrShow().
     */
    private void confirm() {
        if (listener != null) {
            listener.onDateSet(getDate(), type);
        }
    }

    /**
     * Toggles, so one button can both open and close the dialog.
     */
    public void hideOrShow() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
