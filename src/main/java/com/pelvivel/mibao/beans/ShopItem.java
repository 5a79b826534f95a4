/*
 * Describes one shop: a merchant ID, name, logo, a list of BaseImageItem images and a concern
 * flag. The strings start empty, the ID at zero, the flag false and the image list null.
 */
package com.pelvivel.mibao.beans;

import com.cloud.resources.beans.BaseImageItem;

import java.util.List;

public class ShopItem {
    private List<BaseImageItem> imgJson = null;
    private int merchantId = 0;
    private String shopLogo = "";
    private String shopName = "";
    private boolean concern = false;

    /**
     * Returns the image list reference, which is null until setImgJson runs, so check it before
     * iterating.
     */
    public List<BaseImageItem> getImgJson() {
        return imgJson;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public boolean isConcern() {
        return concern;
    }

    public void setConcern(boolean concern) {
        this.concern = concern;
    }

    public void setImgJson(List<BaseImageItem> imgJson) {
        this.imgJson = imgJson;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
