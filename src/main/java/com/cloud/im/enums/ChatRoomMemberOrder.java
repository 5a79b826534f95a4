/*
 * Two member orderings, each with an int code: 1 for ascending and 2 for descending.
 */
package com.cloud.im.enums;

// 聊天室成员排序方式
public enum ChatRoomMemberOrder {
    CHAT_ROOM_MEMBER_ASC(1),    //! 升序
    CHAT_ROOM_MEMBER_DESC(2);   //! 降序

    private int value = 0;

    private ChatRoomMemberOrder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
