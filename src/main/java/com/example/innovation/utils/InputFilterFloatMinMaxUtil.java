package com.example.innovation.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a text field take only a number from min to max: an edit that would leave anything else
 * (a second point, a value past max) is dropped.
 */
public class InputFilterFloatMinMaxUtil implements InputFilter {
    private final float min;
    private final float max;

    public InputFilterFloatMinMaxUtil(int min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Checks the text as it would be after the edit, not just the typed characters.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        // Clearing the field is allowed, even when 0 is below min.
        if (result.isEmpty()) {
            return null;
        }
        try {
            float value = Float.parseFloat(result);
            // "" drops the edit and null keeps it. Every step must stay in range, so with min 5
            // the user can't type 12 digit by digit.
            return value >= min && value <= max ? null : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
