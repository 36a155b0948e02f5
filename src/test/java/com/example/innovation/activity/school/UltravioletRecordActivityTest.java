package com.example.innovation.activity.school;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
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
public class UltravioletRecordActivityTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    @Test
    public void listsTheOrganisationsDisinfectionRecords() throws Exception {
        DailyRecordActivity daily = Robolectric.buildActivity(DailyRecordActivity.class).setup().get();
        daily.findViewById(R.id.tv_ultraviolet_record).performClick();
        // The screen is built from the intent the daily record screen started, so it gets whatever
        // extras that tap passes on.
        UltravioletRecordActivity activity = Robolectric.buildActivity(UltravioletRecordActivity.class, shadowOf(daily).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for a laid-out first row as well as the count, because reading child 0 before
        // layout would find no view.
        Session.waitFor(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("消毒时长：30分钟", ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void anOrganisationWithoutRecordsShowsTheEmptyView() throws Exception {
        // Set before the screen is built, so it loads organisation "102", whose record list is
        // empty.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "jydId", "102");
        UltravioletRecordActivity activity = Robolectric.buildActivity(UltravioletRecordActivity.class).setup().get();
        // A fixed wait is used because an empty list never reaches a state to wait for.
        Session.settle(1500);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
    }
}
