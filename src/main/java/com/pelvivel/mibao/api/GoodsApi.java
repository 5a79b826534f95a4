package com.pelvivel.mibao.api;

import android.content.Context;

import com.cloud.core.Func1;
import com.cloud.core.annotations.ApiCheckAnnotation;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.BaseSubscriber;
import com.pelvivel.mibao.beans.GoodsCategoryBean;
import com.pelvivel.mibao.beans.SecondGoodsCategoryBean;
import com.pelvivel.mibao.utils.ObjectRequestService;

/**
 * 商品类别相关接口
 */

public class GoodsApi extends ObjectRequestService {


    /**
     * 获取商品一级品类
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void requestGoodsCategory(Context context) {
        // Category requests need network but no token, so they work before login.
        requestObject(context, GoodsCategoryApi.class, this, new BaseSubscriber<GoodsCategoryBean, GoodsApi>(context, this) {
            @Override
            protected void onSuccessful(GoodsCategoryBean request) {
                onGoodsCategory(request);
            }
        }, new Func1<GoodsCategoryApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(GoodsCategoryApi goodsCategoryApi) {
                return goodsCategoryApi.requestGoodsCategory();
            }
        });
    }

    /**
     * 获取商品二级品类
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void requestSecondGoodsCategory(Context context, final int parentCategoryId) {
        // parentCategoryId selects which first-level category's children come back.
        requestObject(context, GoodsCategoryApi.class, this, new BaseSubscriber<SecondGoodsCategoryBean, GoodsApi>(context, this) {
            @Override
            protected void onSuccessful(SecondGoodsCategoryBean request) {
                onSecondGoodsCategory(request);
            }
        }, new Func1<GoodsCategoryApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(GoodsCategoryApi goodsCategoryApi) {
                return goodsCategoryApi.requestSecondGoodsCategory(parentCategoryId);
            }
        });
    }

    /**
     * 获取商品一级品类回调
     */
    protected void onGoodsCategory(GoodsCategoryBean categoryBean) {
    }

    /**
     * 获取商品二级品类回调
     */
    protected void onSecondGoodsCategory(SecondGoodsCategoryBean categoryBean) {
    }
}
