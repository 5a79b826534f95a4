// Stand-in for OkGo's com.lzy.okgo.request.base.BodyRequest: a request with a JSON body (upJson)
// or else the params as a url-encoded form.
package com.lzy.okgo.request.base;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private String json;

    protected BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    @Override
    protected RequestBody generateRequestBody() {
        if (json != null) {
            return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> p : params.urlParamsMap.entrySet()) {
            form.add(p.getKey(), p.getValue());
        }
        return form.build();
    }
}
