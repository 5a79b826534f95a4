/*
 * Pairs a numeric user ID with a string target ID; the no-argument constructor leaves them at zero
 * and an empty string, and the other constructor sets both.
 */
package com.pelvivel.mibao.beans;

/**
 * 用户与会话目标
 */

public class ChatTarget {
    private long userId = 0L;
    private String targetId = "";

    public ChatTarget() {
    }

    public ChatTarget(long userId, String targetId) {
        this.userId = userId;
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }

    public long getUserId() {
        return userId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
