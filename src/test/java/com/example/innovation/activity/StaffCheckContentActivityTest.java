package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class StaffCheckContentActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    private StaffCheckContentActivity open(Intent intent) {
        return Robolectric.buildActivity(StaffCheckContentActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), StaffCheckContentActivity.class)).setup().get();
    }

    private static String text(StaffCheckContentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewCheckListsTheHealthyStaffCountsAPersonsResultAndIsSaved() throws Exception {
        StaffCheckContentActivity activity = open(new Intent().putExtra("isNewAdd", true));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("3", text(activity, R.id.tv_qualified_count));

        Session.waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(StaffCheckDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("jsonObject").contains("李娜"));
        shadowOf(activity).receiveResult(detail, 1, new Intent().putExtra("id", "12").putExtra("userId", "2")
                .putExtra("userName", "李娜").putExtra("ry_status", "异常").putExtra("explain", "咳嗽"));
        assertEquals("3", text(activity, R.id.tv_actual_count));
        assertEquals("2", text(activity, R.id.tv_qualified_count));

        activity.findViewById(R.id.tv_save).performClick();
        Session.waitFor(activity::isFinishing);
        assertEquals(1, shadowOf(activity).getResultCode());
        List<Map<String, Object>> records = backend.table("selfcheck", "inspections");
        Map<String, Object> saved = records.get(records.size() - 1);
        assertEquals("1", saved.get("unqualifiedCount"));
        assertEquals(3, ((List<?>) saved.get("peopleinspertinfo")).size());
    }

    @Test
    public void aPersonsResultStaysWhenTheListIsSearchedAgain() throws Exception {
        StaffCheckContentActivity activity = open(new Intent().putExtra("isNewAdd", true));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(detail, 1, new Intent().putExtra("id", "12").putExtra("userId", "2")
                .putExtra("userName", "李娜").putExtra("ry_status", "异常").putExtra("explain", "咳嗽"));

        ((EditText) activity.findViewById(R.id.et_sousuoyg_name)).setText("李");
        activity.findViewById(R.id.tv_employ_search).performClick();
        Session.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("0", text(activity, R.id.tv_qualified_count));
        activity.findViewById(R.id.tv_save).performClick();
        Session.waitFor(activity::isFinishing);
        List<Map<String, Object>> records = backend.table("selfcheck", "inspections");
        assertEquals("1", records.get(records.size() - 1).get("unqualifiedCount"));
    }

    @Test
    public void searchingByNameNarrowsTheListAndAnEmptyCheckIsRefused() throws Exception {
        StaffCheckContentActivity activity = open(new Intent().putExtra("isNewAdd", true));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.getAdapter().getItemCount() == 3);

        ((EditText) activity.findViewById(R.id.et_sousuoyg_name)).setText("王");
        activity.findViewById(R.id.tv_employ_search).performClick();
        Session.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1", text(activity, R.id.tv_should_count));

        ((EditText) activity.findViewById(R.id.et_sousuoyg_name)).setText("无此人");
        activity.findViewById(R.id.iv_ss).performClick();
        Session.waitFor(() -> "0".equals(text(activity, R.id.tv_should_count)));
        activity.findViewById(R.id.tv_save).performClick();
        Session.waitFor(() -> "没有晨检人员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("没有晨检人员", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.ll_xzbz).performClick();
        assertEquals("请先选择部门", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSavedCheckShowsItsCountsAndPeopleWithThePickersOff() throws Exception {
        StaffCheckContentActivity activity = open(new Intent().putExtra("id", "1"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("2026-12-10 07:30", text(activity, R.id.tv_check_time));
        assertEquals("2", text(activity, R.id.tv_qualified_count));
        assertEquals("部门：后厨", text(activity, R.id.tv_bm));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_ssk).getVisibility());
        assertFalse(activity.findViewById(R.id.ll_xzbm).isEnabled());
    }
}
