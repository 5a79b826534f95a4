// Stand-in for the Tencent X5 web engine's com.tencent.smtt.sdk.WebView (not served): Android's own
// WebView under the X5 class name.
package com.tencent.smtt.sdk;

import android.content.Context;

public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }
}
