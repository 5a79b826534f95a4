/*
 * Plain data holder that the push tasks fill by parsing the JSON message body. Its fields start as
 * empty strings, and content starts as null.
 */
package com.pelvivel.mibao.push;

public class PushMessage {
    private String msgKey = "";
    /**
     * Content has no fixed type: the notice path turns it into text, and the finish-order path
     * accepts it only when it is a PayResult.
     */
    private Object content = null;
    private String title = "";
    private String image = "";
    private String largerImage = "";

    public Object getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getLargerImage() {
        return largerImage;
    }

    public String getMsgKey() {
        return msgKey;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLargerImage(String largerImage) {
        this.largerImage = largerImage;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
