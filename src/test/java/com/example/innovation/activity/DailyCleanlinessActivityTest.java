package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

/**
 * Covers the daily cleaning ledger: the days list, the permission check, recording a cleaning, and
 * the form's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyCleanlinessActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    @Test
    public void listsTheDaysTenAPageAndOpensADaysRecords() throws Exception {
        DailyCleanlinessActivity activity = Robolectric.buildActivity(DailyCleanlinessActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
        // Laid-out children lag behind the adapter count, so the rows are awaited before the
        // second one is read.
        Session.waitFor(() -> list.getChildCount() > 1);
        View day = list.getChildAt(1);
        assertEquals("2026-12-10", ((TextView) day.findViewById(R.id.tv_date)).getText().toString());
        // These are the same twelve records the detail test pages through.
        assertEquals("清洁记录：12条", ((TextView) day.findViewById(R.id.tv_num)).getText().toString());

        day.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DailyCleanLinessDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2026-12-10", detail.getStringExtra("date"));

        // There are twelve days in all: ten on the first page and two on loadMore.
        activity.loadMore();
        Session.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());

        activity.findViewById(R.id.ib_add).performClick();
        assertEquals(AddDailyClaeanLinessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserWithoutTheCleaningCodesSeesNoAddButtonAndTheErrorView() throws Exception {
        // User 2 has no permission codes, so the load ends in the error view and the add button is
        // hidden.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "id", "2");
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "code", "[]");
        DailyCleanlinessActivity activity = Robolectric.buildActivity(DailyCleanlinessActivity.class).setup().get();
        ViewGroup refresh = activity.findViewById(R.id.activity_recycler_view);
        Session.waitFor(() -> "加载失败，下拉重试".equals(DailyCleanLinessDetailActivityTest.visibleText(refresh)));
        assertEquals("加载失败，下拉重试", DailyCleanLinessDetailActivityTest.visibleText(refresh));
        assertEquals(View.GONE, activity.findViewById(R.id.ib_add).getVisibility());
    }

    @Test
    public void aCleaningOfANewAreaIsRecordedAndShowsInTheLedgerAndItsDay() throws Exception {
        DailyCleanlinessActivity activity = Robolectric.buildActivity(DailyCleanlinessActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.getAdapter().getItemCount() == 10);
        activity.findViewById(R.id.ib_add).performClick();
        ShadowActivity.IntentForResult add = shadowOf(activity).getNextStartedActivityForResult();
        // The request code is 1. The form also finishes with result code 1, and that result
        // reloads the list.
        assertEquals(1, add.requestCode);

        AddDailyClaeanLinessActivity form = Robolectric.buildActivity(AddDailyClaeanLinessActivity.class, add.intent).setup().get();
        TextView space = form.findViewById(R.id.sp_space);
        ((EditText) form.findViewById(R.id.et_space_name)).setText("员工餐厅");
        // This adds the typed area and selects it in sp_space.
        form.findViewById(R.id.tv_add_space).performClick();
        Session.waitFor(() -> "员工餐厅".equals(space.getText().toString()));
        ((EditText) form.findViewById(R.id.et_clean_user)).setText("赵六");
        ((EditText) form.findViewById(R.id.et_remark)).setText("已清洁消毒");
        // The first ten characters of the clean time are the date in the same form tv_date shows,
        // for example 2026-12-10.
        String day = ((TextView) form.findViewById(R.id.tv_clean_time)).getText().toString().substring(0, 10);
        form.findViewById(R.id.tv_save).performClick();
        Session.waitFor(form::isFinishing);
        assertEquals(1, shadowOf(form).getResultCode());
        Map<String, Object> saved = Backend.find(backend.table("daily", "cleanings"), "cleanUser", "赵六");
        assertEquals("员工餐厅", saved.get("spaceName"));

        shadowOf(activity).receiveResult(add.intent, 1, null);
        // The new cleaning's day comes first, with a single record.
        Session.waitFor(() -> list.getChildCount() > 0 && day.equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_date)).getText().toString()));
        assertEquals("清洁记录：1条", ((TextView) list.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        list.getChildAt(0).performClick();
        DailyCleanLinessDetailActivity detail = Robolectric.buildActivity(DailyCleanLinessDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView records = detail.findViewById(R.id.recycler_view);
        Session.waitFor(() -> records.getChildCount() == 1);
        assertEquals("员工餐厅", ((TextView) records.getChildAt(0).findViewById(R.id.tv_space_name)).getText().toString());
        assertEquals("清洁人：赵六", ((TextView) records.getChildAt(0).findViewById(R.id.tv_clean_user)).getText().toString());
        assertEquals("备注：已清洁消毒", ((TextView) records.getChildAt(0).findViewById(R.id.tv_remark)).getText().toString());
    }

    @Test
    public void theCleaningFormAsksForANameAnAreaAndACleaner() throws Exception {
        AddDailyClaeanLinessActivity form = Robolectric.buildActivity(AddDailyClaeanLinessActivity.class).setup().get();
        // Adding an area needs a name; saving needs an area first, then a cleaner. Each refusal is
        // a toast.
        form.findViewById(R.id.tv_add_space).performClick();
        assertEquals("请输入区域名称", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择清洁区域", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.sp_space).performClick();
        // sp_space opens a popup ListView whose ten areas load asynchronously; position 2 is 烹饪间.
        ListView spaces = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Session.waitFor(() -> spaces.getAdapter().getCount() == 10);
        spaces.performItemClick(null, 2, 2);
        assertEquals("烹饪间", ((TextView) form.findViewById(R.id.sp_space)).getText().toString());
        form.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入清洁人", ShadowToast.getTextOfLatestToast());
        // The table still holds its 24 rows, so none of the refused saves wrote one.
        assertEquals(24, backend.table("daily", "cleanings").size());
    }
}
