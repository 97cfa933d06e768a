// A stand-in for the chart library's marker view base (MPAndroidChart MarkerView); not the real
// library. It only hosts the marker layout.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    // Fills the marker for the highlighted entry
    public abstract void refreshContent(Entry e, Highlight highlight);

    // Horizontal offset of the marker
    public abstract int getXOffset(float xpos);

    // Vertical offset of the marker
    public abstract int getYOffset(float ypos);
}
