/*
 * Declares the account and profile endpoints. Login is by SMS code, password or third-party
 * platform, with binding of a third-party account to a phone. Other methods send and verify codes,
 * set, change and recover passwords, and read or change profile and occupation data. The rest
 * manage shipping addresses, favorites and gift certificates, upload an ID card image for
 * recognition, and fetch the RongCloud token and IM user info. Login, binding and password
 * recovery are all tied to the UserAccount bean through @DataParam.
 */
package com.pelvivel.mibao.api;

import com.cloud.core.annotations.BaseUrlTypeName;
import com.cloud.core.annotations.DELETE;
import com.cloud.core.annotations.DataParam;
import com.cloud.core.annotations.GET;
import com.cloud.core.annotations.PATCH;
import com.cloud.core.annotations.POST;
import com.cloud.core.annotations.PUT;
import com.cloud.core.annotations.Param;
import com.cloud.core.annotations.Path;
import com.cloud.core.annotations.RetCodes;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.RequestContentType;
import com.pelvivel.mibao.beans.CheckPhone;
import com.pelvivel.mibao.beans.ContactListResult;
import com.pelvivel.mibao.beans.CreditInfo;
import com.pelvivel.mibao.beans.FavoriteGoodsListBean;
import com.pelvivel.mibao.beans.GiftCertificateList;
import com.pelvivel.mibao.beans.GiftCertificateListResponse;
import com.pelvivel.mibao.beans.ListResult;
import com.pelvivel.mibao.beans.OccupationInfoBean;
import com.pelvivel.mibao.beans.OrderStatusCount;
import com.pelvivel.mibao.beans.RongCloudTokenResponse;
import com.pelvivel.mibao.beans.StringResponse;
import com.pelvivel.mibao.beans.StringResult2;
import com.pelvivel.mibao.beans.ThirdPartyLogin;
import com.pelvivel.mibao.beans.UserAccount;
import com.pelvivel.mibao.beans.UserListResponse;

import java.io.File;

@BaseUrlTypeName(value = "1197243083", contentType = RequestContentType.Json)
public interface UserApi {

    //查询红点消息
    @DataParam(value = OrderStatusCount.class)
    @GET(value = "/reddot/getRedDotInfo")
    public RetrofitParams OrderStatusNumInfo();


    //获取职业身份类型
    @DataParam(value = OccupationInfoBean.class)
    @GET(value = "/users/occupationalIdentityType")
    public RetrofitParams occupationInfo();

    //#region 个人中心

    //用户手机号验证码一键登录，phone：用户手机号  code：用户输入的验证码
    @POST(value = "/userLogins/sms/login", isValidCallResult = false)
    @DataParam(value = UserAccount.class)
    public RetrofitParams phoneCodeLogin(@Param("phone") String phone, @Param("code") String code,
                                         @Param("recommendCode")String recommendCode,
                                         @Param("channel") String channel,
                                         @Param("deviceInfo") String deviceInfo,
                                         @Param("sysVersion") int sysVersion,
                                         @Param("ingressType") String ingressType,
                                         @Param("deviceType") String deviceType,
                                         @Param("imei") String imei, @Param("genre") String genre,@Param("merchantId") String merchantId);

    //用户录入个人信息
    @POST(value = "/users/perfectInfo", isPrintApiLog = true)
    @DataParam(value = BaseBean.class)
    public RetrofitParams perfectInfo(@Param("workplace") String workplace,
                                      @Param("occupationalIdentityType") String occupationalIdentityType,
                                      @Param("companyPhone") String companyPhone);

    //修改用户基本信息
    @PUT(value = "/users/baseInfo", isRemoveEmptyValueField = true)
    @DataParam(value = CreditInfo.class)
    public RetrofitParams modifyUserInfo(@Param("sex") String sex, @Param("headImageUrl") String headImageUrl);
    //用户获取验证码
    @GET(value = "/userLogins/sendCode")
    @DataParam(value = BaseBean.class)
    @RetCodes(value = {"201", "500"})
    public RetrofitParams requestPhoneCode(@Param("phone") String phone,
                                           @Param("random") String random,
                                           @Param("code") String code);

    //第三方登录发送验证码,不校验返回结果
    @GET(value = "/thirdPartyLogin/sendCode", isValidCallResult = false)
    @DataParam(value = BaseBean.class)
    public RetrofitParams thirdPhoneCodeLogin(@Param("phone") String phone);

