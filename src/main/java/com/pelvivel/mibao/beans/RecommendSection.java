/*
 * Recommendation block in which title and subTitle default to "" and the GoodsInfo goodList
 * defaults to null; getters return fields unchanged.
 */
package com.pelvivel.mibao.beans;

import java.util.List;

public class RecommendSection {
    /**
     * Never replaced lazily, so even the default section built by HomeIndexData yields a null
     * list.
     */
    private List<GoodsInfo> goodList = null;
    private String subTitle = "";
    private String title = "";

    public List<GoodsInfo> getGoodList() {
        return goodList;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setGoodList(List<GoodsInfo> goodList) {
        this.goodList = goodList;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
