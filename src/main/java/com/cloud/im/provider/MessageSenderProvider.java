/*
 * Keeps one lazily created ImMessageSender as the shared MessageSender and offers static shortcuts
 * that forward to it. Which overload is chosen depends on the message's static type, PushMessage
 * or TextMessage2. Both pass null as the argument between the message and the result callback, and
 * they hand the callback through unchanged.
 */
package com.cloud.im.provider;

import android.content.Context;

import com.cloud.im.api.MessageSender;
import com.cloud.im.api.ValueCallback2;
import com.cloud.im.beans.ConversationMessage;
import com.cloud.im.beans.PushMessage;
import com.cloud.im.beans.TextMessage2;
import com.cloud.im.connection.ImMessageSender;
import com.cloud.im.enums.ConversationType;

/**
 * 消息发送服务
 */
public class MessageSenderProvider {
    private static MessageSender instance=null;

    /**
     * Created on the first call; later calls return the stored sender.
     */
    public static MessageSender getInstance(){
        if(instance==null){
            instance=new ImMessageSender();
        }
        return instance;
    }

    /**
     * 发送消息
     * @param context
     * @param conversationId
     * @param message
     * @param resultCallback
     */
    public static void sendMessage(Context context, ConversationType conversationType, Object conversationId, PushMessage message, ValueCallback2<ConversationMessage> resultCallback){
        MessageSender sender=getInstance();
        // The result reaches the caller only through resultCallback; this method returns nothing.
        sender.sendMessage(context, conversationType, conversationId, message, null, resultCallback);
    }


    /**
     * 发送文本内容消息
     * @param context
     * @param conversationId
     * @param message
     * @param resultCallback
     */
    public static void sendMessage(Context context, ConversationType conversationType, Object conversationId, TextMessage2 message, ValueCallback2<ConversationMessage> resultCallback){
        // Same forwarding as the PushMessage overload, chosen when the argument is typed as
        // TextMessage2.
        getInstance().sendMessage(context, conversationType, conversationId, message,null, resultCallback);
    }
}
