/*
 * Sends the account, login, verification-code, profile, contact, coupon, favorites, IM and
 * order-count calls of UserApi, and hands each parsed result back to the caller. Each public
 * method gives requestObject two callbacks. One is a BaseSubscriber subclass that receives the
 * result. The other is a Func1 that turns a UserApi into the RetrofitParams for one endpoint. A
 * result reaches either an empty protected hook, which a subclass must override to see it, or an
 * OnSuccessfulListener passed by the caller. A request key or extra set on the subscriber before
 * requestObject comes back with the result, so one handler can tell parallel requests apart.
 */
package com.pelvivel.mibao.api;

import android.content.Context;
import android.text.TextUtils;

import com.cloud.basicfun.utils.OkRxCachePool;
import com.cloud.core.Func1;
import com.cloud.core.ObjectJudge;
import com.cloud.core.annotations.ApiCheckAnnotation;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.beans.DeviceInfo;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.BaseSubscriber;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.okrx.ResultState;
import com.cloud.core.utils.AppInfoUtils;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.JsonUtils;
import com.pelvivel.mibao.beans.CreditInfo;
import com.pelvivel.mibao.beans.CheckPhone;
import com.pelvivel.mibao.beans.ContactListResult;
import com.pelvivel.mibao.beans.FavoriteGoodsListBean;
import com.pelvivel.mibao.beans.GiftCertificateList;
import com.pelvivel.mibao.beans.GiftCertificateListResponse;
import com.pelvivel.mibao.beans.ListResult;
import com.pelvivel.mibao.beans.OccupationInfoBean;
import com.pelvivel.mibao.beans.OrderStatusCount;
import com.pelvivel.mibao.beans.RongCloudTokenResponse;
import com.pelvivel.mibao.beans.ScanInfo;
import com.pelvivel.mibao.beans.StringResponse;
import com.pelvivel.mibao.beans.StringResult2;
import com.pelvivel.mibao.beans.ThirdPartyLogin;
import com.pelvivel.mibao.beans.UserAccount;
import com.pelvivel.mibao.beans.UserInfo2;
import com.pelvivel.mibao.beans.UserListResponse;
import com.pelvivel.mibao.credit.ActivityType;
import com.pelvivel.mibao.credit.OpenType;
import com.pelvivel.mibao.credit.Platform;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.ObjectRequestService;

import java.io.File;
import java.util.List;

/**
 * Repository for account, login, contact, coupon and favorites calls; each public method builds
 * its request lazily through a Func1 over UserApi and hands the result either to a protected
 * hook or to a caller-supplied listener.
 */
public class AccountRepository extends ObjectRequestService {
    /**
     * Empty in this class, like every hook below, so a result routed here is dropped unless a
     * subclass overrides it; requestPhoneCode is the only caller.
     */
    protected void onPhoneCodeSent(BaseBean result) {

    }

    /**
     * Reached only from forgetPassword, which parses the reply as a UserAccount rather than a bare
     * BaseBean.
     */
    protected void onPasswordReset(UserAccount result) {

    }

    /**
     * Gets the reqKey as well, though occupationInfo sets none itself.
     */
    protected void onOccupationLoaded(OccupationInfoBean result, String reqKey) {

    }

    protected void onPerfectInfoSaved(BaseBean result, String reqKey) {

    }

    /**
     * reqKey here is the reqTag that requestMineGiftCertificates stored on the subscriber, so an
     * override can tell which page or status list the data belongs to.
     */
    protected void onGiftCertificatesLoaded(GiftCertificateList result, String reqKey) {

    }

    /**
     * reqKey is the reqTag passed to requestGiftCertificatesUsedDesList.
     */
    protected void onUsedGiftCertificatesLoaded(GiftCertificateListResponse result, String reqKey) {

    }

