/*
 * POI record passed under the key poi_data. SearchResultClickListener matches it by poiId,
 * ToolTipDetailsFragment shows its title and description, and VzMapFragment shows its title. It
 * carries a map position, string latitude and longitude, tags, entrances and a deep link. Only the
 * title and the coordinates can be changed.
 */
package com.alnovex.mapsmanager.model;

import java.io.Serializable;
import java.util.List;
import com.alnovex.mapsmanager.holder.MapPosition;
import com.alnovex.mapsmanager.holder.StoreEntrance;

/**
 * Every field type must stay Serializable, because the object is put into a Bundle with
 * putSerializable.
 */
public class MapPoi implements Serializable {
    private String poiId;
    private String title;
    private String category;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public List<String> getTags() {
        return tags;
    }

    public MapPosition getPosition() {
        return position;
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

    public String getDeepLink() {
        return deepLink;
    }

    public String getDescription() {
        return description;
    }
}
