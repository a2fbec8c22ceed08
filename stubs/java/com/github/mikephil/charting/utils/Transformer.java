// Stand-in for MPAndroidChart (not served by any registry), written from this app's callers.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Maps values to pixels of the content rectangle for one x range and one y axis range, and back. */
public class Transformer {
    private final ViewPortHandler viewPort;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPort) { this.viewPort = viewPort; }

    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xRange = xMax > xMin ? xMax - xMin : 1f;
        this.yMin = yMin;
        this.yRange = yMax > yMin ? yMax - yMin : 1f;
    }

    public float pixelX(float x) {
        RectF c = viewPort.getContentRect();
        return c.left + (x - xMin) / xRange * c.width();
    }

    public float pixelY(float y) {
        RectF c = viewPort.getContentRect();
        return c.bottom - (y - yMin) / yRange * c.height();
    }

    public float valueX(float px) {
        RectF c = viewPort.getContentRect();
        return c.width() == 0 ? xMin : xMin + (px - c.left) / c.width() * xRange;
    }

    public float valueY(float py) {
        RectF c = viewPort.getContentRect();
        return c.height() == 0 ? yMin : yMin + (c.bottom - py) / c.height() * yRange;
    }
}
