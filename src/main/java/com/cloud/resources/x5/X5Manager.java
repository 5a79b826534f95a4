package com.cloud.resources.x5;

import android.content.Context;

/**
 * Prepares the web engine once for the application.
 */
public class X5Manager {

    /**
     * Created eagerly; initialize does nothing, so calling it repeatedly is harmless.
     */
    private static final X5Manager INSTANCE = new X5Manager();

    public static X5Manager getInstance() {
        return INSTANCE;
    }

    /**
     * The engine in use (see stubs/com/tencent/smtt) is Android's own WebView, which needs no
     * set-up: nothing is done here.
     */
    public void initialize(Context context) {
    }
}
