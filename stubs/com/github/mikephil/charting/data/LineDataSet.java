// A stand-in for the chart library's line data set (MPAndroidChart LineDataSet); not the real
// library. It keeps the points, the label and the colour it is given.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {

    private final List<Entry> yVals;
    private final String label;
    private int color;

    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
