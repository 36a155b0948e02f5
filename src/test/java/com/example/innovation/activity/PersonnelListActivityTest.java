package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * Tab 0 holds the single person in charge, tab 1 head chefs, tab 2 administrators and tab 3
 * employees. The add button appears on tab 0 only while nobody holds the post.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonnelListActivityTest {
    private Backend backend;
    private PersonnelListActivity screen;
    private RecyclerView types;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        backend = Session.start();
        screen = Robolectric.buildActivity(PersonnelListActivity.class).setup().get();
        types = screen.findViewById(R.id.rv_type);
        list = screen.findViewById(R.id.recycler_view);
        // Both the type tabs and the first tab's list load asynchronously, so setup waits for
        // both.
        Session.waitFor(() -> types.getAdapter().getItemCount() == 4 && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theOnePersonInChargeIsReplacedByDeletingAndAdding() throws Exception {
        assertEquals("陈经理", row(0, R.id.tv_name));
        assertEquals(View.GONE, screen.findViewById(R.id.btn_add).getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        // btn_pos confirms the delete dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Session.waitFor(() -> screen.findViewById(R.id.btn_add).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());

        screen.findViewById(R.id.btn_add).performClick();
        fill("孙经理", "13900000009");
        Session.waitFor(() -> "孙经理".equals(row(0, R.id.tv_name)));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_add).getVisibility());
    }

    @Test
    public void headChefsAreAddedAndEditedWithANameAndAPhone() throws Exception {
        tab(1);
        Session.waitFor(() -> list.getAdapter().getItemCount() == 1 && "周师傅".equals(row(0, R.id.tv_name)));

        screen.findViewById(R.id.btn_add).performClick();
        // The dialog stays open after a failed check, so the later attempts are typed into the
        // same dialog.
        Dialog dialog = fill("", "13900000008");
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        // A 7-digit number is refused. The 11-digit one below is accepted.
        fillIn(dialog, "吴师傅", "1390000");
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        fillIn(dialog, "吴师傅", "13900000008");
        Session.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Tapping the row itself, not its delete view, opens the same dialog for editing that
        // person.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        fill("周大厨", "13900000002");
        Session.waitFor(() -> "周大厨".equals(row(0, R.id.tv_name)));
        assertEquals(2, list.getAdapter().getItemCount());
        // Head chefs are stored with type "3". The edit changes the record in place, so there are
        // still two and the first is renamed.
        List<Map<String, Object>> chefs = Backend.where(backend.table("employee", "asianGamePeople"), "type", "3");
        assertEquals(2, chefs.size());
        assertEquals("周大厨", chefs.get(0).get("name"));
    }

    @Test
    public void employeesOpenInTheEmployeeScreen() throws Exception {
        tab(3);
        Session.waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        // Employees open a separate screen, given the id and the name as "fromName", rather than
        // the dialog.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddEmployeeActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));
        assertEquals("李四", detail.getStringExtra("fromName"));
        screen.findViewById(R.id.btn_add).performClick();
        // On the employees tab, adding goes to a step-by-step screen instead of the dialog.
        assertEquals(AddStepEmployeeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAdministratorsAreTheEmployeesHoldingThatPost() throws Exception {
        tab(2);
        Session.waitFor(() -> "张三".equals(row(0, R.id.tv_name)));
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        // Administrators are derived from employees' posts, so delete offers no confirmation
        // dialog here.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    private void tab(int position) {
        types.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Fills the name-and-phone dialog just opened and confirms it. */
    private Dialog fill(String name, String phone) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        fillIn(dialog, name, phone);
        return dialog;
    }

    private static void fillIn(Dialog dialog, String name, String phone) {
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_phone_num)).setText(phone);
        // Confirming runs the checks. A failure shows a toast and adds nothing.
        dialog.findViewById(R.id.btn_pos).performClick();
    }

    /** The text of a row's view, null while the row isn't laid out. */
    private String row(int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returning null rather than throwing lets waitFor() poll until the row is bound.
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
