package com.example.innovation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.innovation.utils.SharedPrefUtils;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * The host's side of a run: starts the backend stand-in with fresh records, stores the state a
 * login leaves for screens started directly (user 1 of organisation 101 with its permission codes),
 * and lets the main looper run until the screen has its answers.
 */
public class Session {

    public static Backend start() throws Exception {
        Backend backend = Backend.start();
        android.content.Context app = RuntimeEnvironment.getApplication();
        SharedPrefUtils.setString(app, "id", "1");
        SharedPrefUtils.setString(app, "userId", "1");
        SharedPrefUtils.setString(app, "jydId", "101");
        SharedPrefUtils.setString(app, "organizationId", "101");
        SharedPrefUtils.setString(app, "token", backend.issueToken("1"));
        SharedPrefUtils.setString(app, "wfwUrl", "https://cloud.foodsafety-app.example/pro-api/");
        SharedPrefUtils.setString(app, "code", backend.permissionCodes("1"));
        // ButterKnife's click debouncing re-enables clicks from a main-looper message; a test that
        // ends right after a click drops it with the looper, and every later click would be lost.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // CommonUtils.isFastClick drops a click within a second of the last one; each test's clock
        // starts at the same time, so a click of an earlier test would drop this test's first one.
        java.lang.reflect.Field lastClick = com.example.innovation.utils.CommonUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        SharedPrefUtils.setString(app, "qiyeList", "[{\"id\":\"101\",\"name\":\"味道小厨\"},{\"id\":\"102\",\"name\":\"邻家餐馆\"}]");
        return backend;
    }

    /** Runs the main looper until the condition holds or five seconds pass. */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for the given time, letting requests come back. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
