package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyCleanLinessDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    /**
     * The date extra picks the day whose records are listed.
     */
    private DailyCleanLinessDetailActivity open(String date) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyCleanLinessDetailActivity.class).putExtra("date", date);
        return Robolectric.buildActivity(DailyCleanLinessDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheDaysRecordsTenAPageAndLoadsTheRest() throws Exception {
        // 2026-12-10 has twelve records: a page of ten, then two more on loadMore.
        DailyCleanLinessDetailActivity activity = open("2026-12-10");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());

        activity.loadMore();
        Session.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void aDayWithoutRecordsShowsTheEmptyView() throws Exception {
        // No records exist for this date.
        DailyCleanLinessDetailActivity activity = open("2026-01-01");
        ViewGroup refresh = activity.findViewById(R.id.activity_recycler_view);
        View list = activity.findViewById(R.id.recycler_view);
        // An empty result gives nothing to poll for, so the load is given a fixed time.
        Session.settle(1500);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("暂无数据", visibleText(refresh));
    }

    @Test
    public void anExpiredTokenIsRenewedAndTheRequestRetried() throws Exception {
        // The list still fills and the stored token changes, so the request went through again
        // with a renewed token.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "token", "expired");
        DailyCleanLinessDetailActivity activity = open("2026-12-10");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
        assertNotEquals("expired", SharedPrefUtils.getString(activity, "token", ""));
    }

    /**
     * This returns the text of the first visible TextView among the group's direct children, or
     * null if there is none. It reads the refresh layout's empty and error views.
     */
    static String visibleText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child instanceof android.widget.TextView) {
                return ((android.widget.TextView) child).getText().toString();
            }
        }
        return null;
    }
}
