package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.bean.JkzMo;
import com.example.innovation.custom.camera.JkzCameraActivity;
import com.example.innovation.utils.SharedPrefUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AddEmployeeActivityTest {
    private Backend backend;

    @Before
    public void login() throws Exception {
        backend = Session.start();
    }

    @Test
    public void showsTheEmployeeWithPostRoomsAndElectronicHealthCertificate() throws Exception {
        AddEmployeeActivity screen = open("1");
        // the post and the health certificate come back in two requests
        Session.waitFor(() -> "食安管理员".equals(text(screen, R.id.tv_sa_xz)) && "JKZ-2025-0001".equals(text(screen, R.id.tv_health_number)));

        assertEquals("张三", text(screen, R.id.name));
        assertEquals("zhangsan", text(screen, R.id.user_name));
        assertEquals("大专", text(screen, R.id.tv_education));
        assertEquals("厨师", text(screen, R.id.position));
        assertEquals("后厨", text(screen, R.id.department));
        assertEquals("早班", text(screen, R.id.banzu));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ly_appoint_file).getVisibility());
        assertEquals(Collections.singleton(0), ((TagFlowLayout) screen.findViewById(R.id.flowLayout)).getSelectedList());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_health_certificate).getVisibility());
        assertEquals("JKZ-2025-0001", text(screen, R.id.tv_health_number));
        assertEquals("2026-03-14", text(screen, R.id.ehc_time));
    }

    @Test
    public void generatesAndSavesAnAccountForAnEmployeeWithout() throws Exception {
        AddEmployeeActivity screen = open("2");
        Session.waitFor(() -> "李四".equals(text(screen, R.id.name)));
        assertEquals("生成账号", text(screen, R.id.tv_save));

        screen.findViewById(R.id.tv_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Session.waitFor(() -> "yg101002".equals(Backend.find(backend.table("employee", "employees"), "id", "2").get("loginName")));
        assertEquals("yg101002", text(screen, R.id.user_name));
    }

    @Test
    public void choosesADepartmentAndOneOfItsGroups() throws Exception {
        ActivityController<AddEmployeeActivity> controller = Robolectric.buildActivity(AddEmployeeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddEmployeeActivity.class).putExtra("id", "2")).setup();
        AddEmployeeActivity screen = controller.get();
        Session.waitFor(() -> "李四".equals(text(screen, R.id.name)));
        Session.settle(1000);

        screen.findViewById(R.id.department).performClick();
        Intent departments = shadowOf(screen).getNextStartedActivity();
        controller.pause().stop();
        BumenListActivity bumen = Robolectric.buildActivity(BumenListActivity.class, departments).setup().get();
        android.widget.ListView choices = bumen.findViewById(R.id.lv_choice);
        choices.performItemClick(null, 1, 1);
        shadowOf(screen).receiveResult(departments, shadowOf(bumen).getResultCode(), shadowOf(bumen).getResultIntent());
        controller.restart().resume();
        Session.settle(1000);
        assertEquals("前厅", text(screen, R.id.department));

        Session.settle(1000);
        screen.findViewById(R.id.banzu).performClick();
        Intent groups = shadowOf(screen).getNextStartedActivity();
        BanzuListActivity banzu = Robolectric.buildActivity(BanzuListActivity.class, groups).setup().get();
        choices = banzu.findViewById(R.id.lv_choice);
        assertEquals(1, choices.getAdapter().getCount());
        choices.performItemClick(null, 0, 0);
        shadowOf(screen).receiveResult(groups, shadowOf(banzu).getResultCode(), shadowOf(banzu).getResultIntent());
        assertEquals("服务组", text(screen, R.id.banzu));
    }

    @Test
    public void fillsTheCertificateThatRecognitionReadsAndTheStepByStepFormSavesIt() throws Exception {
        SharedPrefUtils.setBoolean(RuntimeEnvironment.getApplication(), "canDiscern", true);
        ActivityController<AddEmployeeActivity> phone = Robolectric.buildActivity(AddEmployeeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddEmployeeActivity.class).putExtra("id", "3")).setup();
        AddEmployeeActivity screen = phone.get();
        Session.waitFor(() -> "王五".equals(text(screen, R.id.name)) && "JKZ-2025-0009".equals(text(screen, R.id.tv_health_number)));
        assertEquals("健康证识别", text(screen, R.id.tv_save));
        // 王五 has renewed his certificate: the register holds both
        Map<String, Object> renewed = new LinkedHashMap<>(Backend.find(backend.table("employee", "healthCertificates"), "healthNum", "JKZ-2025-0009"));
        renewed.put("id", "4");
        renewed.put("healthNum", "HZJK-2026-3157");
        renewed.put("healthFrom", "杭州市拱墅区疾控中心");
        renewed.put("healthBeginDate", "2026-04-02");
        renewed.put("healthExpireDate", "2027-04-01");
        backend.table("employee", "healthCertificates").add(renewed);

        screen.findViewById(R.id.tv_save).performClick();
        // the screen is stopped under the camera and restarted when it answers
        phone.pause().stop().restart().start();
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(JkzCameraActivity.class.getName(), camera.getComponent().getClassName());
        JkzMo jkz = new JkzMo();
        jkz.id = "21";
        jkz.type = "食品从业人员";
        jkz.number = "HZJK-2026-3157";
        jkz.date = "2026-04-02";
        jkz.picUrl = "zsaImg/files/jkz.jpg";
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("jkz", jkz));
        phone.resume();
        Session.settle(1000);

        assertEquals("食品从业人员", text(screen, R.id.tv_jkzType));
        assertEquals("HZJK-2026-3157", text(screen, R.id.et_jkzCode));
        // the expiry is a year after the exam, less a day
        assertEquals("2027-04-01", text(screen, R.id.ehc_time));

        screen.findViewById(R.id.btnSure).performClick();
        phone.pause().stop();
        AddStepEmployeeActivity form = Robolectric.buildActivity(AddStepEmployeeActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        Session.waitFor(() -> "王五".equals(text(form, R.id.name)));
        form.findViewById(R.id.tv_step_next).performClick();
        Session.waitFor(() -> AddStepEmployeeActivity.vpStep.getCurrentItem() == 1);
        form.findViewById(R.id.tv_step_next).performClick();
        Session.waitFor(form::isFinishing);
        Map<String, Object> employee = Backend.find(backend.table("employee", "employees"), "id", "3");
        assertEquals("HZJK-2026-3157", employee.get("healthNum"));
        assertEquals("21", employee.get("healthType"));
        assertEquals("2026-04-02", employee.get("healthBegindate"));
        assertEquals("2027-04-01", employee.get("healthTime"));
        assertEquals("zsaImg/files/jkz.jpg", employee.get("healthImg"));
        // back on the employee, reloaded: the renewed certificate and its photo
        phone.restart().start().resume();
        Session.settle(1000);
        assertEquals("HZJK-2026-3157", text(screen, R.id.tv_health_number));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.photo_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void anUnknownEmployeeIsRefusedAndWithoutThePermissionNothingCanBeChanged() throws Exception {
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "code", backend.permissionCodes("2"));
        AddEmployeeActivity screen = open("99");
        Session.waitFor(() -> "员工不存在".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(View.GONE, screen.findViewById(R.id.btnSure).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_save).getVisibility());
        assertTrue(text(screen, R.id.name).isEmpty());
    }

    private static AddEmployeeActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEmployeeActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(AddEmployeeActivity.class, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
