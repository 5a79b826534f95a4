// Stand-in for the Sophix hotfix SDK (com.taobao.sophix), which is not served; its patch server stand-in
// (manager.SecretStore) always answers that there is no patch.
package com.taobao.sophix;

import android.app.Application;

/** The stub application that starts Sophix before the real application (named by SophixEntry). */
public abstract class SophixApplication extends Application {
    /** Runs the real application's onCreate once Sophix has put it in place. */
    @Override
    public void onCreate() {
        super.onCreate();
        SophixManager.getInstance().callRealOnCreate();
    }
}
