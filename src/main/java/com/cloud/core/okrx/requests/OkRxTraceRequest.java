/*
 * Sends an HTTP TRACE through OkGo with optional headers, form parameters and cache settings, and
 * reports through the same callbacks as the other OkGo requests. Network or cached bodies reach
 * successAction through onSuccess, and errors become RequestState.Error. onFinish then reports
 * Completed and passes the body stored in responseString to printLogAction. Unlike the PUT
 * request, no content type is involved, and parameters always go out as HttpParams.
 */
package com.cloud.core.okrx.requests;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.TraceRequest;
import com.cloud.core.Action;
import com.cloud.core.Action2;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.RequestState;

public class OkRxTraceRequest implements BaseRequest {

    /**
     * Written in onSuccess and read in onFinish; an instance reused for several calls shares it.
     */
    private String responseString = "";

    @Override
    public void call(Context context, final String url, HttpHeaders headersBean, HttpParams activityBean, boolean cacheRequest, String cacheKey, long cacheTime, final Action<String> successAction, Action<RequestState> completeAction, final Action2<String, String> printLogAction, String requestKey) {
        // Every exit path needs completeAction, so a null one means the request is skipped.
        if (completeAction == null) {
            return;
        }
        try {
            // A missing context or URL ends at once with Completed, and successAction is never
            // called.
            if (context == null || TextUtils.isEmpty(url)) {
                completeAction.call(RequestState.Completed);
                return;
            }
            TraceRequest newFindBean = com.lzy.okgo.OkGo.trace(url).tag(context);

            if (headersBean != null) {
                newFindBean.headers(headersBean);
            }
            if (activityBean != null) {
                newFindBean.params(activityBean);
            }
            if (cacheRequest) {
                if (!TextUtils.isEmpty(cacheKey)) {
                    newFindBean.cacheKey(cacheKey);
                }
                newFindBean.cacheTime(cacheTime);
                // With caching on, a response stored under cacheKey is served instead of a network
                // call when one is present.
                newFindBean.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
            }
            newFindBean.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        if (successAction == null || response == null) {
                            return;
                        }
                        responseString = response.body();
                        successAction.call(responseString);
                    } catch (Exception ex) {
                        // This catch covers exceptions thrown by successAction itself; onFinish
                        // still runs afterwards.
                        completeAction.call(RequestState.Completed);
                        Logger.L.error(ex);
                    }
                }

                @Override
                public void onCacheSuccess(Response<String> response) {
                    onSuccess(response);
                }

                @Override
                public void onError(Response<String> response) {
                    // onFinish follows this, so callers see Error and then Completed.
                    completeAction.call(RequestState.Error);
                }

                @Override
                public void onFinish() {
                    completeAction.call(RequestState.Completed);
                    if (printLogAction != null) {
                        printLogAction.call(requestKey, responseString);
                    }
                }
            });
        } catch (Exception ex) {
            // A failure during setup reports Completed with an empty log text rather than Error.
            completeAction.call(RequestState.Completed);
            if (printLogAction != null) {
                printLogAction.call(requestKey, "");
            }
            Logger.L.error(ex);

        }
    }
}
