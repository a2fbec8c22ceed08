/*
 * Saved map point that SavePinListener fills with the location id, the level id, zoom "3.5", type
 * "marker" and a fractional position. It is then turned into JSON and stored as the nearmeData
 * preference.
 */
package com.alnovex.mapsmanager.holder;

public class Nearme_POI {
    /**
     * Has no setter, so it stays null unless filled by reflection.
     */
    private String errorCode;
    private String location_id;
    private String level_id;
    private String android_zoom_level;
    private String type;
    private MapPosition position;

    public String getErrorCode() {
        return errorCode;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public String getAndroid_zoom_level() {
        return android_zoom_level;
    }

    public void setAndroid_zoom_level(String android_zoom_level) {
        this.android_zoom_level = android_zoom_level;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public MapPosition getPosition() {
        return position;
    }

    public void setPosition(MapPosition position) {
        this.position = position;
    }
}
