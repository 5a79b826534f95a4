/*
 * Describes one message in a conversation: its conversation type and target, id, direction, send
 * and receive state, times, content, sender, extra text and a task tag. A new instance describes
 * an outgoing message that is still sending, with direction SEND and status SENDING. Getters for
 * type, direction, sent status, content and received status restore a default or create a new
 * object when the stored value is null. They store the result, so each later call returns the same
 * value.
 */
package com.cloud.im.beans;

import com.cloud.im.enums.ConversationType;
import com.cloud.im.enums.MessageDirection;
import com.cloud.im.enums.SentStatus;

/**
 * 会话中的消息体
 */
public class ConversationMessage {

    private ConversationType conversationType = ConversationType.NONE;  //会话类型。
    private String targetId = "";     //获取当前会话 ID。
    private int messageId = 0;        //消息 Id。
    private MessageDirection messageDirection = MessageDirection.SEND;  //消息的方向，该类定义了消息的方向，如发送、接收。
    private SentStatus sentStatus = SentStatus.SENDING;                 //获取消息的状态。
    /**
     * Has no default, so it starts null; getReceivedStatus creates one on first read.
     */
    private ReceivedStatus receivedStatus;            //获取消息的收到状态。

    private long receivedTime = 0;                //获取接收消息时间的时间戳
    private long sentTime = 0;                    //获取发送消息的时间戳

    /**
     * Stays null until read or set; getMessageContent then supplies an empty BaseMessageContent
     * and keeps it.
     */
    private BaseMessageContent messageContent = null;          //消息类型数据类。

    private String extra = "";                  //获取消息自定义的扩展字段。
    private String senderUserId = "";           //获取会话的发送方 Id，如果是接收状态下的消息，会显示该消息的发送者 ID，如果是发送状态的消息，会显示该消息发送者的 ID，即当前登录的 ID。
    private String taskTag = "";                //任务tag

    /**
     * A null stored by the setter is replaced by NONE and written back, so later reads skip the
     * check.
     */
    public ConversationType getConversationType() {
        if (conversationType == null)
            conversationType = ConversationType.NONE;
        return conversationType;
    }

    /**
     * Returned as stored, so after setExtra(null) this returns null, unlike the guarded getters.
     */
    public String getExtra() {
        return extra;
    }

    public BaseMessageContent getMessageContent() {
        if (messageContent == null)
            messageContent = new BaseMessageContent();
        return messageContent;
    }

    public MessageDirection getMessageDirection() {
        if (messageDirection == null)
            messageDirection = MessageDirection.SEND;
        return messageDirection;
    }

    public int getMessageId() {
        return messageId;
    }

    public ReceivedStatus getReceivedStatus() {
        if (receivedStatus == null)
            receivedStatus = new ReceivedStatus();
        return receivedStatus;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    /**
     * Falls back to SENDING, the field's own default, so a null status reads as still sending.
     */
    public SentStatus getSentStatus() {
        if (sentStatus == null)
            sentStatus = SentStatus.SENDING;
        return sentStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    /**
     * targetId, senderUserId and taskTag have no null guard and can come back null after their
     * setters receive null.
     */
    public String getTargetId() {
        return targetId;
    }

    public String getTaskTag() {
        return taskTag;
    }

    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setMessageContent(BaseMessageContent messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageDirection(MessageDirection direction) {
        this.messageDirection = direction;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setReceivedStatus(ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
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

    public void setTaskTag(String taskTag) {
        this.taskTag = taskTag;
    }
}
