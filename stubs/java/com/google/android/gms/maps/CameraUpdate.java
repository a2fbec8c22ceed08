// Stand-in for Google Maps (play-services-maps draws nothing without Google Play services, which
// this host lacks): only the members the venue maps call. The map keeps markers, camera and
// listeners in memory and draws markers as plain shapes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
