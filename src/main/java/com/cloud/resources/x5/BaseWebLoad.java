/*
 * Wraps one WebView that fills this layout and turns its client callbacks into overridable hooks.
 * The constructor turns on JavaScript and DOM storage, lets addUserAgent append words to the
 * default user agent, and installs both clients, so subclasses customise by overriding hooks
 * rather than replacing clients. Calls from the page go through addJavascriptInterface, whose last
 * name is kept for getWebBackgroundColor, and isMatchThisColor compares the colour the page sends
 * back.
 */
package com.cloud.resources.x5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * A web view (JavaScript on, user agent extended by addUserAgent) whose loading events reach the
 * protected hooks: finished or failed loads, url overrides, titles and file choosers.
 */
public class BaseWebLoad extends FrameLayout {

    private final WebView webView;
    /**
     * Name of the last added interface; getWebBackgroundColor needs addJavascriptInterface to have
     * been called first.
     */
    private String jsInterfaceName = "";

    public BaseWebLoad(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        List<String> agents = new ArrayList<>();
        // Runs inside this constructor, so an override sees its subclass's fields before their
        // initialisers have run.
        addUserAgent(agents);
        if (!agents.isEmpty()) {
            // Example: agents ["app", "v2"] appends " app v2" to the default string; an empty list
            // leaves it as it is.
            settings.setUserAgentString(settings.getUserAgentString() + " " + TextUtils.join(" ", agents));
        }
        webView.setWebViewClient(new WebViewClient() {
            // True once a main-frame error arrives for the current load; each page start resets
            // it.
            private boolean failed = false;

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                failed = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                // Hooks get the wrapped webView field, not the callback's view argument.
                return onOverrideUrlLoading(webView, url);
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors of images, scripts and other sub-resources are ignored; only the page
                // itself counts as failed.
                if (request.isForMainFrame()) {
                    failed = true;
                    onLoadFinished(webView, false, error.getErrorCode(), String.valueOf(error.getDescription()),
                            request.getUrl().toString());
                }
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                // Skips the success report after a main-frame error, so a failed load gets a
                // single onLoadFinished with result false.
                if (!failed) {
                    onLoadFinished(webView, true, 0, "", url);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                BaseWebLoad.this.onReceivedTitle(title);
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView view, final android.webkit.ValueCallback<Uri[]> callback,
                                             FileChooserParams params) {
                // Adapts the platform callback to the ValueCallback type the hook takes; the
                // default hook does nothing with it.
                openFileChooserImplForSdk5(new ValueCallback<Uri[]>() {
                    @Override
                    public void onReceiveValue(Uri[] value) {
                        callback.onReceiveValue(value);
                    }
                });
                // Returning true claims the request, so files reach the page only through that
                // callback.
                return true;
            }
        });
    }

    public WebView getWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Adds words to the web view's user agent (called once, while the view is built).
     */
    public void addUserAgent(List<String> agents) {
    }

    public void addJavascriptInterface(Object object, String name) {
        jsInterfaceName = name;
        webView.addJavascriptInterface(object, name);
    }

    /**
     * Goes back a page when the web view has one (and finishNow is false); the listener gets
     * whether it did.
     */
    public void finishOrGoBack(Activity activity, boolean finishNow, OnFinishOrGoBackListener listener) {
        // With finishNow true or no history this is false and nothing navigates; e.g. with two
        // pages in history it goes back and reports true.
        boolean back = !finishNow && webView.canGoBack();
        if (back) {
            webView.goBack();
        }
        if (listener != null) {
            listener.onFinishOrGoBack(back);
        }
    }

    /**
     * Asks the page for its body background colour, answered through the last added JavaScript
     * interface's getBackgroundColor(color).
     */
    protected void getWebBackgroundColor() {
        // The script runs in the page, and the answer arrives later through the interface object's
        // getBackgroundColor, not as a return value.
        webView.loadUrl("javascript:window." + jsInterfaceName
                + ".getBackgroundColor(getComputedStyle(document.body).backgroundColor);");
    }

    /**
     * Whether a CSS colour ("rgb(r, g, b)", "rgba(...)" or "#rrggbb") is the given "#rrggbb" one.
     */
    protected boolean isMatchThisColor(String color, String hex) {
        try {
            // Masking with 0xFFFFFF drops alpha, so only red, green and blue are compared.
            int expected = Color.parseColor(hex) & 0xFFFFFF;
            if (color.trim().startsWith("rgb")) {
                // Example: "rgba(255, 255, 255, 0.5)" splits into 255, 255, 255 and 0.5; the
                // fourth part is ignored, so it matches "#ffffff".
                String[] parts = color.substring(color.indexOf('(') + 1, color.indexOf(')')).split(",");
                int rgb = Color.rgb(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                        Integer.parseInt(parts[2].trim())) & 0xFFFFFF;
                return rgb == expected;
            }
            return (Color.parseColor(color.trim()) & 0xFFFFFF) == expected;
        } catch (RuntimeException e) {
            // Null input, missing parentheses, fewer than three parts, non-numbers and unknown
            // colour strings all come out as not matching.
            return false;
        }
    }

    /**
     * On success result is true with state 0 and an empty message; otherwise it carries the error
     * code, description and failed url.
     */
    protected void onLoadFinished(WebView view, boolean result, int state, String message, String url) {
    }

    /**
     * Returning true stops the web view from loading url itself; the default lets it load.
     */
    protected boolean onOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    protected void onReceivedTitle(String title) {
    }

    protected void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
    }

    protected void openFileChooserImplForSdk5(ValueCallback<Uri[]> uploadMsg) {
    }
}
