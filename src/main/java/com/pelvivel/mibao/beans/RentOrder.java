/*
 * Gathers one rent order and passes its own class as the BaseResponse type argument. Besides the
 * goods description, merchant and shop contact details, the state code with its text, and three
 * flags, it holds nested parts: buyout info, compensation info, lease info, the payment list, the
 * return merchant and the specification list. Each nested part is its own bean or list and stays
 * null until it is set, so callers must check it before reading it.
 */
package com.pelvivel.mibao.beans;

import java.util.List;

public class RentOrder extends BaseResponse<RentOrder> {
    private String brand;
    private String description;
    private String goodsName;
    private String image;
    /**
     * A long, unlike the int ids in GoodsInfo and MyCommentListItem, so converting between them
     * can overflow above Integer.MAX_VALUE.
     */
    private long id;
    private boolean instalment;
    /**
     * A long time value with no unit conversion here; it reads 0 while unset.
     */
    private long lastPayTime;
    private String merchantName;
    /**
     * Stored as given; nothing here derives it from orderPaymentBeanList or checks it against that
     * list's size.
     */
    private int nextPayNum;
    /**
     * Typed as BuyoutApplyInfoBean even though its key ends in Bean. A mapper that matches by
     * property name needs the incoming key to be orderBuyoutInfoBean.
     */
    private BuyoutApplyInfoBean orderBuyoutInfoBean;
    /**
     * The compensation part is typed as AfterSaleOrder, and its property name is
     * orderCompensateInfoBean.
     */
    private AfterSaleOrder orderCompensateInfoBean;
    private LeaseInfo orderLeaseInfo;
    /**
     * Each entry is a PaymentInfo, so the bill amounts are doubles while price on this order is a
     * String.
     */
    private List<PaymentInfo> orderPaymentBeanList;
    private ReturnMerchantInfo orderReturnMerchantInfoBean;
    /**
     * Kept as text, so it needs parsing before any arithmetic with the PaymentInfo amounts.
     */
    private String price;
    private String rongCloudUserId;
    private String shopAddress;
    private String shopName;
    private String shopPhone;
    /**
     * Each entry is a GoodsNameHolder. The list is kept as given, whether it is empty or null.
     */
    private List<GoodsNameHolder> specification;
    private String state;
    /**
     * Display text for state, set separately, and nothing keeps the two consistent.
     */
    private String stateStr;
    /**
     * paid, reminded and renew are booleans that read false unless set.
     */
    private boolean paid;
    private boolean reminded;
    private boolean renew;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isInstalment() {
        return instalment;
    }

    /**
     * Returns the same field as isInstalment, so the two accessors always agree.
     */
    public boolean getInstalment() {
        return instalment;
    }

    public void setInstalment(boolean instalment) {
        this.instalment = instalment;
    }

    public long getLastPayTime() {
        return lastPayTime;
    }

    public void setLastPayTime(long lastPayTime) {
        this.lastPayTime = lastPayTime;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public int getNextPayNum() {
        return nextPayNum;
    }

    public void setNextPayNum(int nextPayNum) {
        this.nextPayNum = nextPayNum;
    }

    /**
     * Returns null when the order has no buyout part, so callers must check before reading it.
     */
    public BuyoutApplyInfoBean getOrderBuyoutInfoBean() {
        return orderBuyoutInfoBean;
    }

    public void setOrderBuyoutInfoBean(BuyoutApplyInfoBean orderBuyoutInfoBean) {
        this.orderBuyoutInfoBean = orderBuyoutInfoBean;
    }

    public AfterSaleOrder getOrderCompensateInfoBean() {
        return orderCompensateInfoBean;
    }

    public void setOrderCompensateInfoBean(AfterSaleOrder orderCompensateInfoBean) {
        this.orderCompensateInfoBean = orderCompensateInfoBean;
    }

    /**
     * Returns the nested LeaseInfo, which holds the lease window and delivery details; it is null
     * until set.
     */
    public LeaseInfo getOrderLeaseInfo() {
        return orderLeaseInfo;
    }

    public void setOrderLeaseInfo(LeaseInfo orderLeaseInfo) {
        this.orderLeaseInfo = orderLeaseInfo;
    }

    /**
     * Returns the list itself, not a copy, so changes a caller makes to it show through this
     * order.
     */
    public List<PaymentInfo> getOrderPaymentBeanList() {
        return orderPaymentBeanList;
    }

    public void setOrderPaymentBeanList(List<PaymentInfo> orderPaymentBeanList) {
        this.orderPaymentBeanList = orderPaymentBeanList;
    }

    public ReturnMerchantInfo getOrderReturnMerchantInfoBean() {
        return orderReturnMerchantInfoBean;
    }

    public void setOrderReturnMerchantInfoBean(ReturnMerchantInfo orderReturnMerchantInfoBean) {
        this.orderReturnMerchantInfoBean = orderReturnMerchantInfoBean;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRongCloudUserId() {
        return rongCloudUserId;
    }

    public void setRongCloudUserId(String rongCloudUserId) {
        this.rongCloudUserId = rongCloudUserId;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public List<GoodsNameHolder> getSpecification() {
        return specification;
    }

    public void setSpecification(List<GoodsNameHolder> specification) {
        this.specification = specification;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean isReminded() {
        return reminded;
    }

    public void setReminded(boolean reminded) {
        this.reminded = reminded;
    }

    public boolean isRenew() {
        return renew;
    }

    public void setRenew(boolean renew) {
        this.renew = renew;
    }
}
