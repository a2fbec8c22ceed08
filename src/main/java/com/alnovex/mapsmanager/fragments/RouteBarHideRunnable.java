package com.alnovex.mapsmanager.fragments;

import android.view.View;

/** After leaving route mode: the route bar goes. */
class RouteBarHideRunnable implements Runnable {
    final ExitRouteListener outer;

    RouteBarHideRunnable(ExitRouteListener outer) {
        this.outer = outer;
    }

    public void run() {
        outer.svgFragment.route_layout.setVisibility(View.GONE);
    }
}
