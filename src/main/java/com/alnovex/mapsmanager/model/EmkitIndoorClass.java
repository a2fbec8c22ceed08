/*
 * Indoor part of a saved car location. SavePinListener sets Android zoom "3.5", an empty iOS zoom,
 * the current level and location ids and the marker's position, then nests it in
 * EmkitSaveCarLoacation.
 */
package com.alnovex.mapsmanager.model;

import com.alnovex.mapsmanager.holder.MapPosition;

public class EmkitIndoorClass {
    private String android_zoom_level;
    private String ios_zoom_level;
    private String level_id;
    private String location_id;
    /**
     * SavePinListener passes the same MapPosition object it gave the Nearme_POI, not a copy.
     */
    private MapPosition position;

    public String getAndroid_zoom_level() {
        return android_zoom_level;
    }

    public void setAndroid_zoom_level(String android_zoom_level) {
        this.android_zoom_level = android_zoom_level;
    }

    public void setIos_zoom_level(String ios_zoom_level) {
        this.ios_zoom_level = ios_zoom_level;
    }

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public MapPosition getPosition() {
        return position;
    }

    public void setPosition(MapPosition position) {
        this.position = position;
    }
}
