package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Each test starts a fresh backend session, so every test sees the same twelve seeded admins.
 */
@RunWith(RobolectricTestRunner.class)
public class AdminListActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    private RecyclerView open() throws Exception {
        AdminListActivity activity = Robolectric.buildActivity(AdminListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.admin_rv);
        // Returns only once the first page has arrived, so no test reads the count while the
        // request is still pending.
        Session.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void listsTenAndLoadsTheNextPage() throws Exception {
        RecyclerView list = open();
        // Twelve seeded admins give a first page of ten, and loadMore adds the remaining two.
        assertEquals(10, list.getAdapter().getItemCount());
        ((AdminListActivity) list.getContext()).loadMore();
        Session.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void longPressDeletesOnTheServerWithTheDeleteAuthority() throws Exception {
        RecyclerView list = open();
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) needs both calls.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // Twelve seeded rows less the deleted one; row 0 is the admin with id 1.
        Session.waitFor(() -> backend.table("admin", "admins").size() == 11);
        assertNull(Backend.find(backend.table("admin", "admins"), "id", "1"));
    }

    @Test
    public void withoutTheAuthorityThereIsNoAddNorDeleteAndTheListIsRefused() throws Exception {
        // User 2 with an empty permission-code list holds neither the add nor the delete
        // authority.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "id", "2");
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "code", "[]");
        AdminListActivity activity = Robolectric.buildActivity(AdminListActivity.class).setup().get();
        Session.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.ib_add).getVisibility());
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
    }
}
