/*
 * Order list row holding goods name, image, price, creation time and standards, plus two flags for
 * whether an exchange or a return may be applied for.
 */
package com.pelvivel.mibao.beans;

import java.util.ArrayList;

public class OrderSummary {
    /**
     * Kept as a raw long; no date formatting happens in this class.
     */
    private long createTime;
    private String goodsName;
    private String image;
    /**
     * Int here, while RentOrderInfo keeps orderId as a long and OrderDetailResponse keeps it as a
     * string.
     */
    private int orderId;
    private String orderNumber;
    private int price;
    /**
     * Declared as ArrayList rather than List, so setStandard accepts only an ArrayList.
     */
    private ArrayList<GoodsStandard> standard;
    /**
     * Both flags default to false, so an order reports neither an exchange nor a return as allowed
     * until they are set.
     */
    private boolean canApplyExchange;
    private boolean canApplyReturn;

    public long getCreateTime() {
        return createTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImage() {
        return image;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getPrice() {
        return price;
    }

    public ArrayList<GoodsStandard> getStandard() {
        return standard;
    }

    public boolean isCanApplyExchange() {
        return canApplyExchange;
    }

    public boolean isCanApplyReturn() {
        return canApplyReturn;
    }

    public void setCanApplyExchange(boolean canApplyExchange) {
        this.canApplyExchange = canApplyExchange;
    }

    public void setCanApplyReturn(boolean canApplyReturn) {
        this.canApplyReturn = canApplyReturn;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setStandard(ArrayList<GoodsStandard> standard) {
        this.standard = standard;
    }
}
