package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

/** 待办任务: tasks in progress, overdue and finished, counted on the tabs. */
@RunWith(RobolectricTestRunner.class)
public class WaitingTodoTaskActivityTest {

    private static WaitingTodoTaskActivity open() throws Exception {
        WaitingTodoTaskActivity activity = Robolectric.buildActivity(WaitingTodoTaskActivity.class).setup().get();
        Session.settle(300); // the counts are asked for 200 ms after the screen shows
        Session.waitFor(() -> row(activity, 0, 1) != null && activity.findViewById(R.id.dian) != null);
        return activity;
    }

    @Test
    public void theTabsCountTheTasksAndEachListsItsOwn() throws Exception {
        Session.start();
        WaitingTodoTaskActivity activity = open();
        assertEquals("3", ((TextView) activity.findViewById(R.id.dian)).getText().toString());
        assertEquals("自查任务", ((TextView) row(activity, 0, 0).findViewById(R.id.tv_task_name)).getText().toString());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        Session.waitFor(() -> row(activity, 2, 2) != null);
        assertEquals(3, list(activity, 2).getAdapter().getItemCount());
        assertEquals(View.GONE, row(activity, 2, 0).findViewById(R.id.tv_todo).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 2, 2).findViewById(R.id.tv_2_detail).getVisibility());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        Session.waitFor(() -> list(activity, 1).getAdapter().getItemCount() == 2);
        assertEquals(2, list(activity, 1).getAdapter().getItemCount());
    }

    @Test
    public void aTrainingTaskOpensTheTrainingPageOnlyWithItsPermission() throws Exception {
        Session.start();
        WaitingTodoTaskActivity activity = open();
        row(activity, 0, 1).findViewById(R.id.tv_todo).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(EduTrainWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("&taskId=2"));

        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "code", "[]");
        row(activity, 0, 1).findViewById(R.id.tv_todo).performClick();
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
    }

    private static RecyclerView list(WaitingTodoTaskActivity activity, int tab) {
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(tab);
        return fragment.getView() == null ? null : fragment.getView().findViewById(R.id.recycler_view);
    }

    private static View row(WaitingTodoTaskActivity activity, int tab, int position) {
        RecyclerView list = list(activity, tab);
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
