/*
 * Describes the lease part of an order: contact and delivery details, an agreement link, the lease
 * start and expiry times, the merchant and order number, a payment count, the sign state and a
 * shop flag. Each field is a plain value with its own getter and setter, and nothing checks one
 * field against another. RentOrder holds one of these under orderLeaseInfo.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

public class LeaseInfo extends BaseBean {
    private String contact;
    /**
     * Times are long values; this class does not set their unit or epoch and does no conversion.
     */
    private long createTime;
    private String deliveryWay;
    /**
     * deliveryWayStr is the text beside the deliveryWay code, but the two are set separately and
     * nothing keeps them consistent.
     */
    private String deliveryWayStr;
    private String ismtAgmtUrl;
    /**
     * Nothing here checks that leaseStartTime comes before leaseExpireTime; an inverted or zero
     * window is stored as given.
     */
    private long leaseExpireTime;
    private long leaseStartTime;
    private String merchantName;
    private String orderNumber;
    /**
     * An unset payNum is 0. No range check is made, so negative values are kept.
     */
    private int payNum;
    private String phone;
    private String receiveAddress;
    /**
     * signState is free text and its allowed values are not limited here.
     */
    private String signState;
    /**
     * The getter is isShop, so bean tools see this as the boolean property shop, which is false
     * unless set.
     */
    private boolean shop;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public void setDeliveryWay(String deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public String getDeliveryWayStr() {
        return deliveryWayStr;
    }

    public void setDeliveryWayStr(String deliveryWayStr) {
        this.deliveryWayStr = deliveryWayStr;
    }

    public String getIsmtAgmtUrl() {
        return ismtAgmtUrl;
    }

    public void setIsmtAgmtUrl(String ismtAgmtUrl) {
        this.ismtAgmtUrl = ismtAgmtUrl;
    }

    public long getLeaseExpireTime() {
        return leaseExpireTime;
    }

    public void setLeaseExpireTime(long leaseExpireTime) {
        this.leaseExpireTime = leaseExpireTime;
    }

    public long getLeaseStartTime() {
        return leaseStartTime;
    }

    public void setLeaseStartTime(long leaseStartTime) {
        this.leaseStartTime = leaseStartTime;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getPayNum() {
        return payNum;
    }

    public void setPayNum(int payNum) {
        this.payNum = payNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getSignState() {
        return signState;
    }

    public void setSignState(String signState) {
        this.signState = signState;
    }

    public boolean isShop() {
        return shop;
    }

    public void setShop(boolean shop) {
        this.shop = shop;
    }
}
