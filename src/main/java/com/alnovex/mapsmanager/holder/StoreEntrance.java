/*
 * Serializable entrance point of a POI, with read-only string x and y.
 */
package com.alnovex.mapsmanager.holder;

import java.io.Serializable;

public class StoreEntrance implements Serializable {
    private String x;
    private String y;

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }
}
