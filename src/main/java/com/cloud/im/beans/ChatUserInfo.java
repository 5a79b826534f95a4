package com.cloud.im.beans;

/**
 * 聊天用户信息; the app names it this way where its own UserInfo2 is already imported.
 */
public class ChatUserInfo extends UserInfo2 {
}
