package com.example.innovation.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.activity.GuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class CheckPhoneDialogTest {
    private Backend backend;
    private final List<String> sent = new ArrayList<>();
    private AlertDialog dialog;

    private void open(String phone) {
        GuideActivity host = Robolectric.buildActivity(GuideActivity.class).setup().get();
        new CheckPhoneDialog(host, phone, new CheckPhoneDialog.DialogTodo() {
            @Override
            public void sure(String phoneCode) {
                sent.add(phoneCode);
            }

            @Override
            public void cancle() {
            }
        }).show();
        // This takes Robolectric's latest alert dialog, so nothing may show another alert between
        // show() and this line.
        dialog = ShadowAlertDialog.getLatestAlertDialog();
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    @Test
    public void theCodeSentToThePhoneGoesOnToTheLogin() throws Exception {
        open("13700000003");
        // The middle four digits are masked.
        assertEquals("137****0003", text(R.id.tv_check_phone));
        // Confirming with no code only shows a toast and leaves the dialog open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_get_code).performClick();
        // Getting the code is asynchronous, and the label turns into a countdown only once a code
        // has been sent.
        Session.waitFor(() -> text(R.id.tv_get_code).endsWith("秒后获取"));
        assertTrue(text(R.id.tv_get_code).endsWith("秒后获取"));
        // The code is read back from the server's smsCodes records, so the test does not depend on
        // how it is made.
        String code = String.valueOf(Backend.find(backend.table("home", "smsCodes"), "phone", "13700000003").get("code"));
        ((EditText) dialog.findViewById(R.id.et_check_code)).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // sure gets exactly the typed code, once, and the dialog closes.
        assertEquals(List.of(code), sent);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noCodeGoesToAPhoneWithoutAnAccount() throws Exception {
        open("13900000009");
        dialog.findViewById(R.id.tv_get_code).performClick();
        // The refusal arrives asynchronously, so wait for any toast before reading it.
        Session.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号未绑定账号", ShadowToast.getTextOfLatestToast());
        // The label keeps its starting text when no code was sent.
        assertEquals("获取验证码", text(R.id.tv_get_code));
    }
}
