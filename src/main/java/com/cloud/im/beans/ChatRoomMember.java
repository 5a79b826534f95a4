/*
 * Pairs a chat room member's user id with a join time.
 */
package com.cloud.im.beans;

/**
 * ChatRoomMember   聊天室成员数据类
 */

public class ChatRoomMember {
    private String userId = "";
    private long joinTime = 0;

    /**
     * Fills the fields through the setters, so a null userId is stored as given and read back as
     * an empty string.
     */
    public static ChatRoomMember obtain(String userId, long joinTime) {
        ChatRoomMember bean = new ChatRoomMember();
        bean.setUserId(userId);
        bean.setJoinTime(joinTime);
        return bean;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public String getUserId() {
        if (userId == null)
            userId = "";
        return userId;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
