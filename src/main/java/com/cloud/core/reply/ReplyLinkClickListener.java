/*
 * Callback for a click on a reply link, given the item and its target.
 */
package com.cloud.core.reply;

import com.cloud.core.enums.ReplyLinkTarget;

/**
 * 点击 回复 切换的接口
 */
public interface ReplyLinkClickListener<T> {
    void onReplyLinkClick(T item, ReplyLinkTarget replyLinkTarget);
}
