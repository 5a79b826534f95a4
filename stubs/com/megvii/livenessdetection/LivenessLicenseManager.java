// Stand-in for Megvii's native Liveness licence manager (com.megvii.livenessdetection), which is a library for a device:
// only that native verifier can accept a licence, so none is ever cached or accepted here.
package com.megvii.livenessdetection;

import android.content.Context;

import com.megvii.license.LicenseManager;

import org.json.JSONObject;

public class LivenessLicenseManager implements LicenseManager {
    private final String packageName;

    public LivenessLicenseManager(Context context) {
        packageName = context.getPackageName();
    }

    @Override
    public String getVersion() {
        return "Liveness licence stand-in";
    }

    /** @return the licence expiry, 0 when there is no valid licence */
    @Override
    public long checkCachedLicense() {
        return 0;
    }

    /** @return the licence expiry, 0 when the licence is not accepted */
    @Override
    public long setLicense(String license) {
        return 0;
    }

    /** The licence request for this device and app. */
    @Override
    public String getContext(String uuid) {
        return "{\"uuid\":" + JSONObject.quote(uuid) + ",\"package\":"
                + JSONObject.quote(packageName) + ",\"api\":\"Liveness\"}";
    }
}
