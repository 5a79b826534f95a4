/*
 * Describes one shop as a self-typed BaseResponse: background picture, logo, name, address, phone,
 * a count of goods on the shelf and a select flag. It implements Serializable, so its fields can
 * pass through standard Java serialization together with the state it inherits, as long as
 * BaseResponse allows that.
 */
package com.pelvivel.mibao.beans;

import java.io.Serializable;

public class ShopInfo2 extends BaseResponse<ShopInfo2> implements Serializable {
    private String backgroundPicture;
    /**
     * An int count that reads zero when never set.
     */
    private int goodsNumberOnShelf;
    private String shopAddress;
    private String shopLogo;
    private String shopName;
    private String shopPhone;
    /**
     * Stored with the shop data, so it is kept when the object is serialized; only setSelect
     * changes it here.
     */
    private boolean select;

    public String getBackgroundPicture() {
        return backgroundPicture;
    }

    public void setBackgroundPicture(String backgroundPicture) {
        this.backgroundPicture = backgroundPicture;
    }

    public int getGoodsNumberOnShelf() {
        return goodsNumberOnShelf;
    }

    public void setGoodsNumberOnShelf(int goodsNumberOnShelf) {
        this.goodsNumberOnShelf = goodsNumberOnShelf;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
