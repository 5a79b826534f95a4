// Stand-in for the Tencent X5 web engine's com.tencent.smtt.sdk.ValueCallback (not served): the
// same one-method callback as Android's android.webkit.ValueCallback.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
