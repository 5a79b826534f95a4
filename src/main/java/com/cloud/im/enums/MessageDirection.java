package com.cloud.im.enums;

/**
 * MessageDirection 消息的方向，该类定义了消息的方向，如发送、接收。
 * <p>
 * 消息方向【SEND 发送，RECEIVE 接收】
 */
public enum MessageDirection {
    /**
     * SEND is the default direction used by ConversationMessage.
     */
    SEND,
    RECEIVE
}
