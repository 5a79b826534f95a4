// Stand-in for Megvii's licence client (com.megvii.licensemanager), which is not served: its licence
// server stand-in always refuses, so no licence is ever granted.
package com.megvii.licensemanager;

import android.content.Context;
import android.util.Log;

import com.megvii.license.LicenseManager;

import java.util.ArrayList;
import java.util.List;

public class Manager {
    private final List<LicenseManager> managers = new ArrayList<>();

    public Manager(Context context) {
    }

    public void registerLicenseManager(LicenseManager manager) {
        managers.add(manager);
    }

    /**
     * Sends each registered manager's licence request to the licence server and installs what it
     * grants. @return true when every manager got a licence
     */
    public boolean takeLicenseFromNetwork(String uuid) {
        boolean all = true;
        for (LicenseManager manager : managers) {
            String granted = requestLicense(manager.getContext(uuid));
            all &= granted != null && manager.setLicense(granted) > 0;
        }
        return all;
    }

    /** The licence server stand-in: refuses every request. */
    private String requestLicense(String requestContext) {
        Log.w("LicenseManager", "licence server refused: " + requestContext);
        return null;
    }
}
