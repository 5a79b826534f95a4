/*
 * Hosts an H5 page in the web view and connects it to the app in both directions. The hooks
 * inherited from BaseWebLoad (load finished, URL override, title, file chooser) are forwarded to
 * the OnH5WebViewListener or OnFileChooserCall given through the setters. Native-to-page messages
 * are sent by loading javascript: URLs, while the inner BaseH5ForJs exposes methods that page
 * script calls back into. Both directions share the activity and the listeners, so call
 * setActivity and setMcwvlistener before pages run. An API request from the page goes through
 * getAPIMethod and H5InteractionAPIUtils, and its result comes back through the page's
 * returnAPIResultMethod.
 */
package com.cloud.basicfun.h5;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.lzy.okgo.model.HttpHeaders;
import com.cloud.basicfun.R;
import com.cloud.basicfun.behavior.BehaviorType;
import com.cloud.basicfun.behavior.EventStatisticalBean;
import com.cloud.basicfun.behavior.UMStatisticalParameItem;
import com.cloud.basicfun.utils.BaseCommonUtils;
import com.cloud.core.Func2;
import com.cloud.core.ObjectJudge;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.RequestContentType;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.core.utils.JsonUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.x5.BaseWebLoad;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.net.URLEncoder;
import java.util.HashMap;

/** ***************************************************
 * @see H5公共核心
 *************************************************** */
public abstract class BaseH5WebView extends BaseWebLoad {
    
    //region 变量定义
    
    
    /** 监听 */
    private OnH5WebViewListener mcwvlistener = null;    // NOPMD
    
    /**
     * @see 网页中选择文本的监听器
     */
    private OnSelectTextListener onSelectTextListener = null;

    /** 上下文 */
    private Activity activity = null;   // NOPMD

    /** 是否调用了获取背景色的js方法 */
    private boolean isCallGetBackgroundColor = false;

    /** 加载H5外部链接指定tel标记（当指定这个标记时实现直接让手机拨打电话） */
    private String H5_TEL_PREFIX = "tel:"; // NOPMD

    /**
     * Scripts loaded as javascript: URLs; each calls a function that the loaded page itself must
     * define, and the native side gets no result back from either.
     */
    private interface JsMethods
    {
        /** js代码 - H5页面加载完成后给h5发送一个js命令通知 */
        String loadCompleteJs = "javascript:nativeBridgeJsLoadComplate();";

        /** js代码 - H5登录成功后通知h5页面刷新一下 */
        String loginSuccessJs = "javascript:nativeBridgeJsLoginComplate();";
    }

    /** 文件选择器监听 */
    private OnFileChooserCall onFileChooserCall = null;

    //endregion

    //region 参数设置
    
    public void setActivity(Activity activity) {
        // Used for the resource lookup in clipTitle, for the dialer in onOverrideUrlLoading and as
        // the context passed to listener callbacks, so it must be set before those paths run.
        this.activity = activity;
    }

    public void setMcwvlistener(OnH5WebViewListener listener) {
        // Most bridge paths check this for null and then do nothing, but getH5TagContent uses it
        // directly, so set it before calling that method.
        mcwvlistener = listener;
    }

    public void setOnFileChooserCall(OnFileChooserCall onFileChooserCall) {
        this.onFileChooserCall = onFileChooserCall;
    }

    public void setOnSelectTextListener(OnSelectTextListener onSelectTextListener) {
        this.onSelectTextListener = onSelectTextListener;
    }

    //endregion
        
            //*************************************
    
    //region 构造函数和初始化
    
    public BaseH5WebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    //endregion

            //*************************************
       
    //region 内部方法
    
    /**
     * @see 剪切title文本至最多15个字
     * @return
     */
    public String clipTitle(String title)
    {
        // A null or empty title falls back to the app name, read through the activity's resources,
        // which needs setActivity to have been called.
        if(TextUtils.isEmpty(title))
            title = activity.getResources().getString(R.string.app_name);
        else if(!TextUtils.isEmpty(title) && title.length() > 15)
        {
            // Only titles longer than 15 characters are cut: a 20-character title becomes its
            // first 15 plus "...", 18 characters in all, while one of exactly 15 stays as it is.
            title = title.substring(0,15) + "...";
        }
        return title;
    }

