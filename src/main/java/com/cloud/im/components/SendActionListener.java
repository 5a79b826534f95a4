/*
 * Callback that sends a share-style message of the given type and content.
 */
package com.cloud.im.components;

import com.cloud.im.beans.ShareContent;
import com.cloud.im.enums.MessageType;

public interface SendActionListener {
    void onSendActionMessage(MessageType msgType, ShareContent conent);
}
