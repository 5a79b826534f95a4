package com.cloud.im.api;

import com.cloud.im.beans.ConversationMessage;

/*处理进度的回调*/
public interface SendProgressCallback {
    /**
     * 当前进度
     *
     */
    void onProgress(ConversationMessage message, int progress);

    /**
     * 结束
     *
     */
    void onCompleted(boolean success, boolean isCanceled, Integer errorCode, ConversationMessage message);
}
