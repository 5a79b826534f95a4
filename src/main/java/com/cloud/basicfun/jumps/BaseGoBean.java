package com.cloud.basicfun.jumps;

/**
 * A server-configured jump (banner, module...): either an H5 url (toH5) or a native page whose
 * configs JSON is given or fetched from the backend by uniqueTag.
 */
public class BaseGoBean {

    /**
     * Fields default to "" so the emptiness checks in GoPagerTransformer need no null handling.
     */
    private String configs = "";
    private String url = "";
    private String dataId = "";
    /**
     * toH5 takes precedence over configs and uniqueTag.
     */
    private boolean toH5 = false;
    /**
     * Fetched only when configs is empty.
     */
    private String uniqueTag = "";

    public String getConfigs() {
        return configs;
    }

    public void setConfigs(String configs) {
        this.configs = configs;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public boolean isToH5() {
        return toH5;
    }

    public void setToH5(boolean toH5) {
        this.toH5 = toH5;
    }

    public String getUniqueTag() {
        return uniqueTag;
    }

    public void setUniqueTag(String uniqueTag) {
        this.uniqueTag = uniqueTag;
    }
}
