/*
 * Carries a picked image's local path and file name.
 */
package com.cloud.basicfun.beans;

/** A picked image: its local path and file name. */
public class SelectImageProperties {

    /**
     * Both start empty rather than null, so callers can test them with isEmpty.
     */
    private String imagePath = "";
    private String imageFileName = "";

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }
}
