/*
 * Runs the HomeApi calls for the home screen, product detail and personal center through the
 * inherited requestObject, in two styles. Listener methods wrap the call in a BaseSubscriber whose
 * success handler forwards the response, or its getData() value, to the caller's
 * OnSuccessfulListener, mostly after null checks. Hook methods store the caller's reqKey on the
 * subscriber and send the result to an empty protected handle method, which a subclass overrides
 * to consume it. In both styles a Func1 picks the HomeApi stub that builds the RetrofitParams, so
 * request arguments are captured as final locals.
 */
package com.pelvivel.mibao.api;

import android.content.Context;

import com.cloud.core.Func1;
import com.cloud.core.annotations.ApiCheckAnnotation;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.BaseSubscriber;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.pelvivel.mibao.beans.Activity2;
import com.pelvivel.mibao.beans.CategoryItem2;
import com.pelvivel.mibao.beans.CategoryList;
import com.pelvivel.mibao.beans.CombinedLayout;
import com.pelvivel.mibao.beans.CategoryListResponse;
import com.pelvivel.mibao.beans.DataListBean;
import com.pelvivel.mibao.beans.HomeFeedData;
import com.pelvivel.mibao.beans.HomeIndexData;
import com.pelvivel.mibao.beans.ImageDetail;
import com.pelvivel.mibao.beans.ImageLink;
import com.pelvivel.mibao.beans.ImageLinkResponse;
import com.pelvivel.mibao.beans.HomeTabListBean;
import com.pelvivel.mibao.beans.ActivityInfo;
import com.pelvivel.mibao.beans.ProductListResult;
import com.pelvivel.mibao.beans.SignImageResponse;
import com.pelvivel.mibao.beans.TokenInfo;
import com.pelvivel.mibao.config.MibaoConfigManager;
import com.pelvivel.mibao.utils.ObjectRequestService;

import java.util.List;

/**
 * Holds no fields of its own, and every request method builds a fresh subscriber, so overlapping
 * calls share nothing in this class. The protected handle methods are empty here, which means
 * hook-style results are dropped unless a subclass overrides them.
 */
public class HomeRequester extends ObjectRequestService {

  /*signIn图片*/
  @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
  public void indexSignInImage(final Context context, final OnSuccessfulListener<SignImageResponse> listener) {
    // requestObject takes the API interface, this requester, the subscriber that receives the
    // parsed reply, and a Func1. That Func1 is given a HomeApi instance and returns the
    // RetrofitParams of the call to make.
    requestObject(context, HomeApi.class, this, new BaseSubscriber<SignImageResponse, HomeRequester>(context, this) {
      @Override
      protected void onSuccessful(SignImageResponse response, String reqKey) {
        // Delegates to the anonymous subscriber's own handleSuccess, the pattern every
        // listener-style method here follows.
        handleSuccess(response, reqKey);
      }

      protected void handleSuccess(SignImageResponse response, String reqKey) {
        // Forwards the whole SignImageResponse rather than its getData() value.
        listener.onSuccessful(response, reqKey);
      }
    }, new Func1<HomeApi, RetrofitParams>() {
      @Override
      public RetrofitParams call(HomeApi api) {
        return api.indexSignInImage();
      }
    });
  }

  @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
  public void messageNotificateonList(Context context, final int pageNum, String reqKey) {
    BaseSubscriber<ProductListResult, HomeRequester> subscriber = new BaseSubscriber<ProductListResult, HomeRequester>(context, this) {
      @Override
      protected void onSuccessful(ProductListResult result, String reqKey) {
        handleMessageList(result, reqKey);
      }
    };
    // Stores the caller's reqKey on the subscriber before the request starts. The listener-style
    // methods never set one.
    subscriber.setReqKey(reqKey);
    requestObject(context, HomeApi.class, this, subscriber, new Func1<HomeApi, RetrofitParams>() {
      @Override
      public RetrofitParams call(HomeApi api) {
        // The page size is fixed at 10, so only the page number comes from the caller.
        return api.messageNotificateonList(pageNum, 10);
      }
    });
  }

