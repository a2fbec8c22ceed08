// Stand-in for Google Maps (play-services-maps draws nothing without Google Play services, which
// this host lacks): only the members the venue maps call. The map keeps markers, camera and
// listeners in memory and draws markers as plain shapes.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

/** Web-Mercator-like flat projection around the camera target, 256 pixels per world at zoom 0. */
public final class Projection {
    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng location) {
        double scale = 256 * Math.pow(2, map.getCameraPosition().zoom) / 360.0;
        LatLng target = map.getCameraPosition().target;
        int x = (int) Math.round(map.view.getWidth() / 2.0 + (location.longitude - target.longitude) * scale);
        int y = (int) Math.round(map.view.getHeight() / 2.0 - (location.latitude - target.latitude) * scale);
        return new Point(x, y);
    }
}
