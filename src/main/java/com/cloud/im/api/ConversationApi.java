package com.cloud.im.api;

import android.content.Context;

import com.cloud.im.beans.ChatRoomInfo2;
import com.cloud.im.beans.Conversation2;
import com.cloud.im.beans.ConversationMessage;
import com.cloud.im.enums.ConversationType;
import com.cloud.im.enums.NotificationStatus;

import java.util.List;

/**
 * Conversation-level queries and changes. Results come back through callbacks, not return values.
 */
public interface ConversationApi {

    /**
     * 设置消息与接收状态的监听器用于同步消息已读未读状态
     *
     * @param c
     * @param listener {@link ReadReceiptListener}
     */
    void setReadReceiptListener(Context c, ReadReceiptListener listener);

    /**
     * 获得当前登录用户的会话列表。
     *
     * @param c
     * @param callback {@link ResultCallback<List<Conversation2>>}
     */
    void getConversationList(Context c, ResultCallback<List<Conversation2>> callback);

    /**
     * 获取指定的会话。
     *
     * @param callback {@link ValueCallback2<Conversation2>}
     */
    void getConversation(Context c, Object targetId, ConversationType conversationType,
                         ValueCallback2<Conversation2> callback);

    /**
     * 获取聊天室信息
     *
     * @param c
     * @param chatRoomId 聊天室 Id
     * @param callback   {@link ValueCallback2<ChatRoomInfo2>}
     */
    void getChatRoomInfo(Context c, String chatRoomId, ValueCallback2<ChatRoomInfo2> callback);

    /**
     * 移除会话
     *
     * @param c
     * @param targetId         会话的 Id
     * @param conversationType 会话的类型
     */
    void removeConversation(Context c, Object targetId, ConversationType conversationType);

    /**
     * 删除不在群组中的会话
     *
     * @param c
     * @param conversationType
     */
    void removeAllNotInGroupConversation(Context c, ConversationType conversationType);

    /**
     * 设置当前会话的置顶状态。
     *
     * @param c
     * @param conversationType       会话类型
     * @param targetId               会话的 Id
     * @param isTop                  是否置顶, 该会话是否置顶。
     * @param valueCallback2Complete {@link ValueCallback2<Boolean>}设置置顶状态是否成功。<br>
     *                               成功：true，失败：false。
     */
    void setConversationToTop(Context c, ConversationType conversationType, Object targetId, boolean isTop, ValueCallback2<Boolean> valueCallback2Complete);


    /**
     * 得到当前未读取的消息总数
     *
     * @param c
     * @param callback
     * @param conversationTypes
     */
    void getUnreadCount(Context c, ValueCallback2<Integer> callback, ConversationType... conversationTypes);


    /**
     * 清除会话未读状态。
     *
     * @param c
     * @param conversationType 会话类型。
     * @param targetId         目标会话 Id。
     * @param completeCallback
     */
    void clearMessagesUnreadStatus(Context c, ConversationType conversationType, Object targetId, CompletionCallback completeCallback);

    /**
     * 设置会话消息提醒的状态。
     *
     * @param c
     * @param conversationType                 会话类型。
     * @param targetId                         目标会话 Id。
     * @param notificationStatus               消息提醒状态。
     * @param valueCallback2Complete {@link ValueCallback2<NotificationStatus> } 设置会话消息提醒的状态是否成功。<br>
     *                                         成功：true，失败：false。
     */
    void setConversationNotificationStatus(Context c, ConversationType conversationType, Object targetId,
                                           NotificationStatus notificationStatus, ValueCallback2<NotificationStatus> valueCallback2Complete);

    /**
     * 获取会话消息提醒的状态。
     *
     * @param c
     * @param conversationType       会话类型。
     * @param targetId               目标会话 Id。
     * @param valueCallback2Complete {@link ValueCallback2<NotificationStatus> } 获取会话提醒状态和是否成功。<br>
     *                               Boolean 返回成功：true，失败：false。
     */
    void getConversationNotificationStatus(Context c, ConversationType conversationType, Object targetId,
                                           ValueCallback2<NotificationStatus> valueCallback2Complete);


    /**
     * 获取历史消息记录，可以分页获取某个会话的历史消息记录。
     *
     * @param c
     * @param conversationType       会话类型
     * @param targetId               目标会话 id
     * @param oldestMessageId        截止的消息 id，从该 id 开始获取。
     * @param count                  要获取的消息数量。
     * @param valueCallback2Complete 分页历史消息获取回调
     */
    void getHistoryMessages(Context c, ConversationType conversationType, Object targetId, int oldestMessageId,
                            int count, ValueCallback2<List<ConversationMessage>> valueCallback2Complete);

    /**
     * 更新会话信息
     *
     * @param c
     * @param conversationType
     * @param targetId
     * @param name
     * @param imageUrl
     */
    void updateConversationInfo(Context c, ConversationType conversationType, String targetId, String name, String imageUrl);


    /**
     * 清除会话中的消息
     *
     * @param c
     * @param type     会话类型。
     * @param targetId 目标会话 Id。
     */
    void clearMessages(Context c, ConversationType type, Object targetId, ValueCallback2<Boolean> valueCallback2Complete);
}
