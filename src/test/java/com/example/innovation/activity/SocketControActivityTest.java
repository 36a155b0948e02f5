package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.helper.TuyaHelper;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Covers the sample-cabinet socket screen: power, delay, rename and delete, all through the Tuya
 * SDK and the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketControActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
        // The Tuya SDK is set up after the session and before any screen is built, because the
        // screen reads device state while it is being created.
        TuyaHelper.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Type "2" and the title are the extras the screen expects. The device id decides which socket
     * is shown.
     */
    private SocketControActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocketControActivity.class)
                .putExtra("id", id).putExtra("type", "2").putExtra("title", "留样柜插座");
        return Robolectric.buildActivity(SocketControActivity.class, intent).setup().get();
    }

    /**
     * Runs the main looper after each click so that the click's handlers have finished before the
     * test asserts.
     */
    private static void click(SocketControActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePowerIsSwitchedAndADelaySet() throws Exception {
        SocketControActivity activity = open("tuya1003");
        TextView status = activity.findViewById(R.id.tv_status);
        // Socket tuya1003 starts switched off.
        assertEquals("已关闭", status.getText().toString());
        click(activity, R.id.iv_on_off);
        Session.settle(200);
        assertEquals("已开启", status.getText().toString());
        // Switching on sets data point "1" on the device to true.
        assertEquals(Boolean.TRUE, TuyaHomeSdk.getDataInstance().getDeviceBean("tuya1003").getDps().get("1"));

        click(activity, R.id.tv_delay);
        // Choosing list item 1 sets data point "9" to 1800 seconds. The countdown shows that as
        // hours:minutes:seconds without padding, so 1800 s gives "0:30:0".
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        Session.settle(200);
        assertEquals(1800, TuyaHomeSdk.getDataInstance().getDeviceBean("tuya1003").getDps().get("9"));
        assertEquals("0:30:0后关闭", ((TextView) activity.findViewById(R.id.tv_count_down)).getText().toString());

        click(activity, R.id.tv_timing);
        assertEquals(NBTimingSwitchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOfflineSocketCannotBeSwitched() {
        SocketControActivity activity = open("tuya9999");
        // Socket tuya9999 is offline, so its status reads offline and tapping it only shows a
        // toast.
        assertEquals("离线", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());
        // Toasts from building the screen are cleared, so the assertion sees only the toast from
        // the tap.
        ShadowToast.reset();
        click(activity, R.id.tv_status);
        assertEquals("此设备已离线，请重新连接！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSocketIsRenamedAndDeleted() throws Exception {
        SocketControActivity activity = open("tuya1003");
        click(activity, R.id.tv_save);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_msg)).setText("");
        // An empty name is refused in the dialog, and nothing is sent.
        dialog.findViewById(R.id.btn_pos).performClick();
        assertEquals("请输入设备名称！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.txt_msg)).setText("留样柜");
        dialog.findViewById(R.id.btn_pos).performClick();
        Session.waitFor(() -> "留样柜".equals(((TextView) activity.findViewById(R.id.tv_title)).getText().toString()));
        // The new name is stored on the server as the stock's stockName.
        assertEquals("留样柜", Backend.find(backend.table("device", "stocks"), "id", "tuya1003").get("stockName"));

        // The delete item is inside the private popupBuilder popup, so it is reached by
        // reflection. Renaming that field breaks this test.
        java.lang.reflect.Field field = SocketControActivity.class.getDeclaredField("popupBuilder");
        field.setAccessible(true);
        ((razerdp.widget.QuickPopup) field.get(activity)).getContentView().findViewById(R.id.delete).performClick();
        // Deleting must be confirmed. Afterwards the stock is gone from the server and the screen
        // finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Session.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertNull(Backend.find(backend.table("device", "stocks"), "id", "tuya1003"));
    }
}
