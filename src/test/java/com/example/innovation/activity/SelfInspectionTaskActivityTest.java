package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SelfInspectionTaskActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    /**
     * isDetail opens the task read-only; the method returns once the first items are drawn.
     */
    private SelfInspectionTaskActivity open(String taskId, boolean isDetail) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfInspectionTaskActivity.class)
                .putExtra("taskId", taskId).putExtra("isDetail", isDetail);
        SelfInspectionTaskActivity activity = Robolectric.buildActivity(SelfInspectionTaskActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.getChildCount() > 0);
        return activity;
    }

    /** Taps a view bound with @OnClick and lets ButterKnife's debounce re-enable clicks. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anItemIsExplainedAndTheTaskWaitsForEveryItem() throws Exception {
        SelfInspectionTaskActivity activity = open("1", false);
        // The task cannot be submitted until every item is submitted.
        click(activity.findViewById(R.id.tv_save_check));
        assertEquals("请完成所有自查任务后再提交本次自查", ShadowToast.getTextOfLatestToast());

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.getChildAt(0).findViewById(R.id.tv_item_fill).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_explain).getVisibility());
        assertEquals("问题点：从业人员健康证明是否有效", ((TextView) activity.findViewById(R.id.tv_explain_title)).getText().toString());
        click(activity.findViewById(R.id.tv_complete));
        // Completing an explanation with no text is refused.
        assertEquals("请输入问题说明", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_explain)).setText("已为2名员工补办健康证");
        click(activity.findViewById(R.id.tv_complete));
        Session.waitFor(() -> activity.findViewById(R.id.ll_explain).getVisibility() == View.GONE);
        Map<String, Object> task = Backend.find(backend.table("selfcheck", "selfTasks"), "id", "1");
        // The first group's first item in the backend is the first row on screen.
        Map<String, Object> item = ((List<Map<String, Object>>) ((List<Map<String, Object>>) task.get("selfCheckInfoVoList")).get(0).get("selfCheckInfoVos")).get(0);
        // submitStatus 1 is shown as 已提交 on the row.
        assertEquals("1", item.get("submitStatus"));
        assertEquals("已为2名员工补办健康证", item.get("problemDescription"));
        assertEquals("已提交", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_status)).getText().toString());
    }

    @Test
    public void aRejectedTaskShowsItsReasonAndCanBeSubmittedAgain() throws Exception {
        // Task 2 was rejected, so even in detail mode it shows its status and a submit bar.
        SelfInspectionTaskActivity activity = open("2", true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_status).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_save_check).getVisibility());
        // Submitting a rejected task first shows the rejection reason, and tv_sure closes it.
        click(activity.findViewById(R.id.tv_save_check));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_reject).getVisibility());
        assertEquals("整改照片不清晰，请重新上传", ((TextView) activity.findViewById(R.id.tv_reason)).getText().toString());
        click(activity.findViewById(R.id.tv_sure));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_reject).getVisibility());
    }
}
