package com.alnovex.mapsmanager.model;

/** One row of the map search: a tag (all its POIs on a level) or a single POI. */
public class SearchEntryItem {
    public String poiIds;
    public String poiTitles;
    public String levelId;
    public String levelType;
    public boolean searchtag;

    public SearchEntryItem(String poiIds, String poiTitles, String levelId, String levelType, boolean searchtag) {
        this.poiIds = poiIds;
        this.poiTitles = poiTitles;
        this.levelId = levelId;
        this.levelType = levelType;
        this.searchtag = searchtag;
    }

    @Override
    public String toString() {
        return poiTitles;
    }
}
