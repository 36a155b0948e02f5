package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Covers the mock exam task list and one exam sitting, from start through a failed result.
 */
@RunWith(RobolectricTestRunner.class)
public class SimulationTrainingActivityTest {

    private Backend backend;

    /**
     * The screen is opened through start() on a plain activity, so the intent under test is the
     * one start() builds.
     */
    private SimulationTrainingActivity open() throws Exception {
        backend = Session.start();
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        SimulationTrainingActivity.start(caller, "国创模拟考试");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(SimulationTrainingActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheExamTasksTenAPageUnderTheCallersTitle() throws Exception {
        SimulationTrainingActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first page holds ten tasks, and the title comes from the caller.
        Session.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("国创模拟考试", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.icMoKao).getVisibility());

        // Loading more brings the count to 12, so the second page adds two tasks.
        activity.loadMore();
        Session.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void startOpensTheTestOnlyForATaskWithQuestionsAndAWrongAnswerFailsIt() throws Exception {
        SimulationTrainingActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);

        // The task in row 0 has id "100" and has questions, so starting it opens the test screen.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_start).performClick();
        Session.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent test = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimulationTestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("100", test.getStringExtra("taskId"));
        SimulationTestActivity exam = Robolectric.buildActivity(SimulationTestActivity.class, test).setup().get();
        RecyclerView paper = exam.findViewById(R.id.multiple_rv);
        Session.waitFor(() -> paper.findViewHolderForAdapterPosition(2) != null);
        // Option row 2 is a wrong answer. The settle gives the choice time to register before
        // saving.
        paper.findViewHolderForAdapterPosition(2).itemView.performClick();
        Session.settle(100);
        exam.findViewById(R.id.tv_save).performClick();
        // Saving shows a result dialog with a retake button, and the server records the attempt as
        // not passed.
        Session.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_seondtest) != null);
        assertEquals(0, Backend.find(backend.table("training", "examRecords"), "taskId", "100").get("isPass"));

        Thread.sleep(1100);
        // The task in row 1 has no questions, so starting it only shows the error toast and no
        // test screen.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_start).performClick();
        Session.waitFor(() -> "获取题目异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取题目异常", ShadowToast.getTextOfLatestToast());
    }
}
