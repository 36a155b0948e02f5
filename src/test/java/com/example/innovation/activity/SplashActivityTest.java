package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.example.innovation.utils.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Robolectric gives each test a fresh application, so shared preferences start empty. The
     * first-launch test relies on that.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Starts the splash as the launcher does, waits out its second and answers where it went. */
    private Intent route(Intent launch) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash routes only after a one-second delay. Idling the main looper for that second
        // fires it, and the splash then finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void theFirstLaunchGoesToTheGuide() {
        // With nothing stored, an unset isFirst counts as a first launch.
        assertEquals(GuideActivity.class.getName(), route(new Intent()).getComponent().getClassName());
    }

    @Test
    public void aModifiedIdKeepsOnlyAccountAndPasswordAndGoesToTheLogin() {
        // isIdModify is left unset, and the splash reads that as a changed id. It clears jydId and
        // auto-login, keeps the account and password with remember-password on, then marks the id
        // as unchanged.
        SharedPrefUtils.setBoolean(app, "isFirst", false);
        SharedPrefUtils.setBoolean(app, "isAutoLogin", true);
        SharedPrefUtils.setString(app, "account", "zhangwei");
        SharedPrefUtils.setString(app, "pwd", "Zw123456");
        SharedPrefUtils.setString(app, "jydId", "101");
        assertEquals(LoginActivity.class.getName(), route(new Intent()).getComponent().getClassName());
        assertEquals("", SharedPrefUtils.getString(app, "jydId", ""));
        assertFalse(SharedPrefUtils.getBooelan(app, "isAutoLogin", false));
        assertEquals("Zw123456", SharedPrefUtils.getString(app, "pwd", ""));
        assertTrue(SharedPrefUtils.getBooelan(app, "isRemPwd", false));
        assertFalse(SharedPrefUtils.getBooelan(app, "isIdModify", true));
    }

    @Test
    public void autoLoginGoesToTheMainScreenWithTheLaunchArgsOtherwiseToTheLogin() {
        SharedPrefUtils.setBoolean(app, "isFirst", false);
        // With the id unchanged and auto-login off, the stored state is left alone and the route
        // is the login screen.
        SharedPrefUtils.setBoolean(app, "isIdModify", false);
        assertEquals(LoginActivity.class.getName(), route(new Intent()).getComponent().getClassName());

        SharedPrefUtils.setBoolean(app, "isAutoLogin", true);
        Bundle args = new Bundle();
        args.putString("type", "msg");
        // The launch's "args" bundle is passed on to the main screen with its contents intact.
        Intent main = route(new Intent().putExtra("args", args));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("msg", main.getBundleExtra("args").getString("type"));
    }
}
