package com.alnovex.mapsmanager.model;

import java.io.Serializable;
import java.util.List;
import com.alnovex.mapsmanager.holder.MapPosition;
import com.alnovex.mapsmanager.holder.StoreEntrance;

public class MapPoi implements Serializable {
    private String poiId;
    private String title;
    private String category;
    private String levelId;
    private List<String> tags;
    private MapPosition position;
    private String latitude;
    private String longitude;
    private List<StoreEntrance> associatedEntrances;
    private String deepLink;
    private String description;

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public MapPosition getPosition() {
        return position;
    }

    public void setPosition(MapPosition position) {
        this.position = position;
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

    public List<StoreEntrance> getAssociatedEntrances() {
        return associatedEntrances;
    }

    public void setAssociatedEntrances(List<StoreEntrance> associatedEntrances) {
        this.associatedEntrances = associatedEntrances;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
