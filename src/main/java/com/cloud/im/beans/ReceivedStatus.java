/*
 * Holds a message's receive-side state as an integer flag plus five booleans: read, listened,
 * downloaded, retrieved and multi-packet. All start as false or 0, and each setter stores its
 * value alone. Nothing here derives the booleans from flag or the reverse.
 */
package com.cloud.im.beans;

/**
 * 消息接收状态
 */

public class ReceivedStatus {

    /**
     * Its bits are never read apart inside this class; the value is only stored and returned.
     */
    private int flag = 0;

    private boolean isRead = false;                 //该消息是否已读
    private boolean isListened = false;             //该消息是否已经被收听过（语音消息）
    private boolean isDownload = false;             //该消息是否已经下载过。
    private boolean isRetrieved = false;            //消息是否取回。
    private boolean isMultipleReceive = false;      //该消息是否是大消息体的多数据包消息。

    public int getFlag() {
        return flag;
    }

    public boolean getIsDownload() {
        return isDownload;
    }

    public boolean getIsListened() {
        return isListened;
    }

    public boolean getIsMultipleReceive() {
        return isMultipleReceive;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public boolean getIsRetrieved() {
        return isRetrieved;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setIsDownload(boolean download) {
        this.isDownload = download;
    }

    public void setIsListened(boolean listened) {
        this.isListened = listened;
    }

    public void setIsMultipleReceive(boolean multipleReceive) {
        this.isMultipleReceive = multipleReceive;
    }

    public void setIsRead(boolean read) {
        this.isRead = read;
    }

    public void setIsRetrieved(boolean retrieved) {
        this.isRetrieved = retrieved;
    }
}
