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

    public void setEntityTitle(String entityTitle) {
        this.entityTitle = entityTitle;
    }

    public String getExternalEntityId() {
        return externalEntityId;
    }

    public void setExternalEntityId(String externalEntityId) {
        this.externalEntityId = externalEntityId;
    }

    public String getEntityImageThumbnailUrl() {
        return entityImageThumbnailUrl;
    }

    public void setEntityImageThumbnailUrl(String entityImageThumbnailUrl) {
        this.entityImageThumbnailUrl = entityImageThumbnailUrl;
    }

    public String getEntityMeta3() {
        return entityMeta3;
    }

    public void setEntityMeta3(String entityMeta3) {
        this.entityMeta3 = entityMeta3;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
