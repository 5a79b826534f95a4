// Stand-in for OkGo's com.lzy.okgo.request.TraceRequest.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.RequestBody;

public class TraceRequest<T> extends Request<T, TraceRequest<T>> {
    public TraceRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "TRACE";
    }

    @Override
    protected RequestBody generateRequestBody() {
        return null;
    }
}
