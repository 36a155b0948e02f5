// Stand-in for MPAndroidChart (not served), written from this app's calls: axis labels by index.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = new ArrayList<>(values);
    }

    /** The label at the value's index, or "" outside the list. */
    public String getFormattedValue(float value) {
        // Rounds non-whole values to a label; the library returns an empty string for them.
        int index = Math.round(value);
        return index >= 0 && index < values.size() ? values.get(index) : "";
    }
}
