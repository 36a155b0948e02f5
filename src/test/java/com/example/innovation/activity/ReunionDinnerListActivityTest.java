package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ReunionDinnerListActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    private RecyclerView open() throws Exception {
        ReunionDinnerListActivity activity = Robolectric.buildActivity(ReunionDinnerListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The time shown by the first row, once the list is laid out. */
    private static String firstTime(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString();
    }

    @Test
    public void listsTheLedgerPageByPageAsksARefusedPageAgainAndOpensARecordByItsType() throws Exception {
        RecyclerView list = open();
        assertEquals(10, list.getAdapter().getItemCount());
        // page 2 refused once (asked for by a user without the ledger's right), then asked again
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "id", "2");
        ((ReunionDinnerListActivity) list.getContext()).loadMore();
        Session.waitFor(() -> "暂无权限".equals(ShadowToast.getTextOfLatestToast()));
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "id", "1");
        ((ReunionDinnerListActivity) list.getContext()).loadMore();
        Session.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());

        firstTime(list);
        list.getChildAt(2).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KitchenDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3L, next.getLongExtra("id", -1));
        list.getChildAt(0).performClick();
        assertEquals("com.example.innovation.activity.ReunionDinnerDetailActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void longPressDeletesTheRecordOnTheServer() throws Exception {
        RecyclerView list = open();
        assertEquals("2026-01-29 10:00:00", firstTime(list));
        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Session.waitFor(() -> backend.table("enterprise", "yearDinners").size() == 12);
        assertNull(Backend.find(backend.table("enterprise", "yearDinners"), "id", "1"));
        Session.waitFor(() -> "2026-01-28 10:00:00".equals(firstTime(list)));
        assertEquals("2026-01-28 10:00:00", firstTime(list));
    }

    @Test
    public void withoutTheAuthorityTheServerRefusesTheLedger() throws Exception {
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "id", "2");
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "code", "[]");
        Robolectric.buildActivity(ReunionDinnerListActivity.class).setup();
        Session.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
    }
}
