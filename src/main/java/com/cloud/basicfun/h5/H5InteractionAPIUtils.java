/*
 * Carries out one HTTP call described by a JSON request from an H5 page and reports the outcome
 * through callback. The request is parsed, the url is built from the base and apiName, and the
 * caller's headers are copied. A GET sends the args as query parameters; any other method sends
 * them as a JSON or form body, depending on contentType. The response comes back on an OkHttp
 * thread and answer moves it to the activity's UI thread. Any failure before the request is sent
 * returns with no callback at all.
 */
package com.cloud.basicfun.h5;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cloud.basicfun.beans.ArgFieldItem;
import com.cloud.core.Func2;
import com.cloud.core.okrx.RequestContentType;
import com.lzy.okgo.model.HttpHeaders;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs an API call an H5 page asks for ({"apiName":"user/info","target":"cb","reqType":"GET",
 * "args":[{"fieldName":"id","fieldValue":"1"}]}) against apiBaseUrl and answers on the main
 * thread: Success with the body, then Complate (also after a failure).
 */
public class H5InteractionAPIUtils {

    /**
     * One client is shared by every call, so calls share its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void getAPIMethod(final Activity activity, String apiBaseUrl, String jsonParam, HttpHeaders headers,
                                    RequestContentType contentType, final Func2<Object, APIRequestState, APIReturnResult> callback) {
        // These are final so the async callback below can still read the target.
        final H5GetAPIMethodArgsBean args;
        HttpUrl base;
        try {
            args = JSON.parseObject(jsonParam, H5GetAPIMethodArgsBean.class);
            base = HttpUrl.parse(apiBaseUrl.replaceAll("/+$", "") + "/" + args.getApiName().replaceAll("^/+", ""));
        } catch (Exception ex) {
            return;
        }
        // HttpUrl.parse gives null for a url it can't parse, and that also ends with no callback.
        if (base == null || activity == null) {
            return;
        }
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            // header() replaces any earlier value of the same name, so each map entry sets one
            // header.
            for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        // reqType is upper-cased, so "post" and "POST" act alike; an empty reqType means GET.
        String method = TextUtils.isEmpty(args.getReqType()) ? "GET" : args.getReqType().toUpperCase();
        if ("GET".equals(method)) {
            HttpUrl.Builder url = base.newBuilder();
            // The builder encodes each pair; a repeated field name becomes a repeated query
            // parameter.
            for (ArgFieldItem arg : args.getArgs()) {
                url.addQueryParameter(arg.getFieldName(), arg.getFieldValue());
            }
            builder.url(url.build()).get();
        } else {
            RequestBody body;
            // In JSON mode the args form one flat object of string values, and a repeated field
            // name keeps only its last value. Any other content type sends a form body instead.
            if (contentType == RequestContentType.Json) {
                JSONObject json = new JSONObject();
                for (ArgFieldItem arg : args.getArgs()) {
                    json.put(arg.getFieldName(), arg.getFieldValue());
                }
                body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toJSONString());
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (ArgFieldItem arg : args.getArgs()) {
                    form.add(arg.getFieldName(), arg.getFieldValue());
                }
                body = form.build();
            }
            // The method is passed as given, for example "PUT" or "DELETE", with the body built
            // above.
            builder.url(base).method(method, body);
        }
        // OkHttp calls these methods on its own threads, which is why answer posts to the UI
        // thread.
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status or a missing body gives null, which reports like a network
                // failure. The body is read before close, because it can't be read after.
                String body = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                response.close();
                answer(body);
            }

            private void answer(final String body) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null callback is checked only on the UI thread, after the request has
                        // already run.
                        if (callback == null) {
                            return;
                        }
                        // Success comes only with a body, and the result carries the page's own
                        // target so the page can match the answer to its request.
                        if (body != null) {
                            APIReturnResult result = new APIReturnResult();
                            result.setTarget(args.getTarget());
                            result.setData(body);
                            callback.call(APIRequestState.Success, result);
                        }
                        // Complate always comes last, after Success or alone after a failure.
                        callback.call(APIRequestState.Complate, null);
                    }
                });
            }
        });
    }
}
