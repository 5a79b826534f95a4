// Stand-in for the RongCloud IM client SDK (io.rong.*), which is not served: it talks to the local stubs/imserver.
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for RongCloud's io.rong.imlib.model.ChatRoomInfo: a chat room's id and members. */
public class ChatRoomInfo {
    public enum ChatRoomMemberOrder { RC_CHAT_ROOM_MEMBER_ASC, RC_CHAT_ROOM_MEMBER_DESC }

    /**
     * Nothing in this stub sets these fields, so the id stays null, the member list stays empty
     * and the count stays 0, unlike RongCloud's, which the SDK fills in.
     */
    private String chatRoomId;
    private final List<ChatRoomMemberInfo> memberInfo = new ArrayList<>();
    private int totalMemberCount;

    public String getChatRoomId() {
        return chatRoomId;
    }

    public List<ChatRoomMemberInfo> getMemberInfo() {
        return memberInfo;
    }

    public int getTotalMemberCount() {
        return totalMemberCount;
    }
}
