/*
 * Connects the Rong library's incoming-message hook to the app's OnReceiveMessageListener,
 * converting each Message with MessageConverter.getRxMessage before passing it on together with
 * the integer argument as received.
 */
package com.cloud.im.connection;

import android.content.Context;

import com.cloud.core.logger.Logger;
import com.cloud.im.api.ReceiveMessageRegistry;
import com.cloud.im.api.OnReceiveMessageListener;
import com.cloud.im.beans.ConversationMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class RongReceiveRegistry extends IMClientManager implements ReceiveMessageRegistry {

    @Override
    public void setOnReceiveMessageListener(Context context, final OnReceiveMessageListener listener) {
        try {
            RongIMClient client = connectClient(context, null);
            if (client != null) {

                // Registration goes through a static method of RongIMClient. The client instance
                // is used only to check that one is available, and a null client skips
                // registration.
                RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
                    @Override
                    public boolean onReceived(Message message, int i) {
                        // Returns false when no listener was given; otherwise it returns the
                        // listener's result unchanged.
                        boolean state = false;
                        if (listener != null) {
                            ConversationMessage conversationMessage = MessageConverter.getRxMessage(message);
                            state = listener.onReceiveMessageListener(conversationMessage, i);
                        }
                        return state;
                    }
                });
            }
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }
}
