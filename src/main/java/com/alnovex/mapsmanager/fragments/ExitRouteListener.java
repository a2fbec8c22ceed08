/*
 * The click steps run in a fixed order: both flags off, then the map reload, then the route-bar
 * runnable.
 */
package com.alnovex.mapsmanager.fragments;

import android.view.View;

/**
 * Leaves route mode and reloads the SVG map.
 */
class ExitRouteListener implements View.OnClickListener {
    final LegacySvgFragment svgFragment;

    ExitRouteListener(LegacySvgFragment svgfragment) {
        this.svgFragment = svgfragment;
    }

    public void onClick(View v) {
        // Both flags go false before loadingSvgMap, so the reload runs with no active route.
        svgFragment.directionsFlag = false;
        svgFragment.routeMode = false;
        svgFragment.loadingSvgMap();
        // onClick already runs on the UI thread, so runOnUiThread executes the runnable at once.
        svgFragment.getLifecycleActivity().runOnUiThread(new RouteBarHideRunnable(this));
    }
}
