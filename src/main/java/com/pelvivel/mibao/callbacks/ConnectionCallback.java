/*
 * Callback pair reporting that a service connection is starting and then that it has completed.
 */
package com.pelvivel.mibao.callbacks;

/**
 *
 * 服务连接回调
 *
 */
public interface ConnectionCallback {
    void onConnecting();

    void onConnected();
}
