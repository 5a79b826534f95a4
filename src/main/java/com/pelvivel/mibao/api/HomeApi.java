/*
 * Declares the home-screen endpoints as annotated stubs for images, categories, product and feed
 * lists, layout and chat tokens. HomeRequester picks one of these calls inside a Func1 and hands
 * the resulting RetrofitParams to requestObject. DataParam fixes the bean each reply is parsed
 * into, and arguments fill path placeholders or become query parameters by name.
 */
package com.pelvivel.mibao.api;

import com.cloud.core.annotations.BaseUrlTypeName;
import com.cloud.core.annotations.DataParam;
import com.cloud.core.annotations.GET;
import com.cloud.core.annotations.Param;
import com.cloud.core.annotations.Path;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.RequestContentType;
import com.pelvivel.mibao.beans.Activity2;
import com.pelvivel.mibao.beans.CategoryList;
import com.pelvivel.mibao.beans.DataListBean;
import com.pelvivel.mibao.beans.CombinedLayout;
import com.pelvivel.mibao.beans.HomeTabListBean;
import com.pelvivel.mibao.beans.SignImageResponse;
import com.pelvivel.mibao.beans.ActivityInfo;
import com.pelvivel.mibao.beans.ProductListResult;
import com.pelvivel.mibao.beans.ImageDetail;
import com.pelvivel.mibao.beans.CategoryListResponse;
import com.pelvivel.mibao.beans.HomeIndexData;
import com.pelvivel.mibao.beans.HomeFeedData;
import com.pelvivel.mibao.beans.ImageLinkResponse;
import com.pelvivel.mibao.beans.TokenInfo;

/**
 * The base-URL type and JSON content type are declared once here and cover every stub below.
 */
@BaseUrlTypeName(value = "1197243083", contentType = RequestContentType.Json)
public interface HomeApi {

  /**
   * signIn图片
   *
   * @return
   */
  @GET("/index/signInImage")
  @DataParam(SignImageResponse.class)
  RetrofitParams indexSignInImage();

  /**
   * 站内信消息列表
   * @param pageNum
   * @param pageSize
   * @return
   */
  @GET(value ="/inmail/list")
  @DataParam(ProductListResult.class)
  RetrofitParams messageNotificateonList(@Param("pageNum") int pageNum, @Param("pageSize") int pageSize);

  /**
   * 活动图片
   *
   * @return
   */
  @GET("/index/activityLaunchImage")
  @DataParam(Activity2.class)
  RetrofitParams requestActivityLaunchImage();

  /**
   * 获取抽奖信息列表
   *
   * @return
   */
  @GET("/index/activity")
  @DataParam(ActivityInfo.class)
  RetrofitParams requestLTOList();

  /**
   * 首页
   * 商品分类
   *
   * @return
   */
  @GET(value = "/goodsCategory/home/list", isPrintApiLog = true)
  @DataParam(CategoryList.class)
  RetrofitParams requestCategoryList();

  /**
   * 首页
   * 获取首页商品列表
   *
   * @param categoryId
   * @return
   */
  @GET("/goods")
  @DataParam(CategoryListResponse.class)
  RetrofitParams requestProductList(@Param("categoryId") int categoryId, @Param("search") String search, @Param("orderBy") String orderBy, @Param("desc") boolean desc, @Param("listType") String listType);


  /**
   * Home tab categories; the reply is read as HomeTabListBean.
   */
  @GET("/goodsCategory")
  @DataParam(HomeTabListBean.class)
  RetrofitParams requestHomeTab();

  /**
   * 商家主页-精选收藏
   * 是否有收藏
   */
  @GET(value = "merchantCollects/isCollect")
  @DataParam(DataListBean.class)
  RetrofitParams homeMerchantCollects(@Param("ids") String ids);

  /**
   * Shares the /index/app path with requestRecommendData2, but parses the reply into HomeFeedData
   * and asks for no API log. HomeRequester.requestHomeRecommend uses this variant and routes its
   * result to the handleHomeRecommend hook.
   */
  @GET("/index/app")
  @DataParam(HomeFeedData.class)
  RetrofitParams requestRecommendData();

  /**
   * 个人中心 - 推荐
   */
  @GET(value = "/index/app", isPrintApiLog = true)
  @DataParam(HomeIndexData.class)
  RetrofitParams requestRecommendData2();

  /**
   * 动态位的接口
   */
  @GET(value = "index/dynamicLocation", isPrintApiLog = true)
  @DataParam(CombinedLayout.class)
  RetrofitParams requestDynamicLocation(@Param("versionCode") String versionCode);

  /**
   * The goodsId placeholder is filled from productId, while pageNum and pageSize become query
   * parameters. HomeRequester.requestMoreProduct always sends a page size of 10.
   */
  @GET("/index/listGoods/{goodsId}")
  @DataParam(ImageDetail.class)
  RetrofitParams requestMoreProduct(@Path("goodsId") int productId, @Param("pageNum") int pageNum, @Param("pageSize") int pageSize);

  /**
   * Fetches the startup image and parses the reply into ImageLinkResponse.
   * HomeRequester.requestRegBoot hands only its getData() value to the listener.
   */
  @GET("/index/regBoot/app")
  @DataParam(ImageLinkResponse.class)
  RetrofitParams requestRegBoot();

  /**
   * 融云token
   *
   * @return
   */
  @GET("/rongcloud/getRongcloudToken")
  @DataParam(TokenInfo.class)
  RetrofitParams requestGetRongcloudToken();
}
