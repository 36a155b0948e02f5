package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ZSLPurchaseFarmDetailActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    /** As the purchase ledger opens a farm delivery waiting to be stored. */
    private static ZSLPurchaseFarmDetailActivity open(String outOrderNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZSLPurchaseFarmDetailActivity.class)
                .putExtra("id", outOrderNo).putExtra("status", 2).putExtra("position", 1);
        return Robolectric.buildActivity(ZSLPurchaseFarmDetailActivity.class, intent).setup().get();
    }

    /**
     * Each action button opens a confirmation dialog; btn_right confirms it.
     */
    private static void answer(ZSLPurchaseFarmDetailActivity activity, int button) {
        activity.findViewById(button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
    }

    /**
     * Reads confirmStatus straight from the backend table, so the result intent and the stored
     * state can be checked separately.
     */
    private String state(String outOrderNo) {
        return Backend.text(Backend.find(backend.table("purchase", "farmOrders"), "outOrderNo", outOrderNo).get("confirmStatus"));
    }

    @Test
    public void receivingADeliveryStoresItAndReturnsItsNewState() throws Exception {
        ZSLPurchaseFarmDetailActivity activity = open("NC20260001");
        RecyclerView lines = activity.findViewById(R.id.rv_order);
        Session.waitFor(() -> lines.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_handle).getVisibility());

        answer(activity, R.id.btn_put);
        Session.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Storing returns status 1, and the backend row holds "1" as well.
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("status", -1));
        assertEquals("1", state("NC20260001"));
    }

    @Test
    public void aReturnedDeliveryCannotBeHandledAgain() throws Exception {
        ZSLPurchaseFarmDetailActivity activity = open("NC20260002");
        answer(activity, R.id.btn_return);
        Session.waitFor(activity::isFinishing);
        // Returning gives status 3, both in the result and in the backend.
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("status", -1));
        assertEquals("3", state("NC20260002"));

        ZSLPurchaseFarmDetailActivity again = open("NC20260002");
        // The intent still says status 2, so the buttons appear; the backend refuses the already
        // returned order.
        answer(again, R.id.btn_put);
        Session.waitFor(() -> "该订单已处理".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该订单已处理", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }
}
