/*
 * Web view that wires page-side events to app navigation, login, sharing and a host callback.
 * setActivity must run before the page is used: it keeps the activity, registers the view on the
 * default EventBus and installs h5Listener along with a BaseH5ForJs object under the name mibao.
 * Scheme URLs from the page are decoded and then either handled as tab switches or resolved into
 * app screens through GoNavigator. Share URLs are parsed into a ShareConfig that picks one of two
 * share dialogs. EventBus registration follows the window: attaching re-registers once an activity
 * is set, and detaching unregisters.
 */
package com.pelvivel.mibao.components;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.h5.BaseH5WebView;
import com.cloud.basicfun.h5.OnH5WebViewListener;
import com.cloud.basicfun.jumps.GoConfigItem;
import com.cloud.basicfun.utils.OkRxCachePool;
import com.cloud.core.Action;
import com.cloud.core.ObjectJudge;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.beans.ShareConfig;
import com.pelvivel.mibao.config.MibaoConfigManager;
import com.pelvivel.mibao.config.MibaoSchemeConfig;
import com.pelvivel.mibao.config.ServerConfigManager;
import com.pelvivel.mibao.credit.ContentType;
import com.pelvivel.mibao.ui.GoodsCategoryActivity;
import com.pelvivel.mibao.ui.LoginActivity;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.GoNavigator;
import com.pelvivel.mibao.utils.ShareDialogs;
import com.tencent.smtt.sdk.WebView;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class H5WebView extends BaseH5WebView {

    /**
     * Set by setActivity and used as the context for every navigation call and share dialog, so
     * those calls see null if they run before it is set.
     */
    private Activity activity = null;
    /**
     * Host callback; while it is null, every forwarded event is dropped.
     */
    private H5Callback callback = null;
    /**
     * Handed to the page by onGetJavascriptInterfaces; it is null unless setH5ForJsObject ran
     * first.
     */
    private Object h5JsObject = null;

    /**
     * Listener handed to the base view; most of its methods forward to callback, and the rest
     * supply the interface name, API base URL, token, login handling and share handling.
     */
    private OnH5WebViewListener h5Listener = new OnH5WebViewListener() {
        private String jsInterfaceName = "mibao";

        @Override
        public String getJsInterfaceName() {
            return this.jsInterfaceName;
        }

        @Override
        public void onOpenAppUiBySchemeUrl(final String url) {
            try {
                // Decodes percent escapes as UTF-8 before parsing; malformed input throws and
                // lands in the catch below.
                String h5UrlStr = URLDecoder.decode(url, "utf-8");
                if (!TextUtils.isEmpty(h5UrlStr)) {
                    Uri h5Url = Uri.parse(h5UrlStr);
                    if (h5UrlStr.startsWith("mibaostore://tenancy/tab")) {
                        String index = h5Url.getLastPathSegment();
                        int indexNum = ConvertUtils.toInt(index);
                        // Index 1 opens the category screen and keeps this page open.
                        if (indexNum == 1) {
                            RedirectUtils.startActivity(activity, GoodsCategoryActivity.class);
                        } else {
                            // Any other index is wrapped in a FlagEvent, stored in the shared
                            // cache pool under a fixed key, and this activity is then finished, so
                            // the value stays in the pool after the screen closes.
                            FlagEvent flagEvent = new FlagEvent();
                            flagEvent.setData(indexNum);
                            flagEvent.setKey("6a5d5e3b68ae4ed495a527dd82da6973");
                            OkRxCachePool.getInstance().addOrUpdateObjectValue("H5WebView.1", flagEvent);
                            RedirectUtils.finishActivity(activity);
                        }
                    } else {
                        // Non-tab links are matched against the app scheme config; the Action
                        // receives the resolved config item and starts it inside the host package.
                        MibaoSchemeConfig schemeConfig = new MibaoSchemeConfig();
                        GoNavigator.getInstance().getGoConfigByScheme(H5WebView.this.activity, h5Url, schemeConfig, new Action<GoConfigItem>() {
                            @Override
                            public void call(GoConfigItem goConfigItem) {
                                String packageName = CommonHelper.getHostPackageName();
                                GoNavigator.getInstance().startActivity(activity, packageName, goConfigItem);
                            }
                        }, null, null);
                    }
                }
            } catch (Exception e) {
                // Any failure in this method is only logged, and the page gets no error back.
                Logger.L.error(e);
            }
        }

        @Override
        public boolean onUrlListener(String url) {
            // Returns false for every URL.
            return false;
        }

        @Override
        public void onShowLogin(Activity activity, boolean forResult) {
            RedirectUtils.startActivity(activity, LoginActivity.class);
        }

        @Override
        public void onShare(String json) {
            // The json value is handled as a share URL by share2.
            share2(json);
        }

        @Override
        public Object[] onGetJavascriptInterfaces() {
            // A one-element array whose element is null when setH5ForJsObject was never called.
            return new Object[]{h5JsObject};
        }

        @Override
        public String onGetApiBaseUrl() {
            ServerConfigManager configManager = ServerConfigManager.getInstance();
            // Reads the API base URL from the server config on each call, so later config changes
            // are picked up.
            return configManager.getBasicConfigBean().getApiUrl();
        }

        @Override
        public String onGetToken() {
            UserCacheManager cacheManager = UserCacheManager.getDefault();
            // Reads the cached user's token on each call by calling getToken on whatever
            // getCacheUserInfo returns.
            return cacheManager.getCacheUserInfo(getContext()).getToken();
        }

        @Override
        public void onReceivedTitle(String title) {
            // This forwarder and the ones below pass their values to callback unchanged, or drop
            // them when no callback is set.
            if (callback != null)
                callback.onTitle(title);
        }

        @Override
        public void openAliAuth(String code) {
            if (callback != null)
                callback.openAliAuth(code);
        }

        @Override
        public void jdAuthCall(String code) {
            if (callback != null)
                callback.jdAuthCall(code);
        }

        @Override
        public void getH5TagContent(String content) {
            if (callback != null)
                callback.getH5TagContent(content);
        }

        @Override
        public void onHeadLineColor(boolean isBlack) {
            if (callback != null)
                callback.onHeadLineColor(isBlack);
        }

        @Override
        public void realNameCallback(String status) {
            if (callback != null)
                callback.realNameCallback(status);
        }

        @Override
        public void onLoadFinished(WebView view, boolean isSuc, int i, String s, String s1) {
            // Passes the success flag, the error code and both strings to callback in the same
            // order.
            if (callback != null)
                callback.onLoadFinished(view, isSuc, i, s, s1);
        }

    };

    public H5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addUserAgent(List<String> agents) {
        // Appends mbApp to the user-agent list the base view builds.
        agents.add("mbApp");
    }

    /**
     * Any String posted on the default EventBus, whatever its content, triggers loginSuccessCall
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String keyCode) {
        loginSuccessCall();
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        this.activity = activity;
        // isRegistered guards against a second registration, which EventBus rejects with an
        // exception, for when setActivity is called again or runs after attach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The listener and JS bridge are installed on every call; the bridge name comes from
        // h5Listener, so page scripts see it as mibao.
        super.setMcwvlistener(h5Listener);
        super.addJavascriptInterface(new BaseH5ForJs(), h5Listener.getJsInterfaceName());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers after a detach, but only once setActivity has stored an activity.
        if (activity != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the base detach runs, so no event reaches a view that is leaving the
        // window.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Must be called before the page asks for interfaces if the page is to get a non-null object.
     */
    public void setH5ForJsObject(Object obj) {
        this.h5JsObject = obj;
    }

    public void setOnH5Calls(H5Callback callback) {
        this.callback = callback;
    }

    public interface H5Callback {

        void onLoadFinished(WebView view, boolean isSuccess, int errorCode, String host,
                            String failingUrl);

        void onTitle(String title);

        void openAliAuth(String code);

        void jdAuthCall(String code);

        void getH5TagContent(String html);

        /**
         * 设置Android状态栏颜色
         * @param isDulColor (暗色调)True:设置状态栏暗色调颜色，icon为白色
         *                  False:设置状态栏亮色调颜色，icon为黑色
         *
         */
        void onHeadLineColor(boolean isDulColor);

        void realNameCallback(String status);

    }

    private void share2(String json) {
        // Empty input, and any ShareConfig not marked valid, stop here with no dialog shown.
        if (TextUtils.isEmpty(json)) return;
        ShareConfig shareConfig = parseShareParams(json);
        if (!shareConfig.isValidSuccess())
            return;

        // Channel shares pass the page's appKey to the channel dialog; otherwise the web dialog
        // gets only the share key.
        if (shareConfig.isChannel()) {
            ShareDialogs.getInstance().showShareChannelDialog(activity, shareConfig.getShareKey(), shareConfig.getAppKey(), ContentType.h5, json);
        } else {
            ShareDialogs.getInstance().showShareWebDialog(activity, shareConfig.getShareKey(), ContentType.h5, json);
        }
    }


    private ShareConfig parseShareParams(String json) {
        ShareConfig shareConfig = new ShareConfig();

        MibaoSchemeConfig schemeConfig = new MibaoSchemeConfig();
        String urlPrefix = String.format("%s://%s", schemeConfig.getScheme(), schemeConfig.getHost());
        if (!json.startsWith(urlPrefix)) return shareConfig;

        // 自己的业务 appkey
        HashMap<String, String> params = GlobalUtils.getUrlParams(json);
        // Without query parameters, or without a non-empty appKey among them, the config stays
        // invalid.
        if (ObjectJudge.isNullOrEmpty(params)) return shareConfig;


        String appKey = "";
        // Scans for the key appKey, and the first entry with a non-empty value wins.
        for (Map.Entry<String, String> item : params.entrySet()) {
            if (TextUtils.equals(item.getKey(), "appKey") && !TextUtils.isEmpty(item.getValue())) {
                appKey = params.get(item.getKey());
                break;
            }
        }

        if (TextUtils.isEmpty(appKey)) return shareConfig;
        shareConfig.setAppKey(appKey);

        // share key
        String temp = json.substring(urlPrefix.length());
        String shareKey = temp.substring(0, temp.indexOf("?"));
        if (TextUtils.isEmpty(shareKey)) return shareConfig;

        // The path parts are split on slashes and joined with underscores to form the share key.
        List<String> shareKeyItems = ConvertUtils.toList(shareKey, "/");
        shareKey = ConvertUtils.toJoin(shareKeyItems, "_");
        shareConfig.setShareKey(shareKey);

        String webkitAppKey = MibaoConfigManager.getInstance().getMbConfig().getWebkitAppKey();
        // An appKey that differs from the configured webkit app key marks the share as a channel
        // share; equal keys keep the web dialog.
        if (!TextUtils.equals(webkitAppKey, appKey)) {
            shareConfig.setChannel(true);
        }

        // Only input that passes every check above reaches this point, so only it is marked valid.
        shareConfig.setValidSuccess(true);
        return shareConfig;
    }

}
