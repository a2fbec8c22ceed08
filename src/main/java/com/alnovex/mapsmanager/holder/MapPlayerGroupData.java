/*
 * Read-only holder for one entity's title, external id, thumbnail URL, entityMeta3 value and
 * coordinates, all as strings. With no setters or constructor, each field stays null until filled
 * by reflection.
 */
package com.alnovex.mapsmanager.holder;

public class MapPlayerGroupData {
    private String entityTitle;
    private String externalEntityId;
    private String entityImageThumbnailUrl;
    private String entityMeta3;
    private String latitude;
    private String longitude;

    public String getEntityTitle() {
        return entityTitle;
    }

    public String getExternalEntityId() {
        return externalEntityId;
    }

    public String getEntityImageThumbnailUrl() {
        return entityImageThumbnailUrl;
    }

    public String getEntityMeta3() {
        return entityMeta3;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
