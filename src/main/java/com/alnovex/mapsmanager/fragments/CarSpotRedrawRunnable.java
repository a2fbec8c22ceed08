package com.alnovex.mapsmanager.fragments;

/** After the car spot is cleared: the level is drawn again without it. */
class CarSpotRedrawRunnable implements Runnable {
    final ClearCarListener outer;

    CarSpotRedrawRunnable(ClearCarListener outer) {
        this.outer = outer;
    }

    public void run() {
        outer.svgFragment.carSpot = null;
        outer.svgFragment.loadingSvgMap();
    }
}
