/*
 * Declares the five relet endpoints: a paged list per tab, detail before applying, applying with a
 * day count, cancelling an application, and detail of a finished relet.
 */
package com.pelvivel.mibao.api;

import com.cloud.core.annotations.BaseUrlTypeName;
import com.cloud.core.annotations.DataParam;
import com.cloud.core.annotations.GET;
import com.cloud.core.annotations.PUT;
import com.cloud.core.annotations.Param;
import com.cloud.core.annotations.Path;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.RequestContentType;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.beans.GoodsRentDetail;
import com.pelvivel.mibao.beans.OrderDetailResponse;
import com.pelvivel.mibao.beans.ProductListResponse;

/**
 * Uses the same base URL key and JSON content type as the other API interfaces. Every id here is a
 * long filled into the path. The list is paged by pageNum and pageSize. requestApplyRelet sends
 * its int argument day under the parameter name leaseDay.
 */
@BaseUrlTypeName(value = "1197243083", contentType = RequestContentType.Json)
public interface RenewApi {
    //#region 申请续租

    //获取申请续租列表
    @DataParam(value = ProductListResponse.class)
    @GET(value = "/order/relet/{tab}/list")
    public RetrofitParams requestrenewListInfo(@Path("tab") String tab,
                                               @Param("pageNum") int pageNum,
                                               @Param("pageSize") int pageSize);


    //获取申请续租详情
    @DataParam(value = GoodsRentDetail.class)
    @GET(value = "/order/toRelet/{id}", isPrintApiLog = true)
    public RetrofitParams requestToReletDetails(@Path("id") long id);

    //申请续租
    @DataParam(value = ApiResponse.class)
    @PUT(value = "/order/{id}/relet", isPrintApiLog = true)
    public RetrofitParams requestApplyRelet(@Path("id") long id, @Param("leaseDay") int day);

    //取消续租
    @DataParam(value = ApiResponse.class)
    @PUT(value = "/order/relet/{id}/cancel")
    public RetrofitParams requestCancelRenewApply(@Path("id") long id);

    //已续租详情
    @DataParam(value = OrderDetailResponse.class)
    @GET(value = "/order/relet/{id}")
    public RetrofitParams requestRenewedDetails(@Path("id") long id);
    //#endregion
}
