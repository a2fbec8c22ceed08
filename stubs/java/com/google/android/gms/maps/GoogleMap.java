// Stand-in for Google Maps (play-services-maps draws nothing without Google Play services, which
// this host lacks): only the members the venue maps call. The map keeps markers, camera and
// listeners in memory and draws markers as plain shapes.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view::invalidate);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void clear() {
        for (Marker marker : markers) marker.remove();
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        view.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        // Moves the camera at once, unlike Google Maps, which animates the move.
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    List<Marker> liveMarkers() {
        markers.removeIf(Marker::isRemoved);
        return markers;
    }

    /** A tap at (x, y): on a marker's open info window, or on the marker itself. */
    boolean tap(float x, float y) {
        List<Marker> live = liveMarkers();
        for (int i = live.size() - 1; i >= 0; i--) {
            Marker marker = live.get(i);
            Point p = getProjection().toScreenLocation(marker.getPosition());
            if (marker.isInfoWindowShown() && Math.abs(x - p.x) <= MapView.INFO_WIDTH / 2f && y < p.y - MapView.RADIUS && y >= p.y - MapView.RADIUS - MapView.INFO_HEIGHT) {
                if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
                return true;
            }
            if (Math.hypot(x - p.x, y - p.y) <= MapView.RADIUS * 2) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    for (Marker other : live) if (other != marker) other.hideInfoWindow();
                    // Opens the info window even for a marker without a title, unlike Google Maps,
                    // which opens one only when the marker has a title.
                    marker.showInfoWindow();
                    moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom));
                }
                return true;
            }
        }
        for (Marker marker : live) marker.hideInfoWindow();
        return false;
    }
}
