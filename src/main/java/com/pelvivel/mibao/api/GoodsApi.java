/*
 * Issues the goods category, comment-list and search requests through requestObject. Each pairs a
 * BaseSubscriber that forwards the parsed bean to a protected hook with a Func1 that builds the
 * RetrofitParams. Category and search calls go through GoodsCategoryApi, and comment lists through
 * MibaoApiService. The subscribers override three different onSuccessful forms. The category calls
 * take only the bean, the comment list also takes the key, and the search takes the result state
 * so it can route refusals to onRequestFailed.
 */
package com.pelvivel.mibao.api;

import android.content.Context;

import com.cloud.core.Func1;
import com.cloud.core.annotations.ApiCheckAnnotation;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.BaseSubscriber;
import com.cloud.core.okrx.ResultState;
import com.pelvivel.mibao.beans.EvaluateListResponse;
import com.pelvivel.mibao.beans.GoodsCategoryBean;
import com.pelvivel.mibao.beans.GoodsPageBean;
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
        // This subscriber overrides the one-argument onSuccessful, so no request key reaches
        // onGoodsCategory.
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
        // parentCategoryId names the first-level category whose children are requested. The result
        // goes to onSecondGoodsCategory.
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

    /**
     * 商品评价列表: one page (10) of the goods' comments; key comes back with the data.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void requestGoodsCommentList(Context context, final int goodsId, final int page, String key) {
        BaseSubscriber<EvaluateListResponse, GoodsApi> subscriber = new BaseSubscriber<EvaluateListResponse, GoodsApi>(context, this) {
            @Override
            protected void onSuccessful(EvaluateListResponse data, String reqKey) {
                onDataReceived(data, reqKey);
            }
        };
        // The key must be set before requestObject so that it comes back as reqKey in onSuccessful
        // and then in onDataReceived.
        subscriber.setReqKey(key);
        requestObject(context, MibaoApiService.class, this, subscriber, new Func1<MibaoApiService, RetrofitParams>() {
            @Override
            public RetrofitParams call(MibaoApiService service) {
                // Page size is fixed at 10 here, against 20 for the search list.
                return service.requestoodsCommentList(goodsId, page, 10);
            }
        });
    }

    /**
     * 商品列表: one page (20) of the goods matching keyword; key comes back with the data, a
     * refused request goes to onRequestFailed.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void goodsSearchList(Context context, final String keyword, final int page, String key) {
        BaseSubscriber<GoodsPageBean, GoodsApi> subscriber = new BaseSubscriber<GoodsPageBean, GoodsApi>(context, this) {
            @Override
            protected void onSuccessful(ResultState state, GoodsPageBean data, String reqKey, Object extra) {
                // Only ResultState.Success counts as data received. Every other state passes the
                // data the subscriber was given, with the same key, to onRequestFailed instead.
                if (state == ResultState.Success) {
                    onDataReceived(data, reqKey);
                } else {
                    onRequestFailed(data, reqKey);
                }
            }
        };
        subscriber.setReqKey(key);
        requestObject(context, GoodsCategoryApi.class, this, subscriber, new Func1<GoodsCategoryApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(GoodsCategoryApi api) {
                return api.goodsSearchList(keyword, page, 20);
            }
        });
    }

    /**
     * onDataReceived is overloaded by bean type: this form receives comment pages and the next one
     * receives search pages. An override must match the parameter type to catch the intended
     * result.
     */
    protected void onDataReceived(EvaluateListResponse data, String key) {
    }

    protected void onDataReceived(GoodsPageBean data, String key) {
    }

    protected void onRequestFailed(GoodsPageBean data, String key) {
    }
}