    //第三方登录发送验证码
    @GET(value = "/thirdPartyLogin/sendCode")
    @DataParam(value = BaseBean.class)
    @RetCodes(value = {"1", "2"})
    public RetrofitParams thirdPartyLoginSendCode(@Param("phone") String phone);

    //第三方登录校验验证码
    @GET(value = "/thirdPartyLogin/verifyCode")
    @DataParam(value = BaseBean.class)
    public RetrofitParams thirdPartyLoginCode(@Param("phone") String phone,
                                              @Param("NECaptchaValidate") String NECaptchaValidate,
                                              @Param("type") String type);

    //获取个人信息
    @GET(value = "/users/personalInformation")
    @DataParam(value = CreditInfo.class)
    public RetrofitParams requestUserInfo();

    //获取线用户收货地址列表
    @GET(value = "/userContacts")
    @DataParam(value = ContactListResult.class)
    public RetrofitParams requestUserContacts();

    //添加收货地址
    @POST(value = "/userContacts")
    @DataParam(value = BaseBean.class)
    public RetrofitParams addUserContacts(@Param("name") String name,
                                          @Param("phone") String phone,
                                          @Param("provice") String provice,
                                          @Param("city") String city,
                                          @Param("regoin") String regoin,
                                          @Param("text") String text,
                                          @Param("defaulted") boolean isDefault);

    //修改收货地址
    @PUT(value = "/userContacts/{id}")
    @DataParam(value = BaseBean.class)
    public RetrofitParams editUserContacts(@Path("id") long id,
                                           @Param("name") String name,
                                           @Param("phone") String phone,
                                           @Param("provice") String provice,
                                           @Param("city") String city,
                                           @Param(value = "regoin", isRemoveEmptyValueField = false) String regoin,
                                           @Param("text") String text,
                                           @Param("defaulted") boolean isDefault);

    //获取用户收藏商品列表
    @GET(value = "/goodsCollects/me")
    @DataParam(value = FavoriteGoodsListBean.class)
    public RetrofitParams requestFavoritesGoodsList(@Param("pageNum") int pageNum,
                                                    @Param("pageSize") int pageSize);

    //取消收藏商品
    @DELETE(value = "/goodsCollects/{id}")
    @DataParam(value = BaseBean.class)
    public RetrofitParams cancelGoodsCollects(@Path("id") long id);

    //获取用户收藏店铺列表
    @GET(value = "/merchantCollects/me")
    @DataParam(value = ListResult.class)
    public RetrofitParams requestFavoritesShopList(@Param("pageNum") int pageNum,
                                                   @Param("pageSize") int pageSize);

    //获取用户礼品券列表
    @GET(value = "/user/bonus/{status}/list")
    @DataParam(value = GiftCertificateList.class)
    public RetrofitParams requestMineGiftCertificates(@Path("status") String statue,
                                                      @Param("pageNum") int pageNum,
                                                      @Param("pageSize") int pageSize);

    //礼品券使用说明
    @GET(value = "")
    @DataParam(value = GiftCertificateListResponse.class)
    public RetrofitParams requestGiftCertificatesUsedDesList(@Param("pageNum") int pageNum,
                                                             @Param("pageSize") int pageSize);

    //设置密码
    @POST(value = "/userLogins/addPassword")
    @DataParam(value = BaseBean.class)
    public RetrofitParams settingPassword
            (@Param("password") String password, @Param("phoneOrCode") String phoneOrCode);

    //第三方登录绑定用户
    @POST(value = "/thirdPartyLogin/{palatformType}/bindUser", isPrintApiLog = true)
    @DataParam(value = UserAccount.class)
    public RetrofitParams thirdBindUserInfo
            (@Path("palatformType") String palatformType, @Param("phone") String phone, @Param("openId") String openId,
             @Param("channel") String channel, @Param("deviceType") String deviceType
                    , @Param("code") String code, @Param("imei") String imei,
             @Param("deviceInfo") String deviceInfo, @Param("sysVersion") String sysVersion,
             @Param("ingressType") String ingressType, @Param("genre") String genre,
             @Param("merchantId") String merchantId


            );

    //第三方登录
    @POST(value = "/thirdPartyLogin/{palatformType}")
    @DataParam(value = ThirdPartyLogin.class)
    public RetrofitParams thirdPartyLogin(@Path("palatformType") String palatformType, @Param("authCode") String authCode,
                                          @Param("openId") String openId, @Param("channel") String channel, @Param("accessToken") String accesstoken);


