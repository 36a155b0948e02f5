package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.PhotoPick;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class EditKitchenActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.start();
    }

    private EditKitchenActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditKitchenActivity.class).putExtra("id", 3L);
        EditKitchenActivity activity = Robolectric.buildActivity(EditKitchenActivity.class, intent).setup().get();
        EditText contact = activity.findViewById(R.id.et_contact);
        Session.waitFor(() -> contact.length() > 0);
        return activity;
    }

    @Test
    public void loadsTheKitchenAndSavesItsContactKeepingThePictures() throws Exception {
        EditKitchenActivity activity = open();
        assertEquals("味道小厨", ((TextView) activity.findViewById(R.id.tv_full_name)).getText().toString());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.photo_recycler_view)).getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.et_contact)).setText("王芳");
        activity.findViewById(R.id.tv_sure).performClick();
        Session.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Map<String, Object> kitchen = Backend.find(backend.table("enterprise", "yearDinners"), "id", "3");
        assertEquals("王芳", kitchen.get("contact"));
        assertEquals("year-dinner-menu-1.png,year-dinner-menu-2.png", kitchen.get("menuImg"));
    }

    @Test
    public void aPhotoTakenWithTheCameraJoinsThePictures() throws Exception {
        EditKitchenActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.photo_recycler_view);
        PhotoPick.fromCamera(activity, grid);
        assertEquals(4, grid.getAdapter().getItemCount());
    }

    @Test
    public void aContactIsRequiredAndTheServerChecksTheAuthority() throws Exception {
        EditKitchenActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_contact)).setText("");
        activity.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_contact)).setText("王芳");
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "id", "2");
        activity.findViewById(R.id.tv_sure).performClick();
        Session.waitFor(() -> "暂无权限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
