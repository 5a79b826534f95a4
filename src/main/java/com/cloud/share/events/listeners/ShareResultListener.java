/*
 * Callback BaseShare calls only when a share completes.
 */
package com.cloud.share.events.listeners;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享成功回调.
 */
public interface ShareResultListener {
    /**
     * media is the platform the share went to.
     */
    void onResult(SHARE_MEDIA media);
}
