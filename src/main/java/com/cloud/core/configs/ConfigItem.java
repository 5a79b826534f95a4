/*
 * One switchable config entry. For the app icon, name and type give a resource name and its folder
 * kind, and urlType holds an address type name. Every field defaults to false or empty, so an
 * entry missing from the JSON reads as disabled.
 */
package com.cloud.core.configs;

/**
 * 配置项: 是否启用、名称、类型(如资源目录类型)、地址类型名
 */
public class ConfigItem {
    private boolean state = false;
    private String name = "";
    private String type = "";
    private String urlType = "";

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }
}
