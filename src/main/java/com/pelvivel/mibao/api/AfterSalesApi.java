/*
 * Sends after-sales requests for exchange, repair, return, cancellation, insurance status,
 * logistics, service order lists and return shipping, each through the inherited requestObject
 * against the ServiceOrderApi interface. Every public request method follows one pattern: build a
 * BaseSubscriber whose onSuccessful forwards the typed response to a matching protected hook, then
 * give requestObject a Func1 that picks the ServiceOrderApi call with the captured arguments. The
 * request methods return nothing, and the hooks at the end are empty. A caller gets results only
 * by subclassing this class and overriding the hooks it needs.
 */
package com.pelvivel.mibao.api;

import android.content.Context;

import com.cloud.core.Func1;
import com.cloud.core.annotations.ApiCheckAnnotation;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.BaseSubscriber;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.beans.AddressResponse;
import com.pelvivel.mibao.beans.ExpressInfoResponse;
import com.pelvivel.mibao.beans.InsuranceInfo;
import com.pelvivel.mibao.beans.ListHolder;
import com.pelvivel.mibao.beans.NamedItemListResponse;
import com.pelvivel.mibao.beans.ServiceOrderList;
import com.pelvivel.mibao.utils.ObjectRequestService;
import com.pelvivel.mibao.viewModels.SelledOrderInfoViewModel;

public class AfterSalesApi extends ObjectRequestService {


