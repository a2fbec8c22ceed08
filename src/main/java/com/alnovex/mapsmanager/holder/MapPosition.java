/*
 * Serializable x and y pair held as strings. SavePinListener stores fractions of the background
 * size here, e.g. "0.25".
 */
package com.alnovex.mapsmanager.holder;

import java.io.Serializable;

public class MapPosition implements Serializable {
    private String x;
    private String y;

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }
}
