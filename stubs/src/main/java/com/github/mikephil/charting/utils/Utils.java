// Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served): constants.
package com.github.mikephil.charting.utils;

public final class Utils {
    public static final float FDEG2RAD = (float) (Math.PI / 180.0);

    private Utils() {
    }
}
