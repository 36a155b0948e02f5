package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.SharedPrefUtils;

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
public class CodeLoginTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
        // CodeLogin signs the web page in with the login name and password stored here, not with
        // anything typed on its screen.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "loginName", "zhangwei");
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "pwd", "Zw123456");
    }

    private CodeLogin open(String uuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodeLogin.class).putExtra("uuid", uuid).putExtra("type", "1");
        return Robolectric.buildActivity(CodeLogin.class, intent).setup().get();
    }

    @Test
    public void confirmingSignsTheWebPageInWithTheStoredLoginAndCloses() throws Exception {
        CodeLogin activity = open("6f1c2a9e");
        activity.findViewById(R.id.tv_login).performClick();
        Session.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        Map<String, Object> scan = Backend.find(backend.table("settings", "scans"), "uuid", "6f1c2a9e");
        // State 1 marks the scan as confirmed, and userId is the user the stored login belongs to.
        assertEquals("1", scan.get("state"));
        assertEquals("1", scan.get("userId"));
    }

    @Test
    public void aRefusedLoginStaysOpenWithTheServersMessage() throws Exception {
        // An unknown uuid is refused the same way as an expired code.
        CodeLogin expired = open("unknown");
        expired.findViewById(R.id.tv_login).performClick();
        Session.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("二维码已失效，请刷新后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(expired.isFinishing());

        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "pwd", "wrong");
        CodeLogin wrong = open("6f1c2a9e");
        wrong.findViewById(R.id.tv_login).performClick();
        Session.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves the scan unconfirmed at state 0.
        assertEquals("0", Backend.find(backend.table("settings", "scans"), "uuid", "6f1c2a9e").get("state"));

        // Cancel still closes the screen after a refusal.
        wrong.findViewById(R.id.tv_cancel).performClick();
        assertTrue(wrong.isFinishing());
    }
}
