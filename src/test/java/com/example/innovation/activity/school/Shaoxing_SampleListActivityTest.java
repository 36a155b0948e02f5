package com.example.innovation.activity.school;

import static com.example.innovation.activity.SampleListActivityTest.confirm;
import static com.example.innovation.activity.SampleListActivityTest.listOf;
import static com.example.innovation.activity.SampleListActivityTest.row;
import static com.example.innovation.activity.SampleListActivityTest.tapDestruction;
import static com.example.innovation.activity.SampleListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.activity.SampleSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Shaoxing_SampleListActivityTest {

    @Test
    public void disposesAndDeletesSamplesAndOpensTheSettings() throws Exception {
        Session.start();
        Shaoxing_SampleListActivity activity = Robolectric.buildActivity(Shaoxing_SampleListActivity.class).setup().get();
        // These helpers are shared with SampleListActivityTest; changing them changes this test as
        // well.
        RecyclerView list = listOf(activity, 10);
        tapDestruction(activity);
        row(list, 2).performClick();
        // Runs the queued main-thread work so the selection is registered before btn_sure is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_sure).performClick();
        confirm("销样成功");
        // The list is fetched again after the reload that follows disposal.
        list = listOf(activity, 10);
        assertEquals("已销样", text(list, 2, R.id.tv_state));

        row(list, 2).findViewById(R.id.tv_delete).performClick();
        confirm("删除成功");
        // Deleting leaves 9 rows, so the next sample moves up to position 2.
        listOf(activity, 9);
        assertEquals("清炒时蔬", text(list, 2, R.id.tv_meal_name));

        activity.findViewById(R.id.ly_more).performClick();
        // The popup only exists once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.set).performClick();
        assertEquals(SampleSetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
