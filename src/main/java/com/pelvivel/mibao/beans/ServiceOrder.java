/*
 * Holds one order for data binding: its id, merchant id, goods name, image, description, standard
 * list, order number, state and state text, creation and last-pay times, and paid, expressWay and
 * reminded flags. It extends BaseObservable, but every setter only stores its value and notifies
 * no listeners, so a bound view shows a new value only after it rebinds. The primitive fields read
 * as zero or false until set, and the object fields read as null.
 */
package com.pelvivel.mibao.beans;

import android.databinding.BaseObservable;
import java.util.List;

public class ServiceOrder extends BaseObservable {
    private long id;
    private int merchantId;
    private String imgUrl;
    /**
     * A long, like createTime below; this class fixes neither its unit nor its epoch.
     */
    private long lastPayTime;
    /**
     * Null until set; the getter returns the held list itself, so a caller that changes that list
     * changes this order.
     */
    private List<NameHolder> standardList;
    private String description;
    private String goodsName;
    private String orderNumber;
    private String state;
    private String stateStr;
    private boolean paid;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getLastPayTime() {
        return lastPayTime;
    }

    public void setLastPayTime(long lastPayTime) {
        this.lastPayTime = lastPayTime;
    }

    public List<NameHolder> getStandardList() {
        return standardList;
    }

    public void setStandardList(List<NameHolder> standardList) {
        this.standardList = standardList;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    /**
     * isPaid and getPaid below both return the paid field; keep both in step if that field
     * changes.
     */
    public boolean isPaid() {
        return paid;
    }

    public boolean getPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    private long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    private boolean expressWay;

    public boolean isExpressWay() {
        return expressWay;
    }

    public void setExpressWay(boolean expressWay) {
        this.expressWay = expressWay;
    }

    /**
     * Only a get-prefixed reader exists here, while expressWay has only an is-prefixed one.
     */
    private boolean reminded;

    public boolean getReminded() {
        return reminded;
    }

    public void setReminded(boolean reminded) {
        this.reminded = reminded;
    }
}
