package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.PhotoPick;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.bean.ShianTeamMo;
import com.example.innovation.widgets.DialogUploadAppointmentFile;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * Covers choosing people for a food-safety post, including the appointment file that the
 * administrator post ("-3") requires.
 */
@RunWith(RobolectricTestRunner.class)
public class ShianTeamChoosePersonActTest {
    private Backend backend;
    private ShianTeamChoosePersonAct screen;
    private RecyclerView people;

    @Before
    public void login() throws Exception {
        backend = Session.start();
    }

    @Test
    public void anAdministratorWithoutAnAppointmentFileIsChosenOnceOneIsUploaded() throws Exception {
        // The screen is opened as the administrator post with 张三 already on the team, so only the
        // newly chosen person should be asked for a file.
        open("-3", "[{\"userId\":\"1\",\"id\":\"1\",\"name\":\"张三\"}]");
        Session.waitFor(() -> people.getChildCount() == 3);

        // Choosing the person in row 1 under this post opens the upload dialog instead of simply
        // marking the person.
        people.getChildAt(1).performClick();
        Session.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogUploadAppointmentFile);
        Dialog upload = ShadowDialog.getLatestDialog();
        // Confirming with no file picked is refused with a toast, and the dialog stays open.
        upload.findViewById(R.id.btnSure).performClick();
        assertEquals("至少要有一个文件", ShadowToast.getTextOfLatestToast());

        // After a picture is added to the dialog's grid, confirming uploads it, closes the dialog
        // and records the file on employee 2.
        PhotoPick.fromAlbum(screen, upload.findViewById(R.id.photo_recycler_view_file));
        upload.findViewById(R.id.btnSure).performClick();
        Session.waitFor(() -> !upload.isShowing());
        assertTrue(String.valueOf(employee("2").get("appointmentDocument")).matches("zsaImg/files/\\w+\\.png"));

        screen.findViewById(R.id.tv_save).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The returned list keeps the existing member first and appends the new one, so there are
        // 2 entries with 李四 at index 1.
        List<ShianTeamMo> team = team();
        assertEquals(2, team.size());
        assertEquals("李四", team.get(1).name);
    }

    @Test
    public void aSearchWithoutMatchesSaysSoAndNothingChosenIsRefused() throws Exception {
        // With no team list passed, nothing starts out chosen, which is why saving below is
        // refused.
        open("1", null);
        Session.waitFor(() -> people.getChildCount() == 3);
        ((EditText) screen.findViewById(R.id.et_keyWord)).setText("赵");
        screen.findViewById(R.id.tv_search).performClick();
        Session.waitFor(() -> screen.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals("无人员搜索结果", ((TextView) screen.findViewById(R.id.noData0)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_noData).getVisibility());

        screen.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择加入食安小组人员", ShadowToast.getTextOfLatestToast());
        // The main looper is run before the next click because ButterKnife takes a new click only
        // after that.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.ly_tj_yg).performClick();
        assertEquals(EmployeeManagementActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the chooser as a post's screen does. */
    private void open(String groupId, String teamList) {
        // groupId and teamList are the extras the chooser reads. A null teamList means the post
        // has no current members.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShianTeamChoosePersonAct.class)
                .putExtra("groupId", groupId).putExtra("teamList", teamList);
        screen = Robolectric.buildActivity(ShianTeamChoosePersonAct.class, intent).setup().get();
        people = screen.findViewById(R.id.person_rv);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<ShianTeamMo> team() {
        // The result extra is the whole team as JSON. It is parsed back so the test can check
        // order and names.
        return new Gson().fromJson(shadowOf(screen).getResultIntent().getStringExtra("teamList"),
                new TypeToken<List<ShianTeamMo>>() {
                }.getType());
    }

    private Map<String, Object> employee(String id) {
        return Backend.find(backend.table("employee", "employees"), "id", id);
    }
}
