package com.example.innovation.activity;

import static com.example.innovation.activity.WarningDetailActivityTest.page;
import static com.example.innovation.activity.WarningDetailActivityTest.tapRow;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Robolectric tests of the infrared grating warning screen, run against the backend from
 * Session.start.
 */
@RunWith(RobolectricTestRunner.class)
public class InfraredGratingWarningActivityTest {
    private Backend backend;
    private InfraredGratingWarningActivity activity;
    private RecyclerView pending;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
        activity = Robolectric.buildActivity(InfraredGratingWarningActivity.class).setup().get();
        // Page 0 of the pager is the pending tab.
        pending = page(activity, 0);
        Session.waitFor(() -> pending.getAdapter().getItemCount() == 3);
    }

    private void handleFirstRow() throws Exception {
        tapRow(pending, 0, R.id.tv_handle);
        // Handling a row asks first; the positive button confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aConfirmedWarningLeavesThePendingTabForTheProcessedOne() throws Exception {
        assertEquals(3, pending.getAdapter().getItemCount());
        handleFirstRow();
        // A handled warning leaves the pending list.
        Session.waitFor(() -> pending.getAdapter().getItemCount() == 2);
        assertEquals(2, pending.getAdapter().getItemCount());
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 is the processed tab, which then lists 2 warnings.
        RecyclerView processed = page(activity, 1);
        Session.waitFor(() -> processed.getAdapter().getItemCount() == 2);
        assertEquals(2, processed.getAdapter().getItemCount());
    }

    @Test
    public void aWarningGoneFromTheServerIsReported() throws Exception {
        // Warning "1", the first pending row, is removed on the server only, so the handle request
        // fails with "预警不存在" and the pending list keeps its 3 rows.
        backend.table("warning", "rasterWarnings").removeIf(row -> "1".equals(row.get("id")));
        handleFirstRow();
        Session.waitFor(() -> "预警不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("预警不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(3, pending.getAdapter().getItemCount());
    }
}
