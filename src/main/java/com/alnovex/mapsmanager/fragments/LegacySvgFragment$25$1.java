package com.alnovex.mapsmanager.fragments;

/** After the car spot is cleared: the level is drawn again without it. */
class LegacySvgFragment$25$1 implements Runnable {
    final /* synthetic */ LegacySvgFragment$25 outer;

    LegacySvgFragment$25$1(LegacySvgFragment$25 outer) {
        this.outer = outer;
    }

    public void run() {
        outer.svgFragment.carSpot = null;
        outer.svgFragment.loadingSvgMap();
    }
}
