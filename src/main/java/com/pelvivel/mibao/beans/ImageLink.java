/*
 * Image and link pair; both start as "", so the getters return "" until set, though the setters
 * accept null.
 */
package com.pelvivel.mibao.beans;

public class ImageLink {
    private String img = "";
    private String imgLink = "";

    public String getImg() {
        return img;
    }

    public String getImgLink() {
        return imgLink;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgLink(String imgLink) {
        this.imgLink = imgLink;
    }
}
