package com.cloud.basicfun.jumps;

/** Opens an H5 page for the given url. */
public interface OnH5Callback {
    /**
     * Called on the main thread, and only with a non-empty url.
     */
    void onCallback(String typeValue);
}
