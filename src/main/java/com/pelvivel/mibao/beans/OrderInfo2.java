/*
 * Order record with goods details and a list of spec entries, read and written through getters and
 * setters. Like CommentInfo, it is its own ApiResponse type argument. No field has a default, so
 * the strings and the standard list are null until set.
 */
package com.pelvivel.mibao.beans;

import java.util.List;

/**
 *
 * 多规格订单信息
 *
 */
public class OrderInfo2 extends ApiResponse<OrderInfo2>{

    private String contactNumber;
    private String goodsName;
    /**
     * id is a long while orderId is an int; the two are separate fields, each set on its own.
     */
    private long id;
    private String image;
    private String oldLevel;
    private int orderId;
    private String orderNumber;
    /**
     * paidAmount is a long and price is a double; no conversion between them happens here.
     */
    private long paidAmount;
    private double price;
    private List<GoodsStandard> standard;


    public String getContactNumber() {
        return contactNumber;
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

    public String getOldLevel() {
        return oldLevel;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public long getPaidAmount() {
        return paidAmount;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Returns the stored list reference itself, so any change the caller makes shows up in this
     * bean.
     */
    public List<GoodsStandard> getStandard() {
        return standard;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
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

    public void setOldLevel(String oldLevel) {
        this.oldLevel = oldLevel;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPaidAmount(long paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStandard(List<GoodsStandard> standard) {
        this.standard = standard;
    }

    /**
     * Spec entry carrying only a name; because it is static, it needs no outer OrderInfo2
     * instance.
     */
    public static class GoodsStandard {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
