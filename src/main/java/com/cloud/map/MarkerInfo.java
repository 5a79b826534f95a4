package com.cloud.map;

import com.amap.api.maps.model.LatLng;

/**
 * 地图标记: title and snippet shown in the info window, position, icon resource and the caller's id.
 */
public class MarkerInfo {
    private final String title;
    private final String snippet;
    private final LatLng position;
    private final int icon;
    private final int id;

    /**
     * Nothing is checked here: a null title, snippet or position is kept as given, and id need not
     * be unique.
     */
    public MarkerInfo(String title, String snippet, LatLng position, int icon, int id) {
        this.title = title;
        this.snippet = snippet;
        this.position = position;
        this.icon = icon;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }
}
