package com.cloud.resources.beans;

/**
 * One image by its address (parsed from and written to JSON).
 */
public class BaseImageItem {

    private String url = "";

    public String getUrl() {
        // Never returns null, even after setUrl(null).
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