    /**
     * @see 获取网页中指定id标签的内容
     * @param id 网页中标签的id
     */
    public void getH5TagContent(String id)
    {
        WebView webView = getWebView();
        if (webView != null) {
            // The script reads the element's innerText and passes it to getH5TagContent on the
            // object the page knows under the listener's interface name. The text therefore comes
            // back asynchronously and this method returns nothing.
            webView.loadUrl("javascript:window." + mcwvlistener.getJsInterfaceName() + ".getH5TagContent(document.getElementById('" + id + "').innerText);");
        }
    }

    /**
     * @see 登录成功后，通知H5页面刷新一下
     */
    public void loginSuccessCall()
    {
        // The page reacts through its own nativeBridgeJsLoginComplate function; the web view must
        // already exist.
        getWebView().loadUrl(JsMethods.loginSuccessJs);
    }

    //endregion

            //*************************************

    //region 重载

    @Override
    protected void onLoadFinished(WebView view, boolean result, int state, String message, String url) {

        // The completion script and the background-color query run only for successful loads.
        if (result) {
            // Notify the page first, then ask the superclass for the page's background color.
            view.loadUrl(JsMethods.loadCompleteJs);

            // 获取背景色
            super.getWebBackgroundColor();
        }

        if (mcwvlistener != null) {
            // The listener hears only real page loads: an empty URL or one containing javascript:,
            // like the scripts this class issues, is not forwarded, although on success the
            // completion script above has already run for it.
            if (!TextUtils.isEmpty(url) && !url.contains("javascript:")) {
                mcwvlistener.onLoadFinished(view, result, state, message, url);
            }
        }
    }

    /**
     * Returning true tells the web view that the URL was handled here and must not be loaded;
     * false lets it load normally.
     */
    @Override
    protected boolean onOverrideUrlLoading(WebView view, String url) {

        // 进行判断url是否需要在app内打开
        boolean isOpenApp = false;

        // An empty or null URL is never intercepted.
        if (!TextUtils.isEmpty(url)) {

            // The tel: marker is matched anywhere in the URL, not only as its scheme, and it takes
            // priority over every other rule.
            if (url.contains(H5_TEL_PREFIX)) {
                // 直接跳转到拨打电话界面（对于加载的url包含"tel:"时，需要直接实现拨打电话）
                RedirectUtils.callTel(activity, url);
                isOpenApp = true;
            } else {

                // 将url参数转换成hashmap
                HashMap<String, String> params = GlobalUtils.getUrlParams(url);

                // 检测是否有跳转app的参数
                if (params.containsKey("schemeUrl")) {
                    // 提取设置的app打开路径，若为空则认为外部跳转的标记错误
                    String schemeUrl = params.get("schemeUrl");
                    // A schemeUrl query parameter that is present but empty counts as a bad
                    // marker, and the URL then goes to the listener like any other.
                    if (!TextUtils.isEmpty(schemeUrl)) {
                        // 在app控件内打开
                        BaseH5ForJs baseH5ForJs = new BaseH5ForJs();
                        // A new bridge object is enough because BaseH5ForJs is an inner class and
                        // forwards to this view's listener through onOpenAppUiBySchemeUrl. For
                        // example, a URL whose query carries a non-empty schemeUrl takes this
                        // branch and returns true.
                        baseH5ForJs.openAppUiBySchemeUrl(schemeUrl);
                        isOpenApp = true;
                    } else {
                        if (mcwvlistener != null) {
                            // The listener decides; true means it handled the URL inside the app.
                            isOpenApp = mcwvlistener.onUrlListener(url);
                        }
                    }
                } else {
					if (mcwvlistener != null) {
						isOpenApp = mcwvlistener.onUrlListener(url);
					}
                }

            }
        }

        // Stays false when no rule matched and no listener is set.
        return isOpenApp;
    }

    @Override
    protected void onReceivedTitle(String title) {
        if (mcwvlistener != null) {
            // The title is passed through unchanged; clipTitle is not applied here.
            mcwvlistener.onReceivedTitle(title);
        }
    }

