/*
 * Carries one goods summary as plain fields with a getter and setter for each. MerchantGoods holds
 * one of these beside a ShopInfo2 under the goods key.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

public class GoodsInfo extends BaseBean {
    private String delivery;
    /**
     * An int, so this value can't hold a fractional amount; any fraction must be dropped before it
     * is set here.
     */
    private int displayRent;
    private String goodsName;
    private int id;
    private String img;
    /**
     * The numeric level and oldLevelStr are set independently, and nothing here keeps the number
     * and its text in step.
     */
    private int oldLevel;
    private String oldLevelStr;

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public int getDisplayRent() {
        return displayRent;
    }

    public void setDisplayRent(int displayRent) {
        this.displayRent = displayRent;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getOldLevel() {
        return oldLevel;
    }

    public void setOldLevel(int oldLevel) {
        this.oldLevel = oldLevel;
    }

    public String getOldLevelStr() {
        return oldLevelStr;
    }

    public void setOldLevelStr(String oldLevelStr) {
        this.oldLevelStr = oldLevelStr;
    }
}
