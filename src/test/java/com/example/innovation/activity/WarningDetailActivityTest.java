package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;

/**
 * Drives the warning detail screen against the backend that Session.start() seeds; the test
 * asserts the counts that seed yields.
 */
@RunWith(RobolectricTestRunner.class)
public class WarningDetailActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Keep the backend returned here so the tests can change its tables directly.
        backend = Session.start();
    }

    /**
     * The "type" extra chooses which warnings the screen lists; each test picks a type with known
     * seed rows.
     */
    private WarningDetailActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarningDetailActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(WarningDetailActivity.class, intent).setup().get();
    }

    /** The list on the given tab (0 pending, 1 handled). */
    static RecyclerView page(FragmentActivity activity, int index) {
        // The ViewPager fragment adapter tags each page "android:switcher:<pager id>:<index>";
        // getView() is only non-null once that page has been created.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index)
                .getView().findViewById(R.id.recycler_view);
    }

    static void tapRow(RecyclerView list, int position, int viewId) throws Exception {
        // findViewHolderForAdapterPosition returns null until the row is bound and laid out, so
        // poll before clicking.
        Session.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    @Test
    public void handlingAWarningMovesItToTheHandledTab() throws Exception {
        WarningDetailActivity activity = open("5");
        RecyclerView pending = page(activity, 0);
        // Loading is asynchronous, so each count is polled before it is asserted.
        Session.waitFor(() -> pending.getAdapter().getItemCount() == 2);
        assertEquals(2, pending.getAdapter().getItemCount());

        tapRow(pending, 0, R.id.tv_handle);
        Session.waitFor(() -> pending.getAdapter().getItemCount() == 1);
        assertEquals(1, pending.getAdapter().getItemCount());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView handled = page(activity, 1);
        // Handling one of the two pending rows gives two handled rows, so the seed already holds
        // one handled warning of type 5.
        Session.waitFor(() -> handled.getAdapter().getItemCount() == 2);
        assertEquals(2, handled.getAdapter().getItemCount());
    }

    @Test
    public void batchClearingHandlesWarningsOlderThanTheChosenDaysOrAll() throws Exception {
        // A warning stamped now in the backend's "yyyy-MM-dd HH:mm:ss" form, so age-based clearing
        // has a row that is too new to clear.
        Map<String, Object> fresh = new LinkedHashMap<>();
        fresh.put("receiveOrgId", "101");
        fresh.put("linkDataModel", "8");
        fresh.put("postStatus", "2");
        fresh.put("warningTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        Backend.insert(backend.table("warning", "videoWarnings"), fresh);
        WarningDetailActivity activity = open("8");
        RecyclerView pending = page(activity, 0);
        // Two pending rows: one older row from the seed plus the fresh one.
        Session.waitFor(() -> pending.getAdapter().getItemCount() == 2);

        // Option 0 (3 days) clears only the older row and keeps the fresh one: 2 pending become 1.
        clear(activity, 0);
        Session.waitFor(() -> pending.getAdapter().getItemCount() == 1);
        assertEquals(1, pending.getAdapter().getItemCount());

        // Option 3 (all) ignores age and clears the fresh row too.
        clear(activity, 3);
        Session.waitFor(() -> pending.getAdapter().getItemCount() == 0);
        assertEquals(0, pending.getAdapter().getItemCount());

        // With nothing pending the button opens no dialog.
        Dialog last = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals(last, ShadowDialog.getLatestDialog());
    }

    /** Opens the batch-clear dialog, picks an option (0: 3 days ... 3: all) and confirms. */
    private static void clear(WarningDetailActivity activity, int option) {
        activity.findViewById(R.id.tv_save).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView types = dialog.findViewById(R.id.type_lv);
        // The view argument is null, so the list's click handling must work from the position
        // alone.
        types.performItemClick(null, option, option);
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void aWarningGoneFromTheServerIsReportedAndStaysListed() throws Exception {
        WarningDetailActivity activity = open("6");
        RecyclerView pending = page(activity, 0);
        Session.waitFor(() -> pending.getAdapter().getItemCount() == 1);
        // Deletes warning "5" from the backend after the list has loaded, so the row is still
        // shown but the handle request finds nothing.
        backend.table("warning", "videoWarnings").removeIf(row -> "5".equals(row.get("id")));

        tapRow(pending, 0, R.id.tv_handle);
        // The list keeps the row when the request is refused.
        Session.waitFor(() -> "预警不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("预警不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pending.getAdapter().getItemCount());
    }
}
