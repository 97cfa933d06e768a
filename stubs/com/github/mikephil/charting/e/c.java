// A stand-in for the chart library's highlight (MPAndroidChart Highlight, reached here under its
// obfuscated name e.c); not the real library. The project only passes it along.
package com.github.mikephil.charting.e;

public class c {
}
