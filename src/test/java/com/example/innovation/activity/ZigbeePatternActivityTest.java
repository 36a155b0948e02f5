package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.bean.DeviceTypeBean;
import com.example.innovation.utils.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ZigbeePatternActivityTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    /**
     * Waits for the three device kinds, then measures and lays out the list by hand so its rows
     * get view holders that can be clicked.
     */
    private ZigbeePatternActivity openWithKinds() throws Exception {
        ZigbeePatternActivity activity = Robolectric.buildActivity(ZigbeePatternActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Session.waitFor(() -> list.getAdapter().getItemCount() == 3);
        Session.settle(300);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1000);
        return activity;
    }

    @Test
    public void aDeviceKindIsBoundToTheChosenGateway() throws Exception {
        ZigbeePatternActivity activity = openWithKinds();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Position 1 is the ZigBee door sensor kind.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView gateways = dialog.findViewById(R.id.lv_zigbee);
        // Two gateways are offered; position 1 is gw2002.
        assertEquals(2, gateways.getAdapter().getCount());
        gateways.performItemClick(null, 1, 1);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceZigbeeBindActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("gw2002", started.getStringExtra("zigbeeId"));
        // The default is true, so false has to be set explicitly: a device kind is bound, not a
        // gateway.
        assertFalse(started.getBooleanExtra("isGw", true));
        assertEquals("ZigBee门磁", ((DeviceTypeBean) started.getSerializableExtra("deviceTypeBean")).getKeyName());

        // The bind screen's result code, 17 here, is passed on as this screen's own result.
        shadowOf(activity).receiveResult(started, 17, null);
        assertEquals(17, shadowOf(activity).getResultCode());
    }

    @Test
    public void withoutAGatewayTheUserIsSentToGatewaySetup() throws Exception {
        // Org "103" has no gateway, so picking a kind leads to the setup prompt instead of the
        // gateway list.
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "jydId", "103");
        ZigbeePatternActivity activity = openWithKinds();
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("无可用ZigBee网关", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        dialog.findViewById(R.id.btn_pos).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceZigbeeTipsActivity.class.getName(), started.getComponent().getClassName());
        // The kind at position 0 has key value "12", and it is carried on to the setup screen.
        assertEquals("12", ((DeviceTypeBean) started.getSerializableExtra("deviceTypeBean")).getKeyValue());
    }
}
