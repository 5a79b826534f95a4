/*
 * Holds the rent detail of one goods item: prices, lease limits, allowed lease days, renewal rents
 * per day count, rent tiers and specifications. The class extends BaseResponse parameterised with
 * itself. getRenewRent and getRentGroup replace a null field with an empty, stored collection on
 * first read. The other getters, including getLeaseDays and getStandard, can return null when
 * nothing was set.
 */
package com.pelvivel.mibao.beans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsRentDetail extends BaseResponse<GoodsRentDetail> {
    /**
     * Monetary fields in this class are doubles and are returned unchanged; no getter rounds or
     * computes them.
     */
    private double accidentInsurance;//意外险
    // 是否活动商品
    private boolean activityStatus = false;
    private String contactNumber;
    private boolean customLease;//是否定制
    private double dailyRent;//日租金
    private int goodsId;//商品ID
    private String goodsName;
    private int id;
    private String image;
    /**
     * Lease days are strings while minLease and maxLease are ints, so comparing a listed day with
     * the limits needs parsing. Nothing here checks that the listed days fall inside those limits.
     */
    private List<String> leaseDays;//商品合适租期
    /**
     * No code here enforces minLease <= maxLease or that either value is positive.
     */
    private int maxLease;//商品最大租期
    private int minLease;//商品最小租期
    private String oldLevel;//商品成色
    private double price;//官网价
    // 每个续租天数的租金
    private HashMap<Integer, Integer> renewRent = null;
    private List<RentTier> rentGroup = null;
    //商品规格
    private List<GoodsStandard> standard;

    public double getAccidentInsurance() {
        return accidentInsurance;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public double getDailyRent() {
        return dailyRent;
    }

    public int getGoodsId() {
        return goodsId;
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

    public List<String> getLeaseDays() {
        return leaseDays;
    }

    public int getMaxLease() {
        return maxLease;
    }

    public int getMinLease() {
        return minLease;
    }

    public String getOldLevel() {
        return oldLevel;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Creates and stores an empty HashMap on first call when the field is null, so puts on the
     * returned map persist on this object. Looking up a missing day count yields null, which fails
     * if auto-unboxed to int.
     */
    public HashMap<Integer, Integer> getRenewRent() {
        if (renewRent == null) {
            renewRent = new HashMap<>();
        }
        return renewRent;
    }

    /**
     * Same lazy pattern: a null field becomes a stored empty ArrayList, so later calls return the
     * same list.
     */
    public List<RentTier> getRentGroup() {
        if (rentGroup == null) {
            rentGroup = new ArrayList<>();
        }
        return rentGroup;
    }

    /**
     * Returns the field as is, so callers must handle null when no specification list was set.
     */
    public List<GoodsStandard> getStandard() {
        return standard;
    }

    public boolean isActivityStatus() {
        return activityStatus;
    }

    public boolean isCustomLease() {
        return customLease;
    }

    public void setAccidentInsurance(double accidentInsurance) {
        this.accidentInsurance = accidentInsurance;
    }

    public void setActivityStatus(boolean activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCustomLease(boolean customLease) {
        this.customLease = customLease;
    }

    public void setDailyRent(double dailyRent) {
        this.dailyRent = dailyRent;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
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

    public void setLeaseDays(List<String> leaseDays) {
        this.leaseDays = leaseDays;
    }

    public void setMaxLease(int maxLease) {
        this.maxLease = maxLease;
    }

    public void setMinLease(int minLease) {
        this.minLease = minLease;
    }

    public void setOldLevel(String oldLevel) {
        this.oldLevel = oldLevel;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRenewRent(HashMap<Integer, Integer> renewRent) {
        this.renewRent = renewRent;
    }

    public void setRentGroup(List<RentTier> rentGroup) {
        this.rentGroup = rentGroup;
    }

    public void setStandard(List<GoodsStandard> standard) {
        this.standard = standard;
    }
}
