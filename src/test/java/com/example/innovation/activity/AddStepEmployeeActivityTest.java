package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.innovation.PhotoPick;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.fragment.StepEmployeeFrg;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AddStepEmployeeActivityTest {
    private Backend backend;
    private AddStepEmployeeActivity screen;
    private StepEmployeeFrg form;

    @Before
    public void login() throws Exception {
        backend = Session.start();
    }

    @Test
    public void addsAnEmployeeInTwoSteps() throws Exception {
        open(null);
        // Waits until the education choices and the form's lists have loaded, or the picker and
        // tags below have nothing to choose.
        Session.waitFor(() -> form.dialogData.get("cyry_jycd") != null && form.mData.size() == 3);
        type(R.id.name, "赵六");
        type(R.id.contact_information, "13800000016");
        type(R.id.id_card, "330106199505051235");
        screen.findViewById(R.id.tv_education).performClick();
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((NumberPicker) chooser.getContentView().findViewById(R.id.chose_wheel)).setValue(3);
        chooser.getContentView().findViewById(R.id.confirm_button).performClick();
        ((TagFlowLayout) screen.findViewById(R.id.flowLayout)).getChildAt(1).performClick();
        photographFace();

        screen.findViewById(R.id.tv_step_next).performClick();
        Session.waitFor(() -> AddStepEmployeeActivity.vpStep.getCurrentItem() == 1);
        assertEquals("姓名：赵六\n身份证号：330106199505051235", confirmation());
        screen.findViewById(R.id.tv_step_next).performClick();
        Session.waitFor(screen::isFinishing);

        // The form answers with result code 1, not RESULT_OK.
        assertEquals(1, shadowOf(screen).getResultCode());
        Map<String, Object> added = Backend.find(backend.table("employee", "employees"), "name", "赵六");
        assertEquals("13800000016", added.get("phoneAll"));
        assertEquals("14", added.get("education"));
        assertEquals("101", added.get("organizationId"));
        assertEquals("[{nodeId=2}]", String.valueOf(added.get("asList")));
        // the face photo goes to the AI device once the employee has an id
        Session.waitFor(() -> Backend.find(backend.table("employee", "faces"), "userOrganizationId", "4") != null);
        assertEquals("4", added.get("id"));
    }

    @Test
    public void theFirstStepChecksNameAndPhoneAndTheServerRefusesATakenPhone() throws Exception {
        open(null);
        Session.waitFor(() -> form.dialogData.get("cyry_jycd") != null);
        next("请输入姓名");
        type(R.id.name, "赵六");
        // Sets the education directly instead of going through the picker.
        form.eduId = "14";
        type(R.id.contact_information, "1380000");
        // Seven digits fail the phone format check before any request is sent.
        next("请输入正确格式的手机号");
        type(R.id.contact_information, "13800000011");
        type(R.id.id_card, "330106199505051235");
        // 13800000011 belongs to a seeded employee; only the server's check stops this one.
        next("该手机号已存在");
        assertEquals(0, AddStepEmployeeActivity.vpStep.getCurrentItem());
    }

    @Test
    public void editingAnAdministratorNeedsAnAppointmentFile() throws Exception {
        open("1");
        Session.waitFor(() -> "食安管理员".equals(((TextView) screen.findViewById(R.id.tv_sa_xz)).getText().toString()));
        type(R.id.contact_information, "13800000019");
        // Employee 1 holds the administrator post, so the first step requires an appointment file.
        next("请上传任命文件");
        assertEquals(0, AddStepEmployeeActivity.vpStep.getCurrentItem());

        PhotoPick.fromAlbum(screen, screen.findViewById(R.id.photo_recycler_view_file));
        screen.findViewById(R.id.tv_step_next).performClick();
        Session.waitFor(() -> AddStepEmployeeActivity.vpStep.getCurrentItem() == 1);
        screen.findViewById(R.id.tv_step_next).performClick();
        Session.waitFor(screen::isFinishing);

        Map<String, Object> employee = Backend.find(backend.table("employee", "employees"), "id", "1");
        assertEquals("13800000019", employee.get("phoneAll"));
        // Editing keeps the existing login name.
        assertEquals("zhangsan", employee.get("loginName"));
        // The uploaded file is saved under zsaImg/files/ with a generated name.
        assertTrue(String.valueOf(employee.get("appointmentDocument")).matches("zsaImg/files/\\w+\\.png"));
    }

    private void open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddStepEmployeeActivity.class)
                .putExtra("title", "编辑员工").putExtra("id", id);
        screen = Robolectric.buildActivity(AddStepEmployeeActivity.class, intent).setup().get();
        // The form fragment is read from a static field, so it is valid only after setup().
        form = AddStepEmployeeActivity.stepEmployeeFrg;
    }

    /** Taps the face cell and has the camera hand back a picture. */
    private void photographFace() {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.first_layout).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The picker runs as its own activity, which starts the camera; the camera's picture goes
        // back through it to the screen.
        Activity supporter = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, picker.intent).setup().get();
        ShadowActivity.IntentForResult camera = shadowOf(supporter).getNextStartedActivityForResult();
        shadowOf(supporter).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(PhotoPick.PICTURE)));
        shadowOf(screen).receiveResult(picker.intent, shadowOf(supporter).getResultCode(), shadowOf(supporter).getResultIntent());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.reupload_layout).getVisibility());
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps next and waits for the toast that stops it. */
    private void next(String toast) throws InterruptedException {
        screen.findViewById(R.id.tv_step_next).performClick();
        Session.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // waitFor does not fail by itself; this assertion fails the test when the toast never
        // came.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private String confirmation() {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof AddStepEmployeeActivity.ConfirmFrg) {
                // The confirmation page's view is a single TextView.
                return ((TextView) page.getView()).getText().toString();
            }
        }
        // null when the confirmation page has not been created yet.
        return null;
    }
}
