package com.cloud.basicfun.jumps;

/** Extracts the configs JSON from the backend's page-setting answer. */
public interface OnApiCallbackSuccessful {
    /**
     * Called on the main thread with a non-empty body. Returning "" or null sends the jump to the
     * H5 url.
     */
    String onGetConfigs(String message);
}
