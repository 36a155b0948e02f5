package com.example.innovation.utils;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the app's line charts from plain lists: the x labels, and one list of values per line.
 */
public class MPChartHelper {
    /**
     * The default colours; they are reused in turn when there are more lines than colours.
     */
    private static final int[] LINE_COLORS = {Color.parseColor("#4C8BF5"), Color.parseColor("#FFA54C"), Color.parseColor("#3CC48C")};

    /**
     * One line per list in yAxisValues, labelled by titles, each value placed at the x label of
     * the same index. The left axis runs from leftMin to leftMax; the right axis is shown with
     * rightMin..rightMax only when showRightAxis. lineColors, when null, falls back to the
     * helper's colours. The first draw (isFirst) animates the lines in.
     */
    public static void setLinesChartZnDb(LineChart lineChart, List<String> xAxisValues, List<List<Float>> yAxisValues,
                                         List<String> titles, boolean showSetValues, boolean showRightAxis, boolean isFirst,
                                         int[] lineColors, int leftMin, int leftMax, int rightMin, int rightMax) {
        // lineColors must not be empty, since the colour index is taken modulo its length.
        int[] colors = lineColors != null ? lineColors : LINE_COLORS;
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxisValues));
        lineChart.getAxisLeft().setAxisMinimum(leftMin);
        lineChart.getAxisLeft().setAxisMaximum(leftMax);
        // The right axis range is set even when the axis is hidden.
        lineChart.getAxisRight().setEnabled(showRightAxis);
        lineChart.getAxisRight().setAxisMinimum(rightMin);
        lineChart.getAxisRight().setAxisMaximum(rightMax);

        List<LineDataSet> sets = new ArrayList<>();
        for (int i = 0; i < yAxisValues.size(); i++) {
            List<Entry> entries = new ArrayList<>();
            for (int j = 0; j < yAxisValues.get(i).size(); j++) {
                // x is the list index, which the formatter shows as xAxisValues[j]. Points past
                // the last label show no label.
                entries.add(new Entry(j, yAxisValues.get(i).get(j)));
            }
            // A missing title gives an empty legend label.
            LineDataSet set = new LineDataSet(entries, i < titles.size() ? titles.get(i) : "");
            set.setColor(colors[i % colors.length]);
            set.setDrawValues(showSetValues);
            sets.add(set);
        }
        lineChart.setData(new LineData(sets));
        if (isFirst) {
            // animateX redraws on its own. Otherwise invalidate is needed for the new data to
            // show.
            lineChart.animateX(1000);
        } else {
            lineChart.invalidate();
        }
    }
}
