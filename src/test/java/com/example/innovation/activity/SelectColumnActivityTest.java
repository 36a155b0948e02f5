package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectColumnActivityTest {

    @Test
    public void offersTheVersionsTheWhitelistAllowsAndStoresTheChoice() throws Exception {
        Session.start();
        // A login at the white-listed enterprise 102 opens the version choice.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "organizationId", "102");
        SelectColumnActivity activity = Robolectric.buildActivity(SelectColumnActivity.class).setup().get();
        View asian = activity.findViewById(R.id.yayun);
        // The versions arrive asynchronously; only yayun is offered to this enterprise.
        Session.waitFor(() -> asian.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, asian.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.shenyun).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.space).getVisibility());

        asian.performClick();
        // Runs the posted work from the click before the stored preferences and the next activity
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The choice is stored twice, as appType and as appWhite, and then the screen opens
        // MainActivity and finishes.
        assertEquals("1", SharedPrefUtils.getString(activity, "appType", ""));
        assertEquals("1", SharedPrefUtils.getString(activity, "appWhite", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
