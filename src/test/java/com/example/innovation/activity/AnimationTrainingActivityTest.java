package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** The training videos: the list, a video's detail around its player, and the video's test. */
@RunWith(RobolectricTestRunner.class)
public class AnimationTrainingActivityTest {

    @Test
    public void listsTheVideosWithTheUsersStateAndOpensOne() throws Exception {
        Session.start();
        AnimationTrainingActivity activity = Robolectric.buildActivity(AnimationTrainingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waiting for position 2 ensures all three rows checked below are bound.
        Session.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        // Video 1 is unwatched, video 2 is completed and video 3 is started but not finished by
        // user 1.
        assertEquals("未观看", text(list, 0, R.id.tv3));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_completed).getVisibility());
        assertEquals("未完成", text(list, 2, R.id.tv3));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnimationTrainingVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("1", video.getStringExtra("id"));
    }

    @Test
    public void theTestButtonOpensOnlyAfterTheVideoWasWatchedAndBackSendsTheTime() throws Exception {
        Backend backend = Session.start();
        AnimationTrainingVideoActivity video = openVideo("1");
        assertEquals("餐饮具清洗消毒五步法", ((TextView) video.findViewById(R.id.tv_avName)).getText().toString());
        // The test button starts disabled: user 1 has no cartoonExams row with checkStatus 2 for
        // video 1 yet.
        assertFalse(video.findViewById(R.id.btn_pxcs).isEnabled());

        // This list is polled after the back press, so it is read live from the backend; one
        // record is seeded and leaving adds the second.
        List<Map<String, Object>> times = backend.table("training", "trainRecords");
        video.findViewById(R.id.ib_back).performClick();
        Session.waitFor(() -> times.size() == 2);
        // The video was never played, so the time sent on leaving is "0".
        assertEquals("0", times.get(1).get("continueTime"));

        Map<String, Object> watched = new LinkedHashMap<>();
        watched.put("cartoonId", "1");
        watched.put("sysUserId", "1");
        watched.put("checkStatus", "2");
        // A checkStatus 2 row for this video and user is what enables the test button on the next
        // open.
        Backend.insert(backend.table("training", "cartoonExams"), watched);
        video = openVideo("1");
        assertTrue(video.findViewById(R.id.btn_pxcs).isEnabled());
        video.findViewById(R.id.btn_pxcs).performClick();
        Intent test = shadowOf(video).getNextStartedActivity();
        assertEquals(ComChoiceActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("2", test.getStringExtra("checkCount"));

        // Video 2 shows no test button at all, not merely a disabled one.
        assertEquals(View.GONE, openVideo("2").findViewById(R.id.btn_pxcs).getVisibility());
    }

    @Test
    public void theTestIsGradedAgainstTheStoredAnswers() throws Exception {
        Session.start();
        ComChoiceActivity test = openTest();
        RecyclerView list = test.findViewById(R.id.multiple_rv);
        // Submitting with nothing chosen is refused with a toast.
        test.findViewById(R.id.tv_save).performClick();
        assertEquals("请做完题目后再提交", ShadowToast.getTextOfLatestToast());

        // A first submission that fails; afterwards only subject 1 is changed, so the subject 2
        // choices survive tv_seondtest.
        choose(list, 2, 4, 6);
        test.findViewById(R.id.tv_save).performClick();
        Session.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_seondtest) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_seondtest).performClick();

        choose(list, 1);
        test.findViewById(R.id.tv_save).performClick();
        Session.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_gktime) != null);
        Dialog passed = ShadowDialog.getLatestDialog();
        assertEquals("累计观看时长为3分5秒", ((TextView) passed.findViewById(R.id.tv_gktime)).getText().toString());
        passed.findViewById(R.id.tv_backav).performClick();
        assertEquals(2, shadowOf(test).getResultCode());
        assertTrue(test.isFinishing());
    }

    private static AnimationTrainingVideoActivity openVideo(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnimationTrainingVideoActivity.class).putExtra("id", id);
        AnimationTrainingVideoActivity video = Robolectric.buildActivity(AnimationTrainingVideoActivity.class, intent).setup().get();
        TextView name = video.findViewById(R.id.tv_avName);
        // The title is filled in when the detail request answers, so a non-empty name means the
        // screen has loaded.
        Session.waitFor(() -> name.getText().length() > 0);
        return video;
    }

    private static ComChoiceActivity openTest() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComChoiceActivity.class)
                .putExtra("avid", "1").putExtra("checkCount", "2");
        ComChoiceActivity test = Robolectric.buildActivity(ComChoiceActivity.class, intent).setup().get();
        RecyclerView list = test.findViewById(R.id.multiple_rv);
        // Seven rows: a header at 0 and 3 for each subject plus the five options listed at choose.
        Session.waitFor(() -> list.getAdapter().getItemCount() == 7);
        return test;
    }

    /** Taps the options at these positions (subject 1: A at 1, B at 2; subject 2: A at 4, B at 5, C at 6). */
    private static void choose(RecyclerView list, int... positions) throws Exception {
        for (int position : positions) {
            Session.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            // Lets the adapter rebind after each tap before the next position is looked up.
            Session.settle(100);
        }
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
