package com.cloud.im.connection;

import android.content.Context;
import android.text.TextUtils;

import com.cloud.core.ObjectJudge;
import com.cloud.core.logger.Logger;
import com.cloud.im.api.ConversationApi;
import com.cloud.im.api.CompletionCallback;
import com.cloud.im.api.ReadReceiptListener;
import com.cloud.im.api.ResultCallback;
import com.cloud.im.api.SentMessageListener;
import com.cloud.im.api.ValueCallback2;
import com.cloud.im.beans.ChatRoomInfo2;
import com.cloud.im.beans.ContactIds;
import com.cloud.im.beans.Conversation2;
import com.cloud.im.beans.ConversationMessage;
import com.cloud.im.enums.ConversationType;
import com.cloud.im.enums.GroupLimit;
import com.cloud.im.enums.NotificationStatus;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Rong Cloud IM封装
 */
public class RongIMImpl extends IMClientManager implements ConversationApi {

    @Override
    public void clearMessages(Context context, ConversationType conversationType, Object targetId, final ValueCallback2<Boolean> callback) {
        // Every method in this class follows the same pattern. If connectClient returns null, or
        // an exception is thrown and logged here, the callback is never invoked, so callers must
        // not wait on it unconditionally.
        try {
            RongIMClient rongIMClient = connectClient(context, null);
            if (rongIMClient != null) {
                // targetId + "" accepts any Object, but a null targetId becomes the string "null"
                // rather than failing.
                rongIMClient.clearMessages(RongConverter.getConversationType(conversationType), targetId + "", new
                        RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // The first argument reports whether the call succeeded, and the second is
                        // the SDK's result. Both are false on error.
                        if (callback != null)
                            callback.onCompleted(false, false);
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (callback != null)
                            callback.onCompleted(true, aBoolean);
                    }
                });
            }
        } catch (Exception ex) {
            Logger.L.error("clear message error:", ex);
        }
    }

    @Override
    public void clearMessagesUnreadStatus(Context context, ConversationType conversationType, Object targetId, final CompletionCallback
            callback) {

        try {
            RongIMClient rongIMClient = connectClient(context, null);
            if (rongIMClient != null) {
                // On success the SDK's Boolean is passed through as the completion flag.
                rongIMClient.clearMessagesUnreadStatus(RongConverter.getConversationType(conversationType),
                        targetId + "", new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (callback != null)
                            callback.onCompleted(false);
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (callback != null)
                            callback.onCompleted(aBoolean);
                    }
                });
            }
        } catch (Exception ex) {
            Logger.L.error(ex);
        }
    }

    @Override
    public void getChatRoomInfo(Context context, String roomId, final ValueCallback2<ChatRoomInfo2> callback) {
        try {
            RongIMClient rongIMClient = connectClient(context, null);
            if (rongIMClient != null) {
                // Requests up to GroupMaxUserCount members, in the SDK's descending member order.
                rongIMClient.getChatRoomInfo(roomId, GroupLimit.GroupMaxUserCount.getValue(), ChatRoomInfo
                        .ChatRoomMemberOrder.RC_CHAT_ROOM_MEMBER_DESC, new RongIMClient.ResultCallback<ChatRoomInfo>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (callback != null)
                            callback.onCompleted(false, null);
                    }

                    @Override
                    public void onSuccess(ChatRoomInfo chatRoomInfo) {
                        if (callback != null) {
                            ChatRoomInfo2 chatRoomInfo2 = RongConverter.getRxChatRoomInfo(chatRoomInfo);
                            callback.onCompleted(true, chatRoomInfo2);
                        }
                    }
                });
            }
        } catch (Exception ex) {
            Logger.L.error("get chat room info error:", ex);
        }
    }

    @Override
    public void getConversation(Context context, Object targetId, ConversationType conversationType, final ValueCallback2<Conversation2> callback) {
        try {
            RongIMClient rongIMClient = connectClient(context, null);
            if (rongIMClient != null) {
                rongIMClient.getConversation(RongConverter.getConversationType(conversationType), targetId + "", new
                        RongIMClient.ResultCallback<Conversation>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (callback != null)
                            callback.onCompleted(false, null);
                    }

                    @Override
                    public void onSuccess(Conversation conversation) {
                        if (callback != null) {
                            // A successful call may return no conversation. That is reported as
                            // success with a null value, not as an error.
                            callback.onCompleted(true, conversation == null ? null : RongConverter.getRxConversation(conversation));
                        }
                    }
                });
            }
        } catch (Exception ex) {
            Logger.L.error("get conversation error:", ex);
        }
    }

    @Override
    public void getConversationList(Context context, final ResultCallback<List<Conversation2>> callback) {
        try {
            RongIMClient rongIMClient = connectClient(context, null);
            if (rongIMClient != null) {
                rongIMClient.getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (callback != null)
                            callback.onCompleted(false, null, null);
                    }

                    @Override
                    public void onSuccess(List<Conversation> conversations) {
                        if (callback != null) {
                            List<Conversation2> result = new ArrayList<Conversation2>();
                            ContactIds contactIds = new ContactIds();
                            // An empty or null list still reports success, with an empty list and
                            // empty ContactIds rather than nulls.
                            if (ObjectJudge.isNullOrEmpty(conversations))
                                callback.onCompleted(true, result, contactIds);
                            else {
                                List<Conversation2> groupConversations = new ArrayList<Conversation2>();
                                List<Conversation2> privateConversations = new ArrayList<Conversation2>();
                                List<String> privateIdList = new ArrayList<String>();
                                List<String> groupIdList = new ArrayList<String>();
                                // Deduplicates per type. The key is the sender id when it is
                                // non-empty and unseen, and otherwise the target id. The else-if
                                // also runs when the sender id was already seen. For example, two
                                // private conversations from sender "a" with targets "x" and "y":
                                // the first is kept under "a", and the second under "y". A
                                // conversation is dropped only when both keys are empty or already
                                // taken. Types other than PRIVATE and GROUP are dropped entirely.
                                for (Conversation conversation : conversations) {
                                    if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
                                        if (!TextUtils.isEmpty(conversation.getSenderUserId()) &&
                                                !privateIdList.contains(conversation.getSenderUserId())) {
                                            privateIdList.add(conversation.getSenderUserId());
                                            privateConversations.add(RongConverter.getRxConversation(conversation));
                                        } else if (!TextUtils.isEmpty(conversation.getTargetId()) &&
                                                !privateIdList.contains(conversation.getTargetId())) {
                                            privateIdList.add(conversation.getTargetId());
                                            privateConversations.add(RongConverter.getRxConversation(conversation));
                                        }
                                    } else if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
                                        if (!TextUtils.isEmpty(conversation.getSenderUserId()) &&
                                                !groupIdList.contains(conversation.getSenderUserId())) {
                                            groupIdList.add(conversation.getSenderUserId());
                                            groupConversations.add(RongConverter.getRxConversation(conversation));
                                        } else if (!TextUtils.isEmpty(conversation.getTargetId()) &&
                                                !groupIdList.contains(conversation.getTargetId())) {
                                            groupIdList.add(conversation.getTargetId());
                                            groupConversations.add(RongConverter.getRxConversation(conversation));
                                        }
                                    }
                                }

                                // Groups are appended before private conversations.
                                // Collections.sort is stable, so among equal received times the
                                // groups stay first.
                                result.addAll(groupConversations);
                                result.addAll(privateConversations);
                                // These id lists hold the dedup keys, which can be sender ids
                                // rather than target ids.
                                contactIds.setFriendIds(privateIdList);
                                contactIds.setGroupIds(groupIdList);

                                //按照时间排序
                                Collections.sort(result, new Comparator<Conversation2>() {
                                    @Override
                                    public int compare(Conversation2 c1, Conversation2 c2) {
                                        // Newest first, by received time. Comparing instead of
                                        // subtracting keeps large time values from overflowing the
                                        // int result.
                                        return c1.getReceivedTime() > c2.getReceivedTime() ? -1
                                                : (c1.getReceivedTime() < c2.getReceivedTime() ? 1 : 0);
                                    }
                                });
                                callback.onCompleted(true, result, contactIds);
                            }
                        }
                    }
                });
            }
        } catch (Exception ex) {
            Logger.L.error(ex);
        }
    }

    @Override
    public void getConversationNotificationStatus(Context context, ConversationType conversationType, Object targetId, final ValueCallback2<NotificationStatus>
            callback) {
        try {
            RongIMClient rongIMClient = connectClient(context, null);
            if (rongIMClient != null) {
                rongIMClient.getConversationNotificationStatus(RongConverter.getConversationType(conversationType), targetId + "", new
                        RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (callback != null)
                            callback.onCompleted(false, null);
                    }

                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus notificationStatus) {
                        if (callback != null)
                            callback.onCompleted(true, RongConverter.getRxConversationNotificationStatus(notificationStatus));
                    }
                });
            }
        } catch (Exception ex) {
            Logger.L.error("get conversation notification status error:", ex);
        }
    }

    @Override
    public void getHistoryMessages(Context context, ConversationType conversationType, Object targetId, int oldestMessageId, int count,
                                   final ValueCallback2<List<ConversationMessage>> callback) {
        try {
            RongIMClient rongIMClient = connectClient(context, null);
            if (rongIMClient != null) {
                // oldestMessageId and count go to the SDK unchecked. Their meaning for paging is
                // the SDK's.
                rongIMClient.getHistoryMessages(RongConverter.getConversationType(conversationType), targetId + "", oldestMessageId, count, new
                        RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (callback != null)
                            callback.onCompleted(false, null);
                    }

                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (callback != null) {
                            List<ConversationMessage> rxMessages = new ArrayList<ConversationMessage>();
                            // A null or empty page yields an empty list, never null.
                            if (!ObjectJudge.isNullOrEmpty(messages)) {
                                for (Message msg : messages) {
                                    // Keeps the SDK's order and converts each message via
                                    // MessageConverter.getRxMessage.
                                    rxMessages.add(MessageConverter.getRxMessage(msg));
                                }
                            }
                            callback.onCompleted(true, rxMessages);
                        }
                    }
                });
            }
        } catch (Exception ex) {
            Logger.L.error("get history messages error:", ex);
        }
    }

    @Override
    public void getUnreadCount(Context context, final ValueCallback2<Integer> callback, ConversationType... conversationTypes) {
        try {
            // With no types given, nothing is queried and the callback is never called.
            if (!ObjectJudge.isNullOrEmpty(conversationTypes)) {
                RongIMClient rongIMClient = connectClient(context, null);
                if (rongIMClient != null) {
                    Conversation.ConversationType[] targetTypes = new Conversation.ConversationType[conversationTypes.length];
                    for (int i = 0; i < conversationTypes.length; i++) {
                        targetTypes[i] = RongConverter.getConversationType(conversationTypes[i]);
                    }
                    rongIMClient.getUnreadCount(targetTypes, new RongIMClient.ResultCallback<Integer>() {
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // An error reports a count of 0 together with false, so a 0 count
                            // alone does not mean no unread messages.
                            if (callback != null)
                                callback.onCompleted(false, 0);
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            if (callback != null)
                                callback.onCompleted(true, integer);
                        }
                    });
                }
            }
        } catch (Exception ex) {
            Logger.L.error("get unread message count error:", ex);
        }
    }

    @Override
    public void removeConversation(Context context, Object targetId, ConversationType conversationType) {
        try {
            RongIMClient rongIMClient = connectClient(context, null);
            if (rongIMClient != null) {
                Conversation.ConversationType rongCloudConversationType = RongConverter.getConversationType(conversationType);
                rongIMClient.removeConversation(rongCloudConversationType, targetId + "", new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {


                    }
                });
            }
        } catch (Exception ex) {
            Logger.L.error("remove conversation error:", ex);
        }
    }

    @Override
    public void removeAllNotInGroupConversation(final Context context, final ConversationType conversationType) {
        try {
            // Registers a send listener on IMClientManager instead of removing anything now.
            // Conversations are removed later, one at a time, when a send fails with NOT_IN_GROUP.
            super.setOnSendMessageListener(new SentMessageListener() {
                @Override
                public void onSentMessage(boolean isOk, String conversationId, int code, ConversationMessage message) {
                    // conversationId is used as the target id. The type removed is the one passed
                    // to this method, not the failed message's own type.
                    if (!isOk && code == RongIMClient.ErrorCode.NOT_IN_GROUP.getValue())
                        RongIMImpl.this.removeConversation(context, conversationId, conversationType);
                }
            });
        } catch (Exception ex) {
            Logger.L.error("remove all no in group conversation error:", ex);
        }
    }


    @Override
    public void setConversationNotificationStatus(Context context, ConversationType conversationType, Object targetId,
                                                  NotificationStatus
                                                          notificationStatus, final ValueCallback2<NotificationStatus>
                                                          callback) {

        try {
            RongIMClient rongIMClient = connectClient(context, null);
            if (rongIMClient != null) {
                Conversation.ConversationType rongCloudConversationType = RongConverter.getConversationType(conversationType);
                // Both the type and the status are mapped to SDK enums before the call. The
                // callback receives the status the SDK reports back, mapped again.
                Conversation.ConversationNotificationStatus notification = RongConverter.getConversationNotificationStatus(notificationStatus);
                rongIMClient.setConversationNotificationStatus(rongCloudConversationType, targetId + "", notification, new RongIMClient
                        .ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (callback != null)
                            callback.onCompleted(false, null);
                    }

                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus notificationStatus) {
                        if (callback != null)
                            callback.onCompleted(true, RongConverter.getRxConversationNotificationStatus(notificationStatus));
                    }
                });
            }
        } catch (Exception ex) {
            Logger.L.error("set conversation notification status error:", ex);
        }
    }

    @Override
    public void setConversationToTop(Context context, ConversationType conversationType, Object targetId, boolean isTop, final ValueCallback2<Boolean> callback) {

        try {
            RongIMClient rongIMClient = connectClient(context, null);
            if (rongIMClient != null) {
                // isTop is passed straight through. On error the callback gets false for both the
                // outcome and the value.
                rongIMClient.setConversationToTop(RongConverter.getConversationType(conversationType), targetId + "", isTop, new RongIMClient
                        .ResultCallback<Boolean>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (callback != null)
                            callback.onCompleted(false, false);
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (callback != null)
                            callback.onCompleted(true, aBoolean);
                    }
                });
            }
        } catch (Exception ex) {
            Logger.L.error("set conversation top error:", ex);
        }
    }

    @Override
    public void setReadReceiptListener(Context context, final ReadReceiptListener listener) {
        try {
            // The client is only used as a gate here, because the listener is registered through
            // the static RongIMClient.setReadReceiptListener. No listener is set if connecting
            // yields null.
            RongIMClient rongIMClient = connectClient(context, null);
            if (rongIMClient != null) {
                RongIMClient.setReadReceiptListener(new RongIMClient.ReadReceiptListener() {
                    @Override
                    public void onReadReceiptReceived(Message message) {
                        if (listener != null)
                            listener.onReadReceiptReceived(MessageConverter.getRxMessage(message));
                    }

                    @Override
                    public void onMessageReceiptRequest(Conversation.ConversationType conversationType, String s, String s1) {

                    }

                    @Override
                    public void onMessageReceiptResponse(Conversation.ConversationType conversationType, String s, String s1, HashMap<String,
                            Long> hashMap) {

                    }
                });
            }
        } catch (Exception ex) {
            Logger.L.error("set read receipt listener error:", ex);
        }
    }

    @Override
    public void updateConversationInfo(Context context, ConversationType conversationType, String targetId, String title, String imageUrl) {
        try {
            RongIMClient rongIMClient = connectClient(context, null);
            if (rongIMClient != null) {
                // targetId is a String here and is passed as is. The SDK callback is null, so the
                // outcome of the update is never reported.
                rongIMClient.updateConversationInfo(RongConverter.getConversationType(conversationType), targetId, title, imageUrl, null);
            }
        } catch (Exception ex) {
            Logger.L.error(ex);
        }
    }
}
