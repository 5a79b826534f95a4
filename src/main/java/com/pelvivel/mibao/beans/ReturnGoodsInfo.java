/*
 * Carries return details for goods: a delay amount and a delay day count, a price, an expire time
 * and a state text. Each field is read and written only through its own getter and setter, with no
 * checks.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

public class ReturnGoodsInfo extends BaseBean {
    private double delayAmount;
    private int delayDay;
    private double price;
    /**
     * Stored as a long; this class fixes neither its unit nor its epoch.
     */
    private long returnExpireTime;
    private String stateStr;

    public double getDelayAmount() {
        return delayAmount;
    }

    public void setDelayAmount(double delayAmount) {
        this.delayAmount = delayAmount;
    }

    public int getDelayDay() {
        return delayDay;
    }

    public void setDelayDay(int delayDay) {
        this.delayDay = delayDay;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getReturnExpireTime() {
        return returnExpireTime;
    }

    public void setReturnExpireTime(long returnExpireTime) {
        this.returnExpireTime = returnExpireTime;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }
}
