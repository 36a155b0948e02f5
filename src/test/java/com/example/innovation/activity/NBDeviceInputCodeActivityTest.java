package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.bean.DeviceTypeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Tests of adding an NB device by typing its id.
 */
@RunWith(RobolectricTestRunner.class)
public class NBDeviceInputCodeActivityTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    /**
     * keyValue "13" and type "3" form the device type passed under "deviceTypeBean".
     */
    private NBDeviceInputCodeActivity open() {
        DeviceTypeBean type = new DeviceTypeBean();
        type.setKeyName("NB温湿度传感器");
        type.setKeyValue("13");
        type.setType("3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NBDeviceInputCodeActivity.class).putExtra("deviceTypeBean", type);
        return Robolectric.buildActivity(NBDeviceInputCodeActivity.class, intent).setup().get();
    }

    private static void next(NBDeviceInputCodeActivity activity, String deviceNo) {
        ((EditText) activity.findViewById(R.id.et_device_name)).setText(deviceNo);
        activity.findViewById(R.id.btn_next).performClick();
        // ButterKnife takes the next click only after the main looper has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aDeviceWithoutCodeGoesStraightToItsAddPage() throws Exception {
        NBDeviceInputCodeActivity activity = open();
        // This id needs no code, so the success page opens directly with the id as "devId".
        next(activity, "NB20269999");
        Session.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NBDeviceAddSuccessActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("NB20269999", started.getStringExtra("devId"));
    }

    @Test
    public void aDeviceWithCodeIsAddedOnlyAfterTheRightCode() throws Exception {
        NBDeviceInputCodeActivity activity = open();
        // This id needs a code, so AuthorizeCodeActivity opens first and is then built from that
        // same intent.
        next(activity, "NB20260001");
        Session.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent authIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthorizeCodeActivity.class.getName(), authIntent.getComponent().getClassName());

        AuthorizeCodeActivity auth = Robolectric.buildActivity(AuthorizeCodeActivity.class, authIntent).setup().get();
        ((EditText) auth.findViewById(R.id.et_device_name)).setText("WRONG1");
        // A wrong code only shows a toast and starts nothing.
        auth.findViewById(R.id.btn_next).performClick();
        Session.waitFor(() -> "授权码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("授权码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        ((EditText) auth.findViewById(R.id.et_device_name)).setText("A8K3Q7");
        // The right code leads to the same success page as a device without a code.
        auth.findViewById(R.id.btn_next).performClick();
        Session.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(NBDeviceAddSuccessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyOrMalformedIdIsNotSent() throws Exception {
        NBDeviceInputCodeActivity activity = open();
        // A whitespace-only id counts as empty.
        next(activity, "  ");
        assertEquals("设备id不可为空", ShadowToast.getTextOfLatestToast());
        // The hyphen makes the id malformed.
        next(activity, "NB-2026");
        assertEquals("设备id格式不正确！", ShadowToast.getTextOfLatestToast());
        // The settle lets any late request run, so the null check also covers a start that arrives
        // after a delay.
        Session.settle(300);
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }
}
