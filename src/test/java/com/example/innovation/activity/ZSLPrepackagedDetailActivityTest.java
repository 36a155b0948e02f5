package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZSLPrepackagedDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        // Both tests store delivery 1 and expect the first attempt to succeed, so each test needs
        // a freshly seeded backend.
        Session.start();
    }

    /** As the purchase ledger opens a row: a pending delivery, or (storage status 1) a stored line. */
    private static ZSLPrepackagedDetailActivity open(String id, String secondId, String thirdId, int status, int storageStatus) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZSLPrepackagedDetailActivity.class)
                .putExtra("id", id).putExtra("secondId", secondId).putExtra("thirdId", thirdId)
                .putExtra("status", status).putExtra("prepackagedStorageStatus", storageStatus).putExtra("position", 2);
        return Robolectric.buildActivity(ZSLPrepackagedDetailActivity.class, intent).setup().get();
    }

    /**
     * btn_put only opens a confirmation dialog; btn_right in that dialog sends the request.
     */
    private static void confirm(ZSLPrepackagedDetailActivity activity) {
        activity.findViewById(R.id.btn_put).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_right).performClick();
    }

    @Test
    public void storingAPendingDeliveryReturnsItStoredAndItsProductsJoinTheStoredList() throws Exception {
        ZSLPrepackagedDetailActivity activity = open("1", "YB20260001", "PD1", 1, 0);
        RecyclerView products = activity.findViewById(R.id.rv_order);
        // Pending delivery YB20260001 carries two products.
        Session.waitFor(() -> products.getAdapter().getItemCount() == 2);
        assertEquals("杭州食品配送有限公司", ((TextView) activity.findViewById(R.id.tv_supplier)).getText().toString());

        confirm(activity);
        Session.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A stored delivery is returned with status 0, and the position from the opening intent is
        // passed back unchanged.
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("status", -1));
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("position", -1));

        // The first stored product of the seed is line 1; the new ones follow it.
        ZSLPrepackagedDetailActivity stored = open("2", "P2", null, 0, 1);
        RecyclerView line = stored.findViewById(R.id.rv_order);
        Session.waitFor(() -> line.getAdapter().getItemCount() == 1);
        // The stored order number is "RK" plus the delivery number: YB20260001 gives RKYB20260001.
        assertEquals("RKYB20260001", ((TextView) stored.findViewById(R.id.tv_order_no)).getText().toString());
    }

    @Test
    public void aDeliveryStoredAlreadyOrUnknownIsRefused() throws Exception {
        ZSLPrepackagedDetailActivity activity = open("1", "YB20260001", "PD1", 1, 0);
        confirm(activity);
        Session.waitFor(activity::isFinishing);

        // Opening the same pending delivery again still offers the store button; the backend does
        // the refusing, and the screen stays open.
        ZSLPrepackagedDetailActivity again = open("1", "YB20260001", "PD1", 1, 0);
        confirm(again);
        Session.waitFor(() -> "该单已入库".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该单已入库", ShadowToast.getTextOfLatestToast());
        assertTrue(!again.isFinishing());

        // An unknown stored record is reported when the screen loads, without confirming anything.
        open("9", "P9", null, 0, 1);
        Session.waitFor(() -> "入库记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("入库记录不存在", ShadowToast.getTextOfLatestToast());
    }
}
