/*
 * Wraps the shop's remote endpoints as one method per call. Each public method builds a
 * BaseSubscriber typed to the expected response and passes it to the inherited requestObject,
 * together with a lambda that picks the MibaoApiService call and fills in its arguments. Results
 * leave in one of two ways. Most go to a protected hook such as handleShopInfo, which is empty
 * here so that a subclass overrides only the hooks it uses. Others go to an OnSuccessfulListener
 * the caller supplies. The class declares no fields, and where several requests share a hook, a
 * request key or extra value set on the subscriber comes back with the result.
 */
package com.pelvivel.mibao.api;

import android.content.Context;

import com.cloud.core.Func1;
import com.cloud.core.annotations.ApiCheckAnnotation;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.beans.DeviceInfo;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.BaseSubscriber;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.AppInfoUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.location.LocationInfo;
import com.pelvivel.mibao.beans.ActivityGoods2;
import com.pelvivel.mibao.beans.ActivityUserInfo;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.beans.BonusListBean;
import com.pelvivel.mibao.beans.CertifyResponse;
import com.pelvivel.mibao.beans.ContactItem;
import com.pelvivel.mibao.beans.EvaluateListResponse;
import com.pelvivel.mibao.beans.GoodsDetail;
import com.pelvivel.mibao.beans.GoodsParameterGroup;
import com.pelvivel.mibao.beans.GoodsSearchResult;
import com.pelvivel.mibao.beans.HomeData;
import com.pelvivel.mibao.beans.LeaseRentSpecification;
import com.pelvivel.mibao.beans.ListResponse;
import com.pelvivel.mibao.beans.NoticeContent;
import com.pelvivel.mibao.beans.ShopInfo2;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.utils.ObjectRequestService;

import java.util.List;

/**
 * Every request method is annotated with network and token flags for the base request machinery.
 * The annotation alone decides which flag each method gets, so copy it deliberately when adding a
 * method.
 */
