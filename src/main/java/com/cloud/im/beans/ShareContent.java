/*
 * Holds content to share: text, a list of selected images, and a location given by longitude,
 * latitude and a screenshot URI. Getters replace a null text, list or screenshot with an empty
 * string, a new ArrayList or Uri.EMPTY and store it. This means images can be added to the
 * returned list directly. Coordinates default to 0 and are stored without checks.
 */
package com.cloud.im.beans;

import android.net.Uri;

import com.cloud.basicfun.beans.SelectImageProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享内容
 */

public class ShareContent {
    // 文字、图片、位置都有用到

    private CharSequence message = "";          // 文字内容
    private List<SelectImageProperties> images = null;  // 图片
    // 位置
    private double longitude = 0;
    private double latitude = 0;
    private Uri locationScreenshots = Uri.EMPTY; // 位置截图

    public List<SelectImageProperties> getImages() {
        if (images == null)
            images = new ArrayList<>();
        return images;
    }

    public double getLatitude() {
        return latitude;
    }

    public Uri getLocationScreenshots() {
        if (locationScreenshots == null)
            locationScreenshots = Uri.EMPTY;
        return locationScreenshots;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Returns a CharSequence, so callers that need a String must call toString; a null set earlier
     * comes back as an empty string.
     */
    public CharSequence getMessage() {
        if (message == null)
            message = "";
        return message;
    }

    public void setImages(List<SelectImageProperties> images) {
        this.images = images;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocationScreenshots(Uri locationScreenshots) {
        this.locationScreenshots = locationScreenshots;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }
}
