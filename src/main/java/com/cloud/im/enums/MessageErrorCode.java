/*
 * Maps the numeric codes of a failed message send to named values, with UNKNOWN as the fallback.
 */
package com.cloud.im.enums;

/**
 * 发送消息的错误码
 */
public enum MessageErrorCode {
    NOT_IN_GROUP(22406),
    NOT_IN_CHATROOM(23406),
    NETWORK_UNAVAILABLE(30002),
    UNKNOWN(-1);

    private int value = 0;

    private MessageErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The code with this value; UNKNOWN for any other value.
     */
    public static MessageErrorCode getRxSentMessageErrorCode(int value) {
        // Scans the values in order: 30002 gives NETWORK_UNAVAILABLE, and -1 or any unlisted
        // number gives UNKNOWN.
        for (MessageErrorCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return UNKNOWN;
    }
}
