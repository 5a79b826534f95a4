/*
 * Sends an HTTP PUT through OkGo and reports its progress through the caller's callbacks. When the
 * content type is Json, the body is built from the constructor's params map; otherwise it is the
 * form parameters passed to call. Results come back through OkGo's StringCallback. Network or
 * cached bodies go to successAction, errors become RequestState.Error, and onFinish reports
 * Completed and hands the last body to printLogAction. The responseString field carries the body
 * from onSuccess to onFinish, so every call made on the same instance shares it.
 */
package com.cloud.core.okrx.requests;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PutRequest;
import com.cloud.core.Action;
import com.cloud.core.Action2;
import com.cloud.core.ObjectJudge;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.RequestContentType;
import com.cloud.core.okrx.RequestState;
import com.cloud.core.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class OkRxPutRequest implements BaseRequest {

    /**
     * Fixed per instance; a null value makes call report Completed without sending anything.
     */
    private RequestContentType requestContentType = null;
    private HashMap<String, Object> params = null;

    public OkRxPutRequest(RequestContentType requestContentType, HashMap<String, Object> params) {
        this.requestContentType = requestContentType;
        this.params = params;
    }

    private String responseString = "";

    @Override
    public void call(Context context, final String url, HttpHeaders headersBean, HttpParams activityBean, boolean cacheRequest, String cacheKey, long cacheTime, final Action<String> successAction, Action<RequestState> completeAction, final Action2<String, String> printLogAction, String requestKey) {
        // Every exit path relies on the completion callback, so without one nothing is sent at
        // all.
        if (completeAction == null) {
            return;
        }
        try {
            if (context == null
                    || TextUtils.isEmpty(url)
                    || requestContentType == null) {
                completeAction.call(RequestState.Completed);
                return;
            }
            // Tagging with the context groups the request under that context in OkGo.
            PutRequest putBean = com.lzy.okgo.OkGo.put(url).tag(context);
            if (headersBean != null) {
                putBean.headers(headersBean);
            }
            if (requestContentType == RequestContentType.Json) {
                // A null or empty map still sends a JSON body, the literal empty object "{}".
                if (!ObjectJudge.isNullOrEmpty(params)) {
                    // If an entry's key has the marker prefix and a String value, that raw string
                    // is sent and the loop stops; otherwise the whole map is serialised.
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        String value;
                        // For example, params holding only {"id": 3} has no marker key, so the
                        // whole map is serialised to JSON and sent as the body.
                        if (entry.getKey().startsWith("4c4c033155994ef9a93096c6788a18a8")
                                && entry.getValue() instanceof String) {
                            value = (String) entry.getValue();
                            putBean.upJson(value);
                            break;
                        } else {
                            value = JsonUtils.toStr(params);
                            putBean.upJson(value);
                        }
                    }
                } else {
                    putBean.upJson("{}");
                }
            } else {
                // For non-JSON types the constructor's params map is ignored, and only
                // activityBean becomes form fields.
                if (activityBean != null) {
                    putBean.params(activityBean);
                }
            }

            if (cacheRequest) {
                if (!TextUtils.isEmpty(cacheKey)) {
                    putBean.cacheKey(cacheKey);
                }
                putBean.cacheTime(cacheTime);
                // IF_NONE_CACHE_REQUEST returns a cached body stored under the key when one
                // exists, and only goes to the network otherwise; cacheTime sets how long that
                // entry lasts.
                putBean.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
            }
            putBean.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        if (successAction == null || response == null) {
                            return;
                        }
                        responseString = response.body();
                        successAction.call(response.body());
                    } catch (Exception ex) {
                        // This catch only sees exceptions thrown by successAction; onFinish still
                        // runs afterwards and reports Completed again.
                        completeAction.call(RequestState.Completed);
                        Logger.L.error(ex);
                    }
                }

                @Override
                public void onCacheSuccess(Response<String> response) {
                    // Cached bodies take the same path as network ones, so successAction cannot
                    // tell them apart.
                    onSuccess(response);
                }

                @Override
                public void onError(Response<String> response) {
                    // OkGo follows onError with onFinish, so callers see Error and then Completed.
                    completeAction.call(RequestState.Error);
                }

                @Override
                public void onFinish() {
                    completeAction.call(RequestState.Completed);
                    if (printLogAction != null) {
                        // After an error, the logged text is whatever body this instance last
                        // received, or an empty string if it has received none.
                        printLogAction.call(requestKey, responseString);
                    }
                }
            });
        } catch (Exception ex) {
            // A failure while building the request ends with Completed and an empty log text, not
            // with Error.
            completeAction.call(RequestState.Completed);
            if (printLogAction != null) {
                printLogAction.call(requestKey, "");
            }
            Logger.L.error(ex);
        }
    }
}
