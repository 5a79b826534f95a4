package com.cloud.im.api;

import com.cloud.im.beans.ConversationMessage;

/**
 * 结果
 */
public interface SendResultCallback {
    /**
     * 结果
     *
     */
    void onCompleted(boolean success, Integer errorCode, ConversationMessage msg);
}
