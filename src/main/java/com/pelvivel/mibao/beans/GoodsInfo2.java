/*
 * Serializable goods summary holding price fields, images and a lease type, plus a name that
 * getName decorates with the oldLevelStr text.
 */
package com.pelvivel.mibao.beans;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class GoodsInfo2 implements Serializable {
    private String displayRent;
    private String goodsType;
    private String id;
    /**
     * Full image list as UrlItem entries, kept apart from the single imgUrl string.
     */
    private List<UrlItem> imgFull;
    private String imgUrl;
    private String leaseType;
    private String name;
    private String oldLevelStr;
    /**
     * Held as an int; no unit conversion happens in this class.
     */
    private int originalPrice;

    public String getDisplayRent() {
        return displayRent;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getId() {
        return id;
    }

    public List<UrlItem> getImgFull() {
        return imgFull;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLeaseType() {
        return leaseType;
    }

    public String getName() {
        // Prefixes the name with oldLevelStr in 【】 brackets when oldLevelStr is non-empty.
        // TextUtils.isEmpty treats null and "" alike, so either one returns the raw name. Example:
        // oldLevelStr "A" and name "Phone" give "【A】Phone".
        return TextUtils.isEmpty(getOldLevelStr()) ? name : "【" + getOldLevelStr() + "】" + this.name;
    }

    public String getOldLevelStr() {
        return oldLevelStr;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setDisplayRent(String displayRent) {
        this.displayRent = displayRent;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgFull(List<UrlItem> imgFull) {
        this.imgFull = imgFull;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLeaseType(String leaseType) {
        this.leaseType = leaseType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldLevelStr(String oldLevelStr) {
        this.oldLevelStr = oldLevelStr;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }
}
