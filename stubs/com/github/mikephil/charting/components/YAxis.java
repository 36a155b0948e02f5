// Stand-in for MPAndroidChart (not served), written from this app's calls: a vertical axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
