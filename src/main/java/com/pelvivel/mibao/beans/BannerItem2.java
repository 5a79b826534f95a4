/*
 * Holds a banner image link and an integer position on top of the fields inherited from
 * GoBeanWithSetting; position starts at zero until set.
 */
package com.pelvivel.mibao.beans;

/**
 * BannerItem
 */
public class BannerItem2 extends GoBeanWithSetting {
    /**
     * 图片路径链接
     */
    private String imgUrl;

    /**
     * 位置
     */
    private int position = 0;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
