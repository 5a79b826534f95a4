/*
 * Conversation kinds, with NONE as the value for an unset type.
 */
package com.cloud.im.enums;

/**
 * Conversation 会话。
 * 需要区分会话类型或消息类型时应采用 switch 断言，请避免直接硬编码用数字区分会话或消息类型。
 * <p>
 * 会话类型【PRIVATE 单聊，DISCUSSION 讨论组，GROUP 群组，CHATROOM 聊天室】
 */
public enum ConversationType {
    NONE,
    PRIVATE,
    DISCUSSION,
    GROUP,
    CHATROOM;

    /**
     * Looks up a type by its ordinal, so 0 is NONE and 4 is CHATROOM; any other number returns
     * null, and reordering the constants changes this mapping.
     */
    public static final ConversationType getRxConversationType(int type) {
        ConversationType[] conversationTypes = ConversationType.values();
        for (ConversationType conversationType : conversationTypes) {
            if (conversationType.ordinal() == type) {
                return conversationType;
            }
        }
        return null;
    }

}
