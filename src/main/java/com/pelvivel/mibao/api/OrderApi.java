/*
 * Declares the HTTP endpoints for rental orders as annotated interface methods. They cover order
 * lists and details, payment of orders, bills, buyouts, compensation and overdue fees, reminders,
 * logistics, shipment and return confirmation, e-signing, identity checks and comments. Each
 * method names its verb and path template, takes its values as parameters bound by @Path or @Param
 * names, and returns a RetrofitParams. @DataParam names the bean class tied to that endpoint's
 * response. No method has a body, so the interface keeps no state and imposes no call order of its
 * own.
 */
package com.pelvivel.mibao.api;

import com.cloud.core.annotations.BaseUrlTypeName;
import com.cloud.core.annotations.DataParam;
import com.cloud.core.annotations.GET;
import com.cloud.core.annotations.POST;
import com.cloud.core.annotations.PUT;
import com.cloud.core.annotations.Param;
import com.cloud.core.annotations.Path;
import com.cloud.core.annotations.RetCodes;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.RequestContentType;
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

import java.io.File;

@BaseUrlTypeName(value = "1197243083", contentType = RequestContentType.Json)
public interface OrderApi {
    //#region 个人中心

    //获取订单列表
    @DataParam(value = OrderList.class)
    @GET(value = "/order/{orderStatus}/list")
    public RetrofitParams requestOrderList(@Path("orderStatus") String orderStatus,
                                           @Param("pageNum") int pageNum,
                                           @Param("pageSize") int pageSize);

    //点击订单催发货
    @DataParam(value = ApiResponse.class)
    @PUT(value = "/order/reminder/{id}")
    public RetrofitParams requestReminder(@Path("id") long id
                                          );



    //获取订单物流信息
    @DataParam(value = LogisticsInfo.class)
    @GET(value = "/order/logisticsInfo/{channel}/{id}")
    public RetrofitParams requestLogisticsInfo(@Path("channel") String channel,
                                             @Path("id") long id);
    //#endregion


    //#region 订单操作

    //用户确认下单后,获取当前订单状态
    @DataParam(value = ApiResponse.class)
    @GET(value = "/order/paymentStatus/{id}", isValidCallResult = true)
    public RetrofitParams requestPaymentStatus(@Path("id") int id,
                                               @Param("currentStage") String currentStage);

    /***
     * 获取订单的详细信息
     * @param orderId
     * @return
     */
    @DataParam(value = RentOrder.class)
    @GET(value = "/order/{id}", isPrintApiLog = true)
    public RetrofitParams requestOrderDetail(@Path("id") long orderId);

    //查询订单协议查看状态
    @DataParam(value = ApiResponse.class)
    @GET(value = "/order/ismtAgmtToView/{id}")
    public RetrofitParams orderIsmtAgmtToView( @Path("id") long orderId);


    //支付账单
    @DataParam(value = ApiResponse.class)
    @POST(value = "/order/bill/payment/{payType}/{id}", isPrintApiLog = true)
    public RetrofitParams requestPayment(@Path("payType") String payType,
                                         @Path("id") long id,
                                         @Param("userBonusId") int userBonusId);

    //订单支付
    @DataParam(value = ApiResponse.class)
    @POST(value = "/order/payment/{payType}/{id}")
    @RetCodes({"4032"})
    public RetrofitParams orderPayment(@Path("payType") String payType,
                                       @Path("id") long id,
                                       @Param("isSelectDisposablePayment") boolean isSelectDisposablePayment,
                                       @Param("userBonusId") int userBonusId,
                                       @Param("returnUrl") String returnUrl);



    /***
     * 订单赔偿 - 拒绝赔偿
     * @param id
     * @return
     */
    @DataParam(value = ApiResponse.class)
    @PUT(value = "/order/refuseCompensate/{id}")
    public RetrofitParams requestRefuseCompensate(@Path("id") long id,
                                                 @Param("refuseReasons") String refuseReasons,
                                                 @Param("image") String image,
                                                  @Param("remark") String remark);


    /***
     * 订单赔偿 - 详细内容
     * @param id
     * @return
     */
    @DataParam(value = CompensateDetail.class)
    @GET(value = "/order/proofInfo/{id}")
    public RetrofitParams requestRefuseInfo(@Path("id") long id);


    /***
     * 订单买断
     * @param id
     * @return
     */
    @DataParam(value = ApiResponse.class)
    @POST(value = "/order/buyout/payment/{payType}/{id}")
    @RetCodes(value = {"4032"})
    public RetrofitParams buyoutPayment(@Path("payType") String payType,
                                      @Path("id") long id);


    /***
     * 电子签约
     * @param id
     * @return
     */
    @DataParam(value = ApiResponse.class)
    @PUT(value = "/bestSign/{id}")
    public RetrofitParams bestSign(@Path("id") long id,
                                       @Param("returnUrl") String returnUrl,
                                   @Param("channel") String channel);

