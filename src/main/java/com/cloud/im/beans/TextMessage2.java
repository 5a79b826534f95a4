/*
 * Adds extra text to the base message, kept in its own extra3 field; getExtra turns null into an
 * empty string.
 */
package com.cloud.im.beans;

/**
 * 文本消息体
 */

public class TextMessage2 extends BaseMessageContent {

    protected String extra3;

    public static TextMessage2 obtain(String content) {
        // When no extra is given, an empty one is stored.
        return obtain(content, "");
    }

    public static TextMessage2 obtain(String content, String extra) {
        TextMessage2 msg = new TextMessage2();
        msg.setContent(content);
        msg.setExtra(extra);
        return msg;
    }

    public String getExtra() {
        if (extra3 == null)
            extra3 = "";
        return extra3;
    }

    public void setExtra(String extra) {
        this.extra3 = extra;
    }
}
