package com.alnovex.mapsmanager.fragments;

import android.view.View;

/** After leaving route mode: the route bar goes. */
class LegacySvgFragment$11$1 implements Runnable {
    final /* synthetic */ LegacySvgFragment$11 outer;

    LegacySvgFragment$11$1(LegacySvgFragment$11 outer) {
        this.outer = outer;
    }

    public void run() {
        outer.svgFragment.route_layout.setVisibility(View.GONE);
    }
}
