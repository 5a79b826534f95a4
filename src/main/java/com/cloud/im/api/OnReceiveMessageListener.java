/*
 * Callback for each incoming message, given an int count and returning a boolean.
 */
package com.cloud.im.api;

import com.cloud.im.beans.ConversationMessage;

/*消息接收的监听*/
public interface OnReceiveMessageListener {
    boolean onReceiveMessageListener(ConversationMessage message, int left);
}
