/*
 * Generic completion callback that delivers a success flag, a typed result and ContactIds.
 */
package com.cloud.im.api;

import com.cloud.im.beans.ContactIds;

public interface ResultCallback<T> {
    /**
     * 结果
     *
     * @param result 返回的结果
     */
    void onCompleted(boolean success, T result,ContactIds contactIds);
}
