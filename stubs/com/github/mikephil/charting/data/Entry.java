// A stand-in for the chart library's data point (MPAndroidChart Entry); not the real library.
package com.github.mikephil.charting.data;

public class Entry {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    // The entry's value
    public float getVal() {
        return val;
    }
}