  /**
   * Empty hook for the inbox list. A subclass overrides it to receive the ProductListResult
   * together with the reqKey given to messageNotificateonList.
   */
  protected void handleMessageList(ProductListResult result, String reqKey) {
  }

  /*活动图片*/
  @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
  public void requestActivityLaunchImage(final Context context, final OnSuccessfulListener<Activity2> listener) {
    requestObject(context, HomeApi.class, this, new BaseSubscriber<Activity2, HomeRequester>(context, this) {
      @Override
      protected void onSuccessful(Activity2 response, String reqKey) {
        handleSuccess(response, reqKey);
      }

      protected void handleSuccess(Activity2 response, String reqKey) {
        // Calls back only when listener, response and response data are all non-null. It uses the
        // three-argument onSuccessful, which also passes the context captured from the method
        // arguments.
        if (null != listener && null != response && null != response.getData()) {
          listener.onSuccessful(response.getData(), reqKey, context);
        }
      }
    }, new Func1<HomeApi, RetrofitParams>() {
      @Override
      public RetrofitParams call(HomeApi api) {
        return api.requestActivityLaunchImage();
      }
    });
  }

  /*获取抽奖信息列表*/
  @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
  public void requestLTOList(final Context context, final OnSuccessfulListener<ActivityInfo> listener) {
    requestObject(context, HomeApi.class, this, new BaseSubscriber<ActivityInfo, HomeRequester>(context, this) {
      @Override
      protected void onSuccessful(ActivityInfo response, String reqKey) {
        handleSuccess(response, reqKey);
      }

      protected void handleSuccess(ActivityInfo response, String reqKey) {
        // Applies the same three null checks as the launch image, but uses the two-argument
        // callback, which has no context.
        if (null != listener && null != response && null != response.getData()) {
          listener.onSuccessful(response.getData(), reqKey);
        }
      }
    }, new Func1<HomeApi, RetrofitParams>() {
      @Override
      public RetrofitParams call(HomeApi api) {
        return api.requestLTOList();
      }
    });
  }

  /**
   * 首页
   * 商品分类tab
   *
   * @param context
   */
  @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
  public void requestCategoryList(final Context context, final OnSuccessfulListener<List<CategoryItem2>> listener) {
    requestObject(context, HomeApi.class, this, new BaseSubscriber<CategoryList, HomeRequester>(context, this) {
      @Override
      protected void onSuccessful(CategoryList response, String reqKey) {
        handleSuccess(response, reqKey);
      }

      protected void handleSuccess(CategoryList response, String reqKey) {
        // Only the listener is checked, and the CategoryItem2 list from getData() is passed on as
        // returned, without a null check.
        if (null != listener) {
          listener.onSuccessful(response.getData(), reqKey);
        }
      }
    }, new Func1<HomeApi, RetrofitParams>() {
      @Override
      public RetrofitParams call(HomeApi api) {
        return api.requestCategoryList();
      }
    });
  }

  /**
   * 首页
   * 获取首页商品列表
   *
   * @param context
   * @param categoryId
   */
  @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
  public void requestProductList(Context context, String reqKey, final int categoryId, final String search, final String orderBy, final boolean desc, final String listType) {
    BaseSubscriber<CategoryListResponse, HomeRequester> subscriber = new BaseSubscriber<CategoryListResponse, HomeRequester>(context, this) {
      @Override
      protected void onSuccessful(CategoryListResponse response, String reqKey) {
        // Results land in handleProductList along with the reqKey set below.
        handleProductList(response, reqKey);
      }
    };
    subscriber.setReqKey(reqKey);
    requestObject(context, HomeApi.class, this, subscriber, new Func1<HomeApi, RetrofitParams>() {
      @Override
      public RetrofitParams call(HomeApi api) {
        // All five filters reach HomeApi.requestProductList unchanged; the captured final locals
        // are read whenever this Func1 is invoked.
        return api.requestProductList(categoryId, search, orderBy, desc, listType);
      }
    });
  }