    /**
     * reqKey is the reqTag passed to requestFavoritesGoodsList, whose pages hold 10 items.
     */
    protected void onFavoriteGoodsLoaded(FavoriteGoodsListBean result, String reqKey) {

    }

    /**
     * reqKey is the reqTag passed to requestFavoritesShopList, whose pages hold 20 items.
     */
    protected void onFavoriteShopsLoaded(ListResult result, String reqKey) {

    }

    /**
     * extra is the int tag the caller gave cancelGoodsCollects, carried through the subscriber as
     * an Object and converted back, so an override can find the row that was cancelled.
     */
    protected void onGoodsCollectCancelled(BaseBean result, int extra) {

    }

    protected void onContactEdited(BaseBean result) {

    }

    protected void onPasswordModified(BaseBean result) {

    }

    /**
     * Fed by modifyUserInfo, whose reply is parsed as the same CreditInfo type that
     * requestUserInfo loads.
     */
    protected void onUserInfoModified(CreditInfo result) {

    }

    protected void onUserContactsLoaded(ContactListResult result) {

    }

    protected void onContactAdded(BaseBean result) {

    }

    /**
     * Called by requestUserInfo after the optional listener, so both see the same CreditInfo.
     */
    protected void onUserInfoLoaded(CreditInfo result) {

    }

    protected void onPasswordSet(BaseBean result) {

    }

