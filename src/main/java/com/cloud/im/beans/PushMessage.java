/*
 * Adds push text and push data to the base message.
 */
package com.cloud.im.beans;

import android.text.TextUtils;

/**
 * Push消息体
 */
public class PushMessage extends BaseMessageContent {

    private String pushContent = "";
    private String pushData = "";

    /**
     * Sets only data, so name, content and both push fields stay empty strings.
     */
    public static PushMessage obtain(String data) {
        PushMessage msg = new PushMessage();
        msg.setData(data);
        return msg;
    }

    public static PushMessage obtain(String objectName, String content) {
        // Passes empty push content, so pushContent becomes a copy of content and pushData is
        // empty.
        return obtain(objectName, content, "", "");
    }

    public static PushMessage obtain(String objectName, String content, String pushcontent, String extra) {
        PushMessage msg = new PushMessage();
        msg.setName(objectName);
        msg.setContent(content);
        // TextUtils.isEmpty is true for both null and "", so either one falls back to the message
        // content; for example, obtain("n", "hi", "", "x") gives pushContent "hi" and pushData
        // "x".
        if (TextUtils.isEmpty(pushcontent)) {
            msg.pushContent = content;
        } else {
            msg.pushContent = pushcontent;
        }
        msg.pushData = extra;

        return msg;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }
}