  /**
   * 首页 商品列表
   *
   * @param response
   */
  protected void handleProductList(CategoryListResponse response, String reqKey) {
  }

  @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
  public void requestHomeTab(Context context, String reqKey) {
    BaseSubscriber<HomeTabListBean, HomeRequester> subscriber = new BaseSubscriber<HomeTabListBean, HomeRequester>(context, this) {
      @Override
      protected void onSuccessful(HomeTabListBean response, String reqKey) {
        // Routes the tab list to the handleHomeTab hook with the stored reqKey.
        handleHomeTab(response, reqKey);
      }
    };
    subscriber.setReqKey(reqKey);
    requestObject(context, HomeApi.class, this, subscriber, new Func1<HomeApi, RetrofitParams>() {
      @Override
      public RetrofitParams call(HomeApi api) {
        return api.requestHomeTab();
      }
    });
  }

  /**
   * 首页 Tab列表
   *
   * @param response
   */
  protected void handleHomeTab(HomeTabListBean response, String reqKey) {
  }

  /**
   * 商家主页-精选收藏
   * 是否有收藏
   */
  @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
  public void requestHomeMerchantCollects(final Context context, final String ids) {
    requestObject(context, HomeApi.class, this, new BaseSubscriber<DataListBean, HomeRequester>(context, this) {

      @Override
      protected void onSuccessful(DataListBean dataList) {
        handleMerchantCollects(dataList);
      }

    }, new Func1<HomeApi, RetrofitParams>() {
      @Override
      public RetrofitParams call(HomeApi api) {
        // The ids string is sent unchanged as one query parameter.
        return api.homeMerchantCollects(ids);
      }
    });
  }

  /**
   * 精选收藏结果
   *
   * @param dataList
   */
  protected void handleMerchantCollects(DataListBean dataList) {
  }

  /**
   * 首页 - 推荐
   *
   * @param context
   */
  @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
  public void requestHomeRecommend(Context context, String reqKey) {
    BaseSubscriber<HomeFeedData, HomeRequester> subscriber = new BaseSubscriber<HomeFeedData, HomeRequester>(context, this) {
      @Override
      protected void onSuccessful(HomeFeedData response, String reqKey) {
        // Feed results go to handleHomeRecommend with the reqKey stored below.
        handleHomeRecommend(response, reqKey);
      }
    };
    subscriber.setReqKey(reqKey);
    requestObject(context, HomeApi.class, this, subscriber, new Func1<HomeApi, RetrofitParams>() {
      @Override
      public RetrofitParams call(HomeApi api) {
        return api.requestRecommendData();
      }
    });
  }

  /**
   * 个人中心 - 推荐
   */
  @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
  public void requestRecommendData2(Context context, final OnSuccessfulListener<HomeIndexData> listener) {
    requestObject(context, HomeApi.class, this, new BaseSubscriber<HomeIndexData, HomeRequester>(context, this) {
      @Override
      protected void onSuccessful(HomeIndexData response, String reqKey) {
        handleSuccess(response, reqKey);
      }

      protected void handleSuccess(HomeIndexData response, String reqKey) {
        // Returns silently when there is no listener or no response, so the listener is never told
        // about the miss.
        if (null == listener || null == response) {
          return;
        }
        // getData() yields another HomeIndexData, and only a non-null one reaches the listener.
        HomeIndexData data = response.getData();
        if (data == null) {
          return;
        }
        listener.onSuccessful(data, reqKey);
      }
    }, new Func1<HomeApi, RetrofitParams>() {
      @Override
      public RetrofitParams call(HomeApi api) {
        return api.requestRecommendData2();
      }
    });
  }

