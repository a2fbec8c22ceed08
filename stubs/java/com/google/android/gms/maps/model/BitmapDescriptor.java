// Stand-in for Google Maps (play-services-maps draws nothing without Google Play services, which
// this host lacks): only the members the venue maps call. The map keeps markers, camera and
// listeners in memory and draws markers as plain shapes.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** A marker icon: a bitmap, or a plain shape of a colour. */
public final class BitmapDescriptor {
    public final Bitmap bitmap;
    public final int color;

    BitmapDescriptor(Bitmap bitmap, int color) {
        this.bitmap = bitmap;
        this.color = color;
    }
}
