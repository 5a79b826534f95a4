// Stand-in for the Sophix hotfix SDK (com.taobao.sophix), which is not served; its patch server stand-in
// (manager.SecretStore) always answers that there is no patch.
package com.taobao.sophix.util;

import android.os.Build;
import android.util.Log;

public class SophixVersionRecord {
    public static void record(String source, int version) {
        Log.i("Sophix", "patch version " + version + " from " + source);
    }

    /** Patches are applied from Android 4.0 on. */
    public static boolean isDeviceSupported() {
        return Build.VERSION.SDK_INT >= 14;
    }
}