  /**
   * 首页 - 动态位
   */
  @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
  public void requestHomeDynamicBanner(Context context, final OnSuccessfulListener<CombinedLayout> listener) {
    requestObject(context, HomeApi.class, this, new BaseSubscriber<CombinedLayout, HomeRequester>(context, this) {
      @Override
      protected void onSuccessful(CombinedLayout response, String reqKey) {
        handleSuccess(response, reqKey);
      }

      protected void handleSuccess(CombinedLayout response, String reqKey) {
        // Forwards the whole CombinedLayout without unwrapping it or null-checking the response.
        if (null != listener) {
          listener.onSuccessful(response, reqKey);
        }
      }
    }, new Func1<HomeApi, RetrofitParams>() {
      @Override
      public RetrofitParams call(HomeApi api) {
        // The versionCode query value is read from the MibaoConfigManager singleton each time this
        // Func1 runs, not when requestHomeDynamicBanner is entered.
        return api.requestDynamicLocation(MibaoConfigManager.getInstance().getMbConfig().getApiVersion());
      }
    });
  }


  /**
   * 首页 - 推荐 - 推荐列表
   *
   * @param response
   */
  protected void handleHomeRecommend(HomeFeedData response, String reqKey) {
  }


  /**
   * 商品详情 - 猜你喜欢
   *
   * @param productId
   */
  @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
  public void requestMoreProduct(Context context, final int productId, final int pageNum, String reqKey) {
    BaseSubscriber<ImageDetail, HomeRequester> subscriber = new BaseSubscriber<ImageDetail, HomeRequester>(context, this) {
      @Override
      protected void onSuccessful(ImageDetail response, String reqKey) {
        // Routes the guess-you-like page to handleMoreProduct with the stored reqKey.
        handleMoreProduct(response, reqKey);
      }
    };
    subscriber.setReqKey(reqKey);
    requestObject(context, HomeApi.class, this, subscriber, new Func1<HomeApi, RetrofitParams>() {
      @Override
      public RetrofitParams call(HomeApi api) {
        // The page size is fixed at 10, and productId fills the goodsId path placeholder.
        return api.requestMoreProduct(productId, pageNum, 10);
      }
    });
  }

  /**
   * 商品详情 - 猜你喜欢
   *
   * @param response
   */
  protected void handleMoreProduct(ImageDetail response, String reqKey) {
  }

  /**
   * 启动图接口
   */
  @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
  public void requestRegBoot(Context context, final OnSuccessfulListener<ImageLink> listener) {
    requestObject(context, HomeApi.class, this, new BaseSubscriber<ImageLinkResponse, HomeRequester>(context, this) {
      @Override
      protected void onSuccessful(ImageLinkResponse response, String reqKey) {
        handleSuccess(response, reqKey);
      }

      protected void handleSuccess(ImageLinkResponse response, String reqKey) {
        // A null listener stops here, but response itself is not null-checked before getData() is
        // read.
        if (null == listener) {
          return;
        }
        ImageLink data = response.getData();
        if (data == null) {
          return;
        }
        // Only the unwrapped ImageLink is delivered, never the ImageLinkResponse wrapper.
        listener.onSuccessful(data, reqKey);
      }
    }, new Func1<HomeApi, RetrofitParams>() {
      @Override
      public RetrofitParams call(HomeApi api) {
        return api.requestRegBoot();
      }
    });
  }

  /**
   * 获取融云token
   */
  @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
  public void requestGetRongcloudToken(Context context, final OnSuccessfulListener<TokenInfo> listener) {
    requestObject(context, HomeApi.class, this, new BaseSubscriber<TokenInfo, HomeRequester>(context, this) {
      @Override
      protected void onSuccessful(TokenInfo response, String reqKey) {
        handleSuccess(response, reqKey);
      }

      protected void handleSuccess(TokenInfo response, String reqKey) {
        if (null != listener) {
          // Hands over the whole TokenInfo and leaves extracting the token to the listener.
          listener.onSuccessful(response, reqKey);
        }
      }
    }, new Func1<HomeApi, RetrofitParams>() {
      @Override
      public RetrofitParams call(HomeApi api) {
        return api.requestGetRongcloudToken();
      }
    });
  }
}
