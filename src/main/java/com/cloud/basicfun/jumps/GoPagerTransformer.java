/*
 * Finds the screen for a jump by one of two routes. In the scheme route, resolve checks the uri's
 * scheme and host and asks the app's scheme mapper for a GoConfigItem; getIntentByScheme then maps
 * its page name to a class in the package. In the bean route, startActivity picks an H5 url,
 * inline configs or configs fetched for uniqueTag, and goByConfigs parses them, checks the version
 * and hands the page to the app's callbacks. Every dead end in the bean route falls back to
 * openH5. The network reply is posted to the main looper, so the bean-route callbacks run on the
 * main thread.
 */
package com.cloud.basicfun.jumps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cloud.basicfun.schemes.BaseSchemeConfig;
import com.cloud.basicfun.schemes.SchemesHandling;
import com.cloud.basicfun.utils.BundleUtils;
import com.cloud.core.Action;
import com.cloud.core.Action0;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Resolves jumps to screens: a scheme Uri through the app's scheme mapper, or a server-configured
 * BaseGoBean (H5 url, inline configs JSON, or configs fetched from the backend by uniqueTag).
 * A page name is an activity's simple name, looked up among the host package's activities.
 */
public class GoPagerTransformer {

    /**
     * Shared by all instances for the configs fetch.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Resolves uri: a page found calls onResolved; nothing found calls onNoMatch; a failure while
     * resolving calls onFailure. Null callbacks are skipped.
     */
    public <T extends BaseSchemeConfig> void getGoConfigByScheme(Context context, Uri uri, T schemeConfig,
                                                                 Action<GoConfigItem> onResolved, Action0 onNoMatch, Action0 onFailure) {
        // Runs on the caller's thread; any exception from resolve or the scheme mapper goes to
        // onFailure and not to the other callbacks.
        GoConfigItem item;
        try {
            item = resolve(context, uri, schemeConfig);
        } catch (Exception ex) {
            if (onFailure != null) onFailure.call();
            return;
        }
        if (item != null) {
            if (onResolved != null) onResolved.call(item);
        } else if (onNoMatch != null) {
            onNoMatch.call();
        }
    }

    /** Like getGoConfigByScheme, answering the activity class and extras to build an intent with. */
    public <T extends BaseSchemeConfig> void getIntentByScheme(final Context context, Uri uri, T schemeConfig, final String packageName,
                                                               final Action<IntentItem> onResolved, final Action0 onNoMatch, Action0 onFailure) {
        // A page that resolves but matches no activity in packageName is reported as onNoMatch and
        // not as onResolved.
        getGoConfigByScheme(context, uri, schemeConfig, new Action<GoConfigItem>() {
            @Override
            public void call(GoConfigItem item) {
                String fullClass = getActivityFullClassName(context, packageName, item.getPageName());
                if (TextUtils.isEmpty(fullClass)) {
                    if (onNoMatch != null) onNoMatch.call();
                    return;
                }
                IntentItem intentItem = new IntentItem();
                intentItem.setClassFullName(fullClass);
                intentItem.setBundle(toBundle(item.getParams()));
                if (onResolved != null) onResolved.call(intentItem);
            }
        }, onNoMatch, onFailure);
    }

    /** A page only counts when the uri carries the configured scheme and host. */
    private <T extends BaseSchemeConfig> GoConfigItem resolve(Context context, Uri uri, T schemeConfig) {
        // Scheme and host must equal the config's exactly, and case counts; TextUtils.equals
        // treats two nulls as equal.
        if (uri == null || schemeConfig == null
                || !TextUtils.equals(uri.getScheme(), schemeConfig.getScheme())
                || !TextUtils.equals(uri.getHost(), schemeConfig.getHost())) {
            return null;
        }
        GoConfigItem item = SchemesHandling.getInstance().getConfigItemByScheme(context, uri, schemeConfig);
        // An item naming no page counts as no match.
        return TextUtils.isEmpty(item.getPageName()) ? null : item;
    }

    /** Opens the item's page from packageName; an unknown page opens nothing. */
    public void startActivity(Activity activity, String packageName, GoConfigItem item) {
        if (activity == null || item == null) {
            return;
        }
        // An empty fullClass means no activity has that name, so nothing opens and no error is
        // raised.
        String fullClass = getActivityFullClassName(activity, packageName, item.getPageName());
        if (!TextUtils.isEmpty(fullClass)) {
            Intent intent = new Intent();
            intent.setClassName(activity, fullClass);
            intent.putExtras(toBundle(item.getParams()));
            activity.startActivity(intent);
        }
    }

