package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.verify.AuthorizeCodeUtil;
import com.example.innovation.zxing_simplify.Activity.CaptureActivity;
import com.tuya.smart.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AuthorizeCodeActivityTest {
    /**
     * One-element array so the lambda in open can record the result; it stays null until a code is
     * accepted.
     */
    private final String[] posted = new String[1];

    @Before
    public void setUp() throws Exception {
        Session.start();
        // Cleared so a code stored by an earlier test does not carry over.
        MMKV.defaultMMKV().putString(AuthorizeCodeActivity.KV_AUTHORIZE_CODE, "");
    }

    /** Opened the way a device screen asks for a code. */
    private AuthorizeCodeActivity open(String deviceNo) {
        // Any ComponentActivity can ask; authObserver starts AuthorizeCodeActivity from it, and
        // that started intent opens the screen under test.
        ComponentActivity caller = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        AuthorizeCodeUtil.authObserver(caller, caller, deviceNo, result -> posted[0] = result);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(AuthorizeCodeActivity.class, intent).setup().get();
    }

    private static void submit(AuthorizeCodeActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.et_device_name)).setText(code);
        activity.findViewById(R.id.btn_next).performClick();
    }

    @Test
    public void anAcceptedCodeIsKeptTellsTheAskerAndIsSentWithPortalRequests() throws Exception {
        AuthorizeCodeActivity activity = open("NB20260001");
        // Surrounding spaces are trimmed before the code is sent and stored.
        submit(activity, " A8K3Q7 ");
        Session.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        // On success the asker receives an empty string, distinct from the null left after a
        // refusal.
        assertEquals("", posted[0]);
        assertEquals("A8K3Q7", MMKV.defaultMMKV().getString(AuthorizeCodeActivity.KV_AUTHORIZE_CODE, ""));

        Map<String, String> params = new HashMap<>();
        // A post to this portal path gets the stored code added to the caller's own params map as
        // authorizeCode.
        NetWorkUtil.loadDataPost(activity, "https://www.portal-host.example/zsacom/app/filesUp/aiUpload", params, new MyStringCallback(activity, null));
        assertEquals("A8K3Q7", params.get("authorizeCode"));
    }

    @Test
    public void anEmptyOrRefusedCodeKeepsTheScreenOpenAndTheEarlierCode() throws Exception {
        MMKV.defaultMMKV().putString(AuthorizeCodeActivity.KV_AUTHORIZE_CODE, "Z5M2P9");
        AuthorizeCodeActivity activity = open("NB20260001");
        // Input that is blank after trimming is refused with a toast; the server's refusal of
        // AC-0000 is checked next.
        submit(activity, "   ");
        assertEquals("请输入授权码", ShadowToast.getTextOfLatestToast());

        submit(activity, "AC-0000");
        Session.waitFor(() -> "授权码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("授权码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(null, posted[0]);
        // A refused code leaves the earlier stored code in place.
        assertEquals("Z5M2P9", MMKV.defaultMMKV().getString(AuthorizeCodeActivity.KV_AUTHORIZE_CODE, ""));
    }

    @Test
    public void aScannedCodeFillsTheField() {
        // Granting the camera permission up front lets the scan button start the capture screen
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AuthorizeCodeActivity activity = open("NB20260001");
        activity.findViewById(R.id.iv_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The capture screen hands the code back in the barCode extra.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("barCode", "A8K3Q7"));
        assertEquals("A8K3Q7", ((EditText) activity.findViewById(R.id.et_device_name)).getText().toString());
    }
}
