package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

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

@RunWith(RobolectricTestRunner.class)
public class DataManagementActivityTest {

    /**
     * Each test starts from the session set up here; tests that need less authority overwrite
     * preferences after this call.
     */
    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    /** A ButterKnife click, then the main looper runs so the next click is taken too. */
    private static void click(DataManagementActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws NullPointerException when no activity was started, so call it only after a click that
     * is expected to open a screen.
     */
    private String next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void opensEachEntryWithItsSelectAuthority() throws Exception {
        DataManagementActivity activity = Robolectric.buildActivity(DataManagementActivity.class).setup().get();
        click(activity, R.id.enterprise_information_editor);
        assertEquals(".activity.EnterpriseInformationEditorActivity", next());
        click(activity, R.id.safety_officer_registration);
        assertEquals(".activity.AdminListActivity", next());
        click(activity, R.id.homemade_food_ingredients);
        assertEquals(".activity.AddHFIActivity", next());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.catering_commitment).getVisibility());
    }

    @Test
    public void withoutTheAuthorityOnlyTheOrganisationSettingsOpen() throws Exception {
        // Both preferences are written before the activity is built, so the screen is created with
        // an empty authority list.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "code", "[]");
        SharedPrefUtils.setBoolean(RuntimeEnvironment.getApplication(), "redirectH5", true);
        DataManagementActivity activity = Robolectric.buildActivity(DataManagementActivity.class).setup().get();
        click(activity, R.id.enterprise_license_upload);
        assertEquals("暂无权限！", ShadowToast.getTextOfLatestToast());
        // The toast alone is not enough: null here shows the refused entry started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(activity, R.id.shian_zz_sz_tv);
        assertEquals(".activity.ShianZzSzActivity", next());
        // With no authority the catering commitment entry is hidden, where the first test finds it
        // visible.
        assertEquals(View.GONE, activity.findViewById(R.id.catering_commitment).getVisibility());
    }
}
