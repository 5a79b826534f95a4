/*
 * Sends a POST through OkGo that carries the headers and HttpParams passed to call, can be
 * answered from OkGo's cache, and reports through the shared callback protocol. Network or cached
 * bodies reach successAction through onSuccess, and errors become RequestState.Error. onFinish
 * reports Completed and hands the body kept in responseString to printLogAction. A failure in the
 * outer try also ends in Completed, with an empty log text.
 */
package com.cloud.core.okrx.requests;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.cloud.core.Action;
import com.cloud.core.Action2;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.RequestState;

import java.util.HashMap;

public class OkRxUploadFileRequest implements BaseRequest {
    private HashMap<String, Object> params = null;

    public OkRxUploadFileRequest(HashMap<String, Object> params) {
        this.params = params;
    }

    /**
     * Shared between onSuccess and onFinish of one call, and across all calls made on the same
     * instance.
     */
    private String responseString = "";

    @Override
    public void call(Context context,
                     final String url,
                     HttpHeaders headersBean,
                     HttpParams activityBean,
                     boolean cacheRequest,
                     String cacheKey,
                     long cacheTime,
                     final Action<String> successAction,
                     Action<RequestState> completeAction,
                     final Action2<String, String> printLogAction,
                     String requestKey) {
        // A null completeAction means nothing is sent, since every exit path reports through it.
        if (completeAction == null) {
            return;
        }
        try {
            // A missing context or URL ends at once with Completed and sends nothing.
            if (context == null || TextUtils.isEmpty(url)) {
                completeAction.call(RequestState.Completed);
                return;
            }
            // Tagged with the context, so OkGo groups the request under it.
            final PostRequest uploadClosure = com.lzy.okgo.OkGo.post(url).tag(context);
            if (headersBean != null) {
                uploadClosure.headers(headersBean);
            }
            if (activityBean != null) {
                // The body comes from activityBean; without it the POST carries no form
                // parameters.
                uploadClosure.params(activityBean);
            }
            if (cacheRequest) {
                if (!TextUtils.isEmpty(cacheKey)) {
                    uploadClosure.cacheKey(cacheKey);
                }
                uploadClosure.cacheTime(cacheTime);
                // When a cached response exists under the key it is returned, and the network is
                // used only otherwise.
                uploadClosure.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
            }
            uploadClosure.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        if (successAction == null
                                || response == null) {
                            return;
                        }
                        responseString = response.body();
                        successAction.call(responseString);
                    } catch (Exception ex) {
                        // Catches exceptions thrown by successAction; onFinish still runs
                        // afterwards and reports Completed again.
                        completeAction.call(RequestState.Completed);
                        Logger.L.error(ex);
                    }
                }

                @Override
                public void onCacheSuccess(Response<String> response) {
                    // Cached bodies are handled exactly like network bodies.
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
            completeAction.call(RequestState.Completed);
            if (printLogAction != null) {
                printLogAction.call(requestKey, "");
            }

            Logger.L.error(ex);
        }
    }
}
