/*
 * Runs merchant keyword search, area-based nearby search and the open-business-city lookup against
 * the SearchApi interface through requestObject. Each method pairs a BaseSubscriber that unpacks
 * the response with a Func1 that builds the RetrofitParams. The two searches tag their subscriber
 * with the caller's reqKey and pass only the inner getData() payload to the listener. The city
 * lookup passes the whole OptionsResponse instead.
 */
package com.pelvivel.mibao.api;

import android.content.Context;

import com.cloud.core.Func1;
import com.cloud.core.annotations.ApiCheckAnnotation;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.okrx.BaseSubscriber;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.pelvivel.mibao.beans.MerchantListResult;
import com.pelvivel.mibao.beans.MerchantListResult2;
import com.pelvivel.mibao.beans.OptionsResponse;
import com.pelvivel.mibao.utils.ObjectRequestService;

/**
 * <p>描述：商户搜索</p>
 */

public class MerchantApi extends ObjectRequestService{
    /**
     * Searches by city, keyword and coordinates, where latitude and longitude are sent as the
     * strings given without parsing. page is passed through as given, with no bounds check here.
     */
    @ApiCheckAnnotation(IsNetworkValid=true, IsTokenValid=false)
    public void requestMerchantSearch(final Context context, final String cityId, final String keyword,
                                         final String latitude, final String longitude, final int page,
                                         String reqKey, final OnSuccessfulListener<MerchantListResult> listener) {

        BaseSubscriber<MerchantListResult, MerchantApi> subscriber = new BaseSubscriber<MerchantListResult, MerchantApi>(context, this) {
            @Override
            protected void onSuccessful(MerchantListResult data, String flag) {
                deliverMerchantSearch(data,flag);
            }
            private void deliverMerchantSearch(MerchantListResult data, String flag) {
                // A null listener or a null response skips delivery. The listener gets the inner
                // payload from getData() through the two-argument onSuccessful, so no extra is
                // passed.
                if(listener != null && data != null) {
                    listener.onSuccessful(data.getData(), flag);
                }
            }
        };
        // reqKey is set before requestObject so the subscriber carries it for the whole request.
        subscriber.setReqKey(reqKey);
        requestObject(context, SearchApi.class, this,subscriber, new Func1<SearchApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(SearchApi data) {
                // page size is fixed at 20
                return data.requestMerchantSearch(cityId,keyword,latitude,longitude,page,20);
            }
        });


    }

    /**
     * Filters by an area string instead of coordinates and expects MerchantListResult2. Otherwise
     * it follows requestMerchantSearch step for step.
     */
    @ApiCheckAnnotation(IsNetworkValid=true, IsTokenValid=false)
    public void requestNearMerchantSearch(final Context context,final String cityId, final String keyword, final String area,
                                             final int page,
                                             String reqKey, final OnSuccessfulListener<MerchantListResult2> listener) {

        BaseSubscriber<MerchantListResult2, MerchantApi> subscriber = new BaseSubscriber<MerchantListResult2, MerchantApi>(context, this) {
            @Override
            protected void onSuccessful(MerchantListResult2 data, String flag) {
                deliverNearMerchantSearch(data,flag);
            }
            private void deliverNearMerchantSearch(MerchantListResult2 data, String flag) {
                // As in requestMerchantSearch, delivery needs both a listener and a response, and
                // only getData() is passed on.
                if(listener != null && data != null) {
                    listener.onSuccessful(data.getData(), flag);
                }
            }
        };
        subscriber.setReqKey(reqKey);
        requestObject(context, SearchApi.class, this,subscriber, new Func1<SearchApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(SearchApi data) {
                // page size is fixed at 20
                return data.requestNearMerchantSearch(cityId,keyword,area,page,20);
            }
        });


    }

    @ApiCheckAnnotation(IsNetworkValid=true, IsTokenValid=false)
    public void requestOpenBusinessCity(final Context context,  final OnSuccessfulListener<OptionsResponse> listener) {

        // Takes no parameters and sets no reqKey on its subscriber.
        requestObject(context, SearchApi.class, this,new BaseSubscriber<OptionsResponse, MerchantApi>(context, this) {
            private void deliverOpenBusinessCity(OptionsResponse data, String flag) {
                // The whole OptionsResponse, not an inner payload, goes to the listener, and only
                // when both it and the listener are non-null.
                if (listener != null && data != null) {
                    listener.onSuccessful(data, flag);
                }
            }

            @Override
            protected void onSuccessful(OptionsResponse data, String flag) {
                deliverOpenBusinessCity(data,flag);

            }
        }, new Func1<SearchApi, RetrofitParams>() {
            @Override
            public RetrofitParams call(SearchApi data) {
                return data.requestOpenBusinessCity();
            }
        });


    }
}