    /**
     * Sends the phone together with the NECaptchaValidate value and type, the same three parameter
     * names thirdPartyLoginCode uses, but against /userLogins/send. The response is read as a
     * plain BaseBean.
     */
    @GET(value = "/userLogins/send")
    @DataParam(value = BaseBean.class)
    public RetrofitParams userLoginsSend(@Param("phone") String phone, @Param("NECaptchaValidate") String NECaptchaValidate,@Param("type")String type);

    /**
     * Takes only the phone and ties the response to the CheckPhone bean, unlike the neighbouring
     * send endpoints, which use BaseBean.
     */
    @GET(value = "/userLogins/checkPhone")
    @DataParam(value = CheckPhone.class)
    public RetrofitParams userLoginsCheckPhone(@Param("phone") String phone);

    @GET(value = "/userLogins/prepareSend")
    @DataParam(value = BaseBean.class)
    @RetCodes(value = {"1", "2"})
    public RetrofitParams userLoginsPrepareSend(@Param("phone") String phone);

    /**
     * Only the phone is passed, with no captcha value, unlike userLoginsSend. The result is bound
     * to BaseBean.
     */
    @GET(value = "/userLogins/sendUpdPwdCode")
    @DataParam(value = BaseBean.class)
    public RetrofitParams userLoginsSendUpdPwdCode(@Param("phone") String phone);

    /**
     * This is one of the two PATCH endpoints in this interface. It sends the old and new password
     * under oldPassword and password.
     */
    @PATCH(value = "/userLogins/updatePassword")
    @DataParam(value = BaseBean.class)
    public RetrofitParams modifyPassword(@Param("oldPassword") String oldPassword, @Param("password") String password);

    /**
     * Unlike modifyPassword, this call is a POST that needs the phone and a code rather than the
     * old password. Its response is tied to UserAccount, the same bean the login calls use.
     */
    @POST(value = "/userLogins/findPassword")
    @DataParam(value = UserAccount.class)
    public RetrofitParams forgetPassword(@Param("phone") String phone, @Param("password") String password, @Param("code") String code);

    /**
     * The second PATCH endpoint. It sends its argument under phoneOrCode, the same parameter name
     * settingPassword uses.
     */
    @PATCH(value = "/userLogins/addRecommondCode")
    @DataParam(value = BaseBean.class)
    public RetrofitParams userLoginsAddRecommondCode(@Param("phoneOrCode") String phoneOrCode);


    /**
     * Like phoneCodeLogin, this sets isValidCallResult = false and binds UserAccount. It sends
     * password instead of code and has no recommendCode or merchantId. sysVersion is an int here,
     * whereas thirdBindUserInfo passes sysVersion as a String.
     */
    @POST(value = "/userLogins/login", isValidCallResult = false)
    @DataParam(value = UserAccount.class)
    public RetrofitParams passwordLogin(@Param("phone") String phone,
                                        @Param("password") String password,
                                        @Param("channel") String channel,
                                        @Param("deviceInfo") String deviceInfo,
                                        @Param("sysVersion") int sysVersion,
                                        @Param("ingressType") String ingressType,
                                        @Param("deviceType") String deviceType,
                                        @Param("imei") String imei, @Param("genre") String genre);

    /**
     * 身份证图片识别
     */
    @POST(value = "/faceId/app/ocrIdCard", contentType =
            RequestContentType.Form,isPrintApiLog = true)
    @DataParam(value = StringResponse.class)
    public RetrofitParams uploadIdCardImage(@Param("file") File file);

    /**
     * 第三方登录授权参数
     */
    @GET(value = "/thirdPartyLogin/{palatformType}/authLoginParams")
    @DataParam(value = StringResult2.class)
    public RetrofitParams authLoginParams(@Path("palatformType") String palatformType);

    /**
     * 获取融云token
     */
    @GET(value = "/rongcloud/getRongcloudToken")
    @DataParam(value = RongCloudTokenResponse.class)
    public RetrofitParams getRongToken();

    /**
     * 获取用户IM信息
     * @param ids 用户id以逗号分隔
     * @return
     */
    @GET(value = "/rongcloud/userInfoArray/merchant")
    @DataParam(value = UserListResponse.class)
    public RetrofitParams getIMUserInfo(@Param("ids") String ids);
    //#endregion
}
