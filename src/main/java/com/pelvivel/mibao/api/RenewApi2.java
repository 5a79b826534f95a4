/*
 * Sends rental renewal requests (apply, cancel, list, renewed details, relet details) through the
 * inherited requestObject, using the RenewApi interface for each call. Each public method builds a
 * BaseSubscriber whose onSuccessful hands the typed response to the protected hook declared right
 * after that method, then passes requestObject a Func1 that makes the matching RenewApi call. The
 * hooks are empty, so results reach a caller only through a subclass that overrides them.
 */
package com.pelvivel.mibao.api;

import android.content.Context;

import com.cloud.core.Func1;
import com.cloud.core.annotations.ApiCheckAnnotation;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.BaseSubscriber;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.beans.GoodsRentDetail;
import com.pelvivel.mibao.beans.OrderDetailResponse;
import com.pelvivel.mibao.beans.ProductListResponse;
import com.pelvivel.mibao.utils.ObjectRequestService;

public class RenewApi2 extends ObjectRequestService {


    /**
     * rentId and rentDate are both ints here, while the cancel and detail requests take a long
     * rentId.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestApplyRelet(Context context, final int rentId, final int rentDate) {
        final BaseSubscriber<ApiResponse, RenewApi2> subscriber = new BaseSubscriber<ApiResponse, RenewApi2>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse response, String reqKey) {
                onApplyReletResult(response);
            }
        };
        // The RenewApi interface class is given to requestObject, which supplies the instance that
        // the Func1 calls.
        requestObject(context, RenewApi.class, this, subscriber, new Func1<RenewApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(RenewApi apiInterface) {
                return apiInterface.requestApplyRelet(rentId, rentDate);
            }
        });
    }

    /**
     * Default no-op; override to react to the relet application outcome.
     */
    protected void onApplyReletResult(ApiResponse response) {
    }


    /**
     * Reports through onCancelRenewResult, which is empty unless a subclass overrides it.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestCancelRenewApply(Context context, final long rentId) {
        final BaseSubscriber<ApiResponse, RenewApi2> subscriber = new BaseSubscriber<ApiResponse, RenewApi2>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse response, String reqKey) {
                onCancelRenewResult(response);
            }
        };
        requestObject(context, RenewApi.class, this, subscriber, new Func1<RenewApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(RenewApi apiInterface) {
                return apiInterface.requestCancelRenewApply(rentId);
            }
        });
    }

    protected void onCancelRenewResult(ApiResponse response) {
    }


    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestRenewList(Context context, final String status, final int page, String reqKey) {
        final BaseSubscriber<ProductListResponse, RenewApi2> subscriber = new BaseSubscriber<ProductListResponse, RenewApi2>(context, this) {
            @Override
            protected void onSuccessful(ProductListResponse renewResponse, String reqKey) {
                // This reqKey is the parameter onSuccessful receives, which shadows the method's
                // own reqKey argument; the hook gets the value the subscriber passes back.
                onRenewList(renewResponse, reqKey);
            }
        };
        // The caller's key is set on the subscriber before the request so it can come back with
        // the result.
        subscriber.setReqKey(reqKey);
        requestObject(context, RenewApi.class, this, subscriber, new Func1<RenewApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(RenewApi apiInterface) {
                // The page size is fixed at 10, the same as the after-sales list requests.
                return apiInterface.requestrenewListInfo(status, page, 10);
            }
        });
    }

    protected void onRenewList(ProductListResponse response, String reqKey) {
    }


    /**
     * Fetches details of a renewed rental; the response arrives as an OrderDetailResponse through
     * onRenewedDetails.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestRenewedDetails(Context context, final long rentId) {
        final BaseSubscriber<OrderDetailResponse, RenewApi2> subscriber = new BaseSubscriber<OrderDetailResponse, RenewApi2>(context, this) {
            @Override
            protected void onSuccessful(OrderDetailResponse response, String reqKey) {
                onRenewedDetails(response);
            }
        };
        requestObject(context, RenewApi.class, this, subscriber, new Func1<RenewApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(RenewApi apiInterface) {
                return apiInterface.requestRenewedDetails(rentId);
            }
        });
    }

    protected void onRenewedDetails(OrderDetailResponse response) {
    }


    /**
     * Fetches a rental's details as GoodsRentDetail and delivers them through onReletDetails.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestToReletDetails(Context context, final long rentId) {
        final BaseSubscriber<GoodsRentDetail, RenewApi2> subscriber = new BaseSubscriber<GoodsRentDetail, RenewApi2>(context, this) {
            @Override
            protected void onSuccessful(GoodsRentDetail response, String reqKey) {
                onReletDetails(response);
            }
        };
        requestObject(context, RenewApi.class, this, subscriber, new Func1<RenewApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(RenewApi apiInterface) {
                return apiInterface.requestToReletDetails(rentId);
            }
        });
    }

    /**
     * Default no-op, so relet details are ignored unless a subclass overrides this hook.
     */
    protected void onReletDetails(GoodsRentDetail response) {
    }




}
