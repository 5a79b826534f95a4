/*
 * Issues the buyback requests through the shared requestObject path of ObjectRequestService. Each
 * public method pairs a BaseSubscriber with a Func1. The subscriber's onSuccessful hands the
 * parsed response to a protected hook. The Func1 builds the RetrofitParams from a BuyoutApi2
 * instance. The hooks are empty here, so a subclass overrides the ones whose results it needs.
 * Only the list request tags its subscriber with a caller key; the other hooks receive just the
 * response.
 */
package com.pelvivel.mibao.api;

import android.content.Context;

import com.cloud.core.Func1;
import com.cloud.core.annotations.ApiCheckAnnotation;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.BaseSubscriber;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.beans.OrderDetailResponse;
import com.pelvivel.mibao.beans.OrderInfo2;
import com.pelvivel.mibao.beans.ProductListResponse;
import com.pelvivel.mibao.utils.ObjectRequestService;

public class BuyoutApi extends ObjectRequestService {

    /**
     * 申请回购列表
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestBuyoutList(Context context, String keyword, int index, String reqKey) {
        // The subscriber is created and given reqKey before requestObject runs. That key is the
        // one passed back to onSuccessful and then to onBuyoutList, so a caller can tell apart
        // pages or screens that share this hook.
        BaseSubscriber baseSubscriber = new BaseSubscriber<ProductListResponse, BuyoutApi>(context, this) {
            @Override
            protected void onSuccessful(ProductListResponse request, String reqKey) {
                onBuyoutList(request, reqKey);
            }
        };
        baseSubscriber.setReqKey(reqKey);

        requestObject(context, BuyoutApi2.class, this, baseSubscriber, new Func1<BuyoutApi2, RetrofitParams>() {
            @Override
            public RetrofitParams call(BuyoutApi2 buyoutApi2) {
                // Page size is fixed at 10 per request. index selects the page, and keyword is
                // passed through unchanged.
                return buyoutApi2.requestBuyoutListInfo(keyword, index, 10);
            }
        });
    }

    /**
     * 回购单详情
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestBuyoutApplyDetails(Context context, final long buyoutId) {

        // No reqKey is set on this subscriber, so onBuyoutApplyDetails receives only the response
        // and the key argument of onSuccessful is dropped.
        requestObject(context, BuyoutApi2.class, this, new BaseSubscriber<OrderDetailResponse, BuyoutApi>(context, this) {
            @Override
            protected void onSuccessful(OrderDetailResponse request, String reqKey) {
                onBuyoutApplyDetails(request);
            }
        }, new Func1<BuyoutApi2, RetrofitParams>() {
            @Override
            public RetrofitParams call(BuyoutApi2 buyoutApi2) {
                return buyoutApi2.requestBuyoutApplyInfo(buyoutId);
            }
        });
    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestCancelBuyout(Context context, final long buyoutId) {

        // Cancels the buyback identified by buyoutId. The generic ApiResponse goes to
        // onCancelBuyout, and no key is kept.
        requestObject(context, BuyoutApi2.class, this, new BaseSubscriber<ApiResponse, BuyoutApi>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse request, String reqKey) {
                onCancelBuyout(request);
            }
        }, new Func1<BuyoutApi2, RetrofitParams>() {
            @Override
            public RetrofitParams call(BuyoutApi2 buyoutApi2) {
                return buyoutApi2.requestCancelBuyoutInfo(buyoutId);
            }
        });
    }

    /**
     * 已出售去回购详情
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestToBuyoutDetails(Context context, final long buyoutId) {

        requestObject(context, BuyoutApi2.class, this, new BaseSubscriber<OrderInfo2, BuyoutApi>(context, this) {
            @Override
            protected void onSuccessful(OrderInfo2 request, String reqKey) {
                onToBuyoutDetails(request);
            }
        }, new Func1<BuyoutApi2, RetrofitParams>() {
            @Override
            public RetrofitParams call(BuyoutApi2 buyoutApi2) {
                return buyoutApi2.requestToBuyoutInfo(buyoutId);
            }
        });
    }

    /**
     * 提交回购单详情
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestTrueBuyoutDetails(Context context, final long buyoutId, final String detailsKey) {

        // detailsKey is sent together with buyoutId to requestBuyoutDetailsInfo. The result is the
        // generic ApiResponse, the same type the cancel call returns.
        requestObject(context, BuyoutApi2.class, this, new BaseSubscriber<ApiResponse, BuyoutApi>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse request, String reqKey) {
                onTrueBuyoutDetails(request);
            }
        }, new Func1<BuyoutApi2, RetrofitParams>() {
            @Override
            public RetrofitParams call(BuyoutApi2 buyoutApi2) {
                return buyoutApi2.requestBuyoutDetailsInfo(buyoutId, detailsKey);
            }
        });
    }


    /**
     * 申请回购列表
     */
    protected void onBuyoutList(ProductListResponse productList, String reqKey) {
    }

    /**
     * 回购单详情
     */
    protected void onBuyoutApplyDetails(OrderDetailResponse detailResponse) {
    }

    /**
     * 取消回购
     */
    protected void onCancelBuyout(ApiResponse response) {
    }

    /**
     * 已出售去回购详情
     */
    protected void onToBuyoutDetails(OrderInfo2 orderInfo2) {
    }


    /**
     * 提交回购单详情
     */
    protected void onTrueBuyoutDetails(ApiResponse baseResponse) {
    }

}
