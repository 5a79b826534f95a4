// Stand-in for OkGo's com.lzy.okgo.request.base.Request: builds the okhttp3 call with the common
// and own headers, runs it asynchronously and hands the converted answer to the callback on the
// main thread (onSuccess or onError, then onFinish); optionally answers from the response cache
// (onCacheSuccess, then onFinish).
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();
    protected String cacheKey;
    protected long cacheTime;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        if (params != null) {
            this.params.urlParamsMap.putAll(params.urlParamsMap);
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    /** milliseconds; 0 or less keeps the entry for good */
    @SuppressWarnings("unchecked")
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** the HTTP method name */
    protected abstract String method();

    /** null for requests without a body; then the params go into the query string */
    protected abstract RequestBody generateRequestBody();

    /**
     * The callback's onStart is never called here, unlike OkGo, which calls it on the main thread
     * before the request is sent.
     */
    @SuppressWarnings("unchecked")
    public void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        final String key = cacheKey == null || cacheKey.isEmpty() ? url : cacheKey;
        // Only IF_NONE_CACHE_REQUEST reads or writes the cache in this stub; other modes such as
        // FIRST_CACHE_THEN_REQUEST or REQUEST_FAILED_READ_CACHE act like NO_CACHE, whereas OkGo
        // also serves cached data for them.
        final boolean useCache = cacheMode == CacheMode.IF_NONE_CACHE_REQUEST;
        if (useCache) {
            Object[] entry = okGo.getCache().get(key);
            if (entry != null && ((long) entry[1] < 0 || (long) entry[1] > System.currentTimeMillis())) {
                final Response<T> cached = new Response<>((T) entry[0], 200, null);
                okGo.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCacheSuccess(cached);
                        callback.onFinish();
                    }
                });
                return;
            }
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> h : okGo.getCommonHeaders().headersMap.entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        for (Map.Entry<String, String> h : headers.headersMap.entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        // Only this request's own params are sent; OkGo's common params are not merged in, unlike
        // OkGo, which adds them to every request.
        RequestBody body = generateRequestBody();
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        if (body == null) {
            for (Map.Entry<String, String> p : params.urlParamsMap.entrySet()) {
                httpUrl.addQueryParameter(p.getKey(), p.getValue());
            }
        }
        builder.url(httpUrl.build()).method(method(), body);
        okGo.getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<T>(null, 0, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliver(callback, new Response<T>(null, response.code(),
                                new IOException("HTTP " + response.code())));
                        return;
                    }
                    T result = callback.convertResponse(response);
                    if (useCache) {
                        okGo.getCache().put(key, new Object[]{result,
                                cacheTime > 0 ? System.currentTimeMillis() + cacheTime : -1L});
                    }
                    deliver(callback, new Response<>(result, response.code(), null));
                } catch (Throwable ex) {
                    deliver(callback, new Response<T>(null, response.code(), ex));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
