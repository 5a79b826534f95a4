/*
 * Order detail bean with ApiResponse's payload type bound to this class. It holds goods and
 * contact fields, a price, a list of GoodsStandard entries and a list of StateEntry progress
 * steps. Getters return fields as stored, so lists may be null and numbers read 0 until set.
 */
package com.pelvivel.mibao.beans;

import java.util.List;

public class OrderDetailResponse extends ApiResponse<OrderDetailResponse> {
    private String contactNumber;
    private String goodsName;
    /**
     * Numeric id kept separately from the string orderId and orderNumber; none of them is derived
     * from another here.
     */
    private int id;
    private String image;
    /**
     * Kept as a string here, whereas RentGoodsInfo holds oldLevel as an int.
     */
    private String oldLevel;
    private String orderId;
    private String orderNumber;
    /**
     * Int amount with no scaling or formatting in this class.
     */
    private int price;
    private List<GoodsStandard> standard;
    /**
     * Kept in the order it was set; nothing here sorts the steps.
     */
    private List<StateEntry> stateProgress;

    public String getContactNumber() {
        return contactNumber;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getOldLevel() {
        return oldLevel;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getPrice() {
        return price;
    }

    public List<GoodsStandard> getStandard() {
        return standard;
    }

    public List<StateEntry> getStateProgress() {
        return stateProgress;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOldLevel(String oldLevel) {
        this.oldLevel = oldLevel;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setStandard(List<GoodsStandard> standard) {
        this.standard = standard;
    }

    public void setStateProgress(List<StateEntry> stateProgress) {
        this.stateProgress = stateProgress;
    }

    /**
     * One progress step with a state string, a description and an apply time, all stored as
     * unparsed strings.
     */
    public static class StateEntry {
        private String applyTime;
        private String state;
        private String stateDesc;

        public String getApplyTime() {
            return applyTime;
        }

        public String getState() {
            return state;
        }

        public String getStateDesc() {
            return stateDesc;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStateDesc(String stateDesc) {
            this.stateDesc = stateDesc;
        }
    }
}
