/*
 * Holds a short summary of one goods entry: id, name, image URL, display rent, original price,
 * lease type, a level text and a type value, each with a plain getter and setter.
 */
package com.pelvivel.mibao.beans;

public class GoodsBrief {

    /**
     * Every field starts at 0 or an empty string, so a fresh instance returns no null from its
     * getters; a string setter can still store null.
     */
    private int id = 0;
    private double displayRent = 0;
    /**
     * goodsType is a double, not an int, so comparing it with a whole number is a comparison of
     * doubles.
     */
    private double goodsType = 0;
    private String imgUrl = "";
    private String leaseType = "";
    private String name = "";
    private String oldLevelStr = "";
    private double originalPrice = 0;

    public double getDisplayRent() {
        return displayRent;
    }

    public double getGoodsType() {
        return goodsType;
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

    public String getName() {
        return name;
    }

    public String getOldLevelStr() {
        return oldLevelStr;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setDisplayRent(double displayRent) {
        this.displayRent = displayRent;
    }

    public void setGoodsType(double goodsType) {
        this.goodsType = goodsType;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setOldLevelStr(String oldLevelStr) {
        this.oldLevelStr = oldLevelStr;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

}
