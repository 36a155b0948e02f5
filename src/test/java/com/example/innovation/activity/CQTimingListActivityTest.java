package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.bean.CQTimingListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class CQTimingListActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    private CQTimingListActivity openList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CQTimingListActivity.class)
                .putExtra("devId", "cq4001").putExtra("itemId", "1");
        CQTimingListActivity activity = Robolectric.buildActivity(CQTimingListActivity.class, intent).setup().get();
        Session.waitFor(() -> rows(activity) == 2);
        return activity;
    }

    private static int rows(CQTimingListActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private static View row(CQTimingListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<Map<String, Object>> timers() {
        return Backend.where(Backend.where(backend.table("device", "cqTimers"), "stockId", "cq4001"), "groupNo", "1");
    }

    @Test
    public void aTimerIsAddedForTheChosenDaysAndTime() throws Exception {
        CQTimingListActivity list = openList();
        list.findViewById(R.id.ib_add).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        AddCQTimingActivity add = Robolectric.buildActivity(AddCQTimingActivity.class, intent).setup().get();

        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());

        add.onChange(Arrays.asList("1", "3"), Arrays.asList("周一", "周三"));
        assertEquals("周一、周三", ((TextView) add.findViewById(R.id.tv_add_timing_style)).getText().toString());
        TimePicker picker = add.findViewById(R.id.time_piker_spinner);
        picker.setHour(7);
        picker.setMinute(5);
        add.findViewById(R.id.change_timepicker).performClick();
        add.findViewById(R.id.radio2).performClick();
        add.findViewById(R.id.tv_save).performClick();
        Session.waitFor(add::isFinishing);
        assertEquals(1, shadowOf(add).getResultCode());
        Map<String, Object> added = timers().get(2);
        assertEquals("1010000", added.get("loopInfo"));
        assertEquals("07:05", added.get("loopTime"));
        assertEquals("2", added.get("loopType"));

        shadowOf(list).receiveResult(intent, 1, null);
        Session.waitFor(() -> rows(list) == 3);
        assertEquals(3, rows(list));
    }

    @Test
    public void aTimerIsEditedFromItsRow() throws Exception {
        CQTimingListActivity list = openList();
        row(list, 1).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("周一、周三、周五", intent.getStringExtra("weeks"));
        assertEquals("1,3,5", intent.getStringExtra("weekIds"));
        assertEquals("2", ((CQTimingListBean) intent.getSerializableExtra("bean")).id);

        EditCQTimingActivity edit = Robolectric.buildActivity(EditCQTimingActivity.class, intent).setup().get();
        assertEquals(21, ((TimePicker) edit.findViewById(R.id.time_piker_spinner)).getHour());
        edit.onChange(Arrays.asList("6", "7"), Arrays.asList("周六", "周日"));
        edit.findViewById(R.id.change_timepicker).performClick();
        edit.findViewById(R.id.radio1).performClick();
        edit.findViewById(R.id.tv_save).performClick();
        Session.waitFor(edit::isFinishing);
        Map<String, Object> changed = Backend.find(backend.table("device", "cqTimers"), "id", "2");
        assertEquals("0000011", changed.get("loopInfo"));
        assertEquals("21:00", changed.get("loopTime"));
        assertEquals("1", changed.get("loopType"));
    }

    @Test
    public void aLongPressDeletesTheTimerAfterConfirming() throws Exception {
        CQTimingListActivity list = openList();
        row(list, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Session.waitFor(() -> rows(list) == 1);
        assertEquals(1, rows(list));
        assertNull(Backend.find(backend.table("device", "cqTimers"), "id", "1"));
    }

    @Test
    public void noMoreThanTwentyTimersCanBeAdded() throws Exception {
        for (int i = 0; i < 18; i++) {
            Map<String, Object> timer = new LinkedHashMap<>(Backend.find(backend.table("device", "cqTimers"), "id", "1"));
            Backend.insert(backend.table("device", "cqTimers"), timer);
        }
        CQTimingListActivity list = openList();
        Session.waitFor(() -> rows(list) == 20);
        list.findViewById(R.id.ib_add).performClick();
        assertEquals("该设备添加的定时已达上限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
