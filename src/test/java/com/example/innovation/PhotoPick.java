package com.example.innovation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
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
 * Adds a picture the way a user does: taps the add tile of a photo grid, chooses the album or the
 * camera in the photo sheet, and the system gallery or camera hands back the picture to the picker,
 * which returns it to the screen.
 */
public class PhotoPick {
    public static final File PICTURE = new File("src/main/res/mipmap-xxhdpi/pingjia.png");

    public static void fromAlbum(Activity screen, ViewGroup grid) {
        pick(screen, grid, R.id.tv_album, new Intent().setData(Uri.fromFile(PICTURE)));
    }

    /** The camera hands back its picture as a bitmap. */
    public static void fromCamera(Activity screen, ViewGroup grid) {
        pick(screen, grid, R.id.tv_camera, new Intent().putExtra("data", BitmapFactory.decodeFile(PICTURE.getPath())));
    }

    private static void pick(Activity screen, ViewGroup grid, int choice, Intent picture) {
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View source = ShadowDialog.getLatestDialog().findViewById(choice);
        source.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        Activity supporter = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, picker.intent).setup().get();
        ShadowActivity.IntentForResult system = shadowOf(supporter).getNextStartedActivityForResult();
        shadowOf(supporter).receiveResult(system.intent, Activity.RESULT_OK, picture);
        shadowOf(screen).receiveResult(picker.intent, shadowOf(supporter).getResultCode(), shadowOf(supporter).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
