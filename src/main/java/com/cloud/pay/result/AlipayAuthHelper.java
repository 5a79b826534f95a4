package com.cloud.pay.result;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.AuthTask;

/**
 * 支付宝授权登录: runs Alipay's blocking auth call off the main thread and answers on the main thread.
 */
public abstract class AlipayAuthHelper {
    private final Activity activity;

    public AlipayAuthHelper(Activity activity) {
        this.activity = activity;
    }

    protected abstract void onAuthResult(AuthResult status, ActivityBean message);

    /**
     * @param authInfo the signed auth parameters from the server
     */
    public void auth(final String authInfo) {
        final Handler main = new Handler(Looper.getMainLooper());
        // authV2 blocks until the user is done in Alipay, so it must stay off the main thread.
        // Posting back lets onAuthResult touch views.
        new Thread(() -> {
            ActivityBean message = new ActivityBean(new AuthTask(activity).authV2(authInfo, true));
            // Both conditions must hold. Anything else, including a missing status or code, is a
            // failure.
            boolean ok = "9000".equals(message.getResultStatus()) && "200".equals(message.getResultCode());
            main.post(() -> onAuthResult(ok ? AuthResult.AUTH_SUCCESS : AuthResult.AUTH_FAILURE, message));
        }).start();
    }
}
