package com.cloud.basicfun.jumps;

import java.util.HashMap;

/**
 * A resolved jump: the page (activity simple name) to open and the extras to hand it. An empty
 * page name means nothing was resolved.
 */
public class GoConfigItem {

    /**
     * Matched against activity simple names. A full class name also matches as is.
     */
    private String pageName = "";
    /**
     * Each entry becomes an extra through BundleUtils.
     */
    private HashMap<String, Object> params = new HashMap<String, Object>();
    /** Lowest app version the native page exists in; older versions go to the H5 url. */
    private String version = "";

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
