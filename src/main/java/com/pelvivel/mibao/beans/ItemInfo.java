/*
 * Holds one package entry of image, name and detail; each getter swaps a null field for an empty
 * string and stores it, so reads never return null, even after a setter was passed null.
 */
package com.pelvivel.mibao.beans;

/**
 * 这是一个商品详情中的套餐内容数据bean类型
 * 系统业务需要
 *
 */

public class ItemInfo {
    private String img;
    private String name;
    private String detail;

    public String getDetail() {
        if (this.detail == null)
            this.detail = "";
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getImg() {
        if (this.img == null)
            this.img = "";
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        if (this.name == null)
            this.name = "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
