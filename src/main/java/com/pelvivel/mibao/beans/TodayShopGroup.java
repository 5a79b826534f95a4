/*
 * Groups a title and subtitle with a list of ShopItem entries; the strings start empty but the
 * list starts null, so callers must check getTodayNewShopListBeanList for null before iterating.
 */
package com.pelvivel.mibao.beans;

import java.util.List;

public class TodayShopGroup {
    private String title = "";
    private String subTitle = "";
    private List<ShopItem> todayNewShopListBeanList = null;

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public List<ShopItem> getTodayNewShopListBeanList() {
        return todayNewShopListBeanList;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTodayNewShopListBeanList(List<ShopItem> todayNewShopListBeanList) {
        this.todayNewShopListBeanList = todayNewShopListBeanList;
    }
}
