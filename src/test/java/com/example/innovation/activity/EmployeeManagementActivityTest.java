package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class EmployeeManagementActivityTest {
    private Backend backend;
    private EmployeeManagementActivity screen;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        backend = Session.start();
        screen = Robolectric.buildActivity(EmployeeManagementActivity.class).setup().get();
        list = screen.findViewById(R.id.recycler_view);
        // The list shows only the 2 employees with a card, out of 3 in all.
        Session.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The extra pause lets the count fields and row layout finish after the list fills.
        Session.settle(300);
    }

    @Test
    public void listsTheEmployeesWithCardWithTheCountsThenSearchesAndShowsThoseWithout() throws Exception {
        assertEquals("3", text(R.id.allCount));
        assertEquals("2", text(R.id.shouldCount));
        assertEquals("1", text(R.id.actualCount));
        assertEquals("张三", row(0, R.id.tv_name));

        ((EditText) screen.findViewById(R.id.et_sousuoyg_name)).setText("李");
        screen.findViewById(R.id.tv_employ_search).performClick();
        // Waits on the row text, not the count, so the row is laid out and searched before it is
        // read.
        Session.waitFor(() -> "李四".equals(row(0, R.id.tv_name)));
        assertEquals(1, list.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.et_sousuoyg_name)).setText("");
        // An empty search brings back both card holders.
        screen.findViewById(R.id.tv_employ_search).performClick();
        Session.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The third employee appears only under the without-card filter.
        screen.findViewById(R.id.tv_not_need_card).performClick();
        Session.waitFor(() -> "王五".equals(row(0, R.id.tv_name)));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void deletesAnEmployeeOnceConfirmed() throws Exception {
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        // Nothing is deleted until the dialog's positive button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Session.waitFor(() -> "李四".equals(row(0, R.id.tv_name)));

        assertNull(Backend.find(backend.table("employee", "employees"), "id", "1"));
        assertEquals(1, list.getAdapter().getItemCount());
        // The total drops from 3 to 2 after the delete.
        assertEquals("2", text(R.id.allCount));
    }

    @Test
    public void opensAnEmployeeAndTheStepEntryThenReloadsAfterASave() throws Exception {
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddEmployeeActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
        assertEquals("33010619900101123X", detail.getStringExtra("fromIdCard"));

        screen.findViewById(R.id.ib_add).performClick();
        ShadowActivity.IntentForResult add = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AddStepEmployeeActivity.class.getName(), add.intent.getComponent().getClassName());
        // what the step entry's save leaves behind
        Map<String, Object> saved = new HashMap<>(Backend.find(backend.table("employee", "employees"), "id", "2"));
        saved.put("name", "赵六");
        Backend.insert(backend.table("employee", "employees"), saved);
        // Result code 1 with no data is the result the screen reloads the list on.
        shadowOf(screen).receiveResult(add.intent, 1, null);
        Session.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The total goes from 3 to 4, and the list from 2 to 3.
        assertEquals("4", text(R.id.allCount));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of a row's view, null while the row isn't laid out. */
    private String row(int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
