/*
 * Serializable list-item holder for a goods summary with activity flag, display and promotion
 * rent, id, image, lease type, name and condition fields. It carries the same fields as GoodsItem2
 * except bonus and delivery, and its getters and setters only store and return them.
 */
package com.pelvivel.mibao.beans;

import java.io.Serializable;

// 商品列表模型
public class GoodsSummary2 implements Serializable {
    /**
     * No explicit serialVersionUID is declared, so the runtime-computed id changes whenever the
     * field set changes.
     */
    private boolean activityStatus;//活动状态
    /**
     * displayRent and promotionRent are ints, so fractional rents cannot be stored; nothing here
     * relates the two values.
     */
    private int displayRent; // 展示租金
    private int id;//商品ID
    private String img;// 描述图片链接
    private String leaseType;
    private String name; // 商品名称
    private int promotionRent;
    private String oldLevel;// 成色
    private String oldLevelStr;// 成色描述

    public int getDisplayRent() {
        return displayRent;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLeaseType() {
        return leaseType;
    }

    public String getName() {
        return name;
    }

    public int getPromotionRent() {
        return promotionRent;
    }

    public String getOldLevel() {
        return oldLevel;
    }

    public String getOldLevelStr() {
        return oldLevelStr;
    }

    public boolean isActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(boolean activityStatus) {
        this.activityStatus = activityStatus;
    }


    public void setDisplayRent(int displayRent) {
        this.displayRent = displayRent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLeaseType(String leaseType) {
        this.leaseType = leaseType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldLevel(String oldLevel) {
        this.oldLevel = oldLevel;
    }

    public void setOldLevelStr(String oldLevelStr) {
        this.oldLevelStr = oldLevelStr;
    }

    public void setPromotionRent(int promotionRent) {
        this.promotionRent = promotionRent;
    }
}
