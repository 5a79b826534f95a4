// Stand-in for Megvii's native IDCardQuality licence manager (com.megvii.idcardquality), which is a library for a device:
// only that native verifier can accept a licence, so none is ever cached or accepted here.
package com.megvii.idcardquality;

import android.content.Context;

import com.megvii.license.LicenseManager;

import org.json.JSONObject;

public class IDCardQualityLicenseManager implements LicenseManager {
    private final String packageName;

    public IDCardQualityLicenseManager(Context context) {
        packageName = context.getPackageName();
    }

    @Override
    public String getVersion() {
        return "IDCardQuality licence stand-in";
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
                + JSONObject.quote(packageName) + ",\"api\":\"IDCardQuality\"}";
    }
}
