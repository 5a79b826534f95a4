// Stand-in for the RongCloud IM client SDK (io.rong.*), which is not served: it talks to the local stubs/imserver.
package io.rong.imlib.model;

/** Stand-in for RongCloud's io.rong.imlib.model.ChatRoomMemberInfo: a chat room member and when it joined. */
public class ChatRoomMemberInfo {
    /**
     * Nothing in this stub sets these fields, so userId stays null and joinTime stays 0, unlike
     * RongCloud's.
     */
    private String userId;
    private long joinTime;

    public String getUserId() {
        return userId;
    }

    public long getJoinTime() {
        return joinTime;
    }
}
