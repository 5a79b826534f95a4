/*
 * Serializable section with a title and a list of GoodsItemViewModel items; getters return null
 * until set.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.GoodsItemViewModel;
import java.io.Serializable;
import java.util.List;

// 新上类数据
public class NewGoodsSection implements Serializable {
    private String title;
    /**
     * The list reference is stored as given, so outside changes to it show through getGoodsList.
     */
    private List<GoodsItemViewModel> goodsList;

    public List<GoodsItemViewModel> getGoodsList() {
        return goodsList;
    }

    public String getTitle() {
        return title;
    }

    public void setGoodsList(List<GoodsItemViewModel> goodsList) {
        this.goodsList = goodsList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