public class MibaoApi extends ObjectRequestService {
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void requestShopInfo(Context context, int shopId, final OnSuccessfulListener<ShopInfo2> onSuccessful) {
        // The listener is invoked without a null check, so callers must pass a non-null one.
        requestObject(context, MibaoApiService.class, this, new BaseSubscriber<ShopInfo2, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(ShopInfo2 shopInfo2, String key) {
                // The caller's listener runs before the subclass hook, so it sees the shop info
                // before handleShopInfo does.
                onSuccessful.onSuccessful(shopInfo2, key, null);
                handleShopInfo(shopInfo2);
            }
        }, (Func1<MibaoApiService, RetrofitParams>) apiService -> apiService.requestShopInfo(shopId));
    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void requestShopGoods(Context context, int shopId, String keyword, boolean isHavingStock, String sort, int page, String label, boolean isOnSaleLabel) {
        // This uses the two-argument onSuccessful override because the result must carry the
        // request key that is set below.
        BaseSubscriber<GoodsSearchResult, MibaoApi> subscriber = new BaseSubscriber<GoodsSearchResult, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(GoodsSearchResult result, String key) {
                handleShopGoods(result, key);
            }
        };
        // The label becomes the subscriber's request key. handleShopGoods receives a key with each
        // result, so one subclass can handle several differently labelled list loads.
        subscriber.setReqKey(label);
        // With isOnSaleLabel true, only shopId and page reach requestDefShopGoods, and keyword,
        // isHavingStock and sort are ignored. For example, page 2 on that path sends (shopId, 2,
        // 10). Both paths fix the page size at 10.
        requestObject(context, MibaoApiService.class, MibaoApi.this, subscriber, (Func1<MibaoApiService, RetrofitParams>)
                service -> isOnSaleLabel ? service.requestDefShopGoods(shopId, page, 10) : service.requestShopGoods(shopId, keyword, isHavingStock, sort, page, 10));
    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestGoodsPrice(Context context, int goodsId, String buyStartDate, String buyEndDate, String skuCode) {
        // Unlike the keyed requests, this subscriber overrides the one-argument onSuccessful, so
        // the hook gets no key.
        requestObject(context, MibaoApiService.class, this, new BaseSubscriber<LeaseRentSpecification, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(LeaseRentSpecification leaseRentSpecification) {
                handleGoodsPrice(leaseRentSpecification);
            }
        }, (Func1<MibaoApiService, RetrofitParams>) service -> service.requestgoodsPrice(goodsId, buyStartDate, buyEndDate, skuCode));
    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void requestSkuPrice(Context context, int goodsId, String spec1, String spec2, String spec3,
                                String spec4, String spec5, String spec6, int quantity) {
        // The six spec strings are forwarded positionally, in the order spec1 to spec6, after
        // goodsId and before quantity.
        requestObject(context, MibaoApiService.class, this, new BaseSubscriber<ActivityGoods2, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(ActivityGoods2 activityGoods) {
                handleSkuPrice(activityGoods);
            }
        }, (Func1<MibaoApiService, RetrofitParams>) service -> service.requestSkuParameters(goodsId,
                spec1, spec2, spec3, spec4, spec5, spec6, quantity));
    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void requestGoodsParameters(Context context, int goodsId) {
        requestObject(context, MibaoApiService.class, this, new BaseSubscriber<GoodsParameterGroup, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(GoodsParameterGroup goodsParameterGroup) {
                handleGoodsParameters(goodsParameterGroup);
            }
        }, (Func1<MibaoApiService, RetrofitParams>) service -> service.requestGoodsParameters(goodsId));
    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void requestGoodsInfo(Context context, int goodsId, int shopId) {
        requestObject(context, MibaoApiService.class, this, new BaseSubscriber<GoodsDetail, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(GoodsDetail goodsDetail) {
                handleGoodsInfo(goodsDetail);
            }
        }, (Func1<MibaoApiService, RetrofitParams>) service -> service.requestGoodsInfoList(goodsId, shopId));
    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void requestGoodsCommentList(Context context, int goodsId, int page, String label) {
        // This subscriber uses the key-carrying override so that handleGoodsComments can tell
        // labelled comment loads apart.
        BaseSubscriber<EvaluateListResponse, MibaoApi> subscriber = new BaseSubscriber<EvaluateListResponse, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(EvaluateListResponse evaluateListResponse, String key) {
                handleGoodsComments(evaluateListResponse, key);
            }
        };
        subscriber.setReqKey(label);
        // Comment pages are fetched 10 at a time.
        requestObject(context, MibaoApiService.class, this, subscriber, (Func1<MibaoApiService, RetrofitParams>) service -> service.requestoodsCommentList(goodsId, page, 10));
    }

    /**
     * 刷新用户信息
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestActivityUserInfo(Context context) {
        // The service call receives a fixed literal argument alongside the request. Results go
        // only to handleActivityUserInfo.
        requestObject(context, MibaoApiService.class, this, new BaseSubscriber<ActivityUserInfo, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(ActivityUserInfo activityUserInfo) {
                handleActivityUserInfo(activityUserInfo);
            }
        }, (Func1<MibaoApiService, RetrofitParams>) service -> service.requestActivityUserInfo("ditui"));
    }

    /**
     * This hook is empty here; a subclass overrides it to receive refreshed user info.
     */
    protected void handleActivityUserInfo(ActivityUserInfo activityUserInfo) {

    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestGoodsBonus(Context context, int bonusType, long bonusId) {
        requestObject(context, MibaoApiService.class, this, new BaseSubscriber<BonusListBean, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(BonusListBean bonusListBean) {
                handleGoodsBonus(bonusListBean);
            }
        }, (Func1<MibaoApiService, RetrofitParams>) service -> service.requestBonus(getToken(), bonusType, bonusId));
    }

    protected void handleGoodsBonus(BonusListBean bonusListBean) {

    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void requestStoreHome(Context context, int shopId, final OnSuccessfulListener<HomeData> listener) {
        requestObject(context, MibaoApiService.class, this, new BaseSubscriber<HomeData, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(HomeData homeData, String key) {
                // The listener is optional here: a null listener simply drops the home data, and
                // no hook is called.
                if (listener != null) {
                    listener.onSuccessful(homeData, key);
                }
            }
        }, (Func1<MibaoApiService, RetrofitParams>) service -> service.storeHome(shopId));
    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void goodsSearchList(Context context, String keyword, int page, String label) {
        BaseSubscriber<GoodsSearchResult, MibaoApi> subscriber = new BaseSubscriber<GoodsSearchResult, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(GoodsSearchResult goodsSearchResult, String key) {
                // Results share handleSearchedShopGoods with requestSearchShopGoods, so the
                // request key set below is how a subclass tells a global search from an in-shop
                // search.
                handleSearchedShopGoods(goodsSearchResult, key);
            }
        };
        subscriber.setReqKey(label);
        // Global search pages hold 20 items, twice the 10 used by the shop goods and comment
        // lists.
        requestObject(context, MibaoApiService.class, MibaoApi.this, subscriber, (Func1<MibaoApiService, RetrofitParams>) service -> service.goodsSearchList(keyword, page, 20));
    }

    /**
     * The handle methods from here on are empty defaults. Each is reached only from the request
     * methods that name it, and a subclass overrides the ones whose results it displays.
     */
    protected void handleGoodsComments(EvaluateListResponse evaluateListResponse, String key) {
    }

    protected void handleShopGoods(GoodsSearchResult goodsSearchResult, String key) {
    }

    protected void handleGoodsPrice(com.pelvivel.mibao.beans.LeaseRentSpecification leaseRentSpecification) {
    }

    protected void handleSkuPrice(com.pelvivel.mibao.beans.ActivityGoods2 activityGoods2) {
    }

    protected void handleGoodsInfo(com.pelvivel.mibao.beans.GoodsDetail goodsDetail) {
    }

    protected void handleGoodsParameters(com.pelvivel.mibao.beans.GoodsParameterGroup goodsParameterGroup) {
    }

    protected void handleShopInfo(com.pelvivel.mibao.beans.ShopInfo2 shopInfo2) {
    }

    /**
     * This hook is shared by requestMerchantIsCollects and requestMerchantCollects, so an override
     * sees both the status check and the result of a collect action.
     */
    protected void handleMerchantIsCollect(com.pelvivel.mibao.beans.ApiResponse apiResponse) {
    }

    protected void handleUnGoodsCollect(com.pelvivel.mibao.beans.ApiResponse apiResponse) {

    }

    protected void handleOrderGoods(com.pelvivel.mibao.beans.ApiResponse apiResponse) {
    }

    /**
     * This hook is shared by goodsSearchList and requestSearchShopGoods; use the key argument to
     * route each result.
     */
    protected void handleSearchedShopGoods(GoodsSearchResult goodsSearchResult, String key) {
    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestAdmittance(final Context context, String realName, String idCard,
                                  boolean tokenExists, final boolean selected, final OnSuccessfulListener<com.pelvivel.mibao.beans.CertifyResponse> onSuccessful) {
        requestObject(context, MibaoApiService.class, this, new BaseSubscriber<com.pelvivel.mibao.beans.CertifyResponse, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(com.pelvivel.mibao.beans.CertifyResponse admittance) {
                // The listener receives admittance.getData(), not the response itself. Nothing
                // happens when either the listener or the response is null.
                if (onSuccessful != null && admittance != null) {
                    onSuccessful.onSuccessful(admittance.getData(), null);
                }
            }
        }, (Func1<MibaoApiService, RetrofitParams>) service -> service.requestAdmittance(realName, idCard, tokenExists, selected, "realName"));
    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestGetZhimaAuthUrl(Context context, String realName, String idCard, boolean tokenExists, boolean selected, String label, final OnSuccessfulListener<com.pelvivel.mibao.beans.CertifyResponse> onSuccessful) {
        BaseSubscriber<com.pelvivel.mibao.beans.CertifyResponse, MibaoApi> subscriber = new BaseSubscriber<com.pelvivel.mibao.beans.CertifyResponse, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(com.pelvivel.mibao.beans.CertifyResponse admittance, String key) {
                if (onSuccessful != null && admittance != null) {
                    // Here the received request key is passed through, so it equals whatever was
                    // stored from label when the subscriber delivers it.
                    onSuccessful.onSuccessful(admittance.getData(), key);
                } else {
                    // Only reached when the listener is null or the response is null. The message
                    // shows only the response value.
                    ToastUtils.showLong(context, String.format("获取芝麻授权失败;admittance=%s;", admittance));
                }
            }
        };
        subscriber.setReqKey(label);
        // The realName, idCard, tokenExists and selected arguments go through unchanged, followed
        // by a fixed URL argument.
        requestObject(context, MibaoApiService.class, this, subscriber, (Func1<MibaoApiService, RetrofitParams>) service ->
                service.requestGetZhimaAuthUrl(realName, idCard, tokenExists, selected, "http://www.rentalshop.example"));
    }

    /**
     * 获取公共使用说明
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestGetNoticeContent(Context context) {
        requestObject(context, MibaoApiService.class, this, new BaseSubscriber<NoticeContent, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(NoticeContent noticeContent) {
                // The notice content is requested with a fixed key argument and is delivered only
                // to handleNoticeContent.
                handleNoticeContent(noticeContent);
            }
        }, (Func1<MibaoApiService, RetrofitParams>) service -> service.requestGetNoticeContent("shiyongshuoming"));
    }

    /**
     * 通用优惠券
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestCommonBonus(Context context) {
        requestObject(context, MibaoApiService.class, this, new BaseSubscriber<ListResponse, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(ListResponse response) {
                handleCommonBonus(response);
            }
        }, (Func1<MibaoApiService, RetrofitParams>) service -> service.requestCommonBonus("ditui", "CANRECEIVE"));
    }

    protected void handleCommonBonus(ListResponse response) {
    }

    /**
     * 获取商品租用次数
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestRentCount(Context context, int goodsId) {
        // The response is passed to handleRentCount as-is, with no check of its contents.
        requestObject(context, MibaoApiService.class, this, new BaseSubscriber<ApiResponse, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse apiResponse) {
                handleRentCount(apiResponse);
            }
        }, (Func1<MibaoApiService, RetrofitParams>) service -> service.requestRentCount(goodsId));
    }

    protected void handleRentCount(com.pelvivel.mibao.beans.ApiResponse apiResponse) {
    }

    protected void handleNoticeContent(NoticeContent noticeContent) {
    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestOrderGoods(final Context context, int goodId, boolean skuCode, long cnipr, String address, long mobile,
                                  String sid, String cid, String pid, String did, String phoneImei, String channel, long amount,
                                  int type, boolean incidentalInsurance, boolean longitude, boolean latitude,
                                  String idNumber, String realName, String toId, String action, List<ContactItem> educationDataSet,
                                  boolean token, String goodAmount) {
        requestObject(context, MibaoApiService.class, this, new BaseSubscriber<ApiResponse, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse createOrder) {
                handleOrderGoods(createOrder);
            }
        }, (Func1<MibaoApiService, RetrofitParams>) service -> {
            // The location and device info are read inside the lambda, when requestObject builds
            // the call, not when requestOrderGoods is entered. The returned objects are used
            // without null checks, so a cached user with location info must exist at that point.
            LocationInfo locationInfo = UserCacheManager.getDefault().getCacheUserInfo(context).getLocationInfo();
            DeviceInfo deviceInfo = AppInfoUtils.getDeviceInfo(context);
            // The boolean longitude and latitude parameters do not carry coordinates. Each selects
            // a mode string: longitude true gives "PUSHING" and false gives "COMMON"; latitude
            // true gives "TO_DOOR_SERVICE" and false gives "PRIVATE_STORE". The real coordinates
            // come from the cached LocationInfo, and IMEI and MAC come from the device info. The
            // platform argument is always the literal "Android".
            return service.requestOrderGoods(goodId, skuCode, cnipr, address, mobile, sid, cid, pid, did,
                    phoneImei, channel, amount, "Android", type, incidentalInsurance, longitude ? "PUSHING" : "COMMON",
                    latitude ? "TO_DOOR_SERVICE" : "PRIVATE_STORE", locationInfo.getLongitude(), locationInfo.getLatitude(),
                    deviceInfo.getImei(), deviceInfo.getMac(), idNumber, realName, toId, action, educationDataSet,
                    token, goodAmount);
        });
    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestMerchantIsCollects(Context context, int id) {
        requestObject(context, MibaoApiService.class, this, new BaseSubscriber<ApiResponse, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse apiResponse) {
                handleMerchantIsCollect(apiResponse);
            }
        }, (Func1<MibaoApiService, RetrofitParams>) service -> service.requestMerchantIsCollect(id));
    }

    /**
     * 首页商家收藏
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestMerchantHomeCollects(Context context, int id, final OnSuccessfulListener<ApiResponse> onSuccessful) {
        // The three-argument override receives the extra value set below as entrustment and passes
        // it to the listener unchanged.
        BaseSubscriber<ApiResponse, MibaoApi> subscriber = new BaseSubscriber<ApiResponse, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse data, String keys, Object entrustment) {
                if (onSuccessful != null) {
                    onSuccessful.onSuccessful(data, keys, entrustment);
                }
            }
        };
        // The merchant id is attached as the extra, so the listener learns which merchant the
        // response belongs to. It calls the same endpoint as requestMerchantCollects but skips the
        // toast and the hook.
        subscriber.setExtra(id);
        requestObject(context, MibaoApiService.class, MibaoApi.this, subscriber,
                (Func1<MibaoApiService, RetrofitParams>) service -> service.requestMerchantCollect(id));
    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestMerchantCollects(Context context, int id) {
        requestObject(context, MibaoApiService.class, MibaoApi.this, new BaseSubscriber<ApiResponse, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse data) {
                // The server message is shown before the hook runs. data is used without a null
                // check.
                ToastUtils.showLong(context, data.getMessage());
                handleMerchantIsCollect(data);
            }
        }, (Func1<MibaoApiService, RetrofitParams>) service -> service.requestMerchantCollect(id));
    }

    /**
     * 取消商家收藏
     *
     * @param onSuccessful 完成后监听
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestUnMerchantCollects(Context context, int id, int selectPosition, OnSuccessfulListener<BaseBean> onSuccessful) {

        BaseSubscriber<BaseBean, MibaoApi> subscriber = new BaseSubscriber<BaseBean, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(BaseBean data, String key, Object entrustment) {
                if (onSuccessful != null) {
                    // The listener always receives an empty string as its key, whatever key the
                    // subscriber got.
                    onSuccessful.onSuccessful(data, "", entrustment);
                }
            }
        };

        // The extra here is the list position, not the merchant id, so the listener can update the
        // row at selectPosition once the uncollect succeeds.
        subscriber.setExtra(selectPosition);
        requestObject(context, MibaoApiService.class, this, subscriber,
                (Func1<MibaoApiService, RetrofitParams>) service -> service.requestUnMerchantCollect(id));
    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestGoodsIsCollect(Context context, int commodityId, int customerId) {
        requestObject(context, MibaoApiService.class, MibaoApi.this, new BaseSubscriber<ApiResponse, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse apiResponse) {
                // The collect-status result is kept separate from handleGoodsCollect, so an
                // override can tell a status check apart from a collect action.
                handleGoodsIsCollect(apiResponse);
            }
        }, (Func1<MibaoApiService, RetrofitParams>) service -> service.requestGoodsIsCollect(commodityId, customerId));
    }

    protected void handleGoodsIsCollect(com.pelvivel.mibao.beans.ApiResponse apiResponse) {
    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestGoodsCollect(Context context, int commodityId, int customerId) {
        requestObject(context, MibaoApiService.class, MibaoApi.this, new BaseSubscriber<ApiResponse, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse data) {
                handleGoodsCollect(data);
            }
        }, (Func1<MibaoApiService, RetrofitParams>) service -> service.requestGoodsCollect(commodityId, customerId));
    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestUnGoodsCollect(Context context, int id) {
        requestObject(context, MibaoApiService.class, MibaoApi.this, new BaseSubscriber<ApiResponse, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse data) {
                // Only the record id is sent. The commodity and customer ids used by the other two
                // goods collect calls are not part of this request.
                handleUnGoodsCollect(data);
            }
        }, (Func1<MibaoApiService, RetrofitParams>) service -> service.requestUnGoodsCollect(id));
    }


    /**
     * 保存身份证照片
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void requestSavePersonalIdCardPhoto(Context context, String idFront, String idInverse) {
        requestObject(context, MibaoApiService.class, MibaoApi.this, new BaseSubscriber<ApiResponse, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse data) {
                // Both photo strings are forwarded unchanged, in front-then-back order.
                handleSavePhotoResult(data);
            }
        }, (Func1<MibaoApiService, RetrofitParams>) service -> service.requestSavePersonalIdCardPhoto(idFront, idInverse));
    }

    /**
     * This is reached only from requestSavePersonalIdCardPhoto.
     */
    protected void handleSavePhotoResult(com.pelvivel.mibao.beans.ApiResponse data) {
    }

    protected void handleGoodsCollect(com.pelvivel.mibao.beans.ApiResponse apiResponse) {
    }

    /**
     * 搜索店内商品
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void requestSearchShopGoods(Context context, int shopId, String keyWords, String priceSort, Boolean entrustment, int page,
                                       String label) {
        // Results are routed to the same hook as goodsSearchList, so the label set below must
        // differ from that one for the hook to tell them apart.
        BaseSubscriber<GoodsSearchResult, MibaoApi> subscriber = new BaseSubscriber<GoodsSearchResult, MibaoApi>(context, this) {
            @Override
            protected void onSuccessful(GoodsSearchResult goodsSearchResult, String key) {
                handleSearchedShopGoods(goodsSearchResult, key);
            }
        };
        subscriber.setReqKey(label);
        // A shopId of 0 is sent as an empty string and any other id as its decimal text, so 42
        // becomes "42". The boxed entrustment value is forwarded as given, possibly null. Pages
        // hold 20 items.
        requestObject(context, MibaoApiService.class, this, subscriber, (Func1<MibaoApiService, RetrofitParams>) service
                -> service.requestSearchShopGoods(shopId == 0 ? "" : String.valueOf(shopId), keyWords, priceSort,
                entrustment, page, 20));
    }
}
