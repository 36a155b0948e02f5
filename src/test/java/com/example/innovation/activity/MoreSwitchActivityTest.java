package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.helper.TuyaHelper;
import com.kyleduo.switchbutton.SwitchButton;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Tests of the three-channel switch screen over TuyaHomeSdk, prepared by TuyaHelper.init in setUp.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreSwitchActivityTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
        TuyaHelper.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Waits for row 1's name only when the list has an adapter, so opening an unknown device does
     * not wait.
     */
    private MoreSwitchActivity open(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreSwitchActivity.class)
                .putExtra("id", id).putExtra("type", "2").putExtra("title", "消毒间三路开关").putExtra("disinfectUser", "张伟");
        MoreSwitchActivity activity = Robolectric.buildActivity(MoreSwitchActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        if (list.getAdapter() != null) {
            Session.waitFor(() -> "餐具消毒柜".equals(text(list, 1, R.id.tv_multi_name)));
        }
        return activity;
    }

    /**
     * A RecyclerView binds no rows until it is measured and laid out, so this runs before every
     * lookup. findViewHolderForAdapterPosition returns null for a row that was not laid out.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void togglingAChannelSwitchesItOnTheDeviceAndReportsShowUp() throws Exception {
        MoreSwitchActivity activity = open("tuya1002");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        SwitchButton second = row(list, 1).findViewById(R.id.switch_on_off);
        assertFalse(second.isChecked());
        second.setChecked(true);
        Session.settle(200);
        // Row i drives dp key i + 1, so row 1 is dp "2" and row 0 is dp "1".
        assertEquals(Boolean.TRUE, TuyaHomeSdk.getDataInstance().getDeviceBean("tuya1002").getDps().get("2"));

        // A change made elsewhere (another phone, the device's own button) is reported to the screen.
        TuyaHomeSdk.newDeviceInstance("tuya1002").publishDps("{\"1\":false}", new IResultCallback() {
            @Override
            public void onError(String code, String error) {
            }

            @Override
            public void onSuccess() {
            }
        });
        Session.settle(200);
        assertFalse(((SwitchButton) row(list, 0).findViewById(R.id.switch_on_off)).isChecked());
    }

    @Test
    public void eachChannelOpensTheScreenOfItsAppliance() throws Exception {
        MoreSwitchActivity activity = open("tuya1002");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Class<?>[] screens = {UltravioletLampDetailActivity.class, DisinfectionCabinetDetailActivity.class, FloodlightDetailActivity.class};
        for (int i = 0; i < 3; i++) {
            row(list, i).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // groupNo is 1-based: row 0 sends "1".
            assertEquals(String.valueOf(i + 1), started.getStringExtra("groupNo"));
            assertEquals("tuya1002", started.getStringExtra("id"));
        }
    }

    @Test
    public void aRunningCountdownIsShownAndAnUnknownDeviceIsOffline() throws Exception {
        // The dp is set before opening so the first bind already shows the countdown on row 1.
        TuyaHomeSdk.getDataInstance().getDeviceBean("tuya1002").getDps().put("8", 90);
        MoreSwitchActivity activity = open("tuya1002");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TextView countDown = row(list, 1).findViewById(R.id.tv_multi_count_down);
        assertEquals(View.VISIBLE, countDown.getVisibility());
        assertTrue(countDown.getText().toString().endsWith("后开启"));

        // An unknown device id only produces the offline toast.
        open("tuya9999");
        assertEquals("此设备已离线，请重新连接！", ShadowToast.getTextOfLatestToast());
    }
}
