package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.PhotoPick;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

/**
 * Covers the certificate picture screen, which has two picture grids, each saved as its own type.
 */
@RunWith(RobolectricTestRunner.class)
public class ShianZzSzActivityTest {

    @Test
    public void showsBothPictureSetsAndSavesAPictureAddedToTheSecond() throws Exception {
        Backend backend = Session.start();
        ShianZzSzActivity screen = Robolectric.buildActivity(ShianZzSzActivity.class).setup().get();
        RecyclerView first = screen.findViewById(R.id.photo_recycler_view_aqq);
        RecyclerView second = screen.findViewById(R.id.photo_recycler_view_zj);
        // each grid: the add tile, then the saved pictures
        Session.waitFor(() -> first.getAdapter().getItemCount() == 3);
        // Only the add tile is in the second grid, so that set starts with no saved pictures.
        assertEquals(1, second.getAdapter().getItemCount());

        // Picking a picture from the album adds one tile to the second grid, which it does not
        // upload by itself.
        PhotoPick.fromAlbum(screen, second);
        assertEquals(2, second.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btnSure).performClick();
        Session.waitFor(screen::isFinishing);

        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The first set is saved unchanged: its two seeded paths, comma-joined in their original
        // order.
        assertEquals("zsaImg/files/seed_rules_1.png,zsaImg/files/seed_rules_2.png", pictures(backend, "422981"));
        // The new picture is stored under zsaImg/files with a generated name.
        assertTrue(pictures(backend, "422961").matches("zsaImg/files/\\w+\\.png"));
    }

    @Test
    public void anUnknownOrganisationGetsTheServersRefusal() throws Exception {
        Session.start();
        // Organisation "999" is unknown to the server. The screen's load already shows two toasts
        // for it, and the wait keeps those apart from the one that saving produces.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "jydId", "999");
        ShianZzSzActivity screen = Robolectric.buildActivity(ShianZzSzActivity.class).setup().get();
        Session.waitFor(() -> ShadowToast.shownToastCount() == 2);
        screen.findViewById(R.id.btnSure).performClick();
        Session.waitFor(() -> ShadowToast.shownToastCount() == 3);

        assertEquals("机构不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /**
     * Returns the pictures stored for one set type, or null if the server has no set of that type.
     */
    private static String pictures(Backend backend, String type) {
        for (Map<String, Object> set : backend.table("certificate", "pictureSets")) {
            if (type.equals(set.get("type"))) {
                return String.valueOf(set.get("imgs"));
            }
        }
        return null;
    }
}
