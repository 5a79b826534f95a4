package com.cloud.im.api;

import com.cloud.im.beans.ConversationMessage;

//消息读取接收的监听
public interface ReadReceiptListener {
    /**
     * 接收到读回执。
     *
     */
    void onReadReceiptReceived(ConversationMessage conversationMessage);
}
