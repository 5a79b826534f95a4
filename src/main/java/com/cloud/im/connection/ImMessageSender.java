/*
 * Sends instant messages of several kinds through a RongIMClient obtained from the inherited
 * connectClient, converting app-level message beans into SDK content with MessageConverter and app
 * conversation types with RongConverter. Each send method fetches the client, does nothing when it
 * comes back null, issues the SDK call, and maps the SDK callbacks back onto the caller's
 * callbacks and onto the shared SentMessageListener held by the superclass. The BaseMessageContent
 * overload picks a typed overload by the message's runtime class. Exceptions thrown while
 * preparing or issuing a send are logged and swallowed, so in that case no caller callback runs.
 * Target ids arrive as any Object and are turned into strings with String.valueOf before reaching
 * the SDK.
 */
package com.cloud.im.connection;

import android.content.Context;

import com.cloud.core.logger.Logger;
import com.cloud.im.api.MessageSender;
import com.cloud.im.api.SendProgressCallback;
import com.cloud.im.api.SendResultCallback;
import com.cloud.im.api.SentMessageListener;
import com.cloud.im.api.ValueCallback2;
import com.cloud.im.beans.BaseMessageContent;
import com.cloud.im.beans.ConversationMessage;
import com.cloud.im.beans.ImageMessage2;
import com.cloud.im.beans.LocationMessage2;
import com.cloud.im.beans.PushMessage;
import com.cloud.im.beans.TextMessage2;
import com.cloud.im.beans.VoiceBean;
import com.cloud.im.enums.ConversationType;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * IM消息发送管理
 */
public class ImMessageSender extends IMClientManager implements MessageSender {
    /**
     * Sends a PushMessage as a CommandMessage. It is the only overload that forwards real push
     * content and push data; the others pass empty strings there. The SDK reports through two
     * callbacks: the first carries only a message id, the second carries the stored Message.
     */
    @Override
    public void sendMessage(Context context, ConversationType type, Object targetId, PushMessage message, SendResultCallback sendCallback, ValueCallback2<ConversationMessage> sentCallback) {
        try {
            // connectClient is called with a null second argument. A null client means nothing is
            // sent and neither callback is ever invoked, so a caller waiting on a callback gets no
            // reply.
            RongIMClient client = connectClient(context, null);
            if (client != null) {
                Conversation.ConversationType conversationType =  RongConverter.getConversationType(type);
                CommandMessage content = MessageConverter.getCommandMessage(message);
                client.sendMessage(conversationType, String.valueOf(targetId), content,
                        message.getPushContent(), message.getPushData(),
                        new RongIMClient.SendMessageCallback() {
                            // On a failure reported by id, the shared listener and sendCallback
                            // both receive the SDK's message id with no message data.
                            @Override
                            public void onError(Integer messageId, RongIMClient.ErrorCode code) {
                                SentMessageListener sentListener = getOnSendMessageListener();
                                if (sentListener != null) {
                                    sentListener.onSentMessage(false, String.valueOf(targetId), messageId, null);
                                }
                                if (sendCallback != null) {
                                    sendCallback.onCompleted(false, messageId, null);
                                }
                            }

                            // Success by id reaches only sendCallback. The shared listener is told
                            // later, from the Message-based callback, so that it gets the
                            // converted message.
                            @Override
                            public void onSuccess(Integer messageId) {
                                if (sendCallback != null) {
                                    sendCallback.onCompleted(true, messageId, null);
                                }
                            }
                        }, new RongIMClient.ResultCallback<Message>() {
                            // This failure path has no message id, so the listener receives 0 as
                            // the id and null as the data.
                            @Override
                            public void onError(RongIMClient.ErrorCode code) {
                                SentMessageListener sentListener = getOnSendMessageListener();
                                if (sentListener != null) {
                                    sentListener.onSentMessage(false, String.valueOf(targetId), 0, null);
                                }
                                if (sentCallback != null) {
                                    sentCallback.onCompleted(false, null);
                                }
                            }

                            @Override
                            public void onSuccess(Message item) {
                                // The Message is converted once, and the same ConversationMessage
                                // and its id go to both the listener and sentCallback.
                                ConversationMessage data = MessageConverter.getRxMessage(item);
                                SentMessageListener sentListener = getOnSendMessageListener();
                                if (sentListener != null) {
                                    sentListener.onSentMessage(true, String.valueOf(targetId), data.getMessageId(), data);
                                }
                                if (sentCallback != null) {
                                    sentCallback.onCompleted(true, data);
                                }
                            }
                        });
            }
        } catch (Exception e) {
            // Setup or send errors end here; the caller receives no completion call.
            Logger.L.error("send im message error:", e);
        }
    }

