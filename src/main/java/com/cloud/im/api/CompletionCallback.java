/*
 * Callback that reports only whether an asynchronous operation succeeded.
 */
package com.cloud.im.api;

public interface CompletionCallback {
    /**
     * 结果
     *
     */
    void onCompleted(boolean success);
}
