package com.example.innovation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.utils.ButtonUtils;
import com.example.innovation.widgets.flowlayout.BaseFlowLayout;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * What a user does on the cooperative-firm and delivery forms: picks a date, presses submit, taps a
 * main-content tag or a list row, and reads a text.
 */
public class PartnerForms {

    /** Taps a view once the taps before it have been let through (ButterKnife debounces taps). */
    public static void click(View view) {
        // Lets posted work run first, so an earlier tap's debounce has ended before this tap.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Picks today in the date picker that the row opens. */
    public static void pickToday(Activity screen, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(row).performClick();
        // Confirms whatever moment the picker opened on.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
    }

    /** Presses submit as a first press: another button was the last one pressed. */
    public static void submit(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        // Must come right before the click; any press in between would become the last one.
        ButtonUtils.isFastDoubleClick(View.NO_ID, 0);
        screen.findViewById(R.id.btnSure).performClick();
    }

    /** The main-content tags of the cooperation form. */
    public static BaseFlowLayout contents(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = screen.findViewById(R.id.chose_listView);
        // With no rows, a detached empty layout is returned, so callers count zero tags instead of
        // getting null.
        return list.getChildCount() == 0 ? new BaseFlowLayout(screen) : list.getChildAt(0).findViewById(R.id.labelGridView);
    }

    public static View row(RecyclerView rows, int position) {
        // Scrolls first so the row gets bound; otherwise findViewHolderForAdapterPosition returns
        // null and this throws.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        // Makes a plain String of the CharSequence so that comparisons work on styled text too.
        return String.valueOf(((TextView) view.findViewById(id)).getText());
    }

    public static String text(Activity screen, int id) {
        return String.valueOf(((TextView) screen.findViewById(id)).getText());
    }
}
