// Stand-in for the RongCloud IM client SDK (io.rong.*), which is not served: it talks to the local stubs/imserver.
package io.rong.imlib.model;

/**
 * Stand-in for RongCloud's io.rong.imlib.model.Conversation: one entry of the conversation list, its
 * latest message and unread count filled in by the client stand-in.
 */
public class Conversation {
    public enum ConversationType { NONE, PRIVATE, DISCUSSION, GROUP, CHATROOM }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0), NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private String conversationTitle;
    private String portraitUrl;
    private int unreadMessageCount;
    private boolean top;
    private Message latest;
    private String draft;
    private ConversationNotificationStatus notificationStatus = ConversationNotificationStatus.NOTIFY;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /** Sets the latest message, from which the sender, time, status and object name are read. */
    public void setLatest(Message latest) {
        this.latest = latest;
    }

    public Message.ReceivedStatus getReceivedStatus() {
        return latest == null ? new Message.ReceivedStatus(0) : latest.getReceivedStatus();
    }

    public Message.SentStatus getSentStatus() {
        return latest == null ? null : latest.getSentStatus();
    }

    public long getReceivedTime() {
        return latest == null ? 0 : latest.getReceivedTime();
    }

    public long getSentTime() {
        return latest == null ? 0 : latest.getSentTime();
    }

    public String getObjectName() {
        return latest == null ? null : latest.getObjectName();
    }

    public String getSenderUserId() {
        return latest == null ? null : latest.getSenderUserId();
    }

    public String getSenderUserName() {
        UserInfo u = latest == null || latest.getContent() == null ? null : latest.getContent().getUserInfo();
        return u == null ? null : u.getName();
    }

    public int getLatestMessageId() {
        return latest == null ? 0 : latest.getMessageId();
    }

    public MessageContent getLatestMessage() {
        return latest == null ? null : latest.getContent();
    }

    /**
     * There is no setter in this stub, so the draft is always null, unlike RongCloud's
     * Conversation, which also has setDraft.
     */
    public String getDraft() {
        return draft;
    }

    public ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(ConversationNotificationStatus notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    /**
     * Always 0 in this stub, since no mention count is kept, unlike RongCloud's Conversation,
     * which reports how many messages mention the current user.
     */
    public int getMentionedCount() {
        return 0;
    }
}
