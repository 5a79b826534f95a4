/*
 * Holds one goods order and its after-sale service data: IDs and numbers, goods name, image,
 * category, price, creation time, state strings, two flags for whether exchange or return may be
 * applied for, a GoodsStandard list and a nested list of StateProgress steps. Every field is
 * filled through plain setters and has only Java's default, so Strings and lists are null and
 * numbers zero until set.
 */
package com.pelvivel.mibao.beans;

import java.util.List;

public class OrderInfo {
    /**
     * Both flags default to false, so an order read before they are set allows neither exchange
     * nor return.
     */
    private boolean canApplyExchange;
    private boolean canApplyReturn;
    //	category		商品类型
    private String category;
    //	createTime		生成时间
    private long createTime;
    //	goodsName		商品名称
    private String goodsName;
    //	image	图片
    private String image;
    //	orderId	订单ID
    private int orderId;
    //	orderNumber	订单编号
    private String orderNumber;
    //	price	价格
    private int price;
    //	serviceOrderId	售后id
    private long serviceOrderId;
    //	serviceOrderNumber	订单服务编号
    private String serviceOrderNumber;
    //	standard	规格属性
    private List<GoodsStandard> standard;
    //	state	状态
    private String state;
    //	state_desc	状态文字描述
    private String stateDesc;
    //	stateProgress	进度 售后状态
    private List<StateProgress> stateProgress;
    //	stateStr	状态文字描述
    private String stateStr;

    public String getCategory() {
        return category;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImage() {
        return image;
    }

    /**
     * The order ID is an int while serviceOrderId is a long, so the two IDs have different ranges.
     */
    public int getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * Price is kept as an int and so cannot hold a fractional amount, unlike the double amounts
     * used in RentOrder2.
     */
    public int getPrice() {
        return price;
    }

    public long getServiceOrderId() {
        return serviceOrderId;
    }

    public String getServiceOrderNumber() {
        return serviceOrderNumber;
    }

    /**
     * Returns the list reference stored by setStandard, which is null until set.
     */
    public List<GoodsStandard> getStandard() {
        return standard;
    }

    public String getState() {
        return state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this order; it is null
     * until set.
     */
    public List<StateProgress> getStateProgress() {
        return stateProgress;
    }

    /**
     * stateStr and stateDesc are separate fields that both hold state text; each getter returns
     * only its own field.
     */
    public String getStateStr() {
        return stateStr;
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

    public void setCategory(String category) {
        this.category = category;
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

    public void setServiceOrderId(long serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public void setServiceOrderNumber(String serviceOrderNumber) {
        this.serviceOrderNumber = serviceOrderNumber;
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

    public void setStateProgress(List<StateProgress> stateProgress) {
        this.stateProgress = stateProgress;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    /**
     * One step of after-sale progress: the apply time is kept as a String, unlike the outer
     * order's long timestamps, along with a state and its description.
     */
    public static class StateProgress{
        //		applyTime	申请时间
        private String applyTime;
        //		state	状态
        private String state;
        //		stateDesc	状态描述
        private String stateDesc;

        /**
         * Because applyTime is a String, any parsing or formatting is left to the caller.
         */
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
