/*
 * Gathers one rental choice: the GoodsDetail, the chosen month count, the selected SKU strings,
 * the insurance choice, a cert token, a lease-day figure, a flag and three rent amounts. It only
 * holds values; none of the amounts is computed from the others here, so whoever sets them must
 * keep them consistent.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;
import java.util.ArrayList;

public class RentForm extends BaseBean {
    private GoodsDetail goodsInfo;
    /**
     * realRentMoney, dayRentMoney and totalRentMoney are separate doubles, and nothing here
     * derives the total from the day rate and the number of days.
     */
    private double realRentMoney;
    private int selectMonth;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances.
     */
    private ArrayList<String> selectSkuList;
    /**
     * Reads false unless it is set, so an unset form means no insurance was chosen.
     */
    private boolean selectInsurance;
    private String certToken;
    private double dayRentMoney;
    private int judgeLeaseDay;
    /**
     * Read through getLess30ByRent, a getter with a get prefix on a boolean, unlike
     * isSelectInsurance; code that looks for is-prefixed boolean getters will not find it.
     */
    private boolean less30ByRent;
    private double totalRentMoney;

    public GoodsDetail getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsDetail goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public double getRealRentMoney() {
        return realRentMoney;
    }

    public void setRealRentMoney(double realRentMoney) {
        this.realRentMoney = realRentMoney;
    }

    public int getSelectMonth() {
        return selectMonth;
    }

    public void setSelectMonth(int selectMonth) {
        this.selectMonth = selectMonth;
    }

    public ArrayList<String> getSelectSkuList() {
        return selectSkuList;
    }

    public void setSelectSkuList(ArrayList<String> selectSkuList) {
        this.selectSkuList = selectSkuList;
    }

    public boolean isSelectInsurance() {
        return selectInsurance;
    }

    public void setSelectInsurance(boolean selectInsurance) {
        this.selectInsurance = selectInsurance;
    }

    public String getCertToken() {
        return certToken;
    }

    public void setCertToken(String certToken) {
        this.certToken = certToken;
    }

    public double getDayRentMoney() {
        return dayRentMoney;
    }

    public void setDayRentMoney(double dayRentMoney) {
        this.dayRentMoney = dayRentMoney;
    }

    public int getJudgeLeaseDay() {
        return judgeLeaseDay;
    }

    public void setJudgeLeaseDay(int judgeLeaseDay) {
        this.judgeLeaseDay = judgeLeaseDay;
    }

    public boolean getLess30ByRent() {
        return less30ByRent;
    }

    public void setLess30ByRent(boolean less30ByRent) {
        this.less30ByRent = less30ByRent;
    }

    public double getTotalRentMoney() {
        return totalRentMoney;
    }

    public void setTotalRentMoney(double totalRentMoney) {
        this.totalRentMoney = totalRentMoney;
    }
}
