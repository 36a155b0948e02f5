package com.example.innovation.custom.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.example.innovation.PhotoPick;
import com.example.innovation.Session;
import com.example.innovation.bean.JkzMo;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class JkzCameraActivityTest {

    @Before
    public void login() throws Exception {
        Session.start();
    }

    @Test
    public void readsTheCertificateInThePhoto() throws Exception {
        // The fixture photo holds a certificate code. The screen reads it and returns a JkzMo
        // under "jkz".
        JkzCameraActivity screen = photograph(new File("src/test/resources/jkz_qr.png"));
        Session.waitFor(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JkzMo jkz = (JkzMo) shadowOf(screen).getResultIntent().getSerializableExtra("jkz");
        assertEquals("赵六", jkz.name);
        assertEquals("330106199505051235", jkz.cardId);
        assertEquals("JKZ-2025-0002", jkz.number);
        assertEquals("食品从业人员", jkz.type);
        assertEquals("2026-05-19", jkz.effectiveDate);
        // The photo is uploaded, so picUrl is a server path ending in .jpg, not the local file.
        assertTrue(jkz.picUrl.matches("zsaImg/files/\\w+\\.jpg"));
    }

    @Test
    public void aPhotoWithoutACertificateIsRefused() throws Exception {
        // A picture with no certificate makes the screen toast and finish as cancelled.
        JkzCameraActivity screen = photograph(PhotoPick.PICTURE);
        Session.waitFor(screen::isFinishing);

        assertEquals("未识别到健康证", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    /** Opens the screen and has the camera hand back the picture file. */
    private static JkzCameraActivity photograph(File picture) {
        // The screen opens the picture selector at once, and the selector's supporter activity in
        // turn asks for the camera.
        JkzCameraActivity screen = Robolectric.buildActivity(JkzCameraActivity.class).setup().get();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        Activity supporter = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, picker.intent).setup().get();
        ShadowActivity.IntentForResult camera = shadowOf(supporter).getNextStartedActivityForResult();
        // The camera answers with the picture file's Uri as the intent data.
        shadowOf(supporter).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The supporter's result, whatever its code, is handed to the screen as the selector's
        // answer.
        shadowOf(screen).receiveResult(picker.intent, shadowOf(supporter).getResultCode(), shadowOf(supporter).getResultIntent());
        return screen;
    }
}
