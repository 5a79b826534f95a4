/*
 * Starts and sets up an H5 web screen. The static starters pack the title, share and return
 * settings with either a url or html content into an H5BuildProperties and put it in the intent as
 * JSON. The new screen parses it back in onCreate before calling onBuildCompleted. A subclass then
 * calls init with its web view to load the page. The screen is registered on the default EventBus
 * from onCreate until onDestroy.
 */
package com.cloud.basicfun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cloud.basicfun.h5.BaseH5WebView;
import com.cloud.basicfun.h5.H5BuildProperties;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the H5 screen: started with a url or an html content (startActivityForUrl /
 * startActivityForHtml), it hands the page settings to onBuildCompleted in onCreate, loads the
 * page in init, and receives EventBus events while alive.
 */
public abstract class BaseH5Activity extends BaseActivity {

    /**
     * Intent extra key under which the settings travel as a JSON string.
     */
    private static final String BUILD_PROPERTIES = "H5_BUILD_PROPERTIES";
    /**
     * Replaced in onCreate only when the intent carries settings JSON; otherwise this fresh
     * instance reaches onBuildCompleted and init.
     */
    private H5BuildProperties buildProperties = new H5BuildProperties();

    public static void startActivityForUrl(Activity activity, Class<? extends BaseH5Activity> cls, String url, String title) {
        // Defaults: share shown, empty share key, no level return and no extras.
        startActivityForUrl(activity, cls, url, title, false, "", false, null);
    }

    /** extras (may be null) are added to the screen's intent. */
    public static void startActivityForUrl(Activity activity, Class<? extends BaseH5Activity> cls, String url, String title,
                                           boolean isHideShare, String shareKey, boolean isLevelReturn, Bundle extras) {
        H5BuildProperties properties = build(title, isHideShare, shareKey, isLevelReturn);
        properties.setUrl(url);
        start(activity, cls, properties, true, extras);
    }

    public static void startActivityForHtml(Activity activity, Class<? extends BaseH5Activity> cls, String htmlContent, String title,
                                            boolean isHideShare, String shareKey, boolean isLevelReturn) {
        H5BuildProperties properties = build(title, isHideShare, shareKey, isLevelReturn);
        properties.setHtmlContent(htmlContent);
        // Html content starts without extras, and its IS_URL extra is false.
        start(activity, cls, properties, false, null);
    }

    private static H5BuildProperties build(String title, boolean isHideShare, String shareKey, boolean isLevelReturn) {
        H5BuildProperties properties = new H5BuildProperties();
        // A null title or share key becomes an empty string, so the serialised settings never
        // carry null for these two.
        properties.setTitle(title == null ? "" : title);
        properties.setHideShare(isHideShare);
        properties.setShareKey(shareKey == null ? "" : shareKey);
        properties.setLevelReturn(isLevelReturn);
        return properties;
    }

    private static void start(Activity activity, Class<? extends BaseH5Activity> cls, H5BuildProperties properties, boolean isUrl, Bundle extras) {
        // A null activity starts nothing and reports no error.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            // Extras are added first, so an extras entry under H5_BUILD_PROPERTIES or IS_URL is
            // overwritten by the values put below.
            intent.putExtras(extras);
        }
        intent.putExtra(BUILD_PROPERTIES, JSON.toJSONString(properties));
        intent.putExtra("IS_URL", isUrl);
        activity.startActivity(intent);
    }

    /** Receives the page settings before the screen builds its views. */
    protected abstract void onBuildCompleted(H5BuildProperties buildProperties);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getStringBundle(BUILD_PROPERTIES);
        // An empty or missing settings string keeps the default instance.
        if (!TextUtils.isEmpty(json)) {
            buildProperties = JSON.parseObject(json, H5BuildProperties.class);
        }
        onBuildCompleted(buildProperties);
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** Loads the url, or else the html content, into webView. */
    protected void init(BaseH5WebView webView) {
        // The url wins when both are set; html is loaded with a null base url.
        if (!TextUtils.isEmpty(buildProperties.getUrl())) {
            webView.getWebView().loadUrl(buildProperties.getUrl());
        } else if (!TextUtils.isEmpty(buildProperties.getHtmlContent())) {
            webView.getWebView().loadDataWithBaseURL(null, buildProperties.getHtmlContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
