/*
 * Carries one message's name, content, flag, data and sender, and the message classes in this
 * package extend it. The obtain factories fill only name, content and user, so data and flag stay
 * empty strings until set. Getters for data, flag and userInfo replace a stored null with an empty
 * string or a new UserInfo2 and store it, so later calls return that same value. Name and content
 * are returned as stored and can be null.
 */
package com.cloud.im.beans;

/**
 * 接收到的消息体
 */
public class BaseMessageContent {

    private String name = "";        // 消息名称,消息类型
    private String content = "";     // 消息内容
    private String flag = "";        // 消息标记
    private String data = "";        // 消息数据内容
    private UserInfo2 userInfo = null;
    private String extra = "";

    public static BaseMessageContent obtain(String objectName, String content) {
        // With no user given, userInfo stays null, so the first getUserInfo call creates an empty
        // UserInfo2.
        return obtain(objectName, content, null);
    }

    public static BaseMessageContent obtain(String objectName, String content, UserInfo2 user) {
        BaseMessageContent msg = new BaseMessageContent();
        msg.name = objectName;
        msg.content = content;
        msg.userInfo = user;
        return msg;
    }

    public String getContent() {
        return content;
    }

    public String getData() {
        if (data == null)
            data = "";
        return data;
    }

    public String getFlag() {
        if (flag == null)
            flag = "";
        return flag;
    }

    public String getName() {
        return name;
    }

    public UserInfo2 getUserInfo() {
        if (userInfo == null)
            userInfo = new UserInfo2();
        return userInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserInfo(UserInfo2 user) {
        this.userInfo = user;
    }
}
