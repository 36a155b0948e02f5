package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric test of the bright kitchen record screen and its editor, run against the backend
 * from Session.start.
 */
@RunWith(RobolectricTestRunner.class)
public class KitchenDetailActivityTest {

    @Test
    public void showsTheBrightKitchenRecordWithItsMenuPicturesAndEditsIt() throws Exception {
        Session.start();
        // The record id is passed as a long, 3L.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KitchenDetailActivity.class).putExtra("id", 3L);
        KitchenDetailActivity activity = Robolectric.buildActivity(KitchenDetailActivity.class, intent).setup().get();
        TextView contact = activity.findViewById(R.id.tv_contact);
        // Waits until the record has loaded into the screen.
        Session.waitFor(() -> contact.length() > 0);
        assertEquals("李娜", contact.getText().toString());
        assertEquals("张伟", ((TextView) activity.findViewById(R.id.tv_author)).getText().toString());
        assertEquals("后厨已安装摄像头", ((TextView) activity.findViewById(R.id.tv_remark)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.photo_recycler_view)).getAdapter().getItemCount());

        activity.findViewById(R.id.tv_feedback).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        // The editor is built from the intent the detail screen started, so it edits the same
        // record.
        EditKitchenActivity editor = Robolectric.buildActivity(EditKitchenActivity.class, edit).setup().get();
        EditText name = editor.findViewById(R.id.et_contact);
        Session.waitFor(() -> name.length() > 0);
        name.setText("王芳");
        editor.findViewById(R.id.tv_sure).performClick();
        Session.waitFor(editor::isFinishing);
        // Hands the editor's result back by hand, since the two activities were built separately.
        shadowOf(activity).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        Session.waitFor(() -> "王芳".equals(contact.getText().toString()));
        // Changing the contact keeps both menu pictures.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.photo_recycler_view)).getAdapter().getItemCount());
    }
}
