/*
 * Holds one content string and passes its own class as the BaseResponse type argument.
 */
package com.pelvivel.mibao.beans;

public class NoticeContent extends BaseResponse<NoticeContent> {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
