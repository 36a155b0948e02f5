package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
public class SampleListActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    /**
     * Waits for exactly rows items and then asserts, so a timeout fails with the count the list
     * really reached.
     */
    public static RecyclerView listOf(android.app.Activity activity, int rows) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.getAdapter().getItemCount() == rows);
        assertEquals(rows, list.getAdapter().getItemCount());
        return list;
    }

    /** The row's view, laid out afresh. */
    public static View row(RecyclerView list, int row) {
        // Lays the list out again so every row up to the 5000 px height is bound;
        // findViewHolderForAdapterPosition returns null for an unbound row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    public static String text(RecyclerView list, int row, int id) {
        return ((TextView) row(list, row).findViewById(id)).getText().toString();
    }

    /** Confirms the dialog on screen and waits for the toast that the answer gives. */
    public static void confirm(String toast) throws Exception {
        // btn_pos is the dialog's confirm button, and the toast checked below comes back with the
        // server's answer.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Session.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Opens the more popup and taps its disposal entry, entering or leaving edit mode. */
    public static void tapDestruction(android.app.Activity activity) {
        activity.findViewById(R.id.ly_more).performClick();
        // The popup is shown through posted work, so the main looper must be idle before
        // getLatestPopupWindow can see it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.destruction).performClick();
    }

    @Test
    public void listsTenAPageLoadsMoreAndDeletesOne() throws Exception {
        SampleListActivity activity = Robolectric.buildActivity(SampleListActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_add_account).getVisibility());
        // The first page holds 10 rows and loadMore adds the remaining 3, so organisation 101 has
        // 13 samples.
        RecyclerView list = listOf(activity, 10);
        assertEquals("红烧肉", text(list, 0, R.id.tv_meal_name));
        activity.loadMore();
        listOf(activity, 13);

        row(list, 0).findViewById(R.id.tv_delete).performClick();
        confirm("删除成功");
        listOf(activity, 12);
        // Once the top sample is deleted, the next one moves up to row 0, and the backend keeps 12
        // rows for the organisation.
        assertEquals("番茄炒蛋", text(list, 0, R.id.tv_meal_name));
        assertEquals(12, Backend.where(backend.table("sample", "samples"), "organizationId", "101").size());
    }

    @Test
    public void disposesTheTickedSamplesOnlyWhenSomeAreTicked() throws Exception {
        SampleListActivity activity = Robolectric.buildActivity(SampleListActivity.class).setup().get();
        RecyclerView list = listOf(activity, 10);
        tapDestruction(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_tool).getVisibility());
        // With nothing ticked, confirming only shows a toast and edit mode stays on.
        activity.findViewById(R.id.btn_sure).performClick();
        assertEquals("请选择销样选项", ShadowToast.getTextOfLatestToast());

        row(list, 0).performClick();
        row(list, 1).performClick();
        row(list, 1).performClick();
        // Lets the posted selection updates run before confirming.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_sure).performClick();
        confirm("销样成功");
        assertEquals(View.GONE, activity.findViewById(R.id.ll_tool).getVisibility());
        // After disposal the list reloads its first page of 10 and edit mode closes.
        list = listOf(activity, 10);
        assertEquals("已销样", text(list, 0, R.id.tv_state));
        assertEquals("未销样", text(list, 1, R.id.tv_state));
    }

    @Test
    public void addsASampleAndTheListReloadsWithIt() throws Exception {
        SampleListActivity activity = Robolectric.buildActivity(SampleListActivity.class).setup().get();
        listOf(activity, 10);
        activity.findViewById(R.id.iv_add_account).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddSampleActivity.class.getName(), started.getComponent().getClassName());

        AddSampleActivity add = Robolectric.buildActivity(AddSampleActivity.class, started).setup().get();
        ((EditText) add.findViewById(R.id.et_weight)).setText("150");
        ((EditText) add.findViewById(R.id.et_time)).setText("48");
        add.findViewById(R.id.rb_lunch).performClick();
        add.findViewById(R.id.tv_save).performClick();
        // Weight, time and meal are all filled in, so the only thing missing is the meal name, and
        // saving is refused.
        Session.waitFor(() -> "请输入餐品".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请输入餐品", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_meal_name)).setText("酸辣土豆丝");
        add.findViewById(R.id.tv_save).performClick();
        Session.waitFor(add::isFinishing);
        // Result code 1 is the value the list reacts to; it is passed back by hand at the next
        // line to trigger the reload.
        assertEquals(1, shadowOf(add).getResultCode());

        shadowOf(activity).receiveResult(started, 1, null);
        RecyclerView list = listOf(activity, 10);
        assertEquals("酸辣土豆丝", text(list, 0, R.id.tv_meal_name));
        // The meal and the weight are separated by two spaces.
        assertEquals("午餐  150g", text(list, 0, R.id.tv_meal_time));
    }

    @Test
    public void aUserWithoutTheSampleCodesIsRefused() throws Exception {
        // The session is switched to user 2 with that user's own permission codes, which lack the
        // sample codes.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "id", "2");
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "code", backend.permissionCodes("2"));
        SampleListActivity activity = Robolectric.buildActivity(SampleListActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.iv_add_account).getVisibility());
        // Nothing changes to wait on when access is refused, so a fixed pause gives the load time
        // to finish before checking that the list stays hidden.
        Session.settle(1500);
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
        tapDestruction(activity);
        assertEquals("无权限操作", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_tool).getVisibility());
    }
}
