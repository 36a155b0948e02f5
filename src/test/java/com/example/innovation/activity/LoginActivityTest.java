package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
        // A login starts from nothing stored.
        SharedPrefUtils.clear(RuntimeEnvironment.getApplication());
    }

    private LoginActivity login(String account, String pwd, boolean remember) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_userName)).setText(account);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(pwd);
        if (remember) {
            activity.findViewById(R.id.cb_remPwd).performClick();
        }
        ((CheckBox) activity.findViewById(R.id.cb_xy)).setChecked(true);
        activity.findViewById(R.id.tv_login).performClick();
        return activity;
    }

    private Intent waitForStart(LoginActivity activity) throws InterruptedException {
        Session.waitFor(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loginStoresTheUserAndOpensTheMainScreen() throws Exception {
        LoginActivity activity = login("zhangwei", "Zw123456", false);
        Intent main = waitForStart(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("西湖区示范食堂", main.getStringExtra("title"));
        assertEquals("1", main.getStringExtra("isFrom"));
        assertEquals("1", SharedPrefUtils.getString(activity, "id", ""));
        assertEquals("101", SharedPrefUtils.getString(activity, "jydId", ""));
        assertEquals("https://cloud.foodsafety-app.example/pro-api/", SharedPrefUtils.getString(activity, "wfwUrl", ""));
        assertTrue(SharedPrefUtils.getString(activity, "tokenArray", "").contains("zsa-token"));
        assertEquals(false, SharedPrefUtils.getBooelan(activity, "isAutoLogin", true));
    }

    @Test
    public void aRememberedPasswordIsFilledInNextTimeAndLogsInAutomatically() throws Exception {
        waitForStart(login("zhangwei", "Zw123456", true));
        assertTrue(SharedPrefUtils.getBooelan(RuntimeEnvironment.getApplication(), "isAutoLogin", false));
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("zhangwei", ((EditText) again.findViewById(R.id.et_userName)).getText().toString());
        assertEquals("Zw123456", ((EditText) again.findViewById(R.id.et_pwd)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_remPwd)).isChecked());
    }

    @Test
    public void anAccountWithoutAnEnterpriseIsNotLoggedInNextTime() throws Exception {
        backend.table("home", "memberships").removeIf(row -> "1".equals(Backend.text(row.get("userId"))));
        LoginActivity activity = login("zhangwei", "Zw123456", true);
        Session.waitFor(() -> "尚未关联相关企业".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(SharedPrefUtils.getBooelan(activity, "isAutoLogin", true));
    }

    @Test
    public void aSecondStepAsksForTheCodeSentToThePhone() throws Exception {
        LoginActivity activity = login("wangqiang", "Wq123456", false);
        Session.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("137****0003", ((android.widget.TextView) dialog.findViewById(R.id.tv_check_phone)).getText().toString());
        dialog.findViewById(R.id.tv_get_code).performClick();
        Session.waitFor(() -> !backend.table("home", "smsCodes").isEmpty());
        Map<String, Object> sent = Backend.find(backend.table("home", "smsCodes"), "phone", "13700000003");
        ((EditText) dialog.findViewById(R.id.et_check_code)).setText(String.valueOf(sent.get("code")));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), waitForStart(activity).getComponent().getClassName());
        assertEquals("3", SharedPrefUtils.getString(activity, "id", ""));
    }

    @Test
    public void emptyFieldsUntickedAgreementWrongPasswordAndUnknownAccountAreRefused() throws Exception {
        login("", "Zw123456", false);
        assertEquals("用户名不能为空!", ShadowToast.getTextOfLatestToast());
        login("zhangwei", "", false);
        assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());

        LoginActivity unticked = Robolectric.buildActivity(LoginActivity.class).setup().get();
        unticked.findViewById(R.id.tv_login).performClick();
        assertEquals("请阅读并勾选下方《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());

        LoginActivity wrong = login("zhangwei", "Zw654321", false);
        Session.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        LoginActivity unknown = login("nobody", "Zw123456", false);
        Session.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        Session.settle(300);
        assertTrue(!wrong.isFinishing() && !unknown.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", SharedPrefUtils.getString(wrong, "id", ""));
    }
}
