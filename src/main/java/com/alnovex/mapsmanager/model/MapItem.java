/*
 * One map level with its id, name, type, SVG URL, integer size and POIs. VzMapFragment opens
 * LegacyOutdoorFragment when levelType equals the emkit_map_leveltype string, and otherwise opens
 * an SVG view. toString gives the level name.
 */
package com.alnovex.mapsmanager.model;

import java.util.List;

public class MapItem {
    private String levelId;
    private String levelName;
    private String levelType;
    private String svgUrl;
    private int width;
    private int height;
    private List<MapPoi> poiList;

    public String getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLevelType() {
        return levelType;
    }

    public String getSvgUrl() {
        return svgUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public List<MapPoi> getPoiList() {
        return poiList;
    }

    @Override
    public String toString() {
        return levelName;
    }
}
