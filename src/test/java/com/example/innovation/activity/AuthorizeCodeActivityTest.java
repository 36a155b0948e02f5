package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.network.MyStringCallback;
import com.example.innovation.network.NetWorkUtil;
import com.example.innovation.utils.verify.AuthorizeCodeHandler;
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
    private final String[] posted = new String[1];

    @Before
    public void setUp() throws Exception {
        Session.start();
        MMKV.defaultMMKV().putString(AuthorizeCodeActivity.KV_AUTHORIZE_CODE, "");
    }

    /** Opened the way a device screen asks for a code: a waiting listener, then start(). */
    private AuthorizeCodeActivity open(String deviceNo) {
        AuthorizeCodeHandler.get().setAuthListener(result -> posted[0] = result);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AuthorizeCodeActivity.start(caller, deviceNo);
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
        submit(activity, " AC-7731 ");
        Session.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", posted[0]);
        assertEquals("AC-7731", MMKV.defaultMMKV().getString(AuthorizeCodeActivity.KV_AUTHORIZE_CODE, ""));

        Map<String, String> params = new HashMap<>();
        NetWorkUtil.loadDataPost(activity, "https://www.portal-host.example/zsacom/app/filesUp/aiUpload", params, new MyStringCallback(activity, null));
        assertEquals("AC-7731", params.get("authorizeCode"));
    }

    @Test
    public void anEmptyOrRefusedCodeKeepsTheScreenOpenAndStoresNothing() throws Exception {
        AuthorizeCodeActivity activity = open("NB20260001");
        submit(activity, "   ");
        assertEquals("请输入授权码", ShadowToast.getTextOfLatestToast());

        submit(activity, "AC-0000");
        Session.waitFor(() -> "授权码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("授权码无效", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(null, posted[0]);
        assertEquals("", MMKV.defaultMMKV().getString(AuthorizeCodeActivity.KV_AUTHORIZE_CODE, ""));
    }

    @Test
    public void aScannedCodeFillsTheField() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AuthorizeCodeActivity activity = open("NB20260001");
        activity.findViewById(R.id.iv_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("barCode", "AC-7731"));
        assertEquals("AC-7731", ((EditText) activity.findViewById(R.id.et_device_name)).getText().toString());
    }
}
