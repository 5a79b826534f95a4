/*
 * Holds a message's title, its content and a long creation time.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

public class Message2 extends BaseBean {
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Declaring this field after the other members changes nothing, because it is read and written
     * through its own getter and setter like the rest.
     */
    private long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
