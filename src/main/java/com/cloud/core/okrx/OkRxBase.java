package com.cloud.core.okrx;

import android.content.Context;

import com.lzy.okgo.OkGo;

/**
 * One-time network setup: registers the common headers with OkGo and keeps the listener that adds
 * headers and common parameters to API requests.
 */
public class OkRxBase {
    private static final OkRxBase INSTANCE = new OkRxBase();
    /**
     * Null until init runs, and init may store null, so callers have to check.
     */
    private OnRequestHeaderListener onRequestHeaderListener = null;

    public static OkRxBase getInstance() {
        return INSTANCE;
    }

    /**
     * A null configBean skips the common headers but the listener is still stored; calling init
     * again replaces it.
     */
    public void init(Context context, OkgoConfigBean configBean, OnRequestHeaderListener listener) {
        if (configBean != null) {
            OkGo.getInstance().addCommonHeaders(configBean.getCommonHeaders());
        }
        this.onRequestHeaderListener = listener;
    }

    public OnRequestHeaderListener getOnRequestHeaderListener() {
        return onRequestHeaderListener;
    }
}
