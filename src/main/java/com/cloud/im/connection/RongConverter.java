/*
 * Translates values between the app's own IM types (the enums and beans under com.cloud.im) and
 * the Rong IM client library's models, using static methods with no shared state. Methods without
 * the Rx prefix turn app values into Rong values for calls into the client, and the getRx methods
 * turn Rong results back into app types. getRxConversation is the composite path: it builds a
 * Conversation2 field by field, hands the nested type, status and latest-message conversions to
 * the other methods here and to MessageConverter, then fills in missing names and portrait from
 * the latest message's user info. Most enum mappers fall back to a fixed default instead of
 * failing on an unmatched value.
 */
package com.cloud.im.connection;

import android.net.Uri;
import android.text.TextUtils;

import com.cloud.core.ObjectJudge;
import com.cloud.im.beans.ChatRoomInfo2;
import com.cloud.im.beans.ChatRoomMember;
import com.cloud.im.beans.Conversation2;
import com.cloud.im.beans.ReceivedStatus;
import com.cloud.im.beans.UserInfo2;
import com.cloud.im.enums.ChatRoomMemberOrder;
import com.cloud.im.enums.ConnectionState;
import com.cloud.im.enums.ConversationType;
import com.cloud.im.enums.MessageDirection;
import com.cloud.im.enums.MessageErrorCode;
import com.cloud.im.enums.NotificationStatus;
import com.cloud.im.enums.SentStatus;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.ChatRoomMemberInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class RongConverter {

    /**
     * 获取会话的接收信息的状态
     */
    public static Conversation.ConversationNotificationStatus getConversationNotificationStatus(NotificationStatus status) {
        // NOTIFY is the default, so every value other than DO_NOT_DISTURB, null included, maps to
        // NOTIFY.
        Conversation.ConversationNotificationStatus conversationNotificationStatus = Conversation.ConversationNotificationStatus.NOTIFY;
        if (status == NotificationStatus.DO_NOT_DISTURB) {
            conversationNotificationStatus = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        }
        return conversationNotificationStatus;
    }

    /**
     * 获取会话的信息类型
     */
    public static Conversation.ConversationType getConversationType(ConversationType conversationType) {
        // NONE is the fallback: any app type without a branch below, and null, comes out as NONE.
        Conversation.ConversationType rongConversationType = Conversation.ConversationType.NONE;

        if (conversationType == ConversationType.PRIVATE) {
            rongConversationType = Conversation.ConversationType.PRIVATE;
        } else if (conversationType == ConversationType.DISCUSSION) {
            rongConversationType = Conversation.ConversationType.DISCUSSION;
        } else if (conversationType == ConversationType.GROUP) {
            rongConversationType = Conversation.ConversationType.GROUP;
        } else if (conversationType == ConversationType.CHATROOM) {
            rongConversationType = Conversation.ConversationType.CHATROOM;
        }
        return rongConversationType;
    }

    /**
     * 获取接听消息的状态
     */
    public static Message.ReceivedStatus getReceivedStatus(ReceivedStatus rxReceivedStatus) {


        // Starts from flag 0 so that only the states whose getters return true are switched on
        // below. rxReceivedStatus must not be null, because its getters are called directly.
        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(0);

        // The five checks are independent ifs, not an else chain, so any combination carries over.
        // For example, read plus listened sets exactly those two states.
        if (rxReceivedStatus.getIsRead()) {
            receivedStatus.setRead();
        }
        if (rxReceivedStatus.getIsRetrieved()) {
            receivedStatus.setRetrieved();
        }
        if (rxReceivedStatus.getIsDownload()) {
            receivedStatus.setDownload();
        }
        if (rxReceivedStatus.getIsListened()) {
            receivedStatus.setListened();
        }
        if (rxReceivedStatus.getIsMultipleReceive()) {
            receivedStatus.setMultipleReceive();
        }

        return receivedStatus;
    }

    /**
     * 获取聊天室信息
     */
    public static ChatRoomInfo2 getRxChatRoomInfo(ChatRoomInfo info) {

        ChatRoomInfo2 rxChatRoomInfo = new ChatRoomInfo2();
        // The chat room id and total member count are copied as they are. The member list goes
        // through getRxChatRoomMemberInfos, so a null member list becomes an empty list.
        rxChatRoomInfo.setChatRoomId(info.getChatRoomId());
        rxChatRoomInfo.setMemberInfo(getRxChatRoomMemberInfos(info.getMemberInfo()));
        // The order is always set to CHAT_ROOM_MEMBER_DESC; nothing on the source info is read to
        // choose it.
        rxChatRoomInfo.setOrder(ChatRoomMemberOrder.CHAT_ROOM_MEMBER_DESC);
        rxChatRoomInfo.setTotalMemberCount(info.getTotalMemberCount());

        return rxChatRoomInfo;

    }

    /**
     * Keeps only each member's user id and join time. When ObjectJudge reports the input null or
     * empty, the loop is skipped and a new empty list is returned, so callers never receive null.
     */
    public static List<ChatRoomMember> getRxChatRoomMemberInfos(List<ChatRoomMemberInfo> list) {
        List<ChatRoomMember> members = new ArrayList<>();

        if (!ObjectJudge.isNullOrEmpty(list)) {
            for (ChatRoomMemberInfo info : list) {
                // Each element must be non-null, since its getters are called directly.
                members.add(ChatRoomMember.obtain(info.getUserId(), info.getJoinTime()));
            }
        }

        return members;
    }

    /**
     * 获取连接的状态
     */
    public static ConnectionState getRxConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        // The six listed library states map one to one by name. Every other status, null included,
        // becomes SERVER_INVALID, so a library state not listed here shows up to callers as
        // SERVER_INVALID.
        ConnectionState connectionState;

        if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            connectionState = ConnectionState.CONNECTED;
        } else if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING) {
            connectionState = ConnectionState.CONNECTING;
        } else if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
            connectionState = ConnectionState.DISCONNECTED;
        } else if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
            connectionState = ConnectionState.KICKED_OFFLINE_BY_OTHER_CLIENT;
        } else if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            connectionState = ConnectionState.NETWORK_UNAVAILABLE;
        } else if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT) {
            connectionState = ConnectionState.TOKEN_INCORRECT;
        } else {
            connectionState = ConnectionState.SERVER_INVALID;
        }
        return connectionState;
    }

    /**
     * 获取会话信息
     */
    public static Conversation2 getRxConversation(Conversation conversation) {
        // conversation must be non-null. Its received status and notification status must also be
        // non-null, because the converters called below dereference them, while the type and
        // sent-status mappers tolerate null.
        Conversation2 conversation2 = new Conversation2();
        conversation2.setConversationType(getRxConversationType(conversation.getConversationType()));
        conversation2.setTargetId(conversation.getTargetId());
        conversation2.setConversationTitle(conversation.getConversationTitle());
        conversation2.setPortraitUrl(conversation.getPortraitUrl());
        conversation2.setUnreadMessageCount(conversation.getUnreadMessageCount());
        conversation2.setIsTop(conversation.isTop());
        conversation2.setReceivedStatus(getRxReceivedStatus(conversation.getReceivedStatus()));
        conversation2.setSentStatus(getRxSentStatus(conversation.getSentStatus()));
        conversation2.setReceivedTime(conversation.getReceivedTime());
        conversation2.setSentTime(conversation.getSentTime());
        conversation2.setObjectName(conversation.getObjectName());
        conversation2.setSenderUserId(conversation.getSenderUserId());
        conversation2.setSenderUserName(conversation.getSenderUserName());
        conversation2.setLatestMessageId(conversation.getLatestMessageId());
        // The converted latest message is also the source for the fallback below, so it feeds both
        // this field and the name and portrait repair.
        conversation2.setLatestMessage(MessageConverter.getRxMessageContent(conversation.getLatestMessage()));
        conversation2.setDraft(conversation.getDraft());
        conversation2.setNotificationStatus(getRxConversationNotificationStatus(conversation.getNotificationStatus()));
        conversation2.setMentionedCount(conversation.getMentionedCount());
        // 缺少昵称、发送者名称或头像时，用最新消息的用户信息补全
        if (TextUtils.isEmpty(conversation2.getUserNick())
                || TextUtils.isEmpty(conversation2.getSenderUserName())
                || TextUtils.isEmpty(conversation2.getPortraitUrl())) {
            // This path needs getLatestMessage() and its getUserInfo() to be non-null. Once it is
            // entered, the nick and the sender name are both overwritten with the user's name,
            // even if only the portrait was missing. For example, a sender name "a" with an empty
            // portrait is replaced by the user info's name.
            UserInfo2 userInfo2 = conversation2
                    .getLatestMessage()
                    .getUserInfo();
            conversation2.setUserNick(userInfo2.getUserName());
            conversation2.setSenderUserName(userInfo2.getUserName());
            // This is an identity comparison with Uri.EMPTY, so an equal but distinct empty Uri
            // still passes. The toString call also needs a non-null Uri.
            if (userInfo2.getPortraitUri() != Uri.EMPTY) {
                // Overwrites the portrait URL copied from the conversation above.
                conversation2.setPortraitUrl(userInfo2.getPortraitUri().toString());
            }
        }
        return conversation2;
    }

    /**
     * 获取会话的通知状态
     */
    public static NotificationStatus getRxConversationNotificationStatus(Conversation.ConversationNotificationStatus status) {
        NotificationStatus notificationStatus;

        // Compares the integer values, so status must be non-null. Only DO_NOT_DISTURB maps to
        // DO_NOT_DISTURB; everything else becomes NOTIFY.
        if (status.getValue() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB.getValue()) {
            notificationStatus = NotificationStatus.DO_NOT_DISTURB;
        } else {
            notificationStatus = NotificationStatus.NOTIFY;
        }
        return notificationStatus;
    }

    /**
     * 获取会话类型
     */
    public static ConversationType getRxConversationType(Conversation.ConversationType type) {
        // Mirrors getConversationType: the four shared types map by name, and any other value or
        // null becomes NONE. Those four therefore survive a round trip through both methods
        // unchanged.
        ConversationType rxConversationType = ConversationType.NONE;
        if (type == Conversation.ConversationType.PRIVATE) {
            rxConversationType = ConversationType.PRIVATE;
        } else if (type == Conversation.ConversationType.DISCUSSION) {
            rxConversationType = ConversationType.DISCUSSION;
        } else if (type == Conversation.ConversationType.GROUP) {
            rxConversationType = ConversationType.GROUP;
        } else if (type == Conversation.ConversationType.CHATROOM) {
            rxConversationType = ConversationType.CHATROOM;
        }
        return rxConversationType;
    }

    /**
     * 获取消息的方向类型
     */
    public static MessageDirection getRxMessageDirection(Message.MessageDirection direction) {
        // SEND is the default, so only RECEIVE maps to RECEIVE, and null comes out as SEND.
        MessageDirection messageDirection = MessageDirection.SEND;
        if (direction == Message.MessageDirection.RECEIVE) {
            messageDirection = MessageDirection.RECEIVE;
        }
        return messageDirection;
    }

    /**
     * 获取消息的ReceivedStatus
     */
    public static ReceivedStatus getRxReceivedStatus(Message.ReceivedStatus receivedStatus) {
        ReceivedStatus status = new ReceivedStatus();
        // Copies the raw flag as well as the five booleans, so both forms reach the app.
        // getReceivedStatus, by contrast, rebuilds the flag from the booleans alone.
        // receivedStatus must be non-null.
        status.setFlag(receivedStatus.getFlag());

        status.setIsRead(receivedStatus.isRead());
        status.setIsListened(receivedStatus.isListened());
        status.setIsDownload(receivedStatus.isDownload());
        status.setIsRetrieved(receivedStatus.isRetrieved());
        status.setIsMultipleReceive(receivedStatus.isMultipleReceive());
        return status;
    }

    /**
     * 获取发送消息的错误码
     */
    public static MessageErrorCode getRxSentMessageErrorCode(RongIMClient.ErrorCode errorCode) {
        // The lookup goes through the library code's numeric value, so errorCode must be non-null.
        // What an unlisted value maps to is decided inside MessageErrorCode.
        return MessageErrorCode.getRxSentMessageErrorCode(errorCode.getValue());
    }

    /**
     * 获取发送消息的状态
     */
    public static SentStatus getRxSentStatus(Message.SentStatus sentStatus) {
        // SENDING is the fallback: any status without a branch below, null included, maps to
        // SENDING.
        SentStatus rxSentStatus = SentStatus.SENDING;
        if (sentStatus == Message.SentStatus.SENT) {
            rxSentStatus = SentStatus.SENT;
        } else if (sentStatus == Message.SentStatus.DESTROYED) {
            rxSentStatus = SentStatus.DESTROYED;
        } else if (sentStatus == Message.SentStatus.FAILED) {
            rxSentStatus = SentStatus.FAILED;
        } else if (sentStatus == Message.SentStatus.READ) {
            rxSentStatus = SentStatus.READ;
        } else if (sentStatus == Message.SentStatus.RECEIVED) {
            rxSentStatus = SentStatus.RECEIVED;
        }
        return rxSentStatus;
    }
}
