// A stand-in for the chart library's line chart view (MPAndroidChart LineChart); not the real
// library. It keeps the data and the marker it is given and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends View {

    private LineData data;
    private MarkerView markerView;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    // Drops the data, so the chart is empty
    public void clear() {
        this.data = null;
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
    }
}
