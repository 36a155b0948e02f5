package com.example.innovation.campus.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.activity.PrintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SampleDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    private SampleDetailActivity open(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SampleDetailActivity.class).putExtra("id", id);
        SampleDetailActivity activity = Robolectric.buildActivity(SampleDetailActivity.class, intent).setup().get();
        // The detail loads asynchronously. An empty food name means it has not arrived, so every
        // test waits for it before reading any field.
        Session.waitFor(() -> text(activity, R.id.sample_food).length() > 0);
        return activity;
    }

    /**
     * Reads a TextView's current text. A wrong id here fails with a ClassCastException or
     * NullPointerException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAKeptSampleAndOpensItsPrintAndRecordScreens() throws Exception {
        SampleDetailActivity activity = open("1");
        assertEquals("番茄炒蛋", text(activity, R.id.sample_food));
        assertEquals("张伟", text(activity, R.id.charge_person));
        assertEquals("一号窗口", text(activity, R.id.tv_stall));
        assertEquals("李娜", text(activity, R.id.check_person));
        assertEquals("未销样", text(activity, R.id.varieties));
        // The storage line joins the method and the hours with two spaces on each side.
        assertEquals("冷藏  48  小时以上", text(activity, R.id.receiver_card));

        activity.findViewById(R.id.tv_save).performClick();
        Intent print = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrintActivity.class.getName(), print.getComponent().getClassName());
        // The print screen receives the person in charge under "sampleName", and the weight with
        // its unit.
        assertEquals("张伟", print.getStringExtra("sampleName"));
        assertEquals("100g", print.getStringExtra("sampleWeight"));

        activity.findViewById(R.id.iv_record).performClick();
        Intent record = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordImageAct.class.getName(), record.getComponent().getClassName());
        assertEquals("1", record.getStringExtra("id"));
    }

    @Test
    public void aDisposedSampleShowsItsPicturesWithoutWindowAuditorOrRecord() throws Exception {
        // A disposed sample hides its window, auditor and record button, but its pictures still
        // show.
        SampleDetailActivity activity = open("10");
        assertEquals("已销样", text(activity, R.id.varieties));
        assertEquals(View.GONE, activity.findViewById(R.id.stall_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.checkPerson_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_record).getVisibility());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.photo_recycler_view)).getAdapter().getItemCount());
    }
}
