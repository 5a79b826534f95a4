/*
 * Pairs one GoodsInfo with one ShopInfo2 under the goods and merchant keys. Either one stays null
 * until it is set.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

public class MerchantGoods extends BaseBean {
    private GoodsInfo goods;
    private ShopInfo2 merchant;

    public GoodsInfo getGoods() {
        return goods;
    }

    public void setGoods(GoodsInfo goods) {
        this.goods = goods;
    }

    public ShopInfo2 getMerchant() {
        return merchant;
    }

    public void setMerchant(ShopInfo2 merchant) {
        this.merchant = merchant;
    }
}
