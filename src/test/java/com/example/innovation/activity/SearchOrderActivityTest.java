package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SearchOrderActivityTest {
    private SearchOrderActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Session.start();
        OrderTabActivity orders = Robolectric.buildActivity(OrderTabActivity.class).setup().get();
        orders.findViewById(R.id.iv_search).performClick();
        activity = Robolectric.buildActivity(SearchOrderActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        list = activity.findViewById(R.id.ry_order);
        Session.waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void listsTheOrdersAndSearchesByOrderNumber() throws Exception {
        assertEquals(10, list.getAdapter().getItemCount());
        ((EditText) activity.findViewById(R.id.et_order)).setText("KB20261209");
        activity.findViewById(R.id.tv_search).performClick();
        Session.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(4, list.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.et_order)).setText("nothing");
        activity.findViewById(R.id.tv_search).performClick();
        Session.settle(1000);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void chosenDaysNarrowTheSearchAndDaysAfterTodayAreRefused() throws Exception {
        activity.findViewById(R.id.ly_start_time).performClick();
        activity.onDateSet(day("2026-12-10"), 3);
        // four paid orders of that day and the three orders 预定接单 holds since
        Session.waitFor(() -> list.getAdapter().getItemCount() == 7);
        assertEquals("2026-12-10", text(R.id.tv_start_time));
        assertEquals(7, list.getAdapter().getItemCount());

        activity.findViewById(R.id.ly_end_time).performClick();
        activity.onDateSet(day("2026-12-10"), 3);
        Session.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(4, list.getAdapter().getItemCount());

        activity.findViewById(R.id.ly_start_time).performClick();
        activity.onDateSet(day("2026-12-11"), 3);
        assertEquals("结束日期不能小于开始日期！", ShadowToast.getTextOfLatestToast());
        assertEquals("2026-12-10", text(R.id.tv_start_time));
        ShadowToast.reset();
        activity.findViewById(R.id.ly_end_time).performClick();
        activity.onDateSet(day("2026-12-10"), 3);
        assertNull(ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.ly_end_time).performClick();
        activity.onDateSet(new Date(System.currentTimeMillis() + 2 * 86400000L), 3);
        assertEquals("结束日期不能大于今日！", ShadowToast.getTextOfLatestToast());
        assertEquals("2026-12-10", text(R.id.tv_end_time));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Date day(String day) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(day);
    }
}
