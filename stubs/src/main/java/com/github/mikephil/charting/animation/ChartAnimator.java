// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): the chart's animation phases; this build draws every chart complete.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
}
