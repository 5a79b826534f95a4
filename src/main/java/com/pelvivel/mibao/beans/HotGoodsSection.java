/*
 * Serializable section with a title and a list of GoodsPriceModel items; getters return null until
 * set.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.GoodsPriceModel;
import java.io.Serializable;
import java.util.List;

// 热门商品的 Section
public class HotGoodsSection implements Serializable {
    private String title;
    /**
     * Stores the caller's list reference directly, so outside changes to that list show through
     * getGoodsList.
     */
    private List<GoodsPriceModel> goodsList;

    public List<GoodsPriceModel> getGoodsList() {
        return goodsList;
    }

    public String getTitle() {
        return title;
    }

    public void setGoodsList(List<GoodsPriceModel> goodsList) {
        this.goodsList = goodsList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
