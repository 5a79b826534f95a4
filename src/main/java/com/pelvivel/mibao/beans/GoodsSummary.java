/*
 * Holds the overall information of one goods entry: a row id, the goods id, name, cover image,
 * daily rent, deposit text, lease type and an off flag, each with a plain getter and setter.
 */
package com.pelvivel.mibao.beans;

/**
 * 商品总体信息
 *
 */
public class GoodsSummary {

    /**
     * id and goodsId are separate values of different types, int and long, so one cannot be
     * assumed to equal the other.
     */
    private int id = 0;
    /** 商品id **/
    private long goodsId = 0;
    /** 标题 **/
    private String goodsName = "";
    /** 封面图 **/
    private String imgUrl = "";
    /** 日租金 **/
    private int displayRent = 0;
    /** 押金 **/
    private String originalPrice = "";
    private String leaseType = "";

    /**
     * off starts false and every string field starts empty, so a new instance returns no null
     * unless a setter stores one.
     */
    private boolean off = false;

    /**
     * displayRent is an int here, so a fractional rent cannot be held; GoodsBrief keeps a field of
     * the same name as a double.
     */
    public int getDisplayRent() {
        return displayRent;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLeaseType() {
        return leaseType;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public boolean isOff() {
        return off;
    }

    public void setDisplayRent(int displayRent) {
        this.displayRent = displayRent;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLeaseType(String leaseType) {
        this.leaseType = leaseType;
    }

    public void setOff(boolean off) {
        this.off = off;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }
}
