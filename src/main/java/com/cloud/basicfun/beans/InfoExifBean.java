/*
 * Maps the image server's JSON answer to width and height strings: fastjson matches the
 * capitalised keys through the JSONField names, and each ExifValue wraps one nested value object.
 */
package com.cloud.basicfun.beans;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Image info answered by the image server, e.g. {"ImageWidth":{"value":"800"},"ImageHeight":{"value":"600"}}.
 * A fresh bean has empty values.
 */
public class InfoExifBean {

    public static class ExifValue {
        private String value = "";

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * A key absent from the JSON leaves the default empty ExifValue, so the getter is non-null
     * unless a setter was given null.
     */
    @JSONField(name = "ImageWidth")
    private ExifValue imageWidth = new ExifValue();
    @JSONField(name = "ImageHeight")
    private ExifValue imageHeight = new ExifValue();

    public ExifValue getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(ExifValue imageWidth) {
        this.imageWidth = imageWidth;
    }

    public ExifValue getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(ExifValue imageHeight) {
        this.imageHeight = imageHeight;
    }
}
