package com.cloud.core.enums;

/**
 * 回复内容中被点击的链接: 回复人 或 被回复人
 */
public enum ReplyLinkTarget {
    ReplyUser,
    RepliedUser
}
