// Stand-in for the Sophix hotfix SDK (com.taobao.sophix), which is not served; its patch server stand-in
// (manager.SecretStore) always answers that there is no patch.
package com.taobao.sophix.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.taobao.sophix.aidl.IPatchCallback;

class PatchUtils {
    /** Mode 0 (query), the given code and text, the current patch version unknown (0). */
    static void notifyStatus(IPatchCallback callback, int code, String info) {
        if (callback != null) {
            callback.onLoad(0, code, info, 0);
        }
    }

    static String getDeviceId() {
        return Build.MANUFACTURER + "-" + Build.MODEL + "-" + Build.VERSION.SDK_INT;
    }

    static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) return true;
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
