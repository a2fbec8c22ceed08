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

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelType() {
        return levelType;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public String getSvgUrl() {
        return svgUrl;
    }

    public void setSvgUrl(String svgUrl) {
        this.svgUrl = svgUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<MapPoi> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<MapPoi> poiList) {
        this.poiList = poiList;
    }

    @Override
    public String toString() {
        return levelName;
    }
}
