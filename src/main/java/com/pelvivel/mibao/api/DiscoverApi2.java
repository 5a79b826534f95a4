package com.pelvivel.mibao.api;

import com.cloud.core.annotations.BaseUrlTypeName;
import com.cloud.core.annotations.DataParam;
import com.cloud.core.annotations.GET;
import com.cloud.core.annotations.POST;
import com.cloud.core.annotations.Param;
import com.cloud.core.annotations.Path;
import com.cloud.core.annotations.RetCodes;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.RequestContentType;
import com.pelvivel.mibao.beans.FindActivityListBean;
import com.pelvivel.mibao.beans.OperationResultBean;
import com.pelvivel.mibao.beans.UserCheckInCheckBean;
import com.pelvivel.mibao.beans.DiscoverBean;
import com.pelvivel.mibao.beans.DiscoverDetailBean;
import com.pelvivel.mibao.beans.ItemListResult;

/**
 * 发现/文章话题接口
 */

@BaseUrlTypeName(value = "1197243083", contentType = RequestContentType.Json)
public interface DiscoverApi2 {

  /**
   *发现接口
   */
  @GET("/find/listFind/APP_SHOW")
  @DataParam(DiscoverBean.class)
  RetrofitParams requestDiscover();

  /**
   *发现 文章详情
   */
  @GET("/find/info/{id}")
  @DataParam(DiscoverDetailBean.class)
  RetrofitParams requestDiscoverDetail(@Path("id") int id);


  /**
   * 文章列表
   */
  @GET("/find/listTopic")
  @DataParam(ItemListResult.class)
  RetrofitParams requestThematicList(@Param("pageNum") int pageNum,@Param("pageSize") int pageSize);

  /**
   * 文章列表-活动
   */
  @GET("/find/listActivity")
  @DataParam(FindActivityListBean.class)
  RetrofitParams requestActivityList(@Param("pageNum") int pageNum,@Param("pageSize") int pageSize);

  /**
   * 文章列表-（获取帮助、/找回密码/口碑见证）
   */
  @GET("/find/{type}")
  @DataParam(ItemListResult.class)
  RetrofitParams findType(@Path("type") String type, @Param("pageNum") int pageNum, @Param("pageSize") int pageSize);

  /**
   * 签到
   */
  @POST("/userCheckIn/add")
  @DataParam(OperationResultBean.class)
  RetrofitParams userCheckInAdd();

  /**
   * 检查签到
   */
  @GET("/userCheckIn/check")
  @DataParam(UserCheckInCheckBean.class)
  @RetCodes("400")
  RetrofitParams userCheckInCheck();
}
