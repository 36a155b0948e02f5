package com.example.innovation.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.innovation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoDialog4WebViewTest {

    @Test
    public void theSheetOffersWhatThePageAskedForAndReportsTheChoice() {
        // These are granted before the sheet is shown, so showing it does not hinge on a
        // permission answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        page.setTheme(R.style.AppTheme);
        List<String> calls = new ArrayList<>();
        PhotoDialog4WebView.PhotoCallback callback = new PhotoDialog4WebView.PhotoCallback() {
            public void onCamera() { calls.add("camera"); }
            public void onAlbum() { calls.add("album"); }
            public void onCancel() { calls.add("cancel"); }
        };

        // With false the album row is hidden, and with true the camera row is shown.
        PhotoDialog4WebView cameraOnly = new PhotoDialog4WebView(callback, false, true);
        cameraOnly.showDialog(page);
        // Running the main looper lets the posted show complete before the sheet is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(cameraOnly.isShowing());
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_album).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tv_camera).getVisibility());

        // Cancel reports onCancel once and dismisses the sheet.
        sheet.findViewById(R.id.tv_cancel).performClick();
        assertEquals(List.of("cancel"), calls);
        assertTrue(!cameraOnly.isShowing());
    }
}
