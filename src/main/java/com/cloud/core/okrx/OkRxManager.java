/*
 * Builds OkGo requests from the caller's url, headers, params and cache settings, and turns OkGo's
 * callbacks into the caller's actions. Both get and sendBody go through send, which tags the
 * request with the context, applies caching and hands it to execute. execute wraps the actions in
 * a StringCallback whose body field carries the response from onSuccess to onFinish for the log
 * action. getBitmap takes its own path with a BitmapCallback and has no caching or log. Every path
 * reports its RequestState through complete, which accepts a null action.
 */
package com.cloud.core.okrx;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.cloud.core.Action;
import com.cloud.core.Action2;
import com.cloud.core.logger.Logger;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.BodyRequest;
import com.lzy.okgo.request.base.Request;

/**
 * Sends plain requests through OkGo. The body goes to successAction; completeAction gets Error on a
 * failure and Completed at the end; printLogAction gets requestKey and the body at the end.
 * Callbacks run on the main thread.
 */
public class OkRxManager {
    /**
     * A single shared instance; the class keeps no per-request fields, so every caller can use the
     * same object.
     */
    private static final OkRxManager INSTANCE = new OkRxManager();

    public static OkRxManager getInstance() {
        return INSTANCE;
    }

    public void get(Context context, String url, HttpHeaders headers, HttpParams params, boolean cacheRequest, String cacheKey, long cacheTime, Action<String> successAction, Action<RequestState> completeAction, Action2<String, String> printLogAction, String requestKey) {
        // A missing context or empty url sends nothing and reports only Completed, never Error, so
        // a caller waiting for Completed still finishes.
        if (context == null || TextUtils.isEmpty(url)) {
            complete(completeAction, RequestState.Completed);
            return;
        }
        send(OkGo.get(url), context, headers, params, cacheRequest, cacheKey, cacheTime, successAction, completeAction, printLogAction, requestKey);
    }

    /**
     * POST, PATCH or DELETE with a JSON body (json not null) or the params as a form.
     */
    void sendBody(BodyRequest request, String json, Context context, HttpHeaders headers, HttpParams params, boolean cacheRequest, String cacheKey, long cacheTime, Action<String> successAction, Action<RequestState> completeAction, Action2<String, String> printLogAction, String requestKey) {
        // A non-null json, even an empty one, is set as the JSON body; with null no JSON body is
        // set, and send still attaches the params.
        if (json != null) {
            request.upJson(json);
        }
        send(request, context, headers, params, cacheRequest, cacheKey, cacheTime, successAction, completeAction, printLogAction, requestKey);
    }

    private void send(Request request, Context context, HttpHeaders headers, HttpParams params, boolean cacheRequest, String cacheKey, long cacheTime, final Action<String> successAction, final Action<RequestState> completeAction, final Action2<String, String> printLogAction, final String requestKey) {
        // The context becomes the OkGo tag of the request, and headers and params are applied
        // whether or not caching is on.
        request.tag(context).headers(headers).params(params);
        if (cacheRequest) {
            // IF_NONE_CACHE_REQUEST answers from a copy cached under cacheKey when one exists and
            // goes to the network only otherwise; a cached answer reaches successAction through
            // onCacheSuccess.
            request.cacheKey(cacheKey).cacheTime(cacheTime).cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        }
        try {
            execute(request, successAction, completeAction, printLogAction, requestKey);
        } catch (Exception ex) {
            // a malformed url fails before anything is sent
            Logger.L.error(ex);
            // No OkGo callback runs when execute throws, so Error and then Completed are reported
            // here in the same order onError and onFinish would give; printLogAction is not called
            // on this path.
            complete(completeAction, RequestState.Error);
            complete(completeAction, RequestState.Completed);
        }
    }

    private void execute(Request request, final Action<String> successAction, final Action<RequestState> completeAction, final Action2<String, String> printLogAction, final String requestKey) {
        request.execute(new StringCallback() {
            // Starts empty, so onFinish hands the log an empty body when the request failed;
            // onSuccess overwrites it.
            private String body = "";

            @Override
            public void onSuccess(Response<String> response) {
                body = response.body();
                if (successAction != null) {
                    // An exception thrown by successAction is logged and kept from escaping into
                    // OkGo's callback.
                    try {
                        successAction.call(body);
                    } catch (Exception ex) {
                        Logger.L.error(ex);
                    }
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                // A cached response is treated exactly like a network one, so with caching on the
                // body passed to successAction and to the log may come from the cache.
                onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                // Only Error is reported here; Completed follows from onFinish, so a failed
                // request yields Error then Completed.
                complete(completeAction, RequestState.Error);
            }

            @Override
            public void onFinish() {
                // Completed is reported before the log action runs, and the log gets whatever body
                // onSuccess stored, or the empty string.
                complete(completeAction, RequestState.Completed);
                if (printLogAction != null) {
                    printLogAction.call(requestKey, body);
                }
            }
        });
    }

    public void getBitmap(Context context, String url, HttpHeaders headers, HttpParams params, final Action<Bitmap> successAction, final Action<RequestState> completeAction) {
        // Same guard as get: nothing is sent and only Completed is reported.
        if (context == null || TextUtils.isEmpty(url)) {
            complete(completeAction, RequestState.Completed);
            return;
        }
        OkGo.<Bitmap>get(url).tag(context).headers(headers).params(params).execute(new BitmapCallback() {
            @Override
            public void onSuccess(Response<Bitmap> response) {
                // A null bitmap is not passed on and reports no Error; the caller sees only
                // Completed from onFinish.
                if (successAction != null && response.body() != null) {
                    successAction.call(response.body());
                }
            }

            @Override
            public void onError(Response<Bitmap> response) {
                complete(completeAction, RequestState.Error);
            }

            @Override
            public void onFinish() {
                complete(completeAction, RequestState.Completed);
            }
        });
    }

    /**
     * Every state report goes through here, so completeAction may be null on any path.
     */
    private void complete(Action<RequestState> completeAction, RequestState state) {
        if (completeAction != null) {
            completeAction.call(state);
        }
    }
}
