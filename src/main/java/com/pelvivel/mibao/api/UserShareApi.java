/*
 * Declares endpoints for configuration lookup, feedback, sharing, third-party login, face
 * verification, scan rules and invite data as annotated stubs returning RetrofitParams. Arguments
 * become path placeholders or named parameters, DataParam fixes the reply bean, and the face check
 * sends its image bytes through the BYTES annotation instead of GET or POST. One method carries a
 * BaseUrlTypeName of its own beside the interface-wide one.
 */
package com.pelvivel.mibao.api;

import com.cloud.core.annotations.BYTES;
import com.cloud.core.annotations.BaseUrlTypeName;
import com.cloud.core.annotations.DataParam;
import com.cloud.core.annotations.GET;
import com.cloud.core.annotations.POST;
import com.cloud.core.annotations.Param;
import com.cloud.core.annotations.Path;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.RequestContentType;
import com.pelvivel.mibao.beans.ConfigResponse;
import com.pelvivel.mibao.beans.BizTokenResult;
import com.pelvivel.mibao.beans.EntryResponse;
import com.pelvivel.mibao.beans.ShareContentBean;
import com.pelvivel.mibao.beans.ShareChannelBean;
import com.pelvivel.mibao.beans.StringResult;
import com.pelvivel.mibao.beans.ListResult2;
import com.pelvivel.mibao.beans.InviteInfo;

/**
 * The JSON content type and base-URL type are declared for the interface as a whole, matching the
 * other API interfaces here.
 */
@BaseUrlTypeName(value = "1197243083", contentType = RequestContentType.Json)
public interface UserShareApi {

  /**
   * 获取APP - 知识的相关配置 - 扫二维码配置列表
   * @return
   */
  @GET("/{uniqueTag}")
  @DataParam(ConfigResponse.class)
  RetrofitParams requestGoConfig(@Path("uniqueTag") String uniqueTag);

  /**
   * 提交意见反馈信息
   * @param content
   * @return
   */
  @POST(value = "/feedback/feedbackInfo")
  @DataParam(BaseBean.class)
  RetrofitParams submitFeedbackInfo(@Param("content") String content);


  /**
   *  分享渠道返回结果
   * @param channel
   * @return
   */
  @GET(value = "/share/{type}")
  @DataParam(ShareChannelBean.class)
  RetrofitParams shareType(@Path("type") String channel);

  /**
   *  获取渠道key信息
   * @param key
   * @param appKey  没有填空
   * @return
   */
  @GET(value = "/share/channel/{key}")
  @DataParam(ShareChannelBean.class)
  RetrofitParams shareChannel(@Path("key") String key, @Param("appKey")String appKey);

  /**
   * 分享接口
   * @param platform
   * @param orderNo
   * @return
   */
  @POST(value = "/share/callback")
  @DataParam(BaseBean.class)
  RetrofitParams shareCallback(@Param("shareType") String platform,@Param("shareId") String orderNo);

  /**
   * Unlike the rest, this stub has an empty path, a method-level BaseUrlTypeName with a different
   * value, and no parameters. Its reply is parsed into ShareContentBean.
   */
  @GET(value = "")
  @BaseUrlTypeName(value = "187761878")
  @DataParam(ShareContentBean.class)
  RetrofitParams requestShareContent();

  /**
   *分享接口
   * @param activityFlag SHARE_FOR_INTEGRAL
   * @return
   */
  @GET(value = "/activity/shareReceiveIntegral")
  @DataParam(BaseBean.class)
  RetrofitParams shareReceiveIntegral(@Path("activityFlag") String activityFlag);

  /**
   * 第三方授权账号信息
   * @param userType
   * @return
   */
  @GET("/thirdPartyLogin/{userType}/authLoginParams")
  @DataParam(StringResult.class)
  RetrofitParams requestThirdAuthorise(@Path("userType") String userType);

  /**
   *活体识别，调用此接口前先调用扫描二维码接口
   * @param delta 扫描二维码接口获取到的delta
   * @param file 图片二进制流数据（调用摄像头获得的）
   * @return
   */
  @BYTES(isValidCallResult = true, value = "/faceId/app/verify")
  @DataParam(BizTokenResult.class)
  RetrofitParams liveCheck(@Param("delta") String delta, @Param("file") byte[] file);

  /**
   * 扫描信息结果
   * @param stype
   * @param merId
   * @param mid
   * @return
   */
  @GET("/merchant/scanRule")
  @DataParam(EntryResponse.class)
  RetrofitParams getScanRule(@Param("stype") int stype,@Param("merId") int merId,@Param("mid") String mid);

  /*
   * 用户、员工数统计上传
  * @param key
  * @param user
  * @param employee
  * @return
  */
  @POST("/users/userStatistics")
  @DataParam(BaseBean.class)
  RetrofitParams userStatistics(@Param("key") String key, @Param("channel")String user, @Param("deviceNum")String employee);

  /**
   * Takes no arguments and parses the invite record list into ListResult2, so the request itself
   * names no user.
   */
  @GET("/users/userInviteRecodeList")
  @DataParam(ListResult2.class)
  RetrofitParams userUserInviteRecodeList();

  /**
   * Fetches the invite-code view into InviteInfo, again with no parameters sent by the client.
   */
  @GET("/users/toCodeView")
  @DataParam(InviteInfo.class)
  RetrofitParams requestUsersToCodeView();

}
