/*
 * Plain holder for a favourited shop's id, name, logo, collect count and merchant id, with no
 * logic beyond get and set.
 */
package com.pelvivel.mibao.beans;

// 收藏的商家
public class FavoriteShop {
    /**
     * id is a long starting at 0, but merchantId is a separate int with no initialiser. Both read
     * 0 on a new object, so a zero here does not tell the two ids apart.
     */
    private long id = 0;
    private String shopName = "";
    private String shopLogo = "";
    private int collectNum=0;
    private int merchantId;

    public int getCollectNum() {
        return collectNum;
    }

    public long getId() {
        return id;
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

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public void setId(long id) {
        this.id = id;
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
