package com.cloud.core.reply;

/**
 * 点击 标签 切换的接口
 */
public interface OnReplyTagLinkClickListener<T> {
    /**
     * Called when a tag link is clicked, with the bound item.
     */
    void onReplyTagLinkClick(T item);
}
