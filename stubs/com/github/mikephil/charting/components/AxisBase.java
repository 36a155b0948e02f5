// Stand-in for MPAndroidChart (not served), written from this app's calls: an axis's range and labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class AxisBase {
    private boolean enabled = true;
    private Float minimum;
    private Float maximum;
    private IndexAxisValueFormatter formatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAxisMinimum(float min) {
        minimum = min;
    }

    public void setAxisMaximum(float max) {
        maximum = max;
    }

    /** The set minimum, or the given one computed from the data. */
    public float getAxisMinimum(float fromData) {
        // Unset, this is the bare data bound; MPAndroidChart's YAxis adds 10% space.
        return minimum != null ? minimum : fromData;
    }

    public float getAxisMaximum(float fromData) {
        return maximum != null ? maximum : fromData;
    }

    public void setValueFormatter(IndexAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    public String getFormattedLabel(float value) {
        return formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
    }
}
