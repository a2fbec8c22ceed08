// Stand-in for MPAndroidChart (not served by any registry), written from this app's callers.
package com.github.mikephil.charting.components;

/** A vertical axis on the left or right side; 10% of the data range is kept free above the data. */
public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }
    public YAxis() { spaceTop = 0.1f; }
}
