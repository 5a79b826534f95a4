/*
 * Declares the goods-category and goods-search endpoints, where each stub yields RetrofitParams
 * describing one GET call and the reply is parsed into the bean named by DataParam.
 */
package com.pelvivel.mibao.api;

import com.cloud.core.annotations.BaseUrlTypeName;
import com.cloud.core.annotations.DataParam;
import com.cloud.core.annotations.GET;
import com.cloud.core.annotations.Param;
import com.cloud.core.annotations.Path;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.RequestContentType;
import com.pelvivel.mibao.beans.GoodsCategoryBean;
import com.pelvivel.mibao.beans.GoodsPageBean;
import com.pelvivel.mibao.beans.SecondGoodsCategoryBean;

/**
 * Only the top-level category list asks for API logging. The detail call fills its id placeholder
 * from resId, and search sends keyword, page number and page size as query parameters.
 */
@BaseUrlTypeName(value = "1197243083", contentType = RequestContentType.Json)
public interface GoodsCategoryApi {

  /**
   * 商品类别列表
   */
  @GET(value = "/goodsCategory/category/list", isPrintApiLog = true)
  @DataParam(GoodsCategoryBean.class)
  RetrofitParams requestGoodsCategory();

  /**
   * 商品类别详情
   */
  @GET(value = "/goodsCategory/getAllType/{id}")
  @DataParam(SecondGoodsCategoryBean.class)
  RetrofitParams requestSecondGoodsCategory(@Path("id") int resId);

  /**
   * 商品列表: one page of the goods matching keyword, as product rows
   */
  @GET("/goods/search")
  @DataParam(GoodsPageBean.class)
  RetrofitParams goodsSearchList(@Param("keyword") String keyword, @Param("pageNum") int pageNum, @Param("pageSize") int pageSize);
}
