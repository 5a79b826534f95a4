/*
 * Wraps order, payment, comment, logistics and certification calls of OrderApi in methods that
 * each hand requestObject the OrderApi class, this object, a BaseSubscriber for the result type
 * and a Func1 that builds the RetrofitParams from the API service. Results come back in one of two
 * ways: to an OnSuccessfulListener passed by the caller, or to an empty protected handle hook that
 * a subclass overrides. The two list methods that take a reqKey set it on their subscriber before
 * the request is handed over. The class has no fields, so every request captures its arguments in
 * final parameters read later by the anonymous classes.
 */
package com.pelvivel.mibao.api;

import android.content.Context;

import com.cloud.core.Func1;
import com.cloud.core.annotations.ApiCheckAnnotation;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.BaseSubscriber;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.okrx.ResultState;
import com.cloud.core.utils.ToastUtils;
import com.cloud.location.LocationInfo;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.beans.AuthResult;
import com.pelvivel.mibao.beans.CommentInfo;
import com.pelvivel.mibao.beans.CompensateDetail;
import com.pelvivel.mibao.beans.CxList;
import com.pelvivel.mibao.beans.LogisticsInfo;
import com.pelvivel.mibao.beans.MyCommentListResponse;
import com.pelvivel.mibao.beans.NamedItemListResponse;
import com.pelvivel.mibao.beans.OrderList;
import com.pelvivel.mibao.beans.RentOrder;
import com.pelvivel.mibao.beans.RentOrder2;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.credit.OrderStatus;
import com.pelvivel.mibao.utils.ObjectRequestService;

import java.io.File;

/**
 * Hook-style results only reach code that overrides the handle methods, because the hooks declared
 * here have empty bodies and the results are dropped on a plain instance.
 */
public class ServiceRequests extends ObjectRequestService {

    /**
     * Sends the order id with two fixed strings. The raw ApiResponse and message go to the
     * listener, which is called without a null check, so it must not be null.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void bestSign(final Context context, final long id, final OnSuccessfulListener<ApiResponse> listener) {
        // Fixed second argument of the bestSign call; callers cannot set it.
        final String btype = "YOUR_BESTSIGN_APP_KEY";
        // Fixed third argument, the same literal on every call.
        final String flag = "app";
        requestObject(context, OrderApi.class, this, new BaseSubscriber<ApiResponse, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse data, String msg) {
                listener.onSuccessful(data, msg);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                // Argument order here is id, btype, flag, matching the OrderApi method.
                return apiService.bestSign(id, btype, flag);
            }
        });
    }

    /**
     * Uploads the photo File for the given id. On success the payload from getData() is cast to
     * String, so a payload of any other type throws ClassCastException inside onSuccessful. The
     * listener must be non-null.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void bestSignUploadPhoto(final Context context, final long id, final File photo, final OnSuccessfulListener<String> listener) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<ApiResponse, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse data, String msg) {
                listener.onSuccessful((String) data.getData(), msg);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                return apiService.bestSignUploadPhoto(id, photo);
            }
        });
    }

    /**
     * The subscriber overrides the one-argument onSuccessful, so only the ApiResponse reaches
     * handleBuyoutPayment and the message is not passed on.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void buyoutPayment(final Context context, final String payPassword, final long orderId) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<ApiResponse, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse data) {
                handleBuyoutPayment(data);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                // The password goes before the order id, matching the OrderApi signature rather
                // than this method's parameter order.
                return apiService.buyoutPayment(payPassword, orderId);
            }
        });
    }


    /**
     * This is the only method that feeds handleResult, so an override of that hook sees only lease
     * cancellation results.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void cancelLeaseOrder(final Context context, final long orderId, final String remark) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<BaseBean, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(BaseBean data, String msg) {
                handleResult(data);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                return apiService.cancelLeaseOrder(orderId, remark);
            }
        });
    }

    /**
     * Loads comments for one goods id and passes the CommentInfo to handleComments; the message is
     * discarded.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void comments(final Context context, final String goodsId) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<CommentInfo, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(CommentInfo data, String msg) {
                handleComments(data);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                return apiService.comments(goodsId);
            }
        });
    }

    /**
     * All eight request values are forwarded unchanged and in the same order; the outcome goes to
     * handleCommentsComment.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void commentsComment(final Context context, final String commentId, final int serviceLevel, final String content, final String images
            , final String tags, final int anonymous, final String orderid, final String goodsid) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<BaseBean, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(BaseBean data, String msg) {
                handleCommentsComment(data);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                return apiService.commentsComment(commentId, serviceLevel, content, images, tags, anonymous, orderid, goodsid);
            }
        });
    }


    /**
     * Paged request whose result and message go to handleMyCommentList, tagged with the caller's
     * reqKey.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void commentsMyCommentList(final Context context, final String user, final int page, final String reqKey) {
        BaseSubscriber<MyCommentListResponse, ServiceRequests> requestServicesBaseSubscriber = new BaseSubscriber<MyCommentListResponse, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(MyCommentListResponse data, String msg) {
                handleMyCommentList(data, msg);
            }
        };
        // The key is set before requestObject receives the subscriber, so it is already in place
        // when the request starts.
        requestServicesBaseSubscriber.setReqKey(reqKey);
        requestObject(context, OrderApi.class, this, requestServicesBaseSubscriber, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                // Page size is fixed at 10: asking for page 2 sends (user, 2, 10).
                return apiService.commentsMyCommentList(user, page, 10);
            }
        });
    }


    /**
     * Empty hook fed by buyoutPayment; override it to act on the payment response.
     */
    protected void handleBuyoutPayment(ApiResponse data) {

    }

