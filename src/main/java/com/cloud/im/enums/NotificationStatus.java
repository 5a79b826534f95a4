package com.cloud.im.enums;

/**
 * 消息接收状态
 */
public enum NotificationStatus {
    /**
     * Declaration order fixes ordinals, so insert new states at the end.
     */
    DO_NOT_DISTURB,     //免打扰
    NOTIFY;             //正常提醒
}
