package com.cloud.core.okrx;

import com.cloud.core.beans.UnLoginCallInfo;

/**
 * Told when an API call needs a login: no token for a token-checked call, or a response code
 * listed in @BaseUrlTypeName(apiUnloginCodes).
 */
public interface OnUnLoginCallInfoListener {
    /**
     * callInfo describes the call that needed a login.
     */
    void onCallInfo(UnLoginCallInfo callInfo);
}
