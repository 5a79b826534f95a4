/*
 * Home feed payload with ApiResponse's payload type bound to this class. It holds banner and
 * popularize lists of BannerItem2, plus two product sections that each pair an int id with a list
 * of view models: small ones for new products and large ones for the popularity section. Getters
 * return fields as stored, so lists may be null and ids read 0 until set.
 */
package com.pelvivel.mibao.beans;

import com.pelvivel.mibao.viewModels.NewProductLargeViewModel;
import com.pelvivel.mibao.viewModels.NewProductSmallViewModel;

import java.util.List;

public class HomeFeedData extends ApiResponse<HomeFeedData> {
    /**
     * Same BannerItem2 element type as popularizeList, but the two are kept as separate lists.
     */
    private List<BannerItem2> bannerList;
    /**
     * Plain int, so it reads 0 until set; it is stored apart from newProductList and not checked
     * against it.
     */
    private int newProductId;
    private List<NewProductSmallViewModel> newProductList;
    private int popularityOptimizationId;
    private List<NewProductLargeViewModel> popularityOptimizationList;
    private List<BannerItem2> popularizeList;

    public List<BannerItem2> getBannerList() {
        return bannerList;
    }

    public int getNewProductId() {
        return newProductId;
    }

    public List<NewProductSmallViewModel> getNewProductList() {
        return newProductList;
    }

    public int getPopularityOptimizationId() {
        return popularityOptimizationId;
    }

    public List<NewProductLargeViewModel> getPopularityOptimizationList() {
        return popularityOptimizationList;
    }

    public List<BannerItem2> getPopularizeList() {
        return popularizeList;
    }

    public void setBannerList(List<BannerItem2> bannerList) {
        this.bannerList = bannerList;
    }

    public void setNewProductId(int newProductId) {
        this.newProductId = newProductId;
    }

    public void setNewProductList(List<NewProductSmallViewModel> newProductList) {
        this.newProductList = newProductList;
    }

    public void setPopularityOptimizationId(int popularityOptimizationId) {
        this.popularityOptimizationId = popularityOptimizationId;
    }

    public void setPopularityOptimizationList(List<NewProductLargeViewModel> popularityOptimizationList) {
        this.popularityOptimizationList = popularityOptimizationList;
    }

    public void setPopularizeList(List<BannerItem2> popularizeList) {
        this.popularizeList = popularizeList;
    }
}
