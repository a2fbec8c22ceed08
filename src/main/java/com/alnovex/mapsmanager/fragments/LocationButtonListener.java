/*
 * Logs the location-button event and animates the map camera to the fragment's stored current
 * latitude and longitude at zoom 21, a very close view. The map must be ready, and the position
 * must already be set, when the button is tapped.
 */
package com.alnovex.mapsmanager.fragments;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

class LocationButtonListener implements View.OnClickListener {
    final EmkitMapOutdoorFragment outer;

    LocationButtonListener(EmkitMapOutdoorFragment fragment) {
        this.outer = fragment;
    }

    public void onClick(View v) {
        outer.logButtonEvent(outer.getLifecycleActivity(), "Location Button Clicked", "Map", "Location");
        outer.mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(outer.currentlat, outer.currentlng), 21.0f));
    }
}
