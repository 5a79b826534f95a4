/*
 * Declares outgoing message operations: sendMessage overloads for text, location, image, voice,
 * push and generic BaseMessageContent, plus read receipts and a sent-message listener. Each send
 * takes a context, a conversation type and an Object target id. Most overloads report through a
 * SendResultCallback. The text, second voice, push and generic overloads also take a
 * ValueCallback2 that receives the resulting ConversationMessage. The image overload instead
 * reports progress and completion through a SendProgressCallback.
 */
package com.cloud.im.api;

import android.content.Context;

import com.cloud.im.beans.BaseMessageContent;
import com.cloud.im.beans.ConversationMessage;
import com.cloud.im.beans.ImageMessage2;
import com.cloud.im.beans.LocationMessage2;
import com.cloud.im.beans.PushMessage;
import com.cloud.im.beans.TextMessage2;
import com.cloud.im.beans.VoiceBean;
import com.cloud.im.enums.ConversationType;

/*消息发送*/
public interface MessageSender {

    /**
     * Registers a listener whose onSentMessage gets a success flag, a message string, an error
     * code and the sent ConversationMessage.
     */
    void setOnSentMessageListener(SentMessageListener listener);

    /**
     * 消息发送
     *
     * @param conversationType
     * @param targetId
     * @param msg
     * @param sendCb
     */
    void sendMessage(Context c, ConversationType conversationType, Object targetId, TextMessage2 msg, SendResultCallback sendCb,
                     ValueCallback2<ConversationMessage> valueCallback2Complete);

    /**
     * 消息发送
     *
     * @param conversationType
     * @param targetId
     * @param msg
     * @param sendCb
     */
    void sendMessage(Context c, ConversationType conversationType, Object targetId, LocationMessage2 msg,SendResultCallback sendCb);

    /**
     * 图片IMAGE文件的发送
     */
    void sendMessage(Context context, ConversationType type, Object targetId, ImageMessage2 imageMessage,
                     SendProgressCallback progressCallback);

    /**
     * 语音消息的发送
     */
    void sendMessage(Context context, ConversationType type, Object targetId, VoiceBean voice,
                     SendResultCallback sendResultCallback);

    /**
     * 语音消息的发送
     */
    void sendMessage(Context context, ConversationType type, Object targetId, VoiceBean voice,
                     SendResultCallback sendResultCallback,ValueCallback2<ConversationMessage> callback2);

    /**
     * Push message send, with both a result callback and a ValueCallback2 for the resulting
     * conversation message.
     */
    void sendMessage(Context context, ConversationType type, Object targetId, PushMessage pushMessage,
                     SendResultCallback sendResultCallback,ValueCallback2<ConversationMessage> valueCallback2Complete);

    /**
     * 消息发送
     *
     * @param conversationType
     * @param targetId
     * @param msg
     * @param sendCb
     * @param valueCallback2Complete
     */
    void sendMessage(Context c, ConversationType conversationType, Object targetId, BaseMessageContent msg, SendResultCallback sendCb,
                     ValueCallback2<ConversationMessage> valueCallback2Complete);

    /**
     * Unlike the send overloads, targetId here is a String, the time is a long, and no callback
     * reports the outcome.
     */
    void sendReadReceiptMessage(Context context, ConversationType conversationType, String targetId, long txTime);

}
