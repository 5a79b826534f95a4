/*
 * Serializable list-item holder for a goods entry: activity flag, bonus and delivery text, display
 * and promotion rent, id, image, lease type, name and condition fields. Getters return exactly
 * what setters stored. The fields match GoodsSummary2 plus bonus and delivery, but no code here
 * converts between the two classes.
 */
package com.pelvivel.mibao.beans;

import java.io.Serializable;

// 商品列表模型
public class GoodsItem2 implements Serializable {
    /**
     * Serializable is implemented without an explicit serialVersionUID, so the runtime derives one
     * from the class structure. Adding, removing or retyping fields changes that id and stops
     * older serialized instances from being read back.
     */
    private boolean activityStatus;//活动状态
    private String bonus;//奖励信息
    private String delivery;//配送
    /**
     * Both rent fields are ints, so fractional amounts cannot be held. By contrast, ActivityGoods2
     * keeps its promotionRent as a double.
     */
    private int displayRent; // 展示租金
    private int id;//商品ID
    private String img;// 描述图片链接
    /**
     * A free-form String; this class places no restriction on its values.
     */
    private String leaseType;
    private String name; // 商品名称
    /**
     * Kept next to displayRent but never compared with it here, so no rule such as promotion being
     * below display rent is enforced.
     */
    private int promotionRent;
    private String oldLevel;// 成色
    private String oldLevelStr;// 成色描述

    public String getBonus() {
        return bonus;
    }

    public String getDelivery() {
        return delivery;
    }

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

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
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
