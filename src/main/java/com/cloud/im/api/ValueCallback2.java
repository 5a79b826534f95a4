package com.cloud.im.api;

/**
 * Generic result callback. Check success before using result.
 */
public interface ValueCallback2<T> {
    /**
     * 结果
     *
     * @param result 返回结果
     */
    void onCompleted(boolean success, T result);
}
