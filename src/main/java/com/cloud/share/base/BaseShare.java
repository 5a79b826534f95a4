package com.cloud.share.base;

import android.app.Activity;
import android.text.TextUtils;

import com.cloud.share.content.ShareContent;
import com.cloud.share.events.listeners.ShareResultListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

/**
 * 分享: web pages and images to a platform; a completed share is reported to the listener.
 */
public class BaseShare {
    /**
     * Null until set; results then go nowhere.
     */
    private ShareResultListener shareResultListener = null;

    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA media) {
            // Only successes are forwarded; errors and cancels reach no listener.
            if (shareResultListener != null) {
                shareResultListener.onResult(media);
            }
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
        }
    };

    public void setOnUmShareListener(ShareResultListener listener) {
        this.shareResultListener = listener;
    }

    /**
     * Shares the content's h5url with its title and text; the thumb is the logo url, else defLogo.
     */
    public void shareWeb(Activity activity, ShareContent content, SHARE_MEDIA media) {
        UMWeb web = new UMWeb(content.getH5url());
        web.setTitle(content.getTitle());
        web.setDescription(content.getContent());
        // A logo url wins over defLogo; a defLogo of 0 means none, leaving the share without a
        // thumb.
        if (!TextUtils.isEmpty(content.getLogo())) {
            web.setThumb(new UMImage(activity, content.getLogo()));
        } else if (content.getDefLogo() != 0) {
            web.setThumb(new UMImage(activity, content.getDefLogo()));
        }
        // All shares share one callback, so results of overlapping shares all reach the single
        // current listener.
        new ShareAction(activity).setPlatform(media).withMedia(web).setCallback(umShareListener).share();
    }

    /**
     * Shares the file when there is one, else the image at url.
     */
    public void shareImg(Activity activity, String url, File file, SHARE_MEDIA media) {
        // The url is used only when file is null.
        UMImage image = file != null ? new UMImage(activity, file) : new UMImage(activity, url);
        new ShareAction(activity).setPlatform(media).withMedia(image).setCallback(umShareListener).share();
    }
}
