package com.example.innovation.utils;

import android.os.SystemClock;

/**
 * Tells a repeated press of the same button within a time apart from a first one.
 */
public class ButtonUtils {
    private static long lastClickTime;
    private static int lastButtonId = -1;

    /**
     * True when the same button was pressed less than diff ms after the last press that counted;
     * such a press does not count, so the next one is measured from the first.
     */
    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long time = SystemClock.elapsedRealtime();
        // With diff 500, presses at 1000, 1300 and 1600 ms give false, true, false: the third is
        // measured from the first.
        if (buttonId == lastButtonId && lastClickTime > 0 && time - lastClickTime < diff) {
            return true;
        }
        // A different button replaces the pair, so alternating two buttons never counts as fast.
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
