package com.cloud.core.okrx.requests;

import android.content.Context;

import com.cloud.core.Action;
import com.cloud.core.Action2;
import com.cloud.core.okrx.RequestState;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

/**
 * A request kind (PUT, TRACE, upload...): sends to url and reports the body to successAction and
 * the states to completeAction; printLogAction gets requestKey and the body at the end.
 */
public interface BaseRequest {
    /**
     * Same arguments as OkRxManager.get, so an implementation can pass them straight to it or to
     * sendBody.
     */
    void call(Context context, String url, HttpHeaders headersBean, HttpParams activityBean, boolean cacheRequest, String cacheKey, long cacheTime, Action<String> successAction, Action<RequestState> completeAction, Action2<String, String> printLogAction, String requestKey);
}
