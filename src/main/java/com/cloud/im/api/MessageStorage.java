package com.cloud.im.api;

import android.content.Context;

import com.cloud.im.beans.BaseMessageContent;
import com.cloud.im.beans.ConversationMessage;
import com.cloud.im.beans.ReceivedStatus;
import com.cloud.im.enums.ConversationType;

/**
 * Local message store. Writes report back through callbacks.
 */
public interface MessageStorage {


    /**
     * 插入消息体到存储器中
     *
     * @param c
     * @param conversationType
     * @param targetId         目标会话 Id
     * @param senderId         发送方ID
     * @param status           接收到状态
     * @param msgData          消息体
     * @param sentTime         发件时间
     */
    void insertIncomingMessage(Context c, ConversationType conversationType, String targetId, String senderId, ReceivedStatus status,
                               BaseMessageContent msgData, long sentTime, ValueCallback2<ConversationMessage> valueCallback2Complete);

    /**
     * 设置消息的接收状态
     *
     * @param c        所用上下文
     * @param msgId    消息的ID
     * @param status   想要设置的状态
     * @param callback 回调执行结果
     */
    void setMessageReceivedStatus(Context c, int msgId, ReceivedStatus status, CompletionCallback callback);

    /**
     * 根据messageID删除消息
     *
     * @param c
     * @param messageIds 需要删除的消息ID数组
     * @param callback   回调执行结果
     */
    void deleteMessages(Context c, int[] messageIds, CompletionCallback callback);
}
