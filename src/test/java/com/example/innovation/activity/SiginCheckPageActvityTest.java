package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.example.innovation.R;
import com.example.innovation.bean.SignBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The signature screens of a self-check: the principal's and a checker's. */
@RunWith(RobolectricTestRunner.class)
public class SiginCheckPageActvityTest {

    /**
     * A down event followed by a move is enough stroke for the pad to count as signed. The pad is
     * the only child of fl_sign.
     */
    private static void draw(SiginCheckPageActvity activity) {
        View pad = ((FrameLayout) activity.findViewById(R.id.fl_sign)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 60, 40, 0));
    }

    @Test
    public void thePrincipalsSignatureIsSavedWhereTheCheckReadsIt() {
        // The principal's screen writes the signature to the static SelfCheckActivity.path. It is
        // set to a cache file first so the test can check that the file is not empty.
        SelfCheckActivity.path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sign.jpg").getPath();
        SiginCheckPageActvity activity = Robolectric.buildActivity(SiginCheckPageActvity.class,
                new Intent(RuntimeEnvironment.getApplication(), SiginCheckPageActvity.class).putExtra("principalSignatureImg", "")).setup().get();
        // Confirming before anything is drawn is refused with a toast, and the screen stays open.
        activity.findViewById(R.id.tv_sure).performClick();
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        draw(activity);
        activity.findViewById(R.id.tv_sure).performClick();
        // The principal's screen returns result code 110, with hasSign set.
        assertEquals(110, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("hasSign", false));
        assertTrue(new File(SelfCheckActivity.path).length() > 0);
    }

    @Test
    public void aCheckerCanSignToANewFileOrDecline() {
        SignBean sign = new SignBean();
        sign.setSiginerName("李娜");
        // The checker's screen takes the signer as a SignBean under "imageurl".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiginPageListActvity.class).putExtra("imageurl", sign);
        SiginPageListActvity activity = Robolectric.buildActivity(SiginPageListActvity.class, intent).setup().get();
        draw(activity);
        activity.findViewById(R.id.tv_sure).performClick();
        // Signing returns 30000 with the path of the new image file in "newPatch".
        assertEquals(30000, shadowOf(activity).getResultCode());
        assertTrue(new File(shadowOf(activity).getResultIntent().getStringExtra("newPatch")).isFile());

        // A fresh screen is built from the same intent, because the first one has already returned
        // its result.
        SiginPageListActvity declining = Robolectric.buildActivity(SiginPageListActvity.class, intent).setup().get();
        declining.findViewById(R.id.tv_no_sign).performClick();
        assertFalse(shadowOf(declining).getResultIntent().getBooleanExtra("hasSign", true));
    }
}
