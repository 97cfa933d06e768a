// A stand-in for the chart library's highlight (MPAndroidChart Highlight); not the real library.
// The project only passes it along.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
