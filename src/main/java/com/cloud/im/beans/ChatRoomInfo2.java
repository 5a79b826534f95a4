/*
 * Describes a chat room by its id, member list, member count and member ordering. Each getter
 * except the count replaces a stored null with an empty string, a new ArrayList or descending
 * order, and stores it. Callers can therefore add members straight to the returned list.
 * totalMemberCount is a separate field that is set by hand and is never computed from the list
 * size.
 */
package com.cloud.im.beans;

import com.cloud.im.enums.ChatRoomMemberOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * ChatRoomInfo   聊天室数据类
 */

public class ChatRoomInfo2 {
    private String chatRoomId = "";
    /**
     * Descending is the default here and also the fallback when null was set.
     */
    private ChatRoomMemberOrder order = ChatRoomMemberOrder.CHAT_ROOM_MEMBER_DESC;
    private List<ChatRoomMember> memberInfo = null; // 该聊天室中用户信息的列表
    private int totalMemberCount = 0;   // 该聊天室中的用户数量

    public String getChatRoomId() {
        if (chatRoomId == null)
            chatRoomId = "";
        return chatRoomId;
    }

    public List<ChatRoomMember> getMemberInfo() {
        if (memberInfo == null)
            memberInfo = new ArrayList<>();
        return memberInfo;
    }

    public ChatRoomMemberOrder getOrder() {
        if (order == null)
            order = ChatRoomMemberOrder.CHAT_ROOM_MEMBER_DESC;
        return order;
    }

    public int getTotalMemberCount() {
        return totalMemberCount;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setMemberInfo(List<ChatRoomMember> memberInfo) {
        this.memberInfo = memberInfo;
    }

    public void setOrder(ChatRoomMemberOrder order) {
        this.order = order;
    }

    public void setTotalMemberCount(int totalMemberCount) {
        this.totalMemberCount = totalMemberCount;
    }
}
