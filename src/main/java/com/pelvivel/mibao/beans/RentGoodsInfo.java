/*
 * Rental goods details: prices, image sources, name, level fields and promotion fields. Only
 * getImgUrl and getName guard against null, storing an empty list or "" on first read; the other
 * getters return fields as stored.
 */
package com.pelvivel.mibao.beans;

import com.cloud.resources.beans.BaseImageItem;

import java.util.ArrayList;
import java.util.List;

public class RentGoodsInfo {
    private boolean activityStatus;
    /**
     * bonus and delivery start as "", so they read "" until set, though the setters accept null.
     */
    private String bonus = "";
    private String delivery = "";
    /**
     * Stored as a double with no scaling here, unlike GoodsItem's int displayRent, which is
     * divided by 100 for display.
     */
    private double displayRent;
    private int id;
    /**
     * Single image string, kept separate from the imgUrl list of BaseImageItem.
     */
    private String img;
    private List<BaseImageItem> imgUrl;
    private String leaseType;
    private String name;
    /**
     * Numeric level paired with the text in oldLevelStr; nothing here keeps the two in step.
     */
    private int oldLevel;
    private String oldLevelStr;
    private double originalPrice;
    private int promotionRent;

    public String getBonus() {
        return bonus;
    }

    public String getDelivery() {
        return delivery;
    }

    public double getDisplayRent() {
        return displayRent;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public List<BaseImageItem> getImgUrl() {
        // On first read while null, stores a new empty ArrayList, so items added to the returned
        // list stay in this object.
        if (imgUrl == null) {
            imgUrl = new ArrayList<>();
        }
        return imgUrl;
    }

    public String getLeaseType() {
        return leaseType;
    }

    public String getName() {
        // Caches "" in the field, so later reads and callers' string operations need no null
        // check.
        if (name == null) {
            name = "";
        }
        return name;
    }

    public int getOldLevel() {
        return oldLevel;
    }

    public String getOldLevelStr() {
        return oldLevelStr;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getPromotionRent() {
        return promotionRent;
    }

    public boolean isActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(boolean activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setDisplayRent(double displayRent) {
        this.displayRent = displayRent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgUrl(List<BaseImageItem> imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLeaseType(String leaseType) {
        this.leaseType = leaseType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldLevel(int oldLevel) {
        this.oldLevel = oldLevel;
    }

    public void setOldLevelStr(String oldLevelStr) {
        this.oldLevelStr = oldLevelStr;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPromotionRent(int promotionRent) {
        this.promotionRent = promotionRent;
    }
}