    /**
     * The subscriber is built first so it can be handed to requestObject; it is given this
     * instance, and its onSuccessful calls back into the overridable onExchangeResult.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requesApplyExchange(Context context, final int orderId, final String address, final String phone,
                                     final String other) {

        final BaseSubscriber<ApiResponse, AfterSalesApi> subscriber = new BaseSubscriber<ApiResponse, AfterSalesApi>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse response, String reqKey) {
                onExchangeResult(response);
            }
        };
        // The Func1 runs against whatever ServiceOrderApi instance requestObject supplies, so the
        // arguments are captured as finals rather than passed to requestObject directly.
        requestObject(context, ServiceOrderApi.class, this, subscriber, new Func1<ServiceOrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(ServiceOrderApi apiInterface) {
                // Arguments go out in the order the method received them: orderId, address, phone,
                // other.
                return apiInterface.onRequestApplyExchange(orderId, address, phone, other);
            }
        });
    }

    /**
     * Same pattern as the exchange request, with the outcome delivered through onRepairResult.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestApplyRepair(Context context, final int orderId, final String contact, final String phone) {

        final BaseSubscriber<ApiResponse, AfterSalesApi> subscriber = new BaseSubscriber<ApiResponse, AfterSalesApi>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse response, String reqKey) {
                onRepairResult(response);
            }
        };
        requestObject(context, ServiceOrderApi.class, this, subscriber, new Func1<ServiceOrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(ServiceOrderApi apiInterface) {
                return apiInterface.requestApplyRepair(orderId, contact, phone);
            }
        });
    }


    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestApplyResultList(Context context, final int page, String reqKey) {

        // Unlike the single-result requests, this subscriber's onSuccessful receives a key and
        // forwards it, so the hook can tell which load a page belongs to.
        final BaseSubscriber<ListHolder, AfterSalesApi> subscriber = new BaseSubscriber<ListHolder, AfterSalesApi>(context, this) {
            @Override
            protected void onSuccessful(ListHolder response, String key) {
                onApplyResults(response, key);
            }
        };
        // Attaches the caller's reqKey to the subscriber before the request starts; the methods
        // that skip this pass no key to their hooks.
        subscriber.setReqKey(reqKey);
        requestObject(context, ServiceOrderApi.class, this, subscriber, new Func1<ServiceOrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(ServiceOrderApi apiInterface) {
                // The page size is fixed at 10, so a caller can choose which page to load but not
                // how many items it holds.
                return apiInterface.requestApplyResultList(page, 10);
            }
        });
    }



    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestApplyReturn(Context context, final int orderId, final String address, final String contact,
                                    final String reason) {

        final BaseSubscriber<ApiResponse, AfterSalesApi> subscriber = new BaseSubscriber<ApiResponse, AfterSalesApi>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse response, String reqKey) {
                onReturnResult(response);
            }
        };
        requestObject(context, ServiceOrderApi.class, this, subscriber, new Func1<ServiceOrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(ServiceOrderApi apiInterface) {
                return apiInterface.onRequestApplyReturn(orderId, address, contact, reason);
            }
        });
    }


    /**
     * The service id is a long here, while the exchange, repair and return requests take an int
     * orderId.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestCancelApply(Context context, final long serviceId) {

        final BaseSubscriber<ApiResponse, AfterSalesApi> subscriber = new BaseSubscriber<ApiResponse, AfterSalesApi>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse response, String reqKey) {
                onCancelApplyResult(response);
            }
        };
        requestObject(context, ServiceOrderApi.class, this, subscriber, new Func1<ServiceOrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(ServiceOrderApi apiInterface) {
                return apiInterface.onRequestCancelApply(serviceId);
            }
        });
    }



    /**
     * The view model is not sent to the server; it is captured and handed unchanged to
     * onInsuranceStatus so the handler knows which screen state to update.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestIsBuyInsurance(Context context, final int orderId, final SelledOrderInfoViewModel viewModel) {

        final BaseSubscriber<InsuranceInfo, AfterSalesApi> subscriber = new BaseSubscriber<InsuranceInfo, AfterSalesApi>(context, this) {
            @Override
            protected void onSuccessful(InsuranceInfo response, String reqKey) {
                onInsuranceStatus(response, viewModel);
            }
        };
        requestObject(context, ServiceOrderApi.class, this, subscriber, new Func1<ServiceOrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(ServiceOrderApi apiInterface) {
                return apiInterface.requestIsBuyInsurance(orderId);
            }
        });
    }


    /**
     * This is the only request in this class annotated with IsTokenValid set to false; every other
     * method sets it to true.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void requestLogisticsName(Context context) {

        final BaseSubscriber<NamedItemListResponse, AfterSalesApi> subscriber = new BaseSubscriber<NamedItemListResponse, AfterSalesApi>(context, this) {
            @Override
            protected void onSuccessful(NamedItemListResponse response, String key) {
                onLogisticsNames(response);
            }
        };
        requestObject(context, ServiceOrderApi.class, this, subscriber, new Func1<ServiceOrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(ServiceOrderApi apiInterface) {
                return apiInterface.requestlogisticsName();
            }
        });
    }


    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestSelledLogisticsInfo(Context context, final long orderId, final String expressNo) {

        final BaseSubscriber<ExpressInfoResponse, AfterSalesApi> subscriber = new BaseSubscriber<ExpressInfoResponse, AfterSalesApi>(context, this) {
            @Override
            protected void onSuccessful(ExpressInfoResponse response, String reqKey) {
                // expressNo is passed along with the response so the handler knows which shipment
                // the tracking data belongs to.
                onSelledLogisticsInfo(response, expressNo);
            }
        };


        requestObject(context, ServiceOrderApi.class, this, subscriber, new Func1<ServiceOrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(ServiceOrderApi apiInterface) {
                // The interface takes expressNo before orderId, the reverse of this method's
                // parameter order.
                return apiInterface.requestSelledLogisticsInfo(expressNo, orderId);
            }
        });
    }


    /**
     * status is sent as a plain string and is not checked here; the page size is fixed at 10, as
     * in requestApplyResultList.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestServiceOrders(Context context, final String status, final int page, String reqKey) {

        final BaseSubscriber<ServiceOrderList, AfterSalesApi> subscriber = new BaseSubscriber<ServiceOrderList, AfterSalesApi>(context, this) {
            @Override
            protected void onSuccessful(ServiceOrderList mineInfoResponse, String key) {
                onServiceOrders(mineInfoResponse, key);
            }
        };
        subscriber.setReqKey(reqKey);
        requestObject(context, ServiceOrderApi.class, this, subscriber, new Func1<ServiceOrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(ServiceOrderApi apiInterface) {
                return apiInterface.requestServiceOrders(status, page, 10);
            }
        });
    }


    /**
     * Takes a service order id, not a product order id, and reports the address through
     * onSendsAddress.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestToSendsAddress(Context context, final long serviceOrderId) {

        final BaseSubscriber<AddressResponse, AfterSalesApi> subscriber = new BaseSubscriber<AddressResponse, AfterSalesApi>(context, this) {
            @Override
            protected void onSuccessful(AddressResponse response, String reqKey) {
                onSendsAddress(response);
            }
        };
        requestObject(context, ServiceOrderApi.class, this, subscriber, new Func1<ServiceOrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(ServiceOrderApi apiInterface) {
                return apiInterface.requestToSendsAddressOrders(serviceOrderId);
            }
        });
    }


    /**
     * mobile is an int, while the other requests take phone numbers as strings; all seven values
     * are sent in the order received.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestToSendsGoodsOrders(Context context, final long orderId, final String expressCompany, final String expressNo,
                                          final String address, final String contact, int mobile, final int type) {

        final BaseSubscriber<ApiResponse, AfterSalesApi> subscriber = new BaseSubscriber<ApiResponse, AfterSalesApi>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse response, String reqKey) {
                onSendGoodsResult(response);
            }
        };
        requestObject(context, ServiceOrderApi.class, this, subscriber, new Func1<ServiceOrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(ServiceOrderApi apiInterface) {
                return apiInterface.requestToSendsGoodsOrders(orderId, expressCompany, expressNo, address, contact, mobile, type);
            }
        });
    }


    /**
     * Shares onSelledLogisticsInfo with requestSelledLogisticsInfo; goodsId is sent to the server
     * but not handed to the hook, so the hook can tell the two calls apart only by expressNo.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestTwoSelledLogisticsInfo(Context context, final long orderId, final String expressNo, long goodsId) {

        final BaseSubscriber<ExpressInfoResponse, AfterSalesApi> subscriber = new BaseSubscriber<ExpressInfoResponse, AfterSalesApi>(context, this) {
            @Override
            protected void onSuccessful(ExpressInfoResponse response, String reqKey) {
                onSelledLogisticsInfo(response, expressNo);
            }
        };
        requestObject(context, ServiceOrderApi.class, this, subscriber, new Func1<ServiceOrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(ServiceOrderApi apiInterface) {
                return apiInterface.requestTwoSelledLogisticsInfo(expressNo, orderId, goodsId);
            }
        });
    }




    /**
     * Each hook below is a no-op by default, so a response whose hook is not overridden is dropped
     * after onSuccessful runs.
     */
    protected void onInsuranceStatus(InsuranceInfo response, SelledOrderInfoViewModel viewModel) {
    }

    protected void onLogisticsNames(NamedItemListResponse response) {
    }

    /**
     * Called by both logistics requests, with the expressNo that the request was made for.
     */
    protected void onSelledLogisticsInfo(ExpressInfoResponse response, String expressNo) {
    }

    protected void onServiceOrders(ServiceOrderList response, String reqKey) {
    }

    protected void onApplyResults(ListHolder response, String reqKey) {
    }

    protected void onCancelApplyResult(ApiResponse response) {
    }

    protected void onSendsAddress(AddressResponse response) {
    }

    protected void onSendGoodsResult(ApiResponse response) {
    }

    protected void onExchangeResult(ApiResponse response) {
    }

    protected void onReturnResult(ApiResponse response) {
    }

    protected void onRepairResult(ApiResponse response) {
    }







}