    /**
     * Reports the result through the listener, or shows a long toast when the listener or the body
     * is missing.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void isAuthenticated(final Context context, final OnSuccessfulListener<AuthResult> listener) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<AuthResult, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(AuthResult data, String msg) {
                if (listener == null || data == null) {
                    // Reached when there is no listener or no body. The message shows the raw
                    // response.
                    ToastUtils.showLong(context, String.format("授权检测失败;authenticated=%s;", data));
                } else {
                    // The listener receives the value from data.getData() rather than the
                    // AuthResult itself, with an empty message.
                    listener.onSuccessful(data.getData(), "");
                }
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                return apiService.isAuthenticated();
            }
        });
    }

    /**
     * Uses the four-argument onSuccessful, so rs, msg and tag are available but only the data is
     * passed on, with an empty message.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void jdAuthVerify(final Context context, final String accessToken, final OnSuccessfulListener<BaseBean> listener) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<BaseBean, ServiceRequests>(context, this) {

            @Override
            protected void onSuccessful(ResultState rs, BaseBean data, String msg, Object tag) {
                // A null listener is allowed; the result is then silently dropped.
                if (listener != null) {
                    listener.onSuccessful(data, "");
                }
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                return apiService.jdAuthVerify(accessToken);
            }
        });
    }

    /**
     * This is the only request in the class whose annotation sets IsTokenValid to false; every
     * other method sets it to true.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void logisticsCompanyList(final Context context, final OnSuccessfulListener<NamedItemListResponse> listener) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<NamedItemListResponse, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(NamedItemListResponse data, String msg) {
                // The three-argument overload is used with a null tag. The listener is called
                // without a check and must be non-null.
                listener.onSuccessful(data, msg, null);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                return apiService.logisticsCompanyList();
            }
        });
    }

    /**
     * Passes the return id, the shipment code and the shipment name unchanged to OrderApi.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void orderConfirmShipment(final Context context, final long goodsReturnId, final String shipmentCode, final String shipmentName, final OnSuccessfulListener<ApiResponse> listener) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<ApiResponse, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(ResultState rs, ApiResponse data, String msg, Object tag) {
                if (listener != null) {
                    // Forwards rs, data, msg and tag untouched, so the listener sees the full
                    // result state; a null listener is skipped.
                    listener.onSuccessful(rs, data, msg, tag);
                }
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                return apiService.orderConfirmShipment(goodsReturnId, shipmentCode, shipmentName);
            }
        });

    }


    /**
     * Fetches a document for the order. The payload is cast to String before it reaches the
     * listener with a null tag, so a non-String payload throws ClassCastException.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void orderIsmtAgmtToView(final Context context, final long orderId, final OnSuccessfulListener<String> listener) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<ApiResponse, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse data, String msg) {
                listener.onSuccessful((String) data.getData(), msg, null);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                return apiService.orderIsmtAgmtToView(orderId);
            }
        });
    }


    /**
     * All five payment values go to OrderApi unchanged, with the password first. Only the
     * ApiResponse reaches handleOrderPayment.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void orderPayment(final Context context, final String payPassword, final long orderId, final boolean isUseInsurance, final int payChannel, final String couponId) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<ApiResponse, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse data) {
                handleOrderPayment(data);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                return apiService.orderPayment(payPassword, orderId, isUseInsurance, payChannel, couponId);
            }
        });
    }


    /**
     * Sends the order number and the verify code; the listener gets data and message with a null
     * tag and must not be null.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void orderPushingConfirmRevert(final Context context, final String jdOrderNo, final String verifyCode, final OnSuccessfulListener<BaseBean> listener) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<BaseBean, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(BaseBean data, String msg) {
                listener.onSuccessful(data, msg, null);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                return apiService.orderPushingConfirmRevert(jdOrderNo, verifyCode);
            }
        });
    }

    /**
     * Adds the cached user's longitude and latitude to the order number before sending.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void orderPushingGetRevertCode(final Context context, final String jdOrderNo, final OnSuccessfulListener<CxList> listener) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<CxList, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(CxList data, String msg) {
                listener.onSuccessful(data, msg);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                // The location is read when the params are built, not when this method is called.
                // A missing cached user or location info throws NullPointerException at that
                // point.
                LocationInfo locationInfo = UserCacheManager.getDefault().getCacheUserInfo(context).getLocationInfo();
                // Longitude goes before latitude in the OrderApi call.
                return apiService.orderPushingGetRevertCode(jdOrderNo, locationInfo.getLongitude(), locationInfo.getLatitude());
            }
        });
    }

    /**
     * The listener is declared with the raw OnSuccessfulListener type, so any listener type is
     * accepted. A null listener is skipped, and the server message is replaced with an empty
     * string.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void realNameCert(final Context context, final String identifyCode, final String identifyNumber, final OnSuccessfulListener listener) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<BaseBean, ServiceRequests>(context, this) {

            @Override
            protected void onSuccessful(BaseBean data, String msg) {
                if (listener != null) {
                    listener.onSuccessful(data, "");
                }
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                // The third argument is always the fixed empty literal; callers can only set the
                // code and the number.
                return apiService.realNameCert(identifyCode, identifyNumber, "");
            }
        });
    }

    /**
     * The response goes to handleCompensatePay, which requestPayment and requestReturnOverdue also
     * feed.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestCompensatePay(final Context context, final long returnId, final int type, final String password) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<ApiResponse, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse data) {
                handleCompensatePay(data);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                // The password goes first here while the method takes it last; the OrderApi
                // parameter order differs from this method's order.
                return apiService.requestCompensatePay(password, returnId, type);
            }
        });
    }

    /**
     * Unlike most methods here, the order id is an int. The remark and the proof image string are
     * passed as given, and the result goes to handleGoodsBack.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestGoodsBack(final Context context, final int orderId, final String remark, final String proofImage) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<ApiResponse, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse data, String msg) {
                handleGoodsBack(data);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                return apiService.requestGoodsBack(orderId, remark, proofImage);
            }
        });
    }

    /**
     * Queries logistics by the sNO string together with the order id; the LogisticsInfo goes to
     * handleLogisticsInfo.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestLogisticsInfo(final Context context, final String sNO, final long orderId) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<LogisticsInfo, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(LogisticsInfo data, String msg) {
                handleLogisticsInfo(data);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                return apiService.requestLogisticsInfo(sNO, orderId);
            }
        });
    }

    /**
     * Loads a RentOrder for the id and passes it to handleOrderDetail without the message.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestOrderDetail(final Context context, final long orderId) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<RentOrder, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(RentOrder data, String msg) {
                handleOrderDetail(data);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                return apiService.requestOrderDetail(orderId);
            }
        });
    }

    /**
     * Paged order list filtered by status; the result and message go to handleOrderList, and the
     * reqKey is attached first.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestOrderList(final Context context, final OrderStatus orderStatus, final int page, final String reqKey) {
        BaseSubscriber<OrderList, ServiceRequests> orderListServiceRequestBaseSubscriber = new BaseSubscriber<OrderList, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(OrderList data, String msg) {
                handleOrderList(data, msg);
            }
        };
        orderListServiceRequestBaseSubscriber.setReqKey(reqKey);
        requestObject(context, OrderApi.class, this, orderListServiceRequestBaseSubscriber, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                // orderStatus is dereferenced here, so a null status fails when the params are
                // built. Page size is fixed at 20: page 3 sends (tag, 3, 20).
                return apiService.requestOrderList(orderStatus.getTag(), page, 20);
            }
        });
    }

    /**
     * The response is routed to handleCompensatePay, the same hook used by requestCompensatePay
     * and requestReturnOverdue; the password is sent first.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestPayment(final Context context, final long orderId, final int payWay, final String payPassword) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<ApiResponse, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse data) {
                handleCompensatePay(data);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                return apiService.requestPayment(payPassword, orderId, payWay);
            }
        });
    }

    /**
     * Checks the status of a payment by type and paySn; the full rs, data, msg and tag are
     * forwarded, and a null listener is skipped.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestPaymentStatus(final Context context, final int type, final String paySn, final OnSuccessfulListener<ApiResponse> listener) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<ApiResponse, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(ResultState rs, ApiResponse data, String msg, Object tag) {
                if (listener != null) {
                    listener.onSuccessful(rs, data, msg, tag);
                }
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                return apiService.requestPaymentStatus(type, paySn);
            }
        });
    }

    /**
     * Sends the order id, the content, the remark and the image string in that order; the response
     * goes to handleRefuseCompensate.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestRefuseCompensate(final Context context, final long orderId, final String content, final String remark, final String images) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<ApiResponse, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse data) {
                handleRefuseCompensate(data);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                return apiService.requestRefuseCompensate(orderId, content, remark, images);
            }
        });
    }

    /**
     * The subscriber uses the one-argument onSuccessful, so handleRefuseInfo gets only the
     * CompensateDetail.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestRefuseInfo(final Context context, final long orderId) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<CompensateDetail, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(CompensateDetail data) {
                handleRefuseInfo(data);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                return apiService.requestRefuseInfo(orderId);
            }
        });
    }

    /**
     * Sends a reminder for the order and passes the ApiResponse to handleReminder.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestReminder(final Context context, final long orderId) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<ApiResponse, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse data) {
                handleReminder(data);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                return apiService.requestReminder(orderId);
            }
        });
    }

    /**
     * The response is also routed to handleCompensatePay.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestReturnOverdue(final Context context, final long orderId, final int type, final String description) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<ApiResponse, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse data) {
                handleCompensatePay(data);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                // The description is sent first, ahead of the order id and type, to match the
                // OrderApi signature rather than this method's order.
                return apiService.requestReturnOverdue(description, orderId, type);
            }
        });
    }

    /**
     * Calls requestToPayDetailsInfo on OrderApi, whose name differs from this method's, and passes
     * the RentOrder2 to handlePayDetails.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestToPayDetails(final Context context, final long orderId) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<RentOrder2, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(RentOrder2 data, String msg) {
                handlePayDetails(data);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                return apiService.requestToPayDetailsInfo(orderId);
            }
        });
    }

    /**
     * Requests one page of scan records and passes data and message to the listener, which is
     * called without a null check.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void usersUserScanRecord(final Context context, final int page, final OnSuccessfulListener<BaseBean> listener) {
        requestObject(context, OrderApi.class, this, new BaseSubscriber<BaseBean, ServiceRequests>(context, this) {
            @Override
            protected void onSuccessful(BaseBean data, String msg) {
                listener.onSuccessful(data, msg);
            }
        }, new Func1<OrderApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(OrderApi apiService) {
                return apiService.usersUserScanRecord(page);
            }
        });
    }

    /**
     * Empty hook that receives the BaseBean from cancelLeaseOrder.
     */
    protected void handleResult(BaseBean data) {

    }

