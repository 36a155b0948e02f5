package com.example.innovation.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.example.innovation.R;
import com.example.innovation.widgets.zoom.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZSLShowImageDetailActivityTest {

    /**
     * Returns the picture view rather than the activity, since only its drawable is checked.
     */
    private PhotoView open(Intent intent) {
        return Robolectric.buildActivity(ZSLShowImageDetailActivity.class, intent).setup().get().findViewById(R.id.vp_sellerEnv);
    }

    @Test
    public void showsTheGivenPictureAndNothingWithoutOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZSLShowImageDetailActivity.class);
        // A copy of the intent gets the resId extra, so the base intent stays without one for the
        // second case.
        assertNotNull(open(new Intent(intent).putExtra("resId", R.mipmap.zsl_storaged)).getDrawable());
        assertNull(open(intent).getDrawable());
    }
}