    /***
     * 电子签约照片上传
     * @param id
     * @return
     */
    @DataParam(value = ApiResponse.class)
    @POST(value = "/bestSign/uploadPhoto/{id}")
    public RetrofitParams bestSignUploadPhoto(@Path("id") long id,  @Param("file") File file);



    /**
     * 京东小白认证
     */
    @POST(value = "/xiaobai/verify", isValidCallResult = false, isPrintApiLog = false)
    @DataParam(value = ApiResponse.class)
    public RetrofitParams jdAuthVerify(@Param("accessToken") String accessToken);

    //是否已认证
    @POST(value = "/faceId/isAuthenticated", isPrintApiLog = false)
    @DataParam(value = AuthResult.class)
    public  RetrofitParams isAuthenticated();

    //用户扫描二维码上传到服务器
    @POST(value = "/users/userScanRecord/{merchantId}")
    @DataParam(value = BaseBean.class)
    public RetrofitParams usersUserScanRecord(@Path("merchantId") int merchantId);

    //获取物流公司列表
    @GET(value = "/logistics/company/list")
    @DataParam(value = NamedItemListResponse.class)
    public RetrofitParams logisticsCompanyList();

    //确认发货
    @POST(value = "/order/pushing/{id}/confirmShipment", isValidCallResult = false)
    @DataParam(value = ApiResponse.class)
    public RetrofitParams orderConfirmShipment(@Path("id") long id,@Param("goodsSn") String goodsSn,@Param("code") String code);
    /**
     * 订单中心取消弹框内的提交
     */
    @PUT(value = "/order/cancelLeaseOrder/{id}")
    @DataParam(value = BaseBean.class)
    public RetrofitParams cancelLeaseOrder(@Path("id") long id,@Param("cancelReason") String cancelReason);

    //获取待支付订单详情
    @GET(value = "/order/toPay/{id}", isPrintApiLog = true)
    @DataParam(value = RentOrder2.class)
    @RetCodes({"400"})
    public RetrofitParams requestToPayDetailsInfo(@Path("id") long id);

    /***
     * 获取归还码
     * @param id
     * @return
     */
    @GET(value = "/order/pushing/{id}/getRevertCode")
    @DataParam(value = CxList.class)
    public RetrofitParams orderPushingGetRevertCode(@Path("id") String id,@Param("longitude") double longitude,@Param("latitude") double latitude);


    /***
     * 确认归还
     * @param id
     * @param code
     * @return
     */
    @POST(value = "/order/pushing/confirmRevert")
    @DataParam(value = BaseBean.class)
    @RetCodes({"400"})
    public RetrofitParams orderPushingConfirmRevert(@Param("orderId") String id,@Param("code") String code
    );

    /***
     * 点击订单查看评价
     * @param orderId
     * @return
     */
    @GET(value = "/comments/{id}")
    @DataParam(value = CommentInfo.class)
    public RetrofitParams comments(@Path("id") String orderId);
    /***
     * 我的评价列表
     * @param state
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET(value = "/comments/myCommentList/{state}")
    @DataParam(value = MyCommentListResponse.class)
    public RetrofitParams commentsMyCommentList(@Path("state") String state,
                                                @Param("pageNum") int pageNum,
                                                @Param("pageSize") int pageSize);

    //提交订单评价
    @POST(value = "/comments/comment/{orderId}")
    @DataParam(value = BaseBean.class)
    public RetrofitParams commentsComment(@Path("orderId") String orderid,
                                          @Param("score") int score,
                                          @Param("content") String content,
                                          @Param("commentImgUrl") String commentImgUrl,
                                          @Param("goodsImgUrl") String goodsImgUrl,
                                          @Param("goodsId") int goodsId,
                                          @Param("goodsName") String goodsName,
                                          @Param("originalPrice") String originalPrice);

    /**
     * 实名认证
     */
    @POST(value = "/faceId/realname",isPrintApiLog = true)
    @DataParam(value = BaseBean.class)
    public RetrofitParams realNameCert(@Param("certNo") String certNo,
                                    @Param("name") String name, @Param(value = "delta",isRemoveEmptyValueField = false) String delta
                              );

    //支付赔偿金
    @DataParam(value = ApiResponse.class)
    @POST(value = "/order/compensate/payment/{payType}/{id}")
    public RetrofitParams requestCompensatePay(@Path("payType") String payType,
                                               @Path("id") long id,
                                                @Param("userBonusId") int userBonusId);

    /**
     * 归还商品
     */
    @DataParam(value = ApiResponse.class)
    @PUT(value = "/order/goodsBack/{id}")
    public RetrofitParams requestGoodsBack(@Path("id") int id,
                                           @Param("logisticsCompany") String logisticsCompany,
                                           @Param("logisticsNo") String logisticsNo);
    /**
     * 支付逾期费
     */
    @DataParam(value = ApiResponse.class)
    @POST(value = "/order/returnOverdue/payment/{payType}/{id}")
    public RetrofitParams requestReturnOverdue(@Path("payType") String payType,
                                               @Path("id") long id,
                                               @Param("userBonusId") int userBonusId);
    //#endregion
}
