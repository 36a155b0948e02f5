package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
public class DailyCleanlinessActivityTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    @Test
    public void listsTheDaysTenAPageAndOpensADaysRecords() throws Exception {
        DailyCleanlinessActivity activity = Robolectric.buildActivity(DailyCleanlinessActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
        Session.waitFor(() -> list.getChildCount() > 1);
        View day = list.getChildAt(1);
        assertEquals("2026-12-10", ((TextView) day.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("清洁记录：12条", ((TextView) day.findViewById(R.id.tv_num)).getText().toString());

        day.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DailyCleanLinessDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2026-12-10", detail.getStringExtra("date"));

        activity.loadMore();
        Session.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());

        activity.findViewById(R.id.ib_add).performClick();
        assertEquals(AddDailyClaeanLinessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserWithoutTheCleaningCodesSeesNoAddButtonAndTheErrorView() throws Exception {
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "id", "2");
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "code", "[]");
        DailyCleanlinessActivity activity = Robolectric.buildActivity(DailyCleanlinessActivity.class).setup().get();
        ViewGroup refresh = activity.findViewById(R.id.activity_recycler_view);
        Session.waitFor(() -> "加载失败，下拉重试".equals(DailyCleanLinessDetailActivityTest.visibleText(refresh)));
        assertEquals("加载失败，下拉重试", DailyCleanLinessDetailActivityTest.visibleText(refresh));
        assertEquals(View.GONE, activity.findViewById(R.id.ib_add).getVisibility());
    }
}
