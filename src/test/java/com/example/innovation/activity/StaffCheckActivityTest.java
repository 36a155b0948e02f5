package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.PhotoPick;
import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class StaffCheckActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    @Test
    public void aMorningCheckIsAddedWithOnePersonsFormThenListedAndDeleted() throws Exception {
        StaffCheckActivity activity = Robolectric.buildActivity(StaffCheckActivity.class).setup().get();
        RecyclerView records = activity.findViewById(R.id.recycler_view);
        // The seeded data holds one morning check of three staff with one failure.
        Session.waitFor(() -> records.getChildCount() == 1);
        assertEquals("应检3人  实检3人  不合格1人", ((TextView) records.getChildAt(0).findViewById(R.id.tv_result)).getText().toString());

        activity.findViewById(R.id.ib_add).performClick();
        // Robolectric records the start instead of launching it, so each next screen is built by
        // hand from the recorded intent.
        ShadowActivity.IntentForResult toContent = shadowOf(activity).getNextStartedActivityForResult();
        StaffCheckContentActivity content = Robolectric.buildActivity(StaffCheckContentActivity.class, toContent.intent).setup().get();
        RecyclerView people = content.findViewById(R.id.recycler_view);
        Session.waitFor(() -> people.getChildCount() == 3);
        // Position 1 is 李娜 in the seeded staff list.
        people.getChildAt(1).performClick();
        ShadowActivity.IntentForResult toDetail = shadowOf(content).getNextStartedActivityForResult();

        StaffCheckDetailActivity detail = Robolectric.buildActivity(StaffCheckDetailActivity.class, toDetail.intent).setup().get();
        assertEquals("李娜", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        ((EditText) detail.findViewById(R.id.et_temperature)).setText("");
        detail.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入体温", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_temperature)).setText("37.8");
        detail.findViewById(R.id.rb_abnormal).performClick();
        detail.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入异常症状", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        ((EditText) detail.findViewById(R.id.et_symptom)).setText("发热");
        // This handling choice is saved as prosessInfo "1".
        detail.findViewById(R.id.rb_off_duty).performClick();
        // A photo is attached so that the saved img field is non-empty.
        PhotoPick.fromAlbum(detail, detail.findViewById(R.id.photo_recycler_view));
        detail.findViewById(R.id.tv_save).performClick();
        Session.waitFor(detail::isFinishing);
        // Results are not delivered between hand-built activities, so each one is passed back by
        // hand.
        shadowOf(content).receiveResult(toDetail.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // One of the three is now abnormal, so the qualified count drops from 3 to 2.
        assertEquals("2", ((TextView) content.findViewById(R.id.tv_qualified_count)).getText().toString());

        content.findViewById(R.id.tv_save).performClick();
        Session.waitFor(content::isFinishing);
        shadowOf(activity).receiveResult(toContent.intent, shadowOf(content).getResultCode(), shadowOf(content).getResultIntent());
        // This polls the adapter count, since the new row may not have a view yet.
        Session.waitFor(() -> records.getAdapter().getItemCount() == 2);
        // The seeded check is row 0, so the new one is row 1.
        List<Map<String, Object>> saved = backend.table("selfcheck", "inspections");
        Map<String, Object> person = null;
        for (Map<String, Object> one : (List<Map<String, Object>>) saved.get(1).get("peopleinspertinfo")) {
            // Only the 李娜 entry is kept. If she is missing, person stays null and the next line
            // throws.
            person = "李娜".equals(one.get("userName")) ? one : person;
        }
        assertEquals("发热", person.get("peopleStatus"));
        assertEquals("37.8", person.get("temperature"));
        assertEquals("1", person.get("prosessInfo"));
        assertFalse(String.valueOf(person.get("img")).isEmpty());

        Session.waitFor(() -> records.getChildCount() == 2);
        // Row 0 is deleted, and btn_pos confirms the dialog. Both the list and the table must then
        // be back to one.
        records.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Session.waitFor(() -> records.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.table("selfcheck", "inspections").size());
    }
}
