package com.cloud.pay.result;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付: runs Alipay's blocking pay call off the main thread and answers on the main thread.
 */
public abstract class PayHelper {
    private final Activity activity;

    public PayHelper(Activity activity) {
        this.activity = activity;
    }

    protected abstract void onPayResult(PayResult result, String msg);

    /**
     * @param orderInfo the signed order string from the server
     */
    public void payOrder(final String orderInfo) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // payV2 blocks until Alipay returns, so it runs on a worker thread. onPayResult is
            // posted to the main thread.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // A missing resultStatus maps to PAY_FAILURE, and msg may then be null.
            main.post(() -> onPayResult(PayResult.fromStatus(result.get("resultStatus")), result.get("memo")));
        }).start();
    }
}
