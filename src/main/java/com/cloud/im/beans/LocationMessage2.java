/*
 * Adds a location to the base message: latitude, longitude, place name, a base64 screenshot, an
 * image URI and extra text. Coordinates start at 0 and are stored without range checks. The string
 * and URI getters turn a stored null into an empty string or Uri.EMPTY and keep it. Its extra
 * field is separate from the private one in BaseMessageContent.
 */
package com.cloud.im.beans;

import android.net.Uri;

/**
 * 位置类
 */

public class LocationMessage2 extends BaseMessageContent {
    private double lat = 0;    //获取纬度。
    private double lng = 0;    //获取经度。
    private String poi = "";   //获取地址名称。

    private String base64 = "";    //位置截图。
    private Uri imgUri = Uri.EMPTY;
    private String extra = "";   //附加消息。

    /**
     * The inherited name and content stay empty strings.
     */
    public static LocationMessage2 obtain() {
        return new LocationMessage2();
    }


    public String getBase64() {
        if (base64 == null)
            base64 = "";
        return base64;
    }

    public String getExtra() {
        if (extra == null)
            extra = "";
        return extra;
    }

    public Uri getImgUri() {
        if (imgUri == null)
            imgUri = Uri.EMPTY;
        return imgUri;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoi() {
        if (poi == null)
            poi = "";
        return poi;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setImgUri(Uri imgUri) {
        this.imgUri = imgUri;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }
}
