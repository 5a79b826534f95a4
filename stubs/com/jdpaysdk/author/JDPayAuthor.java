// Stand-in for the JD Pay SDK (com.jdpaysdk.author), which is not served: every payment answers unpaid.
package com.jdpaysdk.author;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

public class JDPayAuthor {
    // the SDK's result code for its answer in onActivityResult
    private static final int JDPAY_RESULT_CODE = 1024;

    /**
     * Answers the calling activity's onActivityResult with result code 1024 and
     * jdpay_Result {"payStatus":"JDP_PAY_FAIL"}, as the SDK does when a payment did not go through.
     */
    public void author(Activity activity, String orderId, String merchant, String appId, String signData, String extraInfo) {
        Intent data = new Intent().putExtra("jdpay_Result", "{\"payStatus\":\"JDP_PAY_FAIL\"}");
        try {
            activity.createPendingResult(JDPAY_RESULT_CODE, data, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE)
                    .send(JDPAY_RESULT_CODE);
        } catch (PendingIntent.CanceledException e) {
            // the activity is gone: nobody waits for the answer
        }
    }
}
