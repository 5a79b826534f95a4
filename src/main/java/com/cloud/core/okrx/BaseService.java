/*
 * Sends one API call per requestObject. The validity result is checked first, and then a proxy
 * records which interface method decApiAction calls and with what arguments. send builds headers,
 * parameters and the address from that method's annotations and hands them to OkRxManager or to
 * the put and byte request classes. deliver parses the answer on the main thread. The service's
 * token is shared by every request it sends, and a per-call flag makes onRequestCompleted run
 * once, whatever path ends the request.
 */
package com.cloud.core.okrx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cloud.core.Action;
import com.cloud.core.Action2;
import com.cloud.core.Func1;
import com.cloud.core.annotations.ApiCheckAnnotation;
import com.cloud.core.annotations.BYTES;
import com.cloud.core.annotations.BaseUrlTypeName;
import com.cloud.core.annotations.DELETE;
import com.cloud.core.annotations.DataParam;
import com.cloud.core.annotations.GET;
import com.cloud.core.annotations.PATCH;
import com.cloud.core.annotations.POST;
import com.cloud.core.annotations.PUT;
import com.cloud.core.annotations.Param;
import com.cloud.core.annotations.Path;
import com.cloud.core.annotations.RetCodes;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.beans.UnLoginCallInfo;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.requests.OkRxPutRequest;
import com.cloud.core.okrx.requests.OkRxUploadByteRequest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the app's requesters. requestObject turns one method call on an annotated API interface
 * into an HTTP request: the URL is the base URL that urlAction returns for the interface's
 * (or method's) @BaseUrlTypeName plus the method's path with its @Path parts filled in, the
 * @Param arguments are sent as query, form or JSON, the answer is parsed into the @DataParam type
 * and handed to the subscriber on the main thread, and onRequestCompleted runs once at the end.
 */
public class BaseService {
    /**
     * Handler on the main looper; every subscriber delivery and every completion passes through
     * it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Filled by BaseOkgoValidParsing through its token action, set to empty when that action
     * throws, and sent as a header when not empty.
     */
    private String token = "";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Runs on the main thread once a request has ended or was refused.
     */
    protected void onRequestCompleted() {
    }

    public <I, S extends BaseService> void requestObject(final Context context, Class<I> apiClass, final S server, final BaseSubscriber baseSubscriber, OkRxValidParam validParam, Func1<String, String> urlAction, Func1<I, RetrofitParams> decApiAction, final OnUnLoginCallInfoListener unLoginCallInfoListener) {
        // ended guards finish, so onRequestCompleted runs at most once even though both the
        // success path and the complete callback post it.
        final AtomicBoolean ended = new AtomicBoolean(false);
        final Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (ended.compareAndSet(false, true)) {
                    server.onRequestCompleted();
                }
            }
        };
        try {
            // A null or failed check ends the request without sending it. Only the need-login case
            // also calls the un-login listener, with an empty info because there is no url or code
            // yet.
            if (validParam == null || !validParam.isFlag()) {
                if (validParam != null && validParam.isNeedLogin() && unLoginCallInfoListener != null) {
                    unLoginCallInfoListener.onCallInfo(new UnLoginCallInfo());
                }
                finish.run();
                return;
            }
            // The interface method is called on a proxy that only records which method and arguments.
            final Object[] call = new Object[2];
            @SuppressWarnings("unchecked")
            I api = (I) Proxy.newProxyInstance(apiClass.getClassLoader(), new Class[]{apiClass}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    // Object methods such as toString or hashCode called on the proxy run on the
                    // handler itself, so logging the proxy does not overwrite the recorded call.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    call[0] = method;
                    // A method with no arguments gets an empty array, so send can loop over args
                    // without a null check.
                    call[1] = args == null ? new Object[0] : args;
                    // Returning null works because the interface methods return RetrofitParams, a
                    // reference type; a primitive return type would make the proxy call throw.
                    return null;
                }
            });
            decApiAction.call(api);
            // If decApiAction called no interface method, nothing was recorded and the request
            // ends right away. If it called several, only the last one is kept.
            if (call[0] == null) {
                finish.run();
                return;
            }
            send(context, server, (Method) call[0], (Object[]) call[1], validParam.getApiCheckAnnotation(), baseSubscriber, urlAction, unLoginCallInfoListener, finish);
        } catch (Exception ex) {
            Logger.L.error(ex);
            // Any failure before sending still ends the request, posted to the main thread, so
            // onRequestCompleted always runs.
            MAIN.post(finish);
        }
    }

    private void send(Context context, BaseService server, Method method, Object[] args, ApiCheckAnnotation check, final BaseSubscriber subscriber, Func1<String, String> urlAction, final OnUnLoginCallInfoListener unLoginListener, final Runnable finish) {
        Annotation verb = null;
        // Later matches overwrite earlier ones, so a method carrying both GET and POST is sent as
        // POST. A method with none of these ends without a request.
        for (Class<? extends Annotation> type : Arrays.asList(GET.class, POST.class, PUT.class, PATCH.class, DELETE.class, BYTES.class)) {
            if (method.isAnnotationPresent(type)) {
                verb = method.getAnnotation(type);
            }
        }
        if (verb == null) {
            MAIN.post(finish);
            return;
        }
        // A method-level BaseUrlTypeName wins over the interface's. With neither present, the
        // defaults below apply: the ApiUrl type, a "token" header and no un-login codes.
        BaseUrlTypeName urlType = method.isAnnotationPresent(BaseUrlTypeName.class) ? method.getAnnotation(BaseUrlTypeName.class) : method.getDeclaringClass().getAnnotation(BaseUrlTypeName.class);
        // The content type comes from the verb annotation when set, otherwise from the url type.
        // For example, a POST whose contentType is None, under a url type that says Json, sends a
        // JSON body.
        RequestContentType contentType = attr(verb, "contentType", RequestContentType.None);
        if (contentType == RequestContentType.None && urlType != null) {
            contentType = urlType.contentType();
        }
        // attr reads members reflectively because the six verb annotations share no common type; a
        // verb lacking a member yields the given default.
        boolean removeEmpty = attr(verb, "isRemoveEmptyValueField", false);
        // headers: the common ones plus the listener's; parameters: the listener's, then the method's
        HashMap<String, String> headerMap = new HashMap<>(OkGo.getInstance().getCommonHeaders().headersMap);
        HashMap<String, Object> params = new HashMap<>();
        OnRequestHeaderListener headerListener = OkRxBase.getInstance().getOnRequestHeaderListener();
        if (headerListener != null) {
            headerListener.onAppendHeaderParames(headerMap, params);
        }
        String path = attr(verb, "value", "");
        List<ByteRequestItem> byteItems = new ArrayList<>();
        Annotation[][] paramAnnotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            for (Annotation a : paramAnnotations[i]) {
                if (a instanceof Path) {
                    // Placeholders are replaced as plain text: "user/{id}" with @Path("id") and
                    // argument 7 becomes "user/7", and a null argument inserts "null".
                    path = path.replace("{" + ((Path) a).value() + "}", String.valueOf(args[i]));
                } else if (a instanceof Param) {
                    Param p = (Param) a;
                    // byte[] arguments become octet-stream parts for the BYTES request instead of
                    // ordinary parameters.
                    if (args[i] instanceof byte[]) {
                        byteItems.add(new ByteRequestItem(p.value(), (byte[]) args[i], "application/octet-stream"));
                    } else if (args[i] != null && !((p.isRemoveEmptyValueField() || removeEmpty) && "".equals(args[i]))) {
                        params.put(p.value(), args[i]);
                    }
                }
            }
        }
        String address = path;
        if (!attr(verb, "isFullUrl", false)) {
            String base = urlAction == null ? "" : urlAction.call(urlType == null ? "ApiUrl" : urlType.value());
            base = base == null ? "" : base.replaceAll("/+$", "");
            // Trailing slashes of the base are trimmed and exactly one slash joins the parts: base
            // "a/" with path "b" gives "a/b", and path "/b" gives the same result. Without
            // urlAction the base is empty.
            address = path.isEmpty() || path.startsWith("/") ? base + path : base + "/" + path;
        }
        final String url = address;
        if (!TextUtils.isEmpty(server.getToken())) {
            // The header name comes from the url type, or "token" when there is none. An empty
            // token adds no header.
            headerMap.put(urlType == null ? "token" : urlType.tokenName(), server.getToken());
        }
        HttpHeaders headers = new HttpHeaders();
        HttpParams httpParams = new HttpParams();
        for (Map.Entry<String, String> e : headerMap.entrySet()) {
            headers.put(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Values are flattened to strings for query or form use; the raw map is kept for the
            // JSON body and for the put and byte requests.
            httpParams.put(e.getKey(), String.valueOf(e.getValue()));
        }

        final Class<?> dataClass = method.isAnnotationPresent(DataParam.class) ? method.getAnnotation(DataParam.class).value() : null;
        final List<String> retCodes = method.isAnnotationPresent(RetCodes.class) ? Arrays.asList(method.getAnnotation(RetCodes.class).value()) : new ArrayList<String>();
        final List<String> unLoginCodes = urlType == null ? new ArrayList<String>() : Arrays.asList(urlType.apiUnloginCodes());
        // success moves to the main thread before parsing, so subscribers may touch views, and
        // finish still runs if deliver throws.
        Action<String> success = new Action<String>() {
            @Override
            public void call(final String body) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            deliver(body, url, dataClass, retCodes, unLoginCodes, subscriber, unLoginListener);
                        } catch (Exception ex) {
                            Logger.L.error(ex);
                        } finally {
                            finish.run();
                        }
                    }
                });
            }
        };
        // Completion also posts finish. onRequestCompleted runs on whichever of the two posted
        // runnables runs first, and the flag makes the other one do nothing.
        Action<RequestState> complete = new Action<RequestState>() {
            @Override
            public void call(RequestState state) {
                MAIN.post(finish);
            }
        };
        Action2<String, String> printLog = null;
        // Logging is on when either the verb or the url type asks for it; otherwise no logger is
        // passed.
        if (attr(verb, "isPrintApiLog", false) || (urlType != null && urlType.isPrintApiLog())) {
            printLog = new Action2<String, String>() {
                @Override
                public void call(String key, String body) {
                    Log.d("OkRx", key + ": " + body);
                }
            };
        }
        // Cache settings come from the @ApiCheckAnnotation found for the calling service method;
        // for example, CacheTime 5 with MINUTES gives 300000 ms.
        boolean cache = check != null && check.IsCache();
        String cacheKey = check == null ? "" : check.CacheKey();
        long cacheTime = check == null ? 0 : check.CacheTimeUnit().toMillis(check.CacheTime());
        // A JSON body is built from the merged parameters only for the Json content type; other
        // types pass null.
        String json = contentType == RequestContentType.Json ? JSON.toJSONString(params) : null;
        String name = method.getName();
        if (verb instanceof GET) {
            OkRxManager.getInstance().get(context, url, headers, httpParams, cache, cacheKey, cacheTime, success, complete, printLog, name);
        } else if (verb instanceof PUT) {
            new OkRxPutRequest(contentType, params).call(context, url, headers, httpParams, cache, cacheKey, cacheTime, success, complete, printLog, name);
        } else if (verb instanceof BYTES) {
            new OkRxUploadByteRequest().call(context, url, headerMap, params, byteItems, success, complete, printLog, name);
        } else {
            // POST, PATCH and DELETE share the body path. Since GET, PUT and BYTES were handled
            // above, any verb here that is neither POST nor PATCH is DELETE.
            OkRxManager.getInstance().sendBody(verb instanceof POST ? OkGo.post(url) : verb instanceof PATCH ? OkGo.patch(url) : OkGo.delete(url),
                    json, context, headers, httpParams, cache, cacheKey, cacheTime, success, complete, printLog, name);
        }
    }

    /**
     * Parses the body into the @DataParam type and hands it on. A code listed as un-login goes to
     * the un-login listener only; a success code ("200", none, or one of @RetCodes) is delivered as
     * Success, any other code as Fail (a method that does not check results checks the state itself).
     */
    @SuppressWarnings("unchecked")
    private void deliver(String body, String url, Class<?> dataClass, List<String> retCodes, List<String> unLoginCodes, BaseSubscriber subscriber, OnUnLoginCallInfoListener unLoginListener) {
        JSONObject json = JSON.parseObject(body);
        // A body that parses to null, or a method without a DataParam type, delivers nothing, so
        // the subscriber hears only the completion.
        if (json == null || dataClass == null) {
            return;
        }
        String code = json.getString("code");
        // Un-login codes are checked first, so a code that is both an un-login code and one of the
        // @RetCodes goes only to the un-login listener.
        if (!TextUtils.isEmpty(code) && unLoginCodes.contains(code)) {
            if (unLoginListener != null) {
                UnLoginCallInfo info = new UnLoginCallInfo();
                info.setUrl(url);
                info.setCode(code);
                unLoginListener.onCallInfo(info);
            }
            return;
        }
        // Code "200" or a missing code gives Success, and "500" gives Fail unless @RetCodes lists
        // "500".
        boolean ok = TextUtils.isEmpty(code) || "200".equals(code) || retCodes.contains(code);
        if (subscriber != null) {
            // The whole JSON object, not a single data field, is converted into dataClass.
            subscriber.onSuccessful(ok ? ResultState.Success : ResultState.Fail, json.toJavaObject(dataClass), subscriber.getReqKey(), subscriber.getExtra());
        }
    }

    /**
     * A member of a request annotation, or def when that annotation has no such member.
     */
    @SuppressWarnings("unchecked")
    private static <V> V attr(Annotation annotation, String name, V def) {
        try {
            // Calls the member's accessor; a missing member throws NoSuchMethodException, which
            // results in def.
            return (V) annotation.annotationType().getMethod(name).invoke(annotation);
        } catch (Exception ex) {
            return def;
        }
    }
}
