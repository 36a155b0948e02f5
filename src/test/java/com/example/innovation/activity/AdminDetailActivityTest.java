package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AdminDetailActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    @Test
    public void editsAnAdministratorAndSavesItOnTheServer() throws Exception {
        // The id is passed as a long.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdminDetailActivity.class).putExtra("id", 3L);
        AdminDetailActivity activity = Robolectric.buildActivity(AdminDetailActivity.class, intent).setup().get();
        EditText name = activity.findViewById(R.id.et_name);
        Session.waitFor(() -> name.length() > 0);
        assertEquals("杨帆", name.getText().toString());
        // The stored phone is shown masked.
        assertEquals("138****0003", ((TextView) activity.findViewById(R.id.et_phone)).getText().toString());

        name.setText("杨帆帆");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000003");
        activity.findViewById(R.id.tv_save).performClick();
        Session.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Map<String, Object> saved = Backend.find(backend.table("admin", "admins"), "id", "3");
        assertEquals("杨帆帆", saved.get("name"));
        assertEquals("13900000003", saved.get("phone"));
        // The id card was not edited and is kept as it was.
        assertEquals("330102199001011002", saved.get("idCard"));
    }

    @Test
    public void theListsAddRegistersTheTypedIdCardAndPhone() throws Exception {
        AdminListActivity list = Robolectric.buildActivity(AdminListActivity.class).setup().get();
        list.findViewById(R.id.ib_add).performClick();
        // The add button opens the register screen for a result.
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        // The register screen is used through its AdminDetailActivity type.
        AdminDetailActivity activity = Robolectric.buildActivity(AdminRegisterActivity.class, started).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText("钱多");
        ((EditText) activity.findViewById(R.id.et_idCard)).setText("330102199202022003");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13700000007");
        // A typed phone is masked on screen at once.
        assertEquals("137****0007", ((TextView) activity.findViewById(R.id.et_phone)).getText().toString());
        activity.findViewById(R.id.tv_save).performClick();
        Session.waitFor(activity::isFinishing);
        Map<String, Object> added = Backend.find(backend.table("admin", "admins"), "name", "钱多");
        assertEquals("330102199202022003", added.get("idCard"));
        assertEquals("13700000007", added.get("phone"));
    }

    @Test
    public void registersANewAdministratorOnlyWithAName() throws Exception {
        AdminRegisterActivity activity = Robolectric.buildActivity(AdminRegisterActivity.class).setup().get();
        activity.findViewById(R.id.tv_save).performClick();
        // No wait is needed: an empty name is refused before any request.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_name)).setText("钱多");
        Session.settle(100);
        activity.findViewById(R.id.tv_save).performClick();
        Session.waitFor(activity::isFinishing);
        Map<String, Object> added = Backend.find(backend.table("admin", "admins"), "name", "钱多");
        // The new administrator gets the organisation 101 stored by the login.
        assertTrue(added != null && "101".equals(added.get("organizationId")));
    }
}
