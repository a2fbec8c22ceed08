/*
 * Receives the outcome of loading map data and keeps a successful result in the fragment's stores
 * field.
 */
package com.alnovex.mapsmanager.fragments;

import com.alnovex.mapsmanager.holder.Maps;
import com.alnovex.mapsmanager.notifier.LegacyLoadMapDataNotifier;

/**
 * Stores the loaded map data on the fragment.
 */
class MapDataLoadedNotifier implements LegacyLoadMapDataNotifier {
    final LegacySvgFragment svgFragment;

    MapDataLoadedNotifier(LegacySvgFragment svgFragment) {
        this.svgFragment = svgFragment;
    }

    @Override
    public void LoadMapSuccess(Maps maps) {
        // A null result leaves any earlier stores value unchanged.
        if (maps != null)
            this.svgFragment.stores=maps;

    }

    /**
     * A failed load changes nothing on the fragment.
     */
    @Override
    public void LoadMapDataFailure() {

    }
}