    @Override
    protected void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        if (onFileChooserCall != null) {
            // Single-Uri chooser path; without an OnFileChooserCall the callback is not passed on.
            onFileChooserCall.onFileChooser(uploadMsg);
        }
    }

    @Override
    protected void openFileChooserImplForSdk5(ValueCallback<Uri[]> uploadMsg) {
        if (onFileChooserCall != null) {
            // Multi-selection chooser path, taking the Uri[] callback.
            onFileChooserCall.onFileChooserSdk5(uploadMsg);
        }
    }

    //endregion

            //*************************************

    //region 内部类

    /**
     * @see 在网页中选择文本的监听器
     */
    public interface OnSelectTextListener
    {
        /**
         * Receives the text that the page sends through BaseH5ForJs.getSelectText.
         */
        void onSelectText(String selectText);
    }

    /**
     * @see 监察h5js交互
     */
    public class BaseH5ForJs
    {
        /**
         * @see 获取h5页面中指定id的元素的内容
         * @param id id
         */
        @JavascriptInterface
        @com.cloud.resources.x5.JavascriptInterface
        public void getH5TagContent(String id)
        {
            if (mcwvlistener != null) {
                // Second leg of the outer getH5TagContent round trip; despite the parameter name,
                // the script sends the element's innerText here, not its id.
                mcwvlistener.getH5TagContent(id);
            }
        }

        /**
         * @see 将h5中选择的文本传给选择文本监听器
         * @param text 选择的文本
         */
        @JavascriptInterface
        @com.cloud.resources.x5.JavascriptInterface
        public void getSelectText(String text)
        {
            if (onSelectTextListener != null) {
                onSelectTextListener.onSelectText(text);
            }
        }

        /**
         * @see h5页面点击时触发事件（有点击url跳转行为）
         * @param eid id
         */
        @JavascriptInterface
        @com.cloud.resources.x5.JavascriptInterface
        public void clickedEvent(String eid)
        {

        }

        /**
         * @see 直接在app内下载app
         * @param apkurl apk下载地址
         * @param apkname apk名称
         */
        @JavascriptInterface
        @com.cloud.resources.x5.JavascriptInterface
        public void downloadApk(final String apkurl, final String apkname)
        {
            // Passes the page-supplied download address and name straight to
            // BaseCommonUtils.downApp, together with the view's context.
            BaseCommonUtils.downApp(getContext(), apkurl, apkname);
        }

        /**
         * @see 友盟统计同步
         * @param data 数据 json数据
         */
        @JavascriptInterface
        @com.cloud.resources.x5.JavascriptInterface
        public void eventStatistical(String data)
        {
            try {
                // Also skips the literal string "undefined", which is what a JavaScript undefined
                // value becomes when passed as a string.
                if(mcwvlistener != null && !TextUtils.isEmpty(data) && !TextUtils.equals(data, "undefined"))
                {
                    //  解析数据
                    EventStatisticalBean eventStatisticalBean = JsonUtils.parseT(data, EventStatisticalBean.class);

                    // When the parameter list is null or empty, no statistic is reported at all.
                    if(!ObjectJudge.isNullOrEmpty(eventStatisticalBean.getStatisticalParames()))
                    {
                        HashMap<String, String> arguments = new HashMap<>();
                        for(UMStatisticalParameItem statisticalParam : eventStatisticalBean.getStatisticalParames())
                        {
                            // Each node becomes one map entry; a repeated node name keeps the
                            // later value.
                            arguments.put(statisticalParam.getNodeName(), statisticalParam.getNodeValue());
                        }
                        if(ObjectJudge.isNullOrEmpty(arguments))
                        {
                            // 进行计数统计
                            mcwvlistener.onBehaviorStatistics(activity, eventStatisticalBean.getEventId(), BehaviorType.Count, null ,0);
                        }
                        else
                        {
                            // 进行自定义参数的统计
                            mcwvlistener.onBehaviorStatistics(activity, eventStatisticalBean.getEventId(), BehaviorType.Properties, arguments, 0);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while parsing or reporting is logged and swallowed, so the page sees
                // no error.
                Logger.L.error(e);
            }
        }

        /**
         * @see 根据调用的api方法名请求并返回数据给h5调用的js方法
         * @param jsonParam 由js传递过来的json参数
         */
        @JavascriptInterface
        @com.cloud.resources.x5.JavascriptInterface
        public void getAPIMethod(String jsonParam)
        {
            if(mcwvlistener != null)
            {
                final String apiBaseUrl = mcwvlistener.onGetApiBaseUrl();
                // Without a base URL from the listener the request is dropped, and the page gets
                // no reply.
                if(!TextUtils.isEmpty(apiBaseUrl))
                {
                    /// 拼接固定参数
                    HttpHeaders headers = new HttpHeaders();
                    headers.put("Device-type", "android");
                    // The token comes from getToken, so an empty string is sent when no listener
                    // supplies one.
                    headers.put("token", getToken());

                    // 请求接口api
                    H5InteractionAPIUtils.getAPIMethod(activity, apiBaseUrl, jsonParam, headers, RequestContentType.Json, new Func2<Object, APIRequestState, APIReturnResult>() {
                        @Override
                        public Void call(APIRequestState state, APIReturnResult arg2) {
                            try {
                                // Only the Success state produces a reply; Complate and any other
                                // state are ignored.
                                if(state == APIRequestState.Success )
                                {
                                    // The result is turned into JSON and URL-encoded as UTF-8, so
                                    // quotes and other special characters cannot break the
                                    // single-quoted script argument. The page's
                                    // returnAPIResultMethod has to decode it, and URLEncoder
                                    // writes spaces as '+'.
                                    String functionJs = "javascript:returnAPIResultMethod('" + URLEncoder.encode(JsonUtils.toStr(arg2), "utf-8") + "');";

                                    getWebView().loadUrl(functionJs);
                                }
                            } catch (Exception e) {
                                // Encoding or loading failures are only logged.
                                Logger.L.error(e);
                            }
                            // Func2 declares a Void return, so null is the only value it can give.
                            return null;
                        }
                    });
                }
            }
        }

        /**
         * @see h5页面的背景颜色改变
         * @param color 颜色
         */
        @JavascriptInterface
        @com.cloud.resources.x5.JavascriptInterface
        public void getBackgroundColor(String color)
        {
            // Guarded by isCallGetBackgroundColor, which nothing shown resets, so only the first
            // color reported during this view's life reaches the listener.
            if (mcwvlistener != null && !isCallGetBackgroundColor) {
                isCallGetBackgroundColor = true;
                // 判断是否为白色
                boolean bl = isMatchThisColor(color, "#ffffff");
                // The listener gets true only when isMatchThisColor matches the reported color
                // against white.
                mcwvlistener.onHeadLineColor(bl);
            }
        }

        /**
         * @see 用于显示隐藏登录界面
         */
        @JavascriptInterface
        @com.cloud.resources.x5.JavascriptInterface
        public void showLogin(boolean isLogin)
        {
            if(mcwvlistener != null){
                // Passes the activity along so the listener can show or hide login against it.
                mcwvlistener.onShowLogin(activity, isLogin);
            }
        }

        /**
         * @see 用于分享
         * @param json json数据
         */
        @JavascriptInterface
        @com.cloud.resources.x5.JavascriptInterface
        public void share(String json)
        {
            if(mcwvlistener != null){
                mcwvlistener.onShare(json);
            }
        }

        /**
         * @see 获取token
         */
        @JavascriptInterface
        @com.cloud.resources.x5.JavascriptInterface
        public String getToken()
        {
            // Returns an empty string instead of null when no listener is set.
            return mcwvlistener != null ? mcwvlistener.onGetToken() : "";
        }

        /**
         * @see 实名认证回调
         * @param json 实名认证结果
         */
        @JavascriptInterface
        @com.cloud.resources.x5.JavascriptInterface
        public void realNameCallback(String json)
        {
            if(mcwvlistener != null)
                mcwvlistener.realNameCallback(json);
        }

        /**
         * @see h5调用的授权回调
         */
        @JavascriptInterface
        @com.cloud.resources.x5.JavascriptInterface
        public void jdAuthCall(String data)
        {
            if(mcwvlistener != null)
                mcwvlistener.jdAuthCall(data);
        }

        /**
         * @see 用于app内部h5页面跳转到app其他页面时调用
         */
        @JavascriptInterface
        @com.cloud.resources.x5.JavascriptInterface
        public void openAppUiBySchemeUrl(String schemeUrl)
        {
            // Reached both from page script and from onOverrideUrlLoading; without a listener the
            // request is dropped.
            if(mcwvlistener != null)
                mcwvlistener.onOpenAppUiBySchemeUrl(schemeUrl);
        }

        /**
         * @see 打开阿里授权
         */
        @JavascriptInterface
        @com.cloud.resources.x5.JavascriptInterface
        public void openAliAuth(String params)
        {
            if(mcwvlistener != null)
                mcwvlistener.openAliAuth(params);
        }
    }

    //endregion

}
