/*
 * Listener that receives the new ConnectionState each time the connection state changes.
 */
package com.cloud.im.api;

import com.cloud.im.enums.ConnectionState;

public interface ConnectionStatusListener {
    /**
     * 连接状态改变
     *
     */
    void onChanged(ConnectionState state);
}
