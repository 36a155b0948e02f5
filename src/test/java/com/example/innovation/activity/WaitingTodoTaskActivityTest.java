package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** 待办任务: tasks in progress, overdue and finished, counted on the tabs; a check's feedback. */
@RunWith(RobolectricTestRunner.class)
public class WaitingTodoTaskActivityTest {

    /**
     * The controller is returned so a test can pause and resume the screen, which reloads the
     * lists.
     */
    private static ActivityController<WaitingTodoTaskActivity> open() throws Exception {
        ActivityController<WaitingTodoTaskActivity> controller = Robolectric.buildActivity(WaitingTodoTaskActivity.class).setup();
        WaitingTodoTaskActivity activity = controller.get();
        Session.settle(300); // the counts are asked for 200 ms after the screen shows
        // The list and the badge are looked up after the settle. A null from either means it is
        // not ready yet.
        Session.waitFor(() -> row(activity, 0, 1) != null && activity.findViewById(R.id.dian) != null);
        return controller;
    }

    @Test
    public void theTabsCountTheTasksAndEachListsItsOwn() throws Exception {
        Session.start();
        WaitingTodoTaskActivity activity = open().get();
        // The badge counts the three tasks in progress.
        assertEquals("3", ((TextView) activity.findViewById(R.id.dian)).getText().toString());
        assertEquals("自查任务", ((TextView) row(activity, 0, 0).findViewById(R.id.tv_task_name)).getText().toString());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        Session.waitFor(() -> row(activity, 2, 2) != null);
        assertEquals(3, list(activity, 2).getAdapter().getItemCount());
        // On tab 2 the first row has no to-do button, and the third row shows its detail link.
        assertEquals(View.GONE, row(activity, 2, 0).findViewById(R.id.tv_todo).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 2, 2).findViewById(R.id.tv_2_detail).getVisibility());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        Session.waitFor(() -> list(activity, 1).getAdapter().getItemCount() == 2);
        assertEquals(2, list(activity, 1).getAdapter().getItemCount());
    }

    @Test
    public void aTrainingTaskOpensTheTrainingPageOnlyWithItsPermission() throws Exception {
        Session.start();
        WaitingTodoTaskActivity activity = open().get();
        row(activity, 0, 1).findViewById(R.id.tv_todo).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(EduTrainWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The training page's url ends with the task's id, 2.
        assertTrue(page.getStringExtra("url").endsWith("&taskId=2"));

        // An empty code list removes the permission. Since the same tap now toasts, the codes are
        // read on every tap, not just when the screen opens.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "code", "[]");
        row(activity, 0, 1).findViewById(R.id.tv_todo).performClick();
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCheckFeedbackShowsUnderItsResultAndTakesTheTaskOffTheList() throws Exception {
        Backend backend = Session.start();
        ActivityController<WaitingTodoTaskActivity> tasks = open();
        WaitingTodoTaskActivity activity = tasks.get();
        // Row 2 is scrolled into view so that it gets bound.
        list(activity, 0).scrollToPosition(2);
        Session.waitFor(() -> row(activity, 0, 2) != null);
        row(activity, 0, 2).findViewById(R.id.tv_todo).performClick();
        Intent check = shadowOf(activity).getNextStartedActivity();
        PublicityDetailActivity detail = Robolectric.buildActivity(PublicityDetailActivity.class, check).setup().get();
        Session.waitFor(() -> "检查结果：基本符合".equals(text(detail, R.id.tv_check_result)));
        assertEquals("存在问题：后厨地面有积水", text(detail, R.id.tv_problem));

        detail.findViewById(R.id.tv_feedback).performClick();
        ShadowActivity.IntentForResult start = shadowOf(detail).getNextStartedActivityForResult();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, start.intent).setup().get();
        assertEquals("西湖区示范食堂", text(feedback, R.id.company_name));
        Session.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the departments
        feedback.findViewById(R.id.company).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after this
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        popup.getContentView().findViewById(R.id.confirm_button).performClick();
        ((EditText) feedback.findViewById(R.id.duration)).setText("2");
        ((EditText) feedback.findViewById(R.id.event_presentation)).setText("清理积水，加装地漏");
        ((EditText) feedback.findViewById(R.id.result_description)).setText("已整改");
        feedback.findViewById(R.id.btnSure).performClick();
        Session.waitFor(feedback::isFinishing);
        // No data is passed back, and the detail reloads its feedback list.
        shadowOf(detail).receiveResult(start.intent, shadowOf(feedback).getResultCode(), null);
        LinearLayout feedbacks = detail.findViewById(R.id.ll_feedback);
        Session.waitFor(() -> feedbacks.getChildCount() == 1);
        assertTrue(((TextView) feedbacks.getChildAt(0)).getText().toString().contains("清理积水，加装地漏"));

        // The reload drops the now-completed task 3, so tab 0 goes from 3 to 2.
        tasks.pause().resume();
        Session.waitFor(() -> list(activity, 0).getAdapter().getItemCount() == 2);
        assertEquals(2, list(activity, 0).getAdapter().getItemCount());
        assertEquals(true, Backend.find(backend.table("training", "todoTasks"), "id", "3").get("completed"));
        // The feedback is stored against check result 502.
        assertEquals("502", backend.table("settings", "feedbacks").get(0).get("resultId"));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(WaitingTodoTaskActivity activity, int tab) {
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(tab);
        // This is null until the pager has created the page's view, so row returns null and
        // waiting goes on.
        return fragment.getView() == null ? null : fragment.getView().findViewById(R.id.recycler_view);
    }

    private static View row(WaitingTodoTaskActivity activity, int tab, int position) {
        RecyclerView list = list(activity, tab);
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
