/*
 * Holds what is shown for one conversation: its type, target, title, portrait, unread and
 * @-mention counts, latest message with send and receive state and times, draft, notification
 * settings, member count and a refresh flag. Setters store values exactly as given, including
 * null. The string getters, getLatestMessage and getReceivedStatus replace a stored null with an
 * empty string or a new object and keep it, so later reads return that same instance.
 * getConversationType, getNotificationStatus and getSentStatus have no such guard and can return
 * null.
 */
package com.cloud.im.beans;

import com.cloud.im.enums.ConversationType;
import com.cloud.im.enums.NotificationStatus;
import com.cloud.im.enums.SentStatus;

/**
 * 会话中的消息体
 */
public class Conversation2 {

    /**
     * isTop and isNotify are plain booleans with no link to notificationStatus, so setting one
     * does not update the other.
     */
    private boolean isTop = false;                                      //会话是否在顶层。
    private boolean isNotify = true;                                    //当前会话是否提醒
    /**
     * Defaults to NONE, but a null passed to setConversationType is stored and then returned as
     * null.
     */
    private ConversationType conversationType = ConversationType.NONE;  //会话类型。
    private String targetId = "";                                       //获取当前会话 ID。
    private String conversationTitle = "";                              //获取会话标题。
    private String portraitUrl = "";                                    //当前会话的会话头像 url 地址。
    private int unreadMessageCount = 0;                                 //获取会话的未读消息数目
    /**
     * Stays null until it is set or first read through getReceivedStatus.
     */
    private ReceivedStatus receivedStatus = null;                       //获取会话的 ReceivedStatus。
    /**
     * Starts null and getSentStatus returns it unchanged, so callers must handle null as well as
     * the six SentStatus values.
     */
    private SentStatus sentStatus = null;                               //获取会话中的 SentStatus 。
    private long receivedTime = 0;                //获取接收消息时间的时间戳
    private long sentTime = 0;                    //获取发送消息的时间戳
    private String objectName = "";               //消息体类型名称。即为 MessageContent 的 ObjectName
    private String senderUserId = "";             //获取会话的发送方 Id
    private String senderUserName = "";           //获取会话的发送方名字
    private int latestMessageId = 0;                            //获取最新消息的 ID。
    /**
     * Stays null until read; getLatestMessage then creates an empty BaseMessageContent whose name
     * and content are empty strings.
     */
    private BaseMessageContent latestMessage = null;            //会话最新消息的 BaseMessageContent
    private String draft = "";                                  //会话草稿。
    /**
     * Starts null and its getter has no fallback.
     */
    private NotificationStatus notificationStatus = null;       //获取会话提醒状态，DO_NOT_DISTURB 为免打扰，NOTIFY 为新消息提醒。
    private int mentionedCount = 0;                             //获取会话中被@提到的个数。
    private String userNick = "";                               //会话中用户昵称。
    private int memberCount = 0;                                //获取群组会话中群成员的数目。
    private boolean refresh = false;                            //是否刷新。

    public String getConversationTitle() {
        if (conversationTitle == null)
            conversationTitle = "";
        return conversationTitle;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getDraft() {
        if (draft == null)
            draft = "";
        return draft;
    }

    /**
     * Defaults to true, so a new conversation counts as notifying until setIsNotify(false) is
     * called.
     */
    public boolean getIsNotify() {
        return isNotify;
    }

    public boolean getIsTop() {
        return isTop;
    }

    /**
     * The created object is stored, so changes made through the returned instance stay with this
     * conversation.
     */
    public BaseMessageContent getLatestMessage() {
        if (latestMessage == null)
            latestMessage = new BaseMessageContent();
        return latestMessage;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getMentionedCount() {
        return mentionedCount;
    }

    /**
     * Returns null until setNotificationStatus is called with a value.
     */
    public NotificationStatus getNotificationStatus() {
        return notificationStatus;
    }

    public String getObjectName() {
        if (objectName == null)
            objectName = "";
        return objectName;
    }

    public String getPortraitUrl() {
        if (portraitUrl == null)
            portraitUrl = "";
        return portraitUrl;
    }

    /**
     * Creates a ReceivedStatus on first read, with every flag false and flag 0, and keeps it for
     * later calls.
     */
    public ReceivedStatus getReceivedStatus() {
        if (receivedStatus == null)
            receivedStatus = new ReceivedStatus();
        return receivedStatus;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public String getSenderUserId() {
        if (senderUserId == null)
            senderUserId = "";
        return senderUserId;
    }

    public String getSenderUserName() {
        if (senderUserName == null)
            senderUserName = "";
        return senderUserName;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public String getTargetId() {
        if (targetId == null)
            targetId = "";
        return targetId;
    }

    /**
     * The counts are plain ints with no lower bound; nothing here keeps them at zero or above, or
     * ties memberCount to any list.
     */
    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public String getUserNick() {
        if (userNick == null)
            userNick = "";
        return userNick;
    }

    public boolean isRefresh() {
        return refresh;
    }

    /**
     * A null title is accepted and becomes an empty string on the next getConversationTitle call.
     */
    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setIsNotify(boolean isNotify) {
        this.isNotify = isNotify;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    /**
     * Passing null brings back lazy creation: the next getLatestMessage returns a fresh empty
     * message.
     */
    public void setLatestMessage(BaseMessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public void setLatestMessageId(int latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setMentionedCount(int mentionedCount) {
        this.mentionedCount = mentionedCount;
    }

    public void setNotificationStatus(NotificationStatus notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    /**
     * Null works as in setLatestMessage: the next getReceivedStatus creates a new ReceivedStatus.
     */
    public void setReceivedStatus(ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public void setSenderUserName(String senderUserName) {
        this.senderUserName = senderUserName;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }
}
