// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served: shares are handed on as
// Android's own share intent; third-party sign-in is not available and never authorises.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.ShareHandOff;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/** Hands the share to Android's share chooser; handing it on counts as a completed share. */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        try {
            activity.startActivity(Intent.createChooser(ShareHandOff.toIntent(activity, media), null));
            if (callback != null) callback.onResult(platform);
        } catch (ActivityNotFoundException e) {
            if (callback != null) callback.onError(platform, e);
        }
    }
}