    /**
     * Overrides the four-argument onSuccessful and calls super first, so any base subscriber
     * handling runs before the listener; mListener must not be null, because it is called without
     * a check.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void phoneCodeLogin(final Context context, final String phone, final String code, final OnSuccessfulListener<UserAccount> mListener) {
        requestObject(context, UserApi.class, this, new BaseSubscriber<UserAccount, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(ResultState state, UserAccount result, String reqKey, Object extra) {
                super.onSuccessful(state, result, reqKey, extra);
                mListener.onSuccessful(state, result, reqKey, extra);
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {

                // Device data is read inside call(), so it is taken when the request is built
                // rather than when the method is invoked.
                DeviceInfo deviceInfo = AppInfoUtils.getDeviceInfo(context);
                // The cached ScanInfo is read under a fixed cache key; without a scan it is an
                // empty one.
                ScanInfo scanInfo = OkRxCachePool.getInstance()
                        .getCacheValue(ScanInfo.class, "9deb25b92c2f467ba4ec45d1a5c4a774", true);
                // Argument order must match UserApi.phoneCodeLogin exactly; the third
                // argument is always an empty string, and the merchant id is sent as text via
                // String.valueOf.
                RetrofitParams params = obj.phoneCodeLogin(phone, code, "", CommonHelper.getChannelName(),
                        deviceInfo.getModel(), deviceInfo.getSdkVersion(), OpenType.App.getValue(),
                        Platform.Android.getValue(), deviceInfo.getImei(), ActivityType.Normal.getValue(), String.valueOf(scanInfo.getMerId()));
                // Returned from a local so the built params can be inspected before they go out;
                // the value is unchanged.
                return params;
            }
        });
    }

    /**
     * Sends the same channel, device, OpenType, Platform and ActivityType values as
     * phoneCodeLogin, but without the empty third argument or the cached ScanInfo merchant id;
     * mListener must be non-null.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void passwordLogin(final Context context, final String phone, final String password, final OnSuccessfulListener<UserAccount> mListener) {
        requestObject(context, UserApi.class, this, new BaseSubscriber<UserAccount, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(ResultState state, UserAccount result, String reqKey, Object extra) {
                super.onSuccessful(state, result, reqKey, extra);
                mListener.onSuccessful(state, result, reqKey, extra);
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                DeviceInfo deviceInfo = AppInfoUtils.getDeviceInfo(context);
                return obj.passwordLogin(phone, password, CommonHelper.getChannelName(),
                        deviceInfo.getModel(), deviceInfo.getSdkVersion(), OpenType.App.getValue(),
                        Platform.Android.getValue(), deviceInfo.getImei(), ActivityType.Normal.getValue());
            }
        });
    }

    /**
     * Despite the user-facing order phone, code, password, the Func1 passes phone, password, code
     * to UserApi.forgetPassword, so the order of these two arguments must follow that interface,
     * not this signature.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void forgetPassword(final Context context, final String phone, final String code, final String password) {
        requestObject(context, UserApi.class, this, new BaseSubscriber<UserAccount, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(UserAccount result, String reqKey) {
                AccountRepository.this.onPasswordReset(result);
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.forgetPassword(phone, password, code);
            }
        });
    }

    /**
     * randstr goes to the endpoint next to code; the result is routed only to onPhoneCodeSent.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void requestPhoneCode(final Context context, final String phone, final String code, final String randstr) {
        requestObject(context, UserApi.class, this, new BaseSubscriber<BaseBean, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(BaseBean result, String reqKey) {
                AccountRepository.this.onPhoneCodeSent(result);
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.requestPhoneCode(phone, code, randstr);
            }
        });
    }

    /**
     * Takes no input beyond the context and reports through onOccupationLoaded.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void occupationInfo(final Context context) {
        requestObject(context, UserApi.class, this, new BaseSubscriber<OccupationInfoBean, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(OccupationInfoBean result, String reqKey) {
                AccountRepository.this.onOccupationLoaded(result, reqKey);
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.occupationInfo();
            }
        });
    }

    /**
     * The three identity fields go to perfectInfo in the order they are declared here.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void perfectInfo(final Context context, final String realName, final String idCard, final String address) {
        requestObject(context, UserApi.class, this, new BaseSubscriber<BaseBean, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(BaseBean result, String reqKey) {
                AccountRepository.this.onPerfectInfoSaved(result, reqKey);
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.perfectInfo(realName, idCard, address);
            }
        });
    }

    /**
     * @description 使用第三方账号绑定用户信息
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void thirdBindUserInfo(final Context context, final String openId, final String nickName, final String headimgUrl, final String token, final String password, final OnSuccessfulListener<UserAccount> listener) {
        // Unlike phoneCodeLogin, this override does not call super before the listener, so the
        // result goes to the listener alone; listener must be non-null.
        requestObject(context, UserApi.class, this, new BaseSubscriber<UserAccount, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(ResultState state, UserAccount result, String reqKey, Object extra) {
                listener.onSuccessful(state, result, reqKey, extra);
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {

                // Reads the same cached ScanInfo as phoneCodeLogin, under the same cache key, so
                // both requests send the same merchant id.
                DeviceInfo deviceInfo = AppInfoUtils.getDeviceInfo(context);
                ScanInfo scanInfo = OkRxCachePool.getInstance()
                        .getCacheValue(ScanInfo.class, "9deb25b92c2f467ba4ec45d1a5c4a774", true);
                // The whole DeviceInfo is sent as a JSON string from JsonUtils.toStr, next to the
                // separate IMEI and an SDK version turned into text with String.valueOf.
                return obj.thirdBindUserInfo(openId, nickName, headimgUrl, CommonHelper.getChannelName(), Platform.Android.getValue(), token,
                        deviceInfo.getImei(), JsonUtils.toStr(deviceInfo), String.valueOf(deviceInfo.getSdkVersion()), OpenType.App.getValue(), password, String.valueOf(scanInfo.getMerId()));
            }
        });
    }

    /**
     * status, pageIndex and pageSize are all passed straight through; reqTag is stored as the
     * subscriber's reqKey and comes back to onGiftCertificatesLoaded.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestMineGiftCertificates(final Context context, final String status, final int pageIndex, final int pageSize, String reqTag) {
        BaseSubscriber<GiftCertificateList, AccountRepository> subscriber = new BaseSubscriber<GiftCertificateList, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(GiftCertificateList result, String reqKey) {
                AccountRepository.this.onGiftCertificatesLoaded(result, reqKey);
            }
        };
        // Must be set before requestObject is given the subscriber, so the key is already attached
        // when the result comes back.
        subscriber.setReqKey(reqTag);
        requestObject(context, UserApi.class, this, subscriber, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.requestMineGiftCertificates(status, pageIndex, pageSize);
            }
        });
    }

    /**
     * Marked IsTokenValid = false even though it lists coupons; only pageIndex varies, and the
     * page size is fixed at 10.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void requestGiftCertificatesUsedDesList(final Context context, final int pageIndex, String reqTag) {
        BaseSubscriber<GiftCertificateListResponse, AccountRepository> subscriber = new BaseSubscriber<GiftCertificateListResponse, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(GiftCertificateListResponse result, String reqKey) {
                AccountRepository.this.onUsedGiftCertificatesLoaded(result, reqKey);
            }
        };
        subscriber.setReqKey(reqTag);
        requestObject(context, UserApi.class, this, subscriber, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                // With the fixed size of 10, pageIndex 2 asks for the second block of ten entries,
                // if the endpoint counts pages from 1.
                return obj.requestGiftCertificatesUsedDesList(pageIndex, 10);
            }
        });
    }

    /**
     * Page size is fixed at 10 in the Func1, so callers choose only the page and the tag.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestFavoritesGoodsList(final Context context, final int pageIndex, String reqTag) {
        BaseSubscriber<FavoriteGoodsListBean, AccountRepository> subscriber = new BaseSubscriber<FavoriteGoodsListBean, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(FavoriteGoodsListBean result, String reqKey) {
                AccountRepository.this.onFavoriteGoodsLoaded(result, reqKey);
            }
        };
        subscriber.setReqKey(reqTag);
        requestObject(context, UserApi.class, this, subscriber, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.requestFavoritesGoodsList(pageIndex, 10);
            }
        });
    }

    /**
     * The int reqTag is stored as the subscriber's extra, not its reqKey, and this override uses
     * the three-argument onSuccessful that receives it.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void cancelGoodsCollects(final Context context, final long goodsId, int reqTag) {
        BaseSubscriber<BaseBean, AccountRepository> subscriber = new BaseSubscriber<BaseBean, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(BaseBean result, String reqKey, Object extra) {
                // ConvertUtils.toInt turns the Object extra back into the int, so a tag of 3
                // reaches onGoodsCollectCancelled as 3.
                AccountRepository.this.onGoodsCollectCancelled(result, ConvertUtils.toInt(extra));
            }
        };
        // Set before requestObject so the extra travels with this request.
        subscriber.setExtra(reqTag);
        requestObject(context, UserApi.class, this, subscriber, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.cancelGoodsCollects(goodsId);
            }
        });
    }

    /**
     * Shops are paged at 20 per request, twice the size used for favorite goods.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestFavoritesShopList(final Context context, final int pageIndex, String reqTag) {
        BaseSubscriber<ListResult, AccountRepository> subscriber = new BaseSubscriber<ListResult, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(ListResult result, String reqKey) {
                AccountRepository.this.onFavoriteShopsLoaded(result, reqKey);
            }
        };
        subscriber.setReqKey(reqTag);
        requestObject(context, UserApi.class, this, subscriber, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.requestFavoritesShopList(pageIndex, 20);
            }
        });
    }

    /**
     * The old and new passwords are passed to the endpoint as given; the result goes only to
     * onPasswordModified.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void modifyPassword(final Context context, final String oldPassword, final String newPassword) {
        requestObject(context, UserApi.class, this, new BaseSubscriber<BaseBean, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(BaseBean result, String reqKey) {
                AccountRepository.this.onPasswordModified(result);
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.modifyPassword(oldPassword, newPassword);
            }
        });
    }

    /**
     * The reqKey from the subscriber is not passed on, so onUserContactsLoaded gets only the list.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestUserContacts(final Context context) {
        requestObject(context, UserApi.class, this, new BaseSubscriber<ContactListResult, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(ContactListResult result, String reqKey) {
                AccountRepository.this.onUserContactsLoaded(result);
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.requestUserContacts();
            }
        });
    }

    /**
     * Takes the contact's id as a long, plus the same fields as addUserContacts; they are sent in
     * this order, with isDefault last.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void editUserContacts(final Context context, final long id, final String relationName,
                                 final String phone, final String relation, final String idcard, final String account, final String openingAccount, final boolean isDefault) {
        requestObject(context, UserApi.class, this, new BaseSubscriber<BaseBean, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(BaseBean result, String reqKey) {
                AccountRepository.this.onContactEdited(result);
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.editUserContacts(id, relationName, phone, relation, idcard, account, openingAccount, isDefault);
            }
        });
    }

    /**
     * Same fields as editUserContacts but without an id; the result goes to onContactAdded.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void addUserContacts(final Context context, final String relationName,
                                final String phone, final String relation, final String idcard, final String account, final String openingAccount, final boolean isDefault) {
        requestObject(context, UserApi.class, this, new BaseSubscriber<BaseBean, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(BaseBean result, String reqKey) {
                AccountRepository.this.onContactAdded(result);
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.addUserContacts(relationName, phone, relation, idcard, account, openingAccount, isDefault);
            }
        });
    }


    /**
     * listener may be null here; it is checked before use, and the onUserInfoLoaded hook runs
     * either way.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestUserInfo(final Context context, final OnSuccessfulListener<CreditInfo> listener) {
        requestObject(context, UserApi.class, this, new BaseSubscriber<CreditInfo, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(CreditInfo result, String reqKey) {
                // With a listener, it runs first and then the hook, so a subclass override sees
                // the result after the caller.
                if (listener != null) {
                    listener.onSuccessful(result, reqKey);
                }
                AccountRepository.this.onUserInfoLoaded(result);

            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.requestUserInfo();
            }
        });
    }

    /**
     * The token is passed in by the caller rather than read here; parems is forwarded unchanged as
     * the second argument.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void modifyUserInfo(final Context context, final String token, final String parems) {
        requestObject(context, UserApi.class, this, new BaseSubscriber<CreditInfo, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(CreditInfo result, String reqKey) {
                AccountRepository.this.onUserInfoModified(result);
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.modifyUserInfo(token, parems);
            }
        });
    }

    /**
     * The File is handed to UserApi.uploadIdCardImage; the response goes only to listener, which
     * must be non-null.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void uploadIdCardImage(final Context context, final File imgFile, final OnSuccessfulListener<StringResponse> listener) {
        requestObject(context, UserApi.class, this, new BaseSubscriber<StringResponse, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(StringResponse result, String reqKey) {
                listener.onSuccessful(result, reqKey);
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.uploadIdCardImage(imgFile);
            }
        });
    }

    /**
     * Both password values go to the endpoint; nothing here checks that they match.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void settingPassword(final Context context, final String password, final String confirmPassword) {
        requestObject(context, UserApi.class, this, new BaseSubscriber<BaseBean, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(BaseBean result, String reqKey) {
                AccountRepository.this.onPasswordSet(result);
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.settingPassword(password, confirmPassword);
            }
        });
    }

    /**
     * Uses the three-argument listener form with a null extra; listener must be non-null.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void userLoginsCheckPhone(final Context context, final String phone, final OnSuccessfulListener<CheckPhone> listener) {
        requestObject(context, UserApi.class, this, new BaseSubscriber<CheckPhone, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(CheckPhone result, String reqKey) {
                listener.onSuccessful(result, reqKey, null);
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.userLoginsCheckPhone(phone);
            }
        });
    }

    /**
     * isThird selects the endpoint inside the Func1, so one subscriber and listener serve both
     * code-sending flows.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void userLoginsPrepareSend(final Context context, final String phone, final boolean isThird, final
    OnSuccessfulListener<BaseBean> listener) {
        requestObject(context, UserApi.class, this, new BaseSubscriber<BaseBean, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(BaseBean result, String reqKey) {
                listener.onSuccessful(result, reqKey, null);
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                // true uses the third-party login endpoint; false, the default branch, uses the
                // normal login endpoint, with only the phone in both.
                if (isThird) {
                    return obj.thirdPartyLoginSendCode(phone);
                }
                return obj.userLoginsPrepareSend(phone);
            }
        });
    }

    /**
     * isThird picks the verify call in the same way as userLoginsPrepareSend; phone, code and
     * captchaId are passed in the same order to both endpoints.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void userLoginsSend(final Context context, final String phone, final String code, final String captchaId,
                               final boolean isThird, final
                               OnSuccessfulListener<BaseBean> listener) {
        requestObject(context, UserApi.class, this, new BaseSubscriber<BaseBean, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(BaseBean result, String reqKey) {
                listener.onSuccessful(result, reqKey, null);
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                // The third-party branch must come first, because the normal call below is the
                // return for every other case.
                if (isThird) {
                    return obj.thirdPartyLoginCode(phone, code, captchaId);
                }
                return obj.userLoginsSend(phone, code, captchaId);

            }
        });
    }

    /**
     * Sends only the code; the listener must be non-null and gets a null extra.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void userLoginsSendUpdPwdCode(final Context context, final String code, final OnSuccessfulListener<BaseBean>
            listener) {
        requestObject(context, UserApi.class, this, new BaseSubscriber<BaseBean, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(BaseBean result, String reqKey) {
                listener.onSuccessful(result, reqKey, null);
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.userLoginsSendUpdPwdCode(code);
            }
        });
    }

    /**
     * Listed with IsTokenValid = true, unlike the other userLogins calls in this class, and
     * forwards only the code.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void userLoginsAddRecommondCode(final Context context, final String code, final OnSuccessfulListener<BaseBean>
            listener) {
        requestObject(context, UserApi.class, this, new BaseSubscriber<BaseBean, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(BaseBean result, String reqKey) {
                listener.onSuccessful(result, reqKey, null);
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.userLoginsAddRecommondCode(code);
            }
        });
    }

    /**
     * 第三方登录
     *
     * @param context
     * @param phone
     * @param listener
     */
    @ApiCheckAnnotation( IsTokenValid = false,IsNetworkValid = true)
    public void thirdPhoneCodeLogin(Context context, final String phone, final OnSuccessfulListener<BaseBean> listener) {
        // Like phoneCodeLogin, calls super before the listener, which must be non-null.
        requestObject(context, UserApi.class, this, new BaseSubscriber<BaseBean, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(ResultState state, BaseBean result, String reqKey, Object extra) {
                super.onSuccessful(state, result, reqKey, extra);
                listener.onSuccessful(state, result, reqKey, extra);
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.thirdPhoneCodeLogin(phone);
            }
        });
    }

    /**
     * 第三方登录
     *
     * @param context
     * @param openId
     * @param type
     * @param token
     * @param password
     * @param listener
     */
    @ApiCheckAnnotation(IsNetworkValid = true,IsTokenValid = false)
    public void thirdPartyLogin(Context context, final String openId, final String type, final String token,
                               final String password, final OnSuccessfulListener<ThirdPartyLogin> listener) {
        // A null listener or a reply whose getData() is null ends the call quietly: no callback of
        // any kind is made.
        BaseSubscriber<ThirdPartyLogin, AccountRepository> subscriber = new BaseSubscriber<ThirdPartyLogin, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(ThirdPartyLogin result, String reqKey) {
                if (null != listener) {
                    if (null != result.getData()) {
                        // The listener receives the inner getData() value, not the outer reply.
                        listener.onSuccessful(result.getData(), reqKey);
                    }

                }

            }
        };
        // openId becomes the reqKey, so a listener that serves several third-party accounts gets
        // the account id back with each reply.
        subscriber.setReqKey(openId);
        requestObject(context, UserApi.class, this, subscriber, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.thirdPartyLogin(openId, type, token, CommonHelper.getChannelName(), password);
            }
        });
    }

    /**
     * 获取IM用户信息
     *
     * @param context
     * @param userIds    指定的账号
     * @param reqKey
     * @param listener
     */
    @ApiCheckAnnotation(IsTokenValid = true, IsNetworkValid = true)
    public void getIMUserInfo(final Context context, final String userIds, int reqKey, final OnSuccessfulListener<List<UserInfo2>> listener) {
        // The listener is called only when the user list is both non-null and non-empty; an empty
        // list produces no callback at all.
        BaseSubscriber<UserListResponse, AccountRepository> subscriber = new BaseSubscriber<UserListResponse, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(UserListResponse result, String reqKey) {
                if (null != listener) {
                    List<UserInfo2> userInfo2s = result.getData();
                    if (null != userInfo2s && !ObjectJudge.isNullOrEmpty(userInfo2s)) {
                        listener.onSuccessful(userInfo2s, reqKey);
                    }

                }
            }
        };
        // The int key is stored as text, so reqKey 7 comes back to the listener as "7".
        subscriber.setReqKey(String.valueOf(reqKey));
        requestObject(context, UserApi.class, this, subscriber, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.getIMUserInfo(userIds);
            }
        });
    }

    /**
     * 获取融云token
     *
     * @param context
     * @param listener
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void getRongToken(Context context, final OnSuccessfulListener<String> listener) {
        // Only the token string reaches the listener, not the response object.
        requestObject(context, UserApi.class, this, new BaseSubscriber<RongCloudTokenResponse, AccountRepository>
                (context, this) {
            @Override
            protected void onSuccessful(RongCloudTokenResponse result, String reqKey) {
                if (null != listener) {
                    // The outer response is swapped for its inner getData() value of the same
                    // type, and the null check below guards that inner value.
                    result = result.getData();
                    // A missing inner value or an empty token means no callback, so the listener
                    // only ever sees a non-empty token.
                    if (null != result && !TextUtils.isEmpty(result.getRongcloudToken())) {
                        listener.onSuccessful(result.getRongcloudToken(), reqKey);
                    }

                }
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.getRongToken();
            }
        });
    }

    @ApiCheckAnnotation(IsNetworkValid = true,IsTokenValid = false)
    public void authLoginParams(Context context, final OnSuccessfulListener<String> listener) {
        // The listener gets the string payload only when it is not empty.
        requestObject(context, UserApi.class, this, new BaseSubscriber<StringResult2, AccountRepository>
                (context, this) {
            @Override
            protected void onSuccessful(StringResult2 result, String reqKey) {
                if (null != listener && !TextUtils.isEmpty(result.getData())) {
                    listener.onSuccessful(result.getData(), reqKey);
                }
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                // The provider name is fixed as the string "alipay", so this method builds
                // parameters for that one provider.
                return obj.authLoginParams("alipay");
            }
        });
    }

    /**
     * 获取用户的订单状态
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void OrderStatusNumInfo(Context context, final OnSuccessfulListener<OrderStatusCount> listener) {
        // The listener is optional; with null, the counts are fetched and then discarded.
        requestObject(context, UserApi.class, this, new BaseSubscriber<OrderStatusCount, AccountRepository>(context, this) {
            @Override
            protected void onSuccessful(OrderStatusCount result, String reqKey) {
                if (null != listener) {
                    listener.onSuccessful(result, reqKey);
                }
            }
        }, new Func1<UserApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(UserApi obj) {
                return obj.OrderStatusNumInfo();
            }
        });
    }

}