    /**
     * Empty hook for requestLogisticsInfo results.
     */
    protected void handleLogisticsInfo(LogisticsInfo data) {

    }

    /**
     * Empty hook for the paged comment list, together with the server message.
     */
    protected void handleMyCommentList(MyCommentListResponse data, String msg) {

    }

    /**
     * Empty hook for the RentOrder loaded by requestOrderDetail.
     */
    protected void handleOrderDetail(RentOrder data) {

    }

    /**
     * Empty hook for each page of orders from requestOrderList, with its message.
     */
    protected void handleOrderList(OrderList orderList, String msg) {

    }

    /**
     * Empty hook for the CompensateDetail from requestRefuseInfo.
     */
    protected void handleRefuseInfo(CompensateDetail data) {

    }

    /**
     * Empty hook for the RentOrder2 from requestToPayDetails.
     */
    protected void handlePayDetails(RentOrder2 payBefore) {

    }

    /**
     * Empty hook for the requestReminder response.
     */
    protected void handleReminder(ApiResponse data) {

    }

    /**
     * Empty hook for the comments loaded by comments().
     */
    protected void handleComments(CommentInfo data) {

    }

    /**
     * Empty hook for the result of commentsComment.
     */
    protected void handleCommentsComment(BaseBean data) {

    }

    /**
     * Empty hook for the orderPayment response.
     */
    protected void handleOrderPayment(ApiResponse data) {

    }

    /**
     * Shared by three requests (requestCompensatePay, requestPayment and requestReturnOverdue) and
     * given no sign of which one answered, so an override must tell them apart from the
     * ApiResponse alone.
     */
    protected void handleCompensatePay(ApiResponse data) {

    }

    /**
     * Empty hook for the requestRefuseCompensate response.
     */
    protected void handleRefuseCompensate(ApiResponse data) {

    }

    /**
     * Empty hook for the requestGoodsBack response.
     */
    protected void handleGoodsBack(ApiResponse data) {

    }

}
