/*
 * Holds a map of images keyed by integer and a position for previewing them; the map starts null
 * and its getter has no null guard.
 */
package com.cloud.im.beans;

import java.util.Map;

/**
 * 图片预览类
 */

public class ImagePreview {
    private Map<Integer, String> imageList = null;
    private int position = 0;

    public Map<Integer, String> getImageList() {
        return imageList;
    }

    public int getPosition() {
        return position;
    }

    public void setImageList(Map<Integer, String> imageList) {
        this.imageList = imageList;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
