// Stand-in for MPAndroidChart (not served), written from this app's calls: the horizontal axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
