/*
 * Handler whose messages run on the main thread, whichever thread creates it.
 */
package com.cloud.core.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler
 */
public class HandlerUtils extends Handler {

    public HandlerUtils() {
        super(Looper.getMainLooper());
    }
}
