package com.example.innovation.campus.ui;

import static com.example.innovation.activity.SampleListActivityTest.confirm;
import static com.example.innovation.activity.SampleListActivityTest.listOf;
import static com.example.innovation.activity.SampleListActivityTest.row;
import static com.example.innovation.activity.SampleListActivityTest.tapDestruction;
import static com.example.innovation.activity.SampleListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SampleListActivityTest {

    @Test
    public void disposesDeletesAndOpensASamplesDetail() throws Exception {
        Session.start();
        SampleListActivity activity = Robolectric.buildActivity(SampleListActivity.class).setup().get();
        // listOf waits until the list holds the given count and returns it. The first page holds
        // 10 rows.
        RecyclerView list = listOf(activity, 10);
        // Row 1, not row 0, belongs to sample "1".
        row(list, 1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SampleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));

        // In destruction mode a row tap selects the sample, and the sure button disposes the
        // selection.
        tapDestruction(activity);
        row(list, 0).performClick();
        // The main looper must idle so the selection registers before the sure button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_sure).performClick();
        confirm("销样成功");
        // Disposing keeps the sample, so the reload still holds 10 rows.
        list = listOf(activity, 10);
        assertEquals("已销样", text(list, 0, R.id.tv_state));

        row(list, 0).findViewById(R.id.tv_delete).performClick();
        confirm("删除成功");
        // Deleting removes the row, leaving 9, and the same list now starts with the next sample.
        listOf(activity, 9);
        assertEquals("番茄炒蛋", text(list, 0, R.id.tv_meal_name));
    }
}
