/*
 * Declares the merchant-search and open-city endpoints. Each stub yields RetrofitParams for a GET
 * call whose arguments become query parameters by name, and whose reply is parsed into the
 * DataParam bean.
 */
package com.pelvivel.mibao.api;

import com.cloud.core.annotations.BaseUrlTypeName;
import com.cloud.core.annotations.DataParam;
import com.cloud.core.annotations.GET;
import com.cloud.core.annotations.Param;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.RequestContentType;
import com.pelvivel.mibao.beans.MerchantListResult;
import com.pelvivel.mibao.beans.OptionsResponse;
import com.pelvivel.mibao.beans.MerchantListResult2;

/**
 * Location is passed as longitude and latitude strings together with a city name. The nearby
 * search omits the keyword, and all three calls ask for API logging.
 */
@BaseUrlTypeName(value = "1197243083", contentType = RequestContentType.Json)
public interface SearchApi {

  /**
   * 首页 - 开放商家搜索
   *
   * @return
   */
  @GET(value = "/openSearch/merchantSearch", isPrintApiLog = true)
  @DataParam(MerchantListResult.class)
  RetrofitParams requestMerchantSearch(@Param("search") String search, @Param("longitude") String longitude, @Param("latitude") String latitude, @Param("city") String city, @Param("pageNum") int pageNum, @Param("pageSize") int pageSize);

  /**
   * 首页 - 开放商家搜索（附近）
   *
   * @return
   */
  @GET(value = "/openSearch/nearMerchantSearch", isPrintApiLog = true)
  @DataParam(MerchantListResult2.class)
  RetrofitParams requestNearMerchantSearch(@Param("longitude") String longitude, @Param("latitude") String latitude, @Param("city") String city, @Param("pageNum") int pageNum, @Param("pageSize") int pageSize);

  /**
   * 开放业务城市列表
   *
   * @return
   */
  @GET(value = "/openBusinessCity/list", isPrintApiLog = true)
  @DataParam(OptionsResponse.class)
  RetrofitParams requestOpenBusinessCity();

}
