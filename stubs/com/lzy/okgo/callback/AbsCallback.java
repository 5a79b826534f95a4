// Stand-in for OkGo's com.lzy.okgo.callback.AbsCallback: converts the okhttp response and
// receives the result on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** a cache hit (CacheMode.IF_NONE_CACHE_REQUEST) arrives here instead of onSuccess */
    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }
}
