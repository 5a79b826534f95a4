/*
 * Declares the buyout-order endpoints as annotated method stubs. Each method maps to one HTTP
 * call: its arguments fill path placeholders or named parameters, and DataParam names the bean the
 * reply is parsed into. The methods return RetrofitParams instead of responses, so a caller hands
 * them to the request framework, which runs the call.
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
import com.pelvivel.mibao.beans.BuyoutApplyInfoBean;
import com.pelvivel.mibao.beans.BuyoutListBean;
import com.pelvivel.mibao.beans.OperationResultBean;
import com.pelvivel.mibao.beans.ToBuyoutInfoBean;

/**
 * The base-URL type value and JSON content type are declared once for the whole interface, and
 * they match the other API interfaces here.
 */
@BaseUrlTypeName(value = "1197243083", contentType = RequestContentType.Json)
public interface BuyoutApi2 {

  /**
   * 申请买断
   * @param id
   * @return
   */
  @PUT("/order/{id}/buyout")
  @DataParam(OperationResultBean.class)
  RetrofitParams requestBuyoutDetailsInfo(@Path("id") long id, @Param("remark") String remark);

  /**
   * 取消买断
   * @return
   */
  @PUT("/order/buyout/{id}/cancel")
  @DataParam(OperationResultBean.class)
  RetrofitParams requestCancelBuyoutInfo(@Path("id") long id);

  /**
   * 买断订单列表
   * @return
   */
  @GET("/order/buyout/{tab}/list")
  @DataParam(BuyoutListBean.class)
  RetrofitParams requestBuyoutListInfo(@Path("tab") String tab, @Param("pageNum") int pageNum, @Param("pageSize") int pageSize);

  /**
   * 买断申请信息 order/buyout/{id}
   * @param id
   * @return
   */
  @GET("/order/buyout/{id}")
  @DataParam(BuyoutApplyInfoBean.class)
  RetrofitParams requestBuyoutApplyInfo(@Path("id") long id);

  /**
   * 申请页面信息
   * @param id
   * @return order/toBuyout/{id}
   */
  @GET("/order/toBuyout/{id}")
  @DataParam(ToBuyoutInfoBean.class)
  RetrofitParams requestToBuyoutInfo(@Path("id") long id);

}
