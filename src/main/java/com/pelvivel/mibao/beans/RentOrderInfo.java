/*
 * Rental order row holding identifiers, goods name and image, price, creation time, a
 * GoodsStandard list and three state strings. All getters return fields exactly as stored, with no
 * defaults, so the strings and the list may be null.
 */
package com.pelvivel.mibao.beans;

import java.util.List;

public class RentOrderInfo {
    /**
     * Separate number strings for buyout and relet, apart from orderNumber; none of them is
     * derived here.
     */
    private String buyoutNumber;
    /**
     * Raw long with no formatting in this class.
     */
    private long createTime;
    private String goodsName;
    /**
     * id and orderId are both longs and are kept as independent values.
     */
    private long id;
    private String image;
    private long orderId;
    private String orderNumber;
    /**
     * Int amount stored without scaling, unlike the double prices in RentGoodsInfo.
     */
    private int price;
    private String reletNumber;
    private List<GoodsStandard> standard;
    /**
     * state, stateDesc and stateStr are three independent strings; nothing here maps one to
     * another.
     */
    private String state;
    private String stateDesc;
    private String stateStr;

    public String getBuyoutNumber() {
        return buyoutNumber;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getPrice() {
        return price;
    }

    public String getReletNumber() {
        return reletNumber;
    }

    public List<GoodsStandard> getStandard() {
        return standard;
    }

    public String getState() {
        return state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setBuyoutNumber(String buyoutNumber) {
        this.buyoutNumber = buyoutNumber;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setReletNumber(String reletNumber) {
        this.reletNumber = reletNumber;
    }

    public void setStandard(List<GoodsStandard> standard) {
        this.standard = standard;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }
}
