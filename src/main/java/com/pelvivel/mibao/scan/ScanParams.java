/*
 * Rule parameters held inside a ScanResult. ScanHandler matches appId against the client's
 * merchant app id and compares minVersion with the installed version code. The fields default to
 * empty strings and 0 rather than null.
 */
package com.pelvivel.mibao.scan;

public class ScanParams {
    private String scanType = "";
    private String showType = "";
    private String schemePath = "";
    private String appId = "";
    /**
     * With the default of 0, any non-negative installed versionCode passes the version check.
     */
    private int minVersion = 0;
    private long generateTime = 0;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public long getGenerateTime() {
        return generateTime;
    }

    public void setGenerateTime(long generateTime) {
        this.generateTime = generateTime;
    }

    public int getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    public String getSchemePath() {
        return schemePath;
    }

    public void setSchemePath(String schemePath) {
        this.schemePath = schemePath;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }


}
