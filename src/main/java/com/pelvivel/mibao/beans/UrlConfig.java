/*
 * Holds the image, H5 and API base URLs plus a referer, all starting empty.
 */
package com.pelvivel.mibao.beans;

/**
 * 应用所有地址配置
 *
 */

public class UrlConfig {

    private String imgUrl = "";
    private String h5Url = "";
    private String apiUrl = "";
    private String referer = "";

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    /**
     * The apiUrl, h5Url and imgUrl getters each replace a null field with an empty string and keep
     * it; getReferer has no such guard, so a null set there comes back as null.
     */
    public String getApiUrl() {
        if (this.apiUrl == null)
            this.apiUrl = "";
        return apiUrl;
    }

    public void setApiUrl(String serviceUrl) {
        this.apiUrl = serviceUrl;
    }

    public String getH5Url() {
        if (this.h5Url == null)
            this.h5Url = "";
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getImgUrl() {
        if (this.imgUrl == null)
            this.imgUrl = "";
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

}
