// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): the chart's description, which this build does not draw.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
