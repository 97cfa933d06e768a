/*
 * Displays a chart marker whose text shows the highlighted entry's value with zero decimals. For
 * candle entries it shows the high instead. The two offset overrides place the marker centred
 * horizontally and just above the touched point.
 */
package com.torlano.nutfree.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.torlano.nutfree.ViewIds;

public class ChartMarkerView extends MarkerView {

    private TextView contentText;


    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        // The layout passed to the constructor must contain a view with this id; otherwise
        // findViewById returns null and refreshContent fails when it sets the text.
        contentText = (TextView) findViewById(ViewIds.tvContent);
    }

    // Shows the value of the highlighted entry
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
      if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            // Candle entries show their high rather than the plain value that getVal returns.
            contentText.setText(Utils.formatNumber(ce.getHigh(), 0, true));
        } else {
            contentText.setText(Utils.formatNumber(e.getVal(), 0, true));
        }
    }

    // Horizontal offset: centres the marker on the entry
    @Override
    public int getXOffset(float xpos) {
            // The width is halved with integer division and negated. For example, a marker 121
            // pixels wide shifts 60 pixels left, so its middle sits on the entry.
            return -(getWidth() / 2);
    }

    // Vertical offset: draws the marker above the entry
    @Override
    public int getYOffset(float ypos) {
            return -getHeight();
    }
}
