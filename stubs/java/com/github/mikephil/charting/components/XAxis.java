// Stand-in for MPAndroidChart (not served by any registry), written from this app's callers.
package com.github.mikephil.charting.components;

/** The horizontal axis; its labels go above or below the content area. */
public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public XAxisPosition getPosition() { return position; }
    public void setPosition(XAxisPosition position) { this.position = position; }
}
