package com.example.innovation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Adds a picture the way a user does: taps the add tile of a photo grid, chooses the album in the
 * photo sheet, and the system gallery hands back the file to the picker, which returns it to the
 * screen.
 */
public class PhotoPick {
    /**
     * Relative to the module directory, where Gradle runs unit tests.
     */
    public static final File PICTURE = new File("src/main/res/mipmap-xxhdpi/pingjia.png");

    public static void fromAlbum(Activity screen, ViewGroup grid) {
        shadowOf(Looper.getMainLooper()).idle();
        // The first child of the grid is taken to be the add tile.
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View album = ShadowDialog.getLatestDialog().findViewById(R.id.tv_album);
        album.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // Robolectric does not start activities on its own, so the picker is built from the
        // captured intent; its setup launches the gallery.
        Activity supporter = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, picker.intent).setup().get();
        ShadowActivity.IntentForResult gallery = shadowOf(supporter).getNextStartedActivityForResult();
        shadowOf(supporter).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(PICTURE)));
        // The picker's result is passed to the screen unchanged, under the picker's own request.
        shadowOf(screen).receiveResult(picker.intent, shadowOf(supporter).getResultCode(), shadowOf(supporter).getResultIntent());
        // Lets the screen handle the result before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
