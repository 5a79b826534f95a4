package com.cloud.share.listeners;

import com.cloud.share.enums.AuthAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方授权成功回调; a failed or cancelled step ends the flow without a call.
 */
public interface OnShareAuthListener {
    /**
     * action is the SDK's own action code, passed through unchanged; authAction is ShareHelper's
     * step.
     */
    void onAuthSuccessful(SHARE_MEDIA platform, int action, Map<String, String> data, AuthAction authAction);
}
