package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Covers the warning push settings of the administrator post: three rows of days and counts that
 * are saved together.
 */
@RunWith(RobolectricTestRunner.class)
public class ShianWarningSetActivityTest {
    private Backend backend;
    private ShianWarningSetActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShianWarningSetActivity.class).putExtra("groupId", "-3");
        activity = Robolectric.buildActivity(ShianWarningSetActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        // Setup waits until the third row has a view holder, so every row is bound before the
        // tests type into it.
        Session.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
    }

    /**
     * The row must be attached to the list; a row without a view holder fails here.
     */
    private void type(int row, int field, String text) {
        ((EditText) list.findViewHolderForAdapterPosition(row).itemView.findViewById(field)).setText(text);
    }

    @Test
    public void savedSettingsReachTheServerAndTheScreenReturnsOk() throws Exception {
        assertEquals(3, list.getAdapter().getItemCount());
        type(0, R.id.et_days, "5");
        activity.findViewById(R.id.btnSure).performClick();
        Session.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The days value reaches the server as the typed string, on the config with id 1.
        assertEquals("5", Backend.find(backend.table("warning", "configs"), "id", "1").get("days"));
    }

    @Test
    public void anEmptyOrZeroSettingIsRefused() throws Exception {
        // An empty field is refused on the device with a toast, before anything is sent.
        type(1, R.id.et_num, "");
        activity.findViewById(R.id.btnSure).performClick();
        assertEquals("请完善预警推送设置相关信息", ShadowToast.getTextOfLatestToast());

        // The main looper is run before the next click because ButterKnife takes a new click only
        // after that.
        ShadowLooper.idleMainLooper();
        type(1, R.id.et_num, "0");
        activity.findViewById(R.id.btnSure).performClick();
        // Zero is refused with a different message, and the stored count of config 2 stays at "3".
        Session.waitFor(() -> "天数和次数须为正整数".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("天数和次数须为正整数", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("3", Backend.find(backend.table("warning", "configs"), "id", "2").get("num"));
    }
}
