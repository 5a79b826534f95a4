/*
 * Declares the after-sales endpoints. They cover listing orders that can apply per tab and
 * checking insurance for an order. They also cover filing repair, return or exchange requests with
 * an explanation, an imgJson string and, for return and exchange, a reason. Further methods page
 * the application results, cancel an application, fetch a pickup address, submit pickup details,
 * and read logistics and the list of logistics companies. Each method only declares verb, path,
 * parameters and the @DataParam bean, so callers must supply ids of the declared type.
 */
package com.pelvivel.mibao.api;

import com.cloud.core.annotations.BaseUrlTypeName;
import com.cloud.core.annotations.DataParam;
import com.cloud.core.annotations.GET;
import com.cloud.core.annotations.POST;
import com.cloud.core.annotations.PUT;
import com.cloud.core.annotations.Param;
import com.cloud.core.annotations.Path;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.RequestContentType;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.beans.AddressResponse;
import com.pelvivel.mibao.beans.ApplyResultListResponse;
import com.pelvivel.mibao.beans.ExpressInfoResponse;
import com.pelvivel.mibao.beans.InsuranceInfo;
import com.pelvivel.mibao.beans.NamedItemListResponse;
import com.pelvivel.mibao.beans.ServiceOrderList;

/**
 * The order-level endpoints take orderId as an int, while endpoints keyed by serviceOrderId take a
 * long. Two methods map the same template /serviceOrders/logisticsInfo/{channel}/{id};
 * requestTwoSelledLogisticsInfo adds serviceOrderId as a named parameter. requestlogisticsName
 * uses the same path and NamedItemListResponse bean as OrderApi.logisticsCompanyList.
 * requestToSendsGoodsOrders sends expressCompany and freight as ints.
 */
@BaseUrlTypeName(value = "1197243083", contentType = RequestContentType.Json)
public interface ServiceOrderApi {
    //#region 申请售后

    //获取售后订单列表
    @DataParam(value = ServiceOrderList.class)
    @GET(value = "/serviceOrders/{tab}/canApplyList")
    public RetrofitParams requestServiceOrders(@Path("tab") String tab, @Param("pageNum") int pageNum,
                                               @Param("pageSize") int pageSize);


    //查询是否购买保险
    @DataParam(value = InsuranceInfo.class)
    @GET(value = "/serviceOrders/isBuyInsurance/{orderId}")
    public RetrofitParams requestIsBuyInsurance(@Path("orderId") int orderId
    );

    //申请维修
    @DataParam(value = ApiResponse.class)
    @POST(value = "/serviceOrders/applyRepair/{orderId}")
    public RetrofitParams requestApplyRepair(@Path("orderId") int orderId,
                                             @Param("explanation") String explanation,
                                             @Param("imgJson") String imgJson
    );

    //申请退货
    @DataParam(value = ApiResponse.class)
    @POST(value = "/serviceOrders/applyReturn/{orderId}")
    public RetrofitParams onRequestApplyReturn(@Path("orderId") int orderId,
                                               @Param("explanation") String explanation,
                                               @Param("imgJson") String imgJson,
                                               @Param("reason") String reason
    );

    //申请换货
    @DataParam(value = ApiResponse.class)
    @POST(value = "/serviceOrders/applyExchange/{orderId}")
    public RetrofitParams onRequestApplyExchange(@Path("orderId") int orderId,
                                                 @Param("explanation") String explanation,
                                                 @Param("imgJson") String imgJson,
                                                 @Param("reason") String reason
    );

    //获取申请结果列表
    @DataParam(value = ApplyResultListResponse.class)
    @GET(value = "/serviceOrders/applyResultList")
    public RetrofitParams requestApplyResultList(@Param("pageNum") int pageNum,@Param("pageSize") int pageSize);

    //取消申请
    @DataParam(value = ApiResponse.class)
    @PUT(value = "/serviceOrders/cancelApply/{serviceOrderId}")
    public RetrofitParams onRequestCancelApply(@Path("serviceOrderId") long serviceOrderId);

    //获取售后物流信息
    @DataParam(value = ExpressInfoResponse.class)
    @GET(value = "/serviceOrders/logisticsInfo/{channel}/{id}")
    public RetrofitParams requestSelledLogisticsInfo(@Path("channel") String channel,
                                                     @Path("id") long id);

    //上门取件地址
    @DataParam(value = AddressResponse.class)
    @GET(value = "/serviceOrders/toSends/{serviceOrderId}")
    public RetrofitParams requestToSendsAddressOrders(@Path("serviceOrderId") long id);

    //上门取件时提交
    @DataParam(value = ApiResponse.class)
    @POST(value = "/serviceOrders/sends/{serviceOrderId}")
    public RetrofitParams requestToSendsGoodsOrders(@Path("serviceOrderId") long id,
                                                    @Param("contactName") String contactName,
                                                    @Param("contactNumber") String contactNumber,
                                                    @Param("address") String address,
                                                    @Param("expressNo") String expressNo,
                                                    @Param("expressCompany") int expressCompany,
                                                    @Param("freight") int freight);
    /***
     * 获取订单物流信息
     */
    @DataParam(value = ExpressInfoResponse.class)
    @GET(value = "/serviceOrders/logisticsInfo/{channel}/{id}")
    public RetrofitParams requestTwoSelledLogisticsInfo(@Path("channel") String channel,
                                               @Path("id") long id,
                                               @Param("serviceOrderId") long serviceOrderId);
    /***
     * 获取物流公司列表
     * @return
     */
    @DataParam(value =  NamedItemListResponse.class)
    @GET(value = "/logistics/company/list")
    public RetrofitParams requestlogisticsName();
    //#endregion
}
