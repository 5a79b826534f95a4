/*
 * Home index payload with ApiResponse's payload type bound to this class. Each getter replaces a
 * null field with a new empty list or a default-constructed object and stores it, so callers never
 * receive null and later calls return that same instance. A setter may store null again, and the
 * next get replaces it.
 */
package com.pelvivel.mibao.beans;

import java.util.ArrayList;
import java.util.List;

public class HomeIndexData extends ApiResponse<HomeIndexData> {
    private List<BannerItem2> bannerList;
    /**
     * An explicit null, the same as the default; getIndexActivityBean substitutes a new BannerInfo
     * while it is still null.
     */
    private BannerInfo indexActivityBean = null;
    private List<GatherPageBean> indexGatherPagesList = null;
    private RecommendSection indexRecommend = null;
    private FindGroup newFindBean = null;
    private List<BannerItem2> popularizeList;


    private TodayShopGroup todayNewShopBean = null;

    public List<BannerItem2> getBannerList() {
        // Example: after setBannerList(null), the first getBannerList call creates an empty
        // ArrayList and keeps it, so items added through the returned list stay in this object.
        if (bannerList == null) {
            bannerList = new ArrayList<>();
        }
        return bannerList;
    }



    public BannerInfo getIndexActivityBean() {
        if (indexActivityBean == null) {
            indexActivityBean = new BannerInfo();
        }
        return indexActivityBean;
    }

    public List<GatherPageBean> getIndexGatherPagesList() {
        if (indexGatherPagesList == null) {
            indexGatherPagesList = new ArrayList<>();
        }
        return indexGatherPagesList;
    }

    /**
     * When none was set, returns a default RecommendSection whose title and subTitle read "" and
     * whose goodList reads null.
     */
    public RecommendSection getIndexRecommend() {
        if (indexRecommend == null) {
            indexRecommend = new RecommendSection();
        }
        return indexRecommend;
    }

    public FindGroup getNewFindBean() {
        if (newFindBean == null) {
            newFindBean = new FindGroup();
        }
        return newFindBean;
    }

    public List<BannerItem2> getPopularizeList() {
        if (popularizeList == null) {
            popularizeList = new ArrayList<>();
        }
        return popularizeList;
    }

    public TodayShopGroup getTodayNewShopBean() {
        if (todayNewShopBean == null) {
            todayNewShopBean = new TodayShopGroup();
        }
        return todayNewShopBean;
    }

    public void setBannerList(List<BannerItem2> bannerList) {
        this.bannerList = bannerList;
    }

    public void setIndexActivityBean(BannerInfo indexActivityBean) {
        this.indexActivityBean = indexActivityBean;
    }

    public void setIndexGatherPagesList(List<GatherPageBean> indexGatherPagesList) {
        this.indexGatherPagesList = indexGatherPagesList;
    }

    public void setIndexRecommend(RecommendSection indexRecommend) {
        this.indexRecommend = indexRecommend;
    }

    public void setNewFindBean(FindGroup newFindBean) {
        this.newFindBean = newFindBean;
    }

    public void setPopularizeList(List<BannerItem2> popularizeList) {
        this.popularizeList = popularizeList;
    }

    public void setTodayNewShopBean(TodayShopGroup todayNewShopBean) {
        this.todayNewShopBean = todayNewShopBean;
    }
}
