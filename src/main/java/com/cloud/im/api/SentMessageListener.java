package com.cloud.im.api;

import com.cloud.im.beans.ConversationMessage;

/**
 * Notified for each sent message. errorCode matters only when isSuccess is false.
 */
public interface SentMessageListener {
    /**
     * 已发送消息的监听器。
     *
     * @param isSuccess 发送是否成功，true 成功，false 失败。
     * @param errorCode    发送失败的错误码。
     * @param conversationMessage     已发送的消息内容。
     */
    void onSentMessage(boolean isSuccess, String msg, int errorCode,ConversationMessage conversationMessage);
}
