// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here
// serves: one bar, at x with height y.
package com.github.mikephil.charting.data;

/**
 * One bar of a bar chart: its x position and its value.
 */
public class BarEntry {
    private final float x;
    private final float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
