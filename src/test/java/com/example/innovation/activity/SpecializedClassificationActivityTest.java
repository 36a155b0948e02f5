package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Backend;

/**
 * Each test runs against the backend that Session.start() seeds, and reads the screens that
 * Robolectric builds on that data.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecializedClassificationActivityTest {

    @Test
    public void badgesCountPendingWarningsAndATileOpensItsKind() throws Exception {
        Backend backend = Session.start();
        // All 99 rows share one kind, and only the mask badge is expected to change, reading 99+.
        // The hat badge's 2 comes from the seeded data alone.
        for (int i = 0; i < 99; i++) {
            Map<String, Object> warning = new LinkedHashMap<>();
            warning.put("receiveOrgId", "101");
            warning.put("linkDataModel", "6");
            warning.put("postStatus", "2");
            Backend.insert(backend.table("warning", "videoWarnings"), warning);
        }
        SpecializedClassificationActivity activity = Robolectric.buildActivity(SpecializedClassificationActivity.class).setup().get();
        TextView hat = activity.findViewById(R.id.tv_hat_num);
        // The badges fill in after an asynchronous load. The hat count arriving is taken as the
        // sign that the other counts have arrived too.
        Session.waitFor(() -> "2".equals(hat.getText().toString()));
        assertEquals("2", hat.getText().toString());
        assertEquals("99+", ((TextView) activity.findViewById(R.id.tv_mask_num)).getText().toString());
        // A kind with nothing pending hides its badge (INVISIBLE, so it keeps its space) rather
        // than showing 0.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_dustbin_num).getVisibility());

        activity.findViewById(R.id.btn_hat_warn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WarningDetailActivity.class.getName(), next.getComponent().getClassName());
        // The hat tile opens the warning detail with kind "5".
        assertEquals("5", next.getStringExtra("type"));
    }
}
