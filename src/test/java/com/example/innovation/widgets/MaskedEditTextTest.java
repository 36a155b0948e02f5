package com.example.innovation.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.EditText;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MaskedEditTextTest {

    private static MaskedEditText field(Activity activity, String type, String text) {
        MaskedEditText field = new MaskedEditText(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.maskType, type).build());
        field.setText(text);
        field.layout(0, 0, 600, 120);
        return field;
    }

    private static void tapEye(MaskedEditText field) {
        float x = field.getWidth() - field.getPaddingRight() - 5;
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 60, 0));
    }

    @Test
    public void masksTheTextAfterTheLabelByType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("电话：138****5678", field(activity, "phone", "电话：13812345678").getText().toString());
        assertEquals("330106********1234", field(activity, "id", "330106199001011234").getText().toString());
        assertEquals("张****", field(activity, "name", "张三丰").getText().toString());
        assertEquals("浙A**45", field(activity, "car", "浙A12345").getText().toString());
    }

    @Test
    public void textSetAfterEmptyTextIsMaskedAgainUnlessTheCallerTurnedMaskingOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaskedEditText refilled = field(activity, "id", "");
        refilled.setText("330106199001011234");
        assertEquals("330106********1234", refilled.getText().toString());

        MaskedEditText licence = field(activity, "id", "");
        licence.enableMaskeFun(false);
        licence.setText("91330106MA2ABCDE1X");
        assertEquals("91330106MA2ABCDE1X", licence.getText().toString());
    }

    @Test
    public void unmasksUpToTheLimitThenAfterTheRightCaptcha() throws Exception {
        Backend backend = Session.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaskedEditText phone = field(activity, "phone", "13812345678");
        for (int i = 0; i < 3; i++) {
            tapEye(phone);
            Session.waitFor(() -> phone.getText().toString().equals("13812345678"));
            assertEquals("13812345678", phone.getText().toString());
            tapEye(phone);
            assertEquals("138****5678", phone.getText().toString());
        }

        // The limit is reached: a captcha comes instead, and a wrong answer brings a new one.
        tapEye(phone);
        Session.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CheckImgEditDialog);
        CheckImgEditDialog first = (CheckImgEditDialog) ShadowDialog.getLatestDialog();
        assertNotNull(((BitmapDrawable) first.codeIv.getDrawable()).getBitmap());
        answer(first, "0000");
        Session.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CheckImgEditDialog && ShadowDialog.getLatestDialog() != first);
        assertEquals("138****5678", phone.getText().toString());

        answer((CheckImgEditDialog) ShadowDialog.getLatestDialog(),
                String.valueOf(backend.table("masking", "captchas").get(0).get("code")));
        Session.waitFor(() -> phone.getText().toString().equals("13812345678"));
        assertEquals("13812345678", phone.getText().toString());
    }

    private static void answer(Dialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.et_code)).setText(code);
        dialog.findViewById(R.id.btn_pos).performClick();
    }
}
