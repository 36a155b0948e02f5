package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;


import androidx.viewpager.widget.ViewPager;

import com.example.innovation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the picture viewer with an intent built the way its callers build it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowPicDetailActivityTest {

    @Test
    public void opensThePicturesAtTheGivenPosition() {
        // "pics" is a comma-separated list that becomes 3 pages. "position" is zero-based, so 2
        // opens the third picture.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPicDetailActivity.class)
                .putExtra("pics", "a/one.jpg,a/two.jpg,a/three.jpg")
                .putExtra("position", 2);
        ShowPicDetailActivity activity = Robolectric.buildActivity(ShowPicDetailActivity.class, intent).setup().get();

        ViewPager pager = activity.findViewById(R.id.vp_sellerEnv);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals("图片详情", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
