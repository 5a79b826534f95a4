/*
 * Runs the three platform calls, each with its own StepListener tagged with an AuthAction, so one
 * OnShareAuthListener can tell the answers apart. Only completions reach that listener, while
 * errors and cancels are just logged. auth and getAuthInfo make the same OAuth verify call and
 * differ only in the tag they pass on.
 */
package com.cloud.share.utils;

import android.app.Activity;
import android.util.Log;

import com.cloud.share.enums.AuthAction;
import com.cloud.share.listeners.OnShareAuthListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方授权: auth, then the auth info, then the user's platform profile, each answered to the
 * listener with the step it belongs to.
 */
public class ShareHelper {
    private OnShareAuthListener authListener = null;

    public void setOnShareAuthListener(OnShareAuthListener listener) {
        this.authListener = listener;
    }

    public void auth(Activity activity, SHARE_MEDIA platform) {
        UMShareAPI.get(activity).doOauthVerify(activity, platform, new StepListener(AuthAction.Auth));
    }

    public void getAuthInfo(Activity activity, SHARE_MEDIA platform) {
        UMShareAPI.get(activity).doOauthVerify(activity, platform, new StepListener(AuthAction.GetAuthInfo));
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new StepListener(AuthAction.GetPlatformInfo));
    }

    private class StepListener implements UMAuthListener {
        /**
         * Fixed per call, so overlapping calls still report their own step.
         */
        private final AuthAction step;

        StepListener(AuthAction step) {
            this.step = step;
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The listener is read when the answer comes, so one set after the call started still
            // gets it; with none set the answer is dropped.
            if (authListener != null) {
                authListener.onAuthSuccessful(platform, action, data, step);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The flow stops here with no listener call; the logged message may be null.
            Log.w("ShareHelper", step + " " + platform + " failed: " + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.i("ShareHelper", step + " " + platform + " cancelled");
        }
    }
}
