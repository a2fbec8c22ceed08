/*
 * Holds beacon sightings, each one a map from string keys to arbitrary values.
 */
package com.alnovex.mapsmanager.model;

import java.util.List;
import java.util.Map;

public class SightedBeaconData {
    private List<Map<String, Object>> sightings;

    public List<Map<String, Object>> getSightings() {
        return sightings;
    }
}
