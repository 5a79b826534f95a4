/*
 * States the chat connection can be in, including the reasons it was lost.
 */
package com.cloud.im.enums;

/**
 * 连接状态
 */
public enum ConnectionState {
    CONNECTED,
    CONNECTING,
    DISCONNECTED,
    KICKED_OFFLINE_BY_OTHER_CLIENT,
    NETWORK_UNAVAILABLE,
    TOKEN_INCORRECT,
    SERVER_INVALID
}
