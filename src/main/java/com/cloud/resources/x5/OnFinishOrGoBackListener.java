package com.cloud.resources.x5;

/**
 * Called synchronously by BaseWebLoad.finishOrGoBack, after any goBack has been started.
 */
public interface OnFinishOrGoBackListener {
    /**
     * canFinish is true when the web view went back a page, false when it had none to go back to
     * (or was asked to finish).
     */
    void onFinishOrGoBack(boolean canFinish);
}
