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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TemperatureRecordActivityTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    @Test
    public void listsTheRecordsTenAPageUntilThereAreNoMore() throws Exception {
        // Opened through DailyRecordActivity so it gets the same intent as in real use.
        DailyRecordActivity daily = Robolectric.buildActivity(DailyRecordActivity.class).setup().get();
        daily.findViewById(R.id.tv_temperature_record).performClick();
        TemperatureRecordActivity activity = Robolectric.buildActivity(TemperatureRecordActivity.class, shadowOf(daily).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
        Session.waitFor(() -> list.getChildCount() > 0);
        assertEquals("冷藏库1号", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // The second page adds 2 rows for 12; the third request brings none and only shows a
        // toast.
        activity.loadMore();
        Session.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());
        activity.loadMore();
        Session.waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // Refresh drops the later pages and shows the first 10 rows again.
        activity.refresh();
        Session.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void aUserWithoutThePermissionIsRefused() throws Exception {
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "id", "2");
        // User "2" is refused, and the list is hidden instead of just left empty.
        TemperatureRecordActivity activity = Robolectric.buildActivity(TemperatureRecordActivity.class).setup().get();
        Session.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
    }
}
