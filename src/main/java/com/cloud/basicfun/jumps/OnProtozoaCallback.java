package com.cloud.basicfun.jumps;

import android.os.Bundle;

/** Opens the native page named type with the bundle. */
public interface OnProtozoaCallback {
    /**
     * type is the page's simple name. Called on the main thread.
     */
    void onCallback(String type, Bundle bundle);
}