    /** The full class name of packageName's activity whose simple name is pageName, or "". */
    public String getActivityFullClassName(Context context, String packageName, String pageName) {
        // An empty packageName means the context's own package.
        if (context == null || TextUtils.isEmpty(pageName)) {
            return "";
        }
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(TextUtils.isEmpty(packageName) ? context.getPackageName() : packageName, PackageManager.GET_ACTIVITIES).activities;
            if (activities != null) {
                for (ActivityInfo info : activities) {
                    // The simple name must follow a dot, so "LoginActivity" matches
                    // "com.app.ui.LoginActivity" but not "com.app.NewLoginActivity". The first
                    // match in the returned array wins.
                    if (info.name.endsWith("." + pageName) || TextUtils.equals(info.name, pageName)) {
                        return info.name;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }

    /** Hands the bean's dataId to the page as DATA_ID. */
    protected <T extends BaseGoBean> GoConfigItem getGoConfigParams(T goConfigBean, GoConfigItem goConfigItem) {
        // DATA_ID is added only when dataId is non-empty, and it replaces any DATA_ID already in
        // the params.
        if (goConfigBean != null && goConfigItem != null && !TextUtils.isEmpty(goConfigBean.getDataId())) {
            goConfigItem.getParams().put("DATA_ID", goConfigBean.getDataId());
        }
        return goConfigItem;
    }

    /**
     * Opens a configured jump: toH5 beans open their url; otherwise the configs JSON (inline, or
     * fetched for uniqueTag from onRequestConfigUrl's url and extracted by onApiCallback) names the
     * native page. A page needing a newer app version than curVersionName (when checkGoH5Version)
     * or configs naming no page fall back to the bean's url.
     */
    public <T extends BaseGoBean> void startActivity(Activity activity, final T goConfigBean, final String curVersionName,
                                                    final boolean checkGoH5Version, final OnH5Callback onH5Callback,
                                                    final OnApiCallbackSuccessful onApiCallback, final OnProtozoaCallback onProtozoaCallback,
                                                    OnRequestConfigUrl onRequestConfigUrl, final OnGoReceiveParamsCallback onGoReceiveParams) {
        // The checks run in this order: toH5, then inline configs, then a fetch by uniqueTag, and
        // otherwise the url.
        if (goConfigBean == null) {
            return;
        }
        if (goConfigBean.isToH5()) {
            openH5(goConfigBean, onH5Callback);
        } else if (!TextUtils.isEmpty(goConfigBean.getConfigs())) {
            goByConfigs(goConfigBean.getConfigs(), goConfigBean, curVersionName, checkGoH5Version, onH5Callback, onProtozoaCallback, onGoReceiveParams);
        } else if (!TextUtils.isEmpty(goConfigBean.getUniqueTag()) && onRequestConfigUrl != null && onApiCallback != null) {
            // OkHttp answers on a background thread, so the results are posted here to keep every
            // callback on the main thread.
            final Handler handler = new Handler(Looper.getMainLooper());
            Request request = new Request.Builder().url(onRequestConfigUrl.onUrl(goConfigBean.getUniqueTag())).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure opens the bean's url instead.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            openH5(goConfigBean, onH5Callback);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A non-2xx status or a missing body gives "", which ends in the url fallback.
                    // The body is read before close.
                    final String body = response.isSuccessful() && response.body() != null ? response.body().string() : "";
                    response.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The app's extractor runs on the main thread and only gets a
                            // non-empty body.
                            String configs = TextUtils.isEmpty(body) ? "" : onApiCallback.onGetConfigs(body);
                            goByConfigs(configs, goConfigBean, curVersionName, checkGoH5Version, onH5Callback, onProtozoaCallback, onGoReceiveParams);
                        }
                    });
                }
            });
        } else {
            openH5(goConfigBean, onH5Callback);
        }
    }

    private void goByConfigs(String configs, BaseGoBean bean, String curVersionName, boolean checkGoH5Version,
                             OnH5Callback onH5Callback, OnProtozoaCallback onProtozoaCallback, OnGoReceiveParamsCallback onGoReceiveParams) {
        GoConfigItem item = null;
        try {
            // Configs that are not valid JSON leave item null, so the bean's url opens.
            item = TextUtils.isEmpty(configs) ? null : JSON.parseObject(configs, GoConfigItem.class);
        } catch (Exception ignored) {
        }
        if (item == null || TextUtils.isEmpty(item.getPageName())
                || (checkGoH5Version && compareVersion(curVersionName, item.getVersion()) < 0)) {
            openH5(bean, onH5Callback);
            return;
        }
        if (onGoReceiveParams != null) {
            // The app may change or replace the item; a null return opens neither the page nor the
            // url.
            item = onGoReceiveParams.onGoReceiveParams(item);
        }
        if (item != null && onProtozoaCallback != null) {
            // The params become Bundle extras through BundleUtils before the app opens the page.
            onProtozoaCallback.onCallback(item.getPageName(), toBundle(item.getParams()));
        }
    }

    private void openH5(BaseGoBean bean, OnH5Callback onH5Callback) {
        // Without a url or a callback a fallback does nothing.
        if (onH5Callback != null && !TextUtils.isEmpty(bean.getUrl())) {
            onH5Callback.onCallback(bean.getUrl());
        }
    }

    /** Compares dotted versions numerically ("1.10" > "1.9"); an empty required version never wins. */
    static int compareVersion(String current, String required) {
        // Missing parts count as 0: "2.3" against "2.3.1" compares 0 with 1 and returns -1. A null
        // current is read as "", whose single part parses to 0.
        if (TextUtils.isEmpty(required)) {
            return 0;
        }
        String[] a = (current == null ? "" : current).split("\\.");
        String[] b = required.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int toInt(String s) {
        try {
            // Non-digits are stripped, so "3-beta" reads as 3; an empty or too-long digit string
            // throws and counts as 0.
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Null params give an empty bundle, so callers never get null.
     */
    private static Bundle toBundle(HashMap<String, Object> params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                BundleUtils.setBundleValue(bundle, entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }
}
