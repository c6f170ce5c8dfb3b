// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): the chart's drawing area, here the view's bounds.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
