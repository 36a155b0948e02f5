package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SelfheckActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    @Test
    public void listsTheFinishedChecksNewestFirstAndDeletesOne() throws Exception {
        SelfheckActivity activity = Robolectric.buildActivity(SelfheckActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first page holds 10 checks and loadMore adds the 11th.
        Session.waitFor(() -> list.getAdapter().getItemCount() == 10);
        activity.loadMore();
        Session.waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(11, list.getAdapter().getItemCount());
        // The item count can update before the rows are drawn, so the test waits for child views
        // too.
        Session.waitFor(() -> list.getChildCount() > 0);
        // Newest first: the top row is check 2, which is deleted below.
        assertEquals("检查时间：2026-12-15 09:00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_result_time)).getText().toString());

        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // After deletion, the list drops back to 10 and the backend no longer holds check 2.
        Session.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.find(backend.table("selfcheck", "results"), "id", "2"));

        // The add icon opens a new self check.
        activity.findViewById(R.id.iv_add).performClick();
        assertEquals(SelfCheckActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
