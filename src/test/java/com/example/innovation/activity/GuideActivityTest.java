package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.example.innovation.R;
import com.example.innovation.utils.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric test of the first-run guide screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void enteringMarksTheGuideSeenAndGoesToTheLogin() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals("食安台账", activity.tvTitle.getText().toString());
        activity.findViewById(R.id.btn_guide_enter).performClick();
        // The default passed here is true, so false proves the flag was written.
        assertFalse(SharedPrefUtils.getBooelan(activity, "isFirst", true));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The guide closes itself after starting the login screen.
        assertTrue(activity.isFinishing());
    }
}
