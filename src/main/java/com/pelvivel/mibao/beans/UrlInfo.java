/*
 * Holds one URL; getUrl turns a null field into an empty string and keeps it.
 */
package com.pelvivel.mibao.beans;

public class UrlInfo {
    public String getUrl() {
        if(url==null){
            url="";
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String url;
}
