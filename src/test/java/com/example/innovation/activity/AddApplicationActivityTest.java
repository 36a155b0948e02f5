package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;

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

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AddApplicationActivityTest {
    private Backend backend;
    private AddApplicationActivity activity;
    private GridView chosen;
    private GridView all;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
        // What a login stores: the app account of the token call, apart from the user's own id.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "userId", "9002");
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "token", backend.issueToken("9002"));
        activity = Robolectric.buildActivity(AddApplicationActivity.class).setup().get();
        chosen = activity.findViewById(R.id.gv_chosen);
        all = activity.findViewById(R.id.gv_all);
        // The seeded records give the user 30 chosen columns.
        Session.waitFor(() -> chosen.getAdapter().getCount() == 30);
    }

    /** Taps the add or delete button of the item at the position of a grid. */
    private static void tapButton(GridView grid, int position) {
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.btn_image).performClick();
    }

    @Test
    public void addingAndDeletingAColumnIsSavedForTheUser() throws Exception {
        // 38 columns exist in all; position 1 is one not yet chosen, so tapping it adds a 31st.
        assertEquals(38, all.getAdapter().getCount());
        tapButton(all, 1);
        Session.waitFor(() -> chosen.getAdapter().getCount() == 31);
        // The columns are stored under the user's own id "1", not the account 9002 the token
        // belongs to.
        assertEquals(31, Backend.where(backend.table("settings", "userColumns"), "userId", "1").size());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The first chosen column is appcom:video, so deleting it leaves 30 and removes its row.
        tapButton(chosen, 0);
        Session.waitFor(() -> chosen.getAdapter().getCount() == 30);
        assertEquals(30, chosen.getAdapter().getCount());
        assertEquals(null, Backend.find(backend.table("settings", "userColumns"), "columnCode", "appcom:video"));
    }

    @Test
    public void aRefusedChangeLeavesTheColumnsAsTheyAre() throws Exception {
        // With the table emptied the delete is refused: the screen shows the toast and keeps its
        // 30 columns.
        backend.table("settings", "userColumns").clear();
        tapButton(chosen, 0);
        Session.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("应用未添加", ShadowToast.getTextOfLatestToast());
        assertEquals(30, chosen.getAdapter().getCount());
    }
}
