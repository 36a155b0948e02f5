package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExaminationRecordListActivityTest {

    /**
     * Does not start a session; each test calls Session.start first, as there is no setup method.
     */
    private static ExaminationRecordListActivity open(String taskId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationRecordListActivity.class)
                .putExtra("taskId", taskId).putExtra("taskName", "第三季度考核");
        return Robolectric.buildActivity(ExaminationRecordListActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheUsersExamsOfTheTask() throws Exception {
        Session.start();
        ExaminationRecordListActivity activity = open("203");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Task 203 has four exam records for this user.
        Session.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("第三季度考核", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void anUnknownTaskShowsTheEmptyViewAndTheServersMessage() throws Exception {
        Session.start();
        ExaminationRecordListActivity activity = open("999");
        Session.waitFor(() -> "考试任务不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("考试任务不存在", ShadowToast.getTextOfLatestToast());
        // The empty view's text is read with the helper from DailyCleanLinessDetailActivityTest.
        assertEquals("暂无数据", DailyCleanLinessDetailActivityTest.visibleText((ViewGroup) activity.findViewById(R.id.activity_recycler_view)));
    }
}
