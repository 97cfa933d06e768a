// A stand-in for the chart library's candle data point (MPAndroidChart CandleEntry); not the real
// library.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    private final float high;

    public CandleEntry(int xIndex, float high) {
        super(high, xIndex);
        this.high = high;
    }

    // The candle's high
    public float getHigh() {
        return high;
    }
}
