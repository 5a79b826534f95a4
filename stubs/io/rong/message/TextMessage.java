// Stand-in for the RongCloud IM client SDK (io.rong.*), which is not served: it talks to the local stubs/imserver.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/** Stand-in for RongCloud's io.rong.message.TextMessage: a text message body. */
public class TextMessage extends MessageContent {
    private String content;
    private String extra;

    private TextMessage(String content) {
        this.content = content;
    }

    public TextMessage(byte[] data) {
        JSONObject o = parse(data);
        content = o.optString("content");
        extra = o.optString("extra", null);
    }

    public static TextMessage obtain(String content) {
        return new TextMessage(content);
    }

    @Override
    public byte[] encode() {
        return toBytes(json("content", content, "extra", extra));
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
