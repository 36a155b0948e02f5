package com.example.innovation.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SideBarTest {

    @Test
    public void reportsEachNewLetterUnderTheFinger() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SideBar bar = new SideBar(activity);
        TextView shown = new TextView(activity);
        List<String> letters = new ArrayList<>();
        bar.setTextView(shown);
        bar.setOnTouchingLetterChangedListener(letters::add);
        // 540 px split over 27 entries gives 20 px each.
        bar.layout(0, 0, 40, 540); // 27 letters of 20 px

        // y = 50 falls in entry 50 / 20 = 2, which is "C".
        touch(bar, MotionEvent.ACTION_DOWN, 50);
        // y = 55 is still entry 2, so nothing new is reported.
        touch(bar, MotionEvent.ACTION_MOVE, 55);
        // y = 530 is entry 26, the last one, "#".
        touch(bar, MotionEvent.ACTION_MOVE, 530);
        assertEquals(Arrays.asList("C", "#"), letters);
        assertEquals("#", shown.getText().toString());
        assertEquals(View.VISIBLE, shown.getVisibility());

        // Releasing hides the shown letter as INVISIBLE, not GONE.
        touch(bar, MotionEvent.ACTION_UP, 530);
        assertEquals(View.INVISIBLE, shown.getVisibility());
    }

    private static void touch(View view, int action, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 20, y, 0));
    }
}
