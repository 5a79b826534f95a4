/*
 * Wraps the discover-page, check-in and paged list requests against DiscoverApi2, each built on
 * the requestObject pattern of ObjectRequestService. A BaseSubscriber receives the parsed bean and
 * hands it to an overridable protected hook or to a caller's listener. A Func1 turns the
 * DiscoverApi2 instance into RetrofitParams. Only the two check-in calls are annotated with
 * IsTokenValid = true; the rest use false. The paged calls attach the caller's key to their
 * subscriber and fix the page size at 30.
 */
package com.pelvivel.mibao.api;

import android.content.Context;

import com.cloud.core.Func1;
import com.cloud.core.annotations.ApiCheckAnnotation;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.BaseSubscriber;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.beans.DiscoverBean;
import com.pelvivel.mibao.beans.DiscoverDetailBean;
import com.pelvivel.mibao.beans.GoodsListBean;
import com.pelvivel.mibao.beans.ItemListResult;
import com.pelvivel.mibao.beans.UserCheckInCheckBean;
import com.pelvivel.mibao.utils.ObjectRequestService;

public class DiscoverApi extends ObjectRequestService {

    /**
     * Queries the check-in state. The result reaches onUserCheckInCheck, which does nothing unless
     * a subclass overrides it.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void userCheckInCheck(Context context) {

        requestObject(context, DiscoverApi2.class, this, new BaseSubscriber<UserCheckInCheckBean, DiscoverApi>(context, this) {
            @Override
            protected void onSuccessful(UserCheckInCheckBean response, String reqKey) {
                onUserCheckInCheck(response);
            }
        }, new Func1<DiscoverApi2, RetrofitParams>() {
            @Override
            public RetrofitParams call(DiscoverApi2 discoverApi2) {
                return discoverApi2.userCheckInCheck();
            }
        });
    }

    protected void onUserCheckInCheck(UserCheckInCheckBean response) {
    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void requestDiscover(Context context) {

        requestObject(context, DiscoverApi2.class, this, new BaseSubscriber<DiscoverBean, DiscoverApi>(context, this) {
            @Override
            protected void onSuccessful(DiscoverBean response, String reqKey) {
                onDiscover(response);
            }
        }, new Func1<DiscoverApi2, RetrofitParams>() {
            @Override
            public RetrofitParams call(DiscoverApi2 discoverApi2) {
                return discoverApi2.requestDiscover();
            }
        });

    }

    protected void onDiscover(DiscoverBean response) {
    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void findType(Context context, final String type, final int index, String reqKey) {
        // Results of this type search go to onThematicList, the same hook that requestThematicList
        // uses, so an override of that hook receives both. The reqKey set below is the only way it
        // can tell them apart.
        BaseSubscriber baseSubscriber = new BaseSubscriber<ItemListResult, DiscoverApi>(context, this) {
            @Override
            protected void onSuccessful(ItemListResult response, String reqKey) {
                onThematicList(response, reqKey);
            }
        };
        baseSubscriber.setReqKey(reqKey);

        requestObject(context, DiscoverApi2.class, this, baseSubscriber, new Func1<DiscoverApi2, RetrofitParams>() {
            @Override
            public RetrofitParams call(DiscoverApi2 discoverApi2) {
                // type and index pass through unchanged, with a fixed page size of 30 that matches
                // the other paged calls here.
                return discoverApi2.findType(type, index, 30);
            }
        });
    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void requestActivityList(Context context, final int index, String reqKey) {
        BaseSubscriber baseSubscriber = new BaseSubscriber<GoodsListBean, DiscoverApi>(context, this) {
            @Override
            protected void onSuccessful(GoodsListBean response, String reqKey) {
                onActivityList(response, reqKey);
            }
        };
        // Setting the key before requestObject makes it the value passed back as reqKey in
        // onSuccessful and on to onActivityList.
        baseSubscriber.setReqKey(reqKey);

        requestObject(context, DiscoverApi2.class, this, baseSubscriber, new Func1<DiscoverApi2, RetrofitParams>() {
            @Override
            public RetrofitParams call(DiscoverApi2 discoverApi2) {
                return discoverApi2.requestActivityList(index, 30);
            }
        });
    }

    protected void onActivityList(GoodsListBean goodsList, String reqKey) {
    }

    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void requestThematicList(Context context, final int index, String reqKey) {
        BaseSubscriber baseSubscriber = new BaseSubscriber<ItemListResult, DiscoverApi>(context, this) {
            @Override
            protected void onSuccessful(ItemListResult response, String reqKey) {
                onThematicList(response, reqKey);
            }
        };
        baseSubscriber.setReqKey(reqKey);

        requestObject(context, DiscoverApi2.class, this, baseSubscriber, new Func1<DiscoverApi2, RetrofitParams>() {
            @Override
            public RetrofitParams call(DiscoverApi2 discoverApi2) {
                return discoverApi2.requestThematicList(index, 30);
            }
        });
    }

    protected void onThematicList(ItemListResult itemListResult, String reqKey) {
    }

    /**
     * Unlike the other methods here, this one delivers its result to a listener supplied by the
     * caller rather than to an overridable hook.
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = false)
    public void requestDiscoverDetail(Context context, final int marketingId, final OnSuccessfulListener<DiscoverDetailBean> onSuccessfulListener) {

        requestObject(context, DiscoverApi2.class, this, new BaseSubscriber<DiscoverDetailBean, DiscoverApi>(context, this) {
            @Override
            protected void onSuccessful(DiscoverDetailBean response, String reqKey) {
                // A null listener is allowed, in which case the response is discarded. The third
                // argument is always null, and reqKey is whatever the subscriber holds, since none
                // is set on it here.
                if (onSuccessfulListener != null)
                    onSuccessfulListener.onSuccessful(response, reqKey, null);
            }
        }, new Func1<DiscoverApi2, RetrofitParams>() {
            @Override
            public RetrofitParams call(DiscoverApi2 discoverApi2) {
                return discoverApi2.requestDiscoverDetail(marketingId);
            }
        });
    }

    /**
     * 签到添加
     */
    @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
    public void userCheckInAdd(Context context) {

        // Adds a check-in record. The generic ApiResponse goes to onUserCheckInAdd.
        requestObject(context, DiscoverApi2.class, this, new BaseSubscriber<ApiResponse, DiscoverApi>(context, this) {
            @Override
            protected void onSuccessful(ApiResponse response, String reqKey) {
                onUserCheckInAdd(response);
            }
        }, new Func1<DiscoverApi2, RetrofitParams>() {
            @Override
            public RetrofitParams call(DiscoverApi2 discoverApi2) {
                return discoverApi2.userCheckInAdd();
            }
        });
    }

    protected void onUserCheckInAdd(ApiResponse response) {
    }
}
