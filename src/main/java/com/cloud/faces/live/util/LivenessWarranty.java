/*
 * Gets the liveness licence through IdCardWarranty's shared routine, passing a
 * LivenessLicenseManager so the same cache check and server retries apply.
 */
package com.cloud.faces.live.util;

import android.content.Context;

import com.cloud.core.Action;
import com.cloud.faces.idcard.util.IdCardWarranty;
import com.megvii.livenessdetection.LivenessLicenseManager;

/**
 * 活体检测联网授权, the same way as the card scan's.
 */
public class LivenessWarranty {
    public static void netWorkWarranty(Context context, int maxCheckNumber, Action<Boolean> result) {
        IdCardWarranty.netWorkWarranty(context, new LivenessLicenseManager(context), maxCheckNumber, result);
    }
}
