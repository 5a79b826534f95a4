/*
 * Six send states; ConversationMessage uses SENDING as its default.
 */
package com.cloud.im.enums;

/**
 * 消息状态
 */
public enum SentStatus {
    SENDING,
    FAILED,
    SENT,
    RECEIVED,
    READ,
    DESTROYED
}
