// A stand-in for the chart library's marker view base (MPAndroidChart MarkerView, reached here
// under its obfuscated name c.i); not the real library. It only hosts the marker layout.
package com.github.mikephil.charting.c;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.e.c;

public abstract class i extends RelativeLayout {

    public i(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    // Fills the marker for the highlighted entry
    public abstract void a(Entry e, c highlight);

    // Horizontal offset of the marker
    public abstract int a(float xpos);

    // Vertical offset of the marker
    public abstract int b(float ypos);
}
