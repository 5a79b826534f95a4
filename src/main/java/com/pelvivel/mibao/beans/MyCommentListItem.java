/*
 * Holds one entry of a user's comment list and makes it Parcelable by passing all parceling to
 * JsonParcelCreator. writeToParcel writes the class name and the fastjson text, and CREATOR reads
 * them back. Because fastjson works from the getter and setter pairs, every such property travels
 * through the parcel, including leaseStartTime, which is declared last. The class extends
 * BaseObservable so it can take part in data binding.
 */
package com.pelvivel.mibao.beans;

import android.os.Parcel;
import android.os.Parcelable;

import android.databinding.BaseObservable;

public class MyCommentListItem extends BaseObservable implements Parcelable {
    /**
     * Android looks up a public static field named CREATOR to rebuild the object. Passing
     * MyCommentListItem.class lets newArray build an array of this exact type.
     */
    public static final Parcelable.Creator<MyCommentListItem> CREATOR = new JsonParcelCreator<>(MyCommentListItem.class);

    private int goodsId;
    private String goodsImgUrl;
    private String goodsName;
    private int id;
    private int orderId;
    /**
     * The price is kept as text, so no numeric formatting or rounding happens here.
     */
    private String originalPrice;
    private String shopName;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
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

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only two strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored. The whole bean goes through as its class name plus JSON, so a property
        // added later with a getter and setter is parceled without changing this method.
        JsonParcelCreator.write(dest, this);
    }

    /**
     * It travels through the parcel like the other fields, because serialization goes by getters
     * and setters, not by the order of declarations.
     */
    private long leaseStartTime;

    public long getLeaseStartTime() {
        return leaseStartTime;
    }

    public void setLeaseStartTime(long leaseStartTime) {
        this.leaseStartTime = leaseStartTime;
    }
}