    /**
     * Sends an image with a single callback that also reports attach and progress.
     * SendProgressCallback.onCompleted takes a success flag, then an attached flag: attach gives
     * (false, true, localId, msg), success gives (true, false, id, msg), and error gives (false,
     * false, 0, null).
     */
    @Override
    public void sendMessage(Context context, ConversationType type, Object targetId, ImageMessage2 message,
                            SendProgressCallback callback) {
        try {
            RongIMClient client = connectClient(context, null);
            if (client != null) {
                final ImageMessage item = MessageConverter.getImageMessage(message);
                Conversation.ConversationType conversationType =  RongConverter.getConversationType(type);
                client.sendImageMessage(conversationType, String.valueOf(targetId), item,
                        "", "", new RongIMClient.SendImageMessageCallback() {
                            @Override
                            public void onAttached(Message message) {
                                // Fires once the message is attached, before the outcome is known.
                                // The success flag is false and the attached flag is true, so
                                // callers must not treat this call as a finished send.
                                if (callback != null) {
                                    callback.onCompleted(false, true, message.getMessageId(), MessageConverter.getRxMessage(message));
                                }
                            }

                            // The listener receives the failed message's id, while the caller's
                            // callback receives 0 and null.
                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode code) {
                                SentMessageListener sentListener = getOnSendMessageListener();
                                if (sentListener != null) {
                                    sentListener.onSentMessage(false, String.valueOf(targetId), message.getMessageId(), null);
                                }
                                if (callback != null) {
                                    callback.onCompleted(false, false, 0, null);
                                }
                            }

                            // The SDK's progress value i is passed through unchanged, together
                            // with a freshly converted message.
                            @Override
                            public void onProgress(Message message, int i) {
                                if (callback != null) {
                                    callback.onProgress(MessageConverter.getRxMessage(message), i);
                                }
                            }

                            // The shared listener hears only success and error from this method.
                            // Attach and progress events go to the caller's callback alone.
                            @Override
                            public void onSuccess(Message item) {
                                ConversationMessage sentMessage = MessageConverter.getRxMessage(item);
                                SentMessageListener sentListener = getOnSendMessageListener();
                                if (sentListener != null) {
                                    sentListener.onSentMessage(true, String.valueOf(targetId), sentMessage.getMessageId(), sentMessage);
                                }
                                if (callback != null) {
                                    callback.onCompleted(true, false, sentMessage.getMessageId(), sentMessage);
                                }
                            }
                        });
            }
        } catch (Exception e) {
            // This path logs the exception without a message text; the caller gets no callback.
            Logger.L.error(e);
        }
    }

    /**
     * Builds the SDK Message by hand, then sends it as a location message. The caller's single
     * SendResultCallback receives the final outcome with the converted message.
     */
    @Override
    public void sendMessage(Context context, ConversationType type, Object targetId, LocationMessage2 message,
                            SendResultCallback callback) {
        try {
            RongIMClient client = connectClient(context, null);
            if (client != null) {
                Message item = new Message();
                io.rong.imlib.model.Conversation.ConversationType conversationType =  RongConverter.getConversationType(type);
                item.setConversationType(conversationType);
                item.setContent(MessageConverter.getLocationMessage(message));
                item.setTargetId(String.valueOf(targetId));
                // The sent time is stamped with the device's current wall clock in milliseconds
                // just before the send call.
                item.setSentTime(System.currentTimeMillis());
                client.sendLocationMessage(item, "", "", new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        // onAttached only marks local storage; the result is reported once, in
                        // onSuccess or onError.
                    }

                    // On success, the returned Message is converted once, and the same id and
                    // object go to both the listener and the callback.
                    @Override
                    public void onSuccess(Message item) {
                        ConversationMessage message = MessageConverter.getRxMessage(item);
                        SentMessageListener sentListener = getOnSendMessageListener();
                        if (sentListener != null) {
                            sentListener.onSentMessage(true, String.valueOf(targetId), message.getMessageId(), message);
                        }
                        if (callback != null) {
                            callback.onCompleted(true, message.getMessageId(), message);
                        }
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode code) {
                        // Unlike the two-callback overloads, the error path also converts the
                        // SDK's Message. The listener and the callback therefore receive its id
                        // and data with the false flag.
                        ConversationMessage item = MessageConverter.getRxMessage(message);
                        SentMessageListener sentListener = getOnSendMessageListener();
                        if (sentListener != null) {
                            sentListener.onSentMessage(false, String.valueOf(targetId), item.getMessageId(), item);
                        }
                        if (callback != null) {
                            callback.onCompleted(false, item.getMessageId(), item);
                        }
                    }
                });
            }
        } catch (Exception e) {
            Logger.L.error("send location message error:", e);
        }
    }

    /**
     * Tests the runtime type in a fixed order, and the first match wins. VoiceBean is routed to
     * the six-argument voice overload, not the four-argument one. Location drops sentCallback,
     * because that overload reports only through sendCallback. A null message, or any class
     * matching no branch, sends nothing and invokes no callback.
     */
    @Override
    public void sendMessage(Context context, ConversationType type, Object targetId, BaseMessageContent message, SendResultCallback sendCallback, ValueCallback2<ConversationMessage> sentCallback) {
        if (message instanceof PushMessage) {
            sendMessage(context, type, targetId, (PushMessage) message, sendCallback, sentCallback);
        } else if (message instanceof TextMessage2) {
            sendMessage(context, type, targetId, (TextMessage2) message, sendCallback, sentCallback);
        } else if (message instanceof VoiceBean) {
            sendMessage(context, type, targetId, (VoiceBean) message, sendCallback, sentCallback);
        } else if (message instanceof LocationMessage2) {
            sendMessage(context, type, targetId, (LocationMessage2) message, sendCallback);
        }
    }

    /**
     * Sends a TextMessage with the same two-callback pattern as the PushMessage overload, but with
     * empty push strings.
     */
    @Override
    public void sendMessage(Context context, ConversationType type, Object targetId, TextMessage2 message, SendResultCallback sendCallback, ValueCallback2<ConversationMessage> sentCallback) {
        try {
            RongIMClient client = connectClient(context, null);
            if (client != null) {
                TextMessage item = MessageConverter.getTextMessage(message);
                Conversation.ConversationType conversationType =  RongConverter.getConversationType(type);
                client.sendMessage(conversationType, String.valueOf(targetId), item, "", "",
                        new RongIMClient.SendMessageCallback() {
                            @Override
                            public void onError(Integer messageId, RongIMClient.ErrorCode code) {
                                // Here the listener receives id 0 and null even though the SDK
                                // supplied messageId, while sendCallback receives the real id.
                                SentMessageListener sentListener = getOnSendMessageListener();
                                if (sentListener != null) {
                                    sentListener.onSentMessage(false, String.valueOf(targetId), 0, null);
                                }
                                if (sendCallback != null) {
                                    sendCallback.onCompleted(false, messageId, null);
                                }
                            }

                            @Override
                            public void onSuccess(Integer messageId) {
                                if (sendCallback != null) {
                                    sendCallback.onCompleted(true, messageId, null);
                                }
                            }
                        }, new RongIMClient.ResultCallback<Message>() {
                            // On success, both the listener and sentCallback get the same
                            // converted message and its id.
                            @Override
                            public void onSuccess(Message item) {
                                ConversationMessage sentMessage = MessageConverter.getRxMessage(item);
                                SentMessageListener sentListener = getOnSendMessageListener();
                                if (sentListener != null) {
                                    sentListener.onSentMessage(true, String.valueOf(targetId), sentMessage.getMessageId(), sentMessage);
                                }
                                if (sentCallback != null) {
                                    sentCallback.onCompleted(true, sentMessage);
                                }
                            }

                            // A failure in the Message-based callback reaches only sentCallback.
                            // The shared listener is not told about it.
                            @Override
                            public void onError(RongIMClient.ErrorCode code) {
                                if (sentCallback != null) {
                                    sentCallback.onCompleted(false, null);
                                }
                            }
                        });
            }
        } catch (Exception e) {
            Logger.L.error("send im message error:", e);
        }
    }

    /**
     * Sends voice through a Message built by hand and an ISendMediaMessageCallback. The caller
     * learns the outcome only from onSuccess or onError, each with the converted message.
     */
    @Override
    public void sendMessage(Context context, ConversationType type, Object targetId,
                            VoiceBean voiceBean, SendResultCallback callback) {
        try {
            RongIMClient client = connectClient(context, null);
            if (client != null) {
                VoiceMessage content = MessageConverter.getVoiceMessage(voiceBean);
                Message message = new Message();
                Conversation.ConversationType conversationType =  RongConverter.getConversationType(type);
                message.setConversationType(conversationType);
                message.setContent(content);
                message.setTargetId(String.valueOf(targetId));
                // The sent time is the current wall-clock time in milliseconds, set before the
                // send call.
                message.setSentTime(System.currentTimeMillis());
                client.sendMessage(message, "", "", new IRongCallback.ISendMediaMessageCallback() {
                    // Progress events are dropped, so callers of this overload see no upload
                    // progress.
                    @Override
                    public void onProgress(Message message, int i) {

                    }

                    // A cancel triggers no listener or callback call, so a caller waiting on
                    // onCompleted is never told of it.
                    @Override
                    public void onCanceled(Message message) {

                    }

                    @Override
                    public void onAttached(Message message) {
                        //消息保存到本地数据完成调用
                        // onAttached only marks local storage; the result is reported once, in
                        // onSuccess or onError.
                    }

                    // The SDK's Message is converted once, and its id and object go to both the
                    // listener and the callback.
                    @Override
                    public void onSuccess(Message message) {
                        ConversationMessage item = MessageConverter.getRxMessage(message);
                        SentMessageListener sentListener = getOnSendMessageListener();
                        if (sentListener != null) {
                            sentListener.onSentMessage(true, String.valueOf(targetId), item.getMessageId(), item);
                        }
                        if (callback != null) {
                            callback.onCompleted(true, item.getMessageId(), item);
                        }
                    }

                    // The error path converts the SDK's Message as well, so the listener and the
                    // callback get a real id and data alongside the false flag.
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        ConversationMessage item = MessageConverter.getRxMessage(message);
                        SentMessageListener sentListener = getOnSendMessageListener();
                        if (sentListener != null) {
                            sentListener.onSentMessage(false, String.valueOf(targetId), item.getMessageId(), item);
                        }
                        if (callback != null) {
                            callback.onCompleted(false, item.getMessageId(), item);
                        }
                    }
                });
            }
        } catch (Exception e) {
            Logger.L.error("send voice message error:", e);
        }
    }

    /**
     * Sends a VoiceMessage with the two-callback pattern used for text. The difference is on
     * failure by id, where the listener receives the SDK's messageId instead of 0.
     */
    @Override
    public void sendMessage(Context context, ConversationType type, Object targetId, VoiceBean message, SendResultCallback sendCallback, ValueCallback2<ConversationMessage> sentCallback) {
        try {
            RongIMClient client = connectClient(context, null);
            if (client != null) {
                final VoiceMessage item = MessageConverter.getVoiceMessage(message);
                Conversation.ConversationType conversationType =  RongConverter.getConversationType(type);
                client.sendMessage(conversationType, String.valueOf(targetId), item, "", "",
                        new RongIMClient.SendMessageCallback() {
                            // Both the listener and sendCallback receive the SDK message id with
                            // null data.
                            @Override
                            public void onError(Integer messageId, RongIMClient.ErrorCode code) {
                                SentMessageListener sentListener = getOnSendMessageListener();
                                if (sentListener != null) {
                                    sentListener.onSentMessage(false, String.valueOf(targetId), messageId, null);
                                }
                                if (sendCallback != null) {
                                    sendCallback.onCompleted(false, messageId, null);
                                }
                            }

                            @Override
                            public void onSuccess(Integer messageId) {
                                if (sendCallback != null) {
                                    sendCallback.onCompleted(true, messageId, null);
                                }
                            }
                        }, new RongIMClient.ResultCallback<Message>() {
                            // The listener and sentCallback share one converted message and its
                            // id.
                            @Override
                            public void onSuccess(Message item) {
                                ConversationMessage sentMessage = MessageConverter.getRxMessage(item);
                                SentMessageListener sentListener = getOnSendMessageListener();
                                if (sentListener != null) {
                                    sentListener.onSentMessage(true, String.valueOf(targetId), sentMessage.getMessageId(), sentMessage);
                                }
                                if (sentCallback != null) {
                                    sentCallback.onCompleted(true, sentMessage);
                                }
                            }

                            // As in the text overload, this failure goes to sentCallback only,
                            // with false and null.
                            @Override
                            public void onError(RongIMClient.ErrorCode code) {
                                if (sentCallback != null) {
                                    sentCallback.onCompleted(false, null);
                                }
                            }
                        });
            }
        } catch (Exception e) {
            Logger.L.error("send voice message error:", e);
        }
    }

    /**
     * Sends a read receipt with the given time, forwarded unchanged. There is no callback, so
     * outcomes are not reported, and exceptions thrown by the call are only logged.
     */
    @Override
    public void sendReadReceiptMessage(Context context, ConversationType type, String targetId, long time) {
        try {
            RongIMClient client = connectClient(context, null);
            if (client != null) {
                Conversation.ConversationType conversationType =  RongConverter.getConversationType(type);
                client.sendReadReceiptMessage(conversationType, String.valueOf(targetId), time);
            }
        } catch (Exception e) {
            Logger.L.error("send read receipt message error:", e);
        }
    }

    /**
     * A null listener is ignored, so a listener that is already registered stays in place. This
     * method cannot clear it.
     */
    @Override
    public void setOnSentMessageListener(SentMessageListener listener) {
        if (listener != null) {
            super.setOnSendMessageListener(listener);
        }
    }
}
