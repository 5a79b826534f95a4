/*
 * Implements the message storage operations on top of the Rong client returned by
 * IMClientManager.connectClient. deleteMessages and setMessageReceivedStatus fetch the client, do
 * nothing when it is null, forward the request, and report the library's asynchronous result
 * through the caller's CompletionCallback as a plain boolean. An exception thrown while setting up
 * a call is logged, not rethrown, and in that case the callback is not invoked.
 */
package com.cloud.im.connection;

import android.content.Context;

import com.cloud.core.logger.Logger;
import com.cloud.im.api.CompletionCallback;
import com.cloud.im.api.MessageStorage;
import com.cloud.im.api.ValueCallback2;
import com.cloud.im.beans.BaseMessageContent;
import com.cloud.im.beans.ConversationMessage;
import com.cloud.im.beans.ReceivedStatus;
import com.cloud.im.enums.ConversationType;

import io.rong.imlib.RongIMClient;

public class RongMessageOperations extends IMClientManager implements MessageStorage {

    @Override
    public void deleteMessages(Context context, int[] messageIds, final CompletionCallback callback) {
        try {
            // A null client ends the method without calling the callback, so callers must not rely
            // on always hearing back.
            final RongIMClient client = connectClient(context, null);
            if (client != null) {
                client.deleteMessages(messageIds, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        // The callback is optional; both result paths check it for null.
                        if (callback != null) {
                            callback.onCompleted(success);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (callback != null) {
                            // The library's error code is dropped, so a failure reaches the caller
                            // only as false and its causes cannot be told apart.
                            callback.onCompleted(false);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Only exceptions raised synchronously while connecting or submitting are caught here.
            // Errors reported later arrive through onError instead.
            Logger.L.error(e);
        }
    }

    @Override
    public void insertIncomingMessage(Context context, ConversationType conversationType, String targetId, String senderUserId, ReceivedStatus receivedStatus, BaseMessageContent messageContent, long sentTime, ValueCallback2<ConversationMessage> callback) {

    }

    @Override
    public void setMessageReceivedStatus(Context context, int messageId, ReceivedStatus receivedStatus, final CompletionCallback callback) {
        try {
            final RongIMClient client = connectClient(context, null);
            if (client != null) {
                // The app status is rebuilt into a library status from its five booleans by
                // RongConverter.getReceivedStatus, so receivedStatus must be non-null.
                client.setMessageReceivedStatus(
                        messageId,
                        RongConverter.getReceivedStatus(receivedStatus),
                        new RongIMClient.ResultCallback<Boolean>() {

                            @Override
                            public void onSuccess(Boolean success) {
                                if (callback != null) {
                                    callback.onCompleted(success);
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                if (callback != null) {
                                    // As in deleteMessages, the error code is discarded and only
                                    // false is reported.
                                    callback.onCompleted(false);
                                }
                            }
                        });
            }
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }
}
