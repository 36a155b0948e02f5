package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.bean.MyEvent;
import com.example.innovation.utils.SharedPrefUtils;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import de.greenrobot.event.EventBus;

/**
 * Drives the settings screen against the backend that Session starts for each test, so each test
 * begins from the same accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
    private Backend backend;
    private SetActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    /**
     * The login name is stored before the activity is built because the screen's first load
     * depends on it: "zhangwei" has a phone and "lina" has none.
     */
    private void open(String loginName) throws Exception {
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "loginName", loginName);
        activity = Robolectric.buildActivity(SetActivity.class).setup().get();
        Session.settle(1000);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** ButterKnife takes the next click only after the main looper has run. */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aBoundPhoneIsShownHiddenAndOffersTheChange() throws Exception {
        open("zhangwei");
        assertEquals("设置", text(R.id.tv_title));
        assertEquals("更绑手机号", text(R.id.tv_bind_data));
        assertEquals("138****5678", text(R.id.tv_showphone));
        // With a phone already bound, the bind button starts the change flow with flag -1. Without
        // one it starts binding with flag 200 (see the next test).
        assertEquals(-1, click(R.id.btn_bindPhone).getIntExtra("flag", 0));
        Intent privacy = click(R.id.btn_protocol);
        assertEquals(NewWebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私政策", privacy.getStringExtra("title_text"));
    }

    @Test
    public void withoutAPhoneItOffersBindingAndReloadsWhenOneIsBound() throws Exception {
        open("lina");
        assertEquals("绑定手机号", text(R.id.tv_bind_data));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_showphone).getVisibility());
        assertEquals(200, click(R.id.btn_bindPhone).getIntExtra("flag", 0));

        // Once the account has a phone on the server, posting MyEvent(450) is what makes the
        // screen reload it. The wait succeeds only after the title switches to the change wording.
        Backend.find(backend.table("settings", "accounts"), "loginName", "lina").put("phone", "13900001111");
        EventBus.getDefault().post(new MyEvent(450));
        Session.waitFor(() -> "更绑手机号".equals(text(R.id.tv_bind_data)));
        assertEquals("139****1111", text(R.id.tv_showphone));
    }

    @Test
    public void signingOutClearsTheLoginAndThePushAliasAndReturnsToLogin() throws Exception {
        // These flags and the alias are set first so that sign-out has a stored login and a push
        // alias to clear.
        SharedPrefUtils.setBoolean(RuntimeEnvironment.getApplication(), "isSdkInited", true);
        SharedPrefUtils.setBoolean(RuntimeEnvironment.getApplication(), "isAutoLogin", true);
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).addAlias("zsa-1", "zsacom", (ok, msg) -> { });
        open("zhangwei");
        click(R.id.btn_exit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(SharedPrefUtils.getBooelan(activity, "isAutoLogin", true));
        assertEquals("", SharedPrefUtils.getString(activity, "token", "x"));
        // This reads the flag right after deleteAlias, so it relies on the callback having run
        // before the call returns. A false result means sign-out had already removed the alias.
        boolean[] stillThere = new boolean[1];
        PushAgent.getInstance(activity).deleteAlias("zsa-1", "zsacom", (ok, msg) -> stillThere[0] = ok);
        assertFalse(stillThere[0]);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK drops the back stack, so Back from login cannot return to settings.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Sign-out finishes this screen with result code 1 as well as starting login.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
