package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ShianTeamDetailActTest {
    private Backend backend;
    private ShianTeamDetailAct screen;
    private RecyclerView people;

    @Before
    public void login() throws Exception {
        backend = Session.start();
    }

    @Test
    public void theAdministratorsPostTakesChosenPeopleLosesARemovedOneAndIsSaved() throws Exception {
        open("-3", "食安管理员");
        Session.waitFor(() -> people.getAdapter().getItemCount() == 1);
        assertEquals("食安管理员", ((EditText) screen.findViewById(R.id.et_name)).getText().toString());
        assertFalse(screen.findViewById(R.id.et_name).isEnabled());

        screen.findViewById(R.id.tv_choose).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ShianTeamChoosePersonAct.class.getName(), chooser.intent.getComponent().getClassName());
        assertEquals("-3", chooser.intent.getStringExtra("groupId"));
        assertTrue(chooser.intent.getStringExtra("teamList").contains("\"userId\":\"1\""));
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("teamList",
                "[{\"userId\":\"1\",\"id\":\"1\",\"name\":\"张三\"},{\"userId\":\"2\",\"userOrganizationId\":\"2\",\"name\":\"李四\"}]"));
        assertEquals(2, people.getAdapter().getItemCount());
        Session.waitFor(() -> position("张三") >= 0);

        people.findViewHolderForAdapterPosition(position("张三")).itemView.performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.waitFor(() -> people.getAdapter().getItemCount() == 1);
        assertEquals("", employee("1").get("groupId"));

        screen.findViewById(R.id.tv_submitRv).performClick();
        Session.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("-3", employee("2").get("groupId"));
    }

    @Test
    public void aPostNeedsANameAndPeople() throws Exception {
        open("1", "食安巡查员");
        EditText name = screen.findViewById(R.id.et_name);
        Session.waitFor(() -> "食安巡查员".equals(name.getText().toString()));
        screen.findViewById(R.id.tv_submitRv).performClick();
        assertEquals("请添加食品安全管理人员", ShadowToast.getTextOfLatestToast());

        name.setText(" ");
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_submitRv).performClick();
        assertEquals("请输入食安管理岗位名称", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aMemberNoLongerEmployedIsRefusedAndTheScreenStaysToSaveAgain() throws Exception {
        open("-3", "食安管理员");
        Session.waitFor(() -> people.getAdapter().getItemCount() == 1);
        Map<String, Object> left = employee("1");
        backend.table("employee", "employees").remove(left);

        screen.findViewById(R.id.tv_submitRv).performClick();
        Session.waitFor(() -> "员工不存在".equals(ShadowToast.getTextOfLatestToast()));
        Session.settle(300);
        assertFalse(screen.isFinishing());
        assertEquals(1, people.getAdapter().getItemCount());

        backend.table("employee", "employees").add(left);
        screen.findViewById(R.id.tv_submitRv).performClick();
        Session.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** Opens the post as the personnel list does. */
    private void open(String groupId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShianTeamDetailAct.class)
                .putExtra("groupId", groupId).putExtra("teeamName", name).putExtra("orgId", "101");
        screen = Robolectric.buildActivity(ShianTeamDetailAct.class, intent).setup().get();
        people = screen.findViewById(R.id.person_rv);
    }

    /** The row showing the name (the screen keeps no order). */
    private int position(String name) {
        for (int i = 0; i < people.getChildCount(); i++) {
            if (name.equals(((TextView) people.getChildAt(i).findViewById(R.id.name_title)).getText().toString())) {
                return people.getChildAdapterPosition(people.getChildAt(i));
            }
        }
        return -1;
    }

    private Map<String, Object> employee(String id) {
        return Backend.find(backend.table("employee", "employees"), "id", id);
    }
}
