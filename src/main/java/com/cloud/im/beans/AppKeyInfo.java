/*
 * Holds one app key string; the getter turns a stored null into an empty string and keeps it.
 */
package com.cloud.im.beans;

/**
 * appKey信息
 */

public class AppKeyInfo {
    private String appKey = "";

    public String getAppKey() {
        if (appKey == null)
            appKey = "";
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
