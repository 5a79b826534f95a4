package com.cloud.faces.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cloud.core.utils.JsonUtils;
import com.megvii.livenessdetection.LivenessLicenseManager;

/**
 * 活体检测: needs a valid licence and Megvii's liveness detector, a native library for a device
 * that is not part of this build; without either it answers a failed check in its "result" extra.
 */
public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean licensed = new LivenessLicenseManager(this).checkCachedLicense() > 0;
        LivenessResponse response = new LivenessResponse();
        response.setResult(licensed ? "活体检测库不可用" : "活体检测未授权");
        setResult(RESULT_CANCELED, new Intent().putExtra("result", JsonUtils.toStr(response)));
        finish();
    }
}
