/*
 * Groups the home screen payload, extending BaseResponse parameterised with itself. It holds a
 * banner list, a hot goods section and a new goods section. None of the fields has a default, so
 * each getter returns null until the matching setter is called.
 */
package com.pelvivel.mibao.beans;

import java.util.List;

/**
 * 首页数据
 */
public class HomeData extends BaseResponse<HomeData> {
    private List<BannerGoods> bannerList;// 轮播图列表
    private HotGoodsSection hot;// 热门商品清单
    /**
     * Holds a NewGoodsSection; the getter name getNewly follows the field name.
     */
    private NewGoodsSection newly;

    public List<BannerGoods> getBannerList() {
        return bannerList;
    }

    public HotGoodsSection getHot() {
        return hot;
    }

    public NewGoodsSection getNewly() {
        return newly;
    }

    public void setBannerList(List<BannerGoods> bannerList) {
        this.bannerList = bannerList;
    }

    public void setHot(HotGoodsSection hot) {
        this.hot = hot;
    }

    public void setNewly(NewGoodsSection newly) {
        this.newly = newly;
    }
}
