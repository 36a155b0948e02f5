package com.example.innovation.campus.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordImageActTest {

    /**
     * This screen takes the id as a String extra, not a long.
     */
    private RecordImageAct open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordImageAct.class).putExtra("id", id);
        return Robolectric.buildActivity(RecordImageAct.class, intent).setup().get();
    }

    @Test
    public void showsTheRecordPicturesOfTheSampleOrSaysItIsMissing() throws Exception {
        Session.start();
        ViewGroup images = open("1").findViewById(R.id.ll_images);
        // Pictures arrive asynchronously, one child view each.
        Session.waitFor(() -> images.getChildCount() == 1);
        assertEquals(1, images.getChildCount());

        // An unknown id toasts and adds no picture view.
        ViewGroup none = open("99").findViewById(R.id.ll_images);
        Session.waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(0, none.getChildCount());
    }
}
