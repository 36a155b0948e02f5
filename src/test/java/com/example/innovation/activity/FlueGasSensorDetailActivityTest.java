package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import razerdp.widget.QuickPopup;

/**
 * Robolectric tests of the flue gas sensor screen, run against the backend from Session.start and
 * the Tuya SDK set up through TuyaHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class FlueGasSensorDetailActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
        // The tests read device state through TuyaHomeSdk, so TuyaHelper is initialised before any
        // activity is built.
        TuyaHelper.init(RuntimeEnvironment.getApplication());
    }

    private FlueGasSensorDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlueGasSensorDetailActivity.class)
                .putExtra("id", id).putExtra("title", "后厨烟道燃气");
        return Robolectric.buildActivity(FlueGasSensorDetailActivity.class, intent).setup().get();
    }

    /**
     * Opens the overflow menu and clicks the item with the given id. The popup is only reachable
     * through the private field "popupBuilder", so renaming that field makes this helper throw
     * NoSuchFieldException.
     */
    private static void menu(FlueGasSensorDetailActivity activity, int id) throws Exception {
        activity.findViewById(R.id.ly_more).performClick();
        // Lets the popup be created before the field is read.
        Session.settle(100);
        java.lang.reflect.Field field = FlueGasSensorDetailActivity.class.getDeclaredField("popupBuilder");
        field.setAccessible(true);
        ((QuickPopup) field.get(activity)).getContentView().findViewById(id).performClick();
    }

    @Test
    public void theValveIsSwitchedOnTheDeviceAndFollowsItsReports() throws Exception {
        FlueGasSensorDetailActivity activity = open("tuya1001");
        SwitchButton valve = activity.findViewById(R.id.switch_on_off);
        // Device tuya1001 starts with its valve on.
        assertTrue(valve.isChecked());
        valve.setChecked(false);
        Session.settle(200);
        // Switching off must change data point "1" on the device itself, not only the button.
        assertEquals(Boolean.FALSE, TuyaHomeSdk.getDataInstance().getDeviceBean("tuya1001").getDps().get("1"));

        // A report from the device side, not a tap, has to turn the switch back on. The callbacks
        // stay empty because the result is checked through the switch.
        TuyaHomeSdk.newDeviceInstance("tuya1001").publishDps("{\"1\":true}", new IResultCallback() {
            @Override
            public void onError(String code, String error) {
            }

            @Override
            public void onSuccess() {
            }
        });
        Session.settle(200);
        assertTrue(valve.isChecked());
    }

    @Test
    public void aDeviceMissingFromTheCloudIsShownOffline() {
        FlueGasSensorDetailActivity activity = open("tuya9999");
        // An id the cloud does not know shows the offline toast as soon as the screen opens.
        assertEquals("此设备已离线，请重新连接！", ShadowToast.getTextOfLatestToast());
        SwitchButton valve = activity.findViewById(R.id.switch_on_off);
        assertFalse(valve.isChecked());
        // Reset so the next assertion proves the tap raised the toast again.
        ShadowToast.reset();
        valve.setChecked(true);
        assertEquals("此设备已离线，请重新连接！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSensorIsRenamedAndDeleted() throws Exception {
        FlueGasSensorDetailActivity activity = open("tuya1001");
        menu(activity, R.id.modiy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_msg)).setText("");
        dialog.findViewById(R.id.btn_pos).performClick();
        assertEquals("请输入设备名称！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.txt_msg)).setText("一楼烟道燃气");
        dialog.findViewById(R.id.btn_pos).performClick();
        TextView title = activity.findViewById(R.id.tv_title);
        // The title changes only once the server has accepted the new name.
        Session.waitFor(() -> "一楼烟道燃气".equals(title.getText().toString()));
        assertEquals("一楼烟道燃气", Backend.find(backend.table("device", "stocks"), "id", "tuya1001").get("stockName"));

        menu(activity, R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Session.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // Deleting removes the row on the server and the device from the Tuya data.
        assertNull(Backend.find(backend.table("device", "stocks"), "id", "tuya1001"));
        assertNull(TuyaHomeSdk.getDataInstance().getDeviceBean("tuya1001"));
    }

    @Test
    public void historyOpensAndTheWarningPanelToggles() {
        FlueGasSensorDetailActivity activity = open("tuya1001");
        activity.findViewById(R.id.tv_gas_sensor_his).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GasSensorWarningHisActivity.class.getName(), started.getComponent().getClassName());
        // The history screen is opened with type "11".
        assertEquals("11", started.getStringExtra("type"));

        // Runs pending main-thread work before the next click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_gas_sensor_warning).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_warning).getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_complete).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_warning).getVisibility());
    }
}
