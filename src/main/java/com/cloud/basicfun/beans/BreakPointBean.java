/*
 * Holds one download's resume state, stored by BreakPointBeanDao with url as the primary key, next
 * to the file's local path and its byte counts.
 */
package com.cloud.basicfun.beans;

/** Resume point of a download: how much of the url's file is already saved at filePath. */
public class BreakPointBean {

    /**
     * The primary key in the break_point table; a bean with a null url counts as having no key.
     */
    private String url;
    private String filePath;
    private long downloadedLength;
    /**
     * Stored as NOT NULL, so a value never set is saved as 0.
     */
    private long totalLength;

    public BreakPointBean() {
    }

    public BreakPointBean(String url, String filePath, long downloadedLength, long totalLength) {
        this.url = url;
        this.filePath = filePath;
        this.downloadedLength = downloadedLength;
        this.totalLength = totalLength;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getDownloadedLength() {
        return downloadedLength;
    }

    public void setDownloadedLength(long downloadedLength) {
        this.downloadedLength = downloadedLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }
}
